/*
 * Acts as a zero-argument function whose result is picked by a selector fixed at construction, so
 * one class can stand in for many separate provider lambdas. Each invoke runs the chosen branch
 * afresh and caches nothing, so branches that build objects return a new instance on every call.
 * The branches produce Material shape and typography defaults, an HTTP client trusting a bundled
 * certificate, an input-method leak cleaner, Compose state holders, regexes, random values and
 * serializers. Some branches throw, and others only force class initialization and return null.
 */
package app.motion

import android.view.inputmethod.InputMethodManager
import androidx.activity.ImmLeaksCleaner
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DefaultTextStyle
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.withDefaultFontFamily
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.doh.ContextHolder
import com.stripe.android.payments.StripeBrowserLauncherActivity
import com.stripe.android.ui.core.elements.Capitalization
import com.stripe.android.ui.core.elements.DisplayField
import com.stripe.android.ui.core.elements.EmptyFormSpec
import com.stripe.android.ui.core.elements.KeyboardType
import com.stripe.android.ui.core.elements.OTPSpec
import com.stripe.android.ui.core.elements.PlaceholderSpec
import com.stripe.android.ui.core.elements.TranslationId
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.random.Random
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import okhttp3.OkHttpClient

/**
 * Implements the function type () -> Any?, so an instance can be passed wherever a no-argument
 * provider is expected; selector is its only state and cannot change after construction.
 */
class ValueFactory(val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (this.selector) {
            0 -> {
                // static read kept so the holder class is initialized
                a0.o1_2.a
                return null
            }
            1 -> {
                val corner = 4.dp
                // Shapes takes small, medium and large in that order, so small and medium get 4 dp
                // rounded corners while large gets square 0 dp corners.
                return Shapes(RoundedCornerShape(corner), RoundedCornerShape(corner), RoundedCornerShape(0.dp))
            }
            2 -> {
                // Throws on every call, so a caller invoking this selector gets an exception
                // rather than a value.
                throw NullPointerException()
            }
            3 -> {
                return DefaultTextStyle
            }
            4 -> {
                // Each of the thirteen styles copies DefaultTextStyle and overrides size, weight,
                // letter spacing and line height; h1, for example, ends up at 96 sp, light weight,
                // -1.5 sp spacing and a 112 sp line height.
                val defaultStyle = DefaultTextStyle
                val light = FontWeight.Light
                val h1 = defaultStyle.copy(fontSize = 96.sp, fontWeight = light, letterSpacing = (-1.5).sp, lineHeight = 112.sp)
                val h2 = defaultStyle.copy(fontSize = 60.sp, fontWeight = light, letterSpacing = (-0.5).sp, lineHeight = 72.sp)
                val normal = FontWeight.Normal
                val h3 = defaultStyle.copy(fontSize = 48.sp, fontWeight = normal, letterSpacing = 0.sp, lineHeight = 56.sp)
                val h4 = defaultStyle.copy(fontSize = 34.sp, fontWeight = normal, letterSpacing = 0.25.sp, lineHeight = 36.sp)
                val h5 = defaultStyle.copy(fontSize = 24.sp, fontWeight = normal, letterSpacing = 0.sp, lineHeight = 24.sp)
                val medium = FontWeight.Medium
                val h6 = defaultStyle.copy(fontSize = 20.sp, fontWeight = medium, letterSpacing = 0.15.sp, lineHeight = 24.sp)
                val subtitle1 = defaultStyle.copy(fontSize = 16.sp, fontWeight = normal, letterSpacing = 0.15.sp, lineHeight = 24.sp)
                val subtitle2 = defaultStyle.copy(fontSize = 14.sp, fontWeight = medium, letterSpacing = 0.1.sp, lineHeight = 24.sp)
                val body1 = defaultStyle.copy(fontSize = 16.sp, fontWeight = normal, letterSpacing = 0.5.sp, lineHeight = 24.sp)
                val body2 = defaultStyle.copy(fontSize = 14.sp, fontWeight = normal, letterSpacing = 0.25.sp, lineHeight = 20.sp)
                val button = defaultStyle.copy(fontSize = 14.sp, fontWeight = medium, letterSpacing = 1.25.sp, lineHeight = 16.sp)
                val caption = defaultStyle.copy(fontSize = 12.sp, fontWeight = normal, letterSpacing = 0.4.sp, lineHeight = 16.sp)
                val overline = defaultStyle.copy(fontSize = 10.sp, fontWeight = normal, letterSpacing = 1.5.sp, lineHeight = 16.sp)
                val fontFamily = FontFamily.Default
                // Arguments are positional in the Typography constructor's order from h1 to
                // overline, so reordering them would swap styles; each style first passes through
                // withDefaultFontFamily with FontFamily.Default.
                return Typography(
                    h1.withDefaultFontFamily(fontFamily),
                    h2.withDefaultFontFamily(fontFamily),
                    h3.withDefaultFontFamily(fontFamily),
                    h4.withDefaultFontFamily(fontFamily),
                    h5.withDefaultFontFamily(fontFamily),
                    h6.withDefaultFontFamily(fontFamily),
                    subtitle1.withDefaultFontFamily(fontFamily),
                    subtitle2.withDefaultFontFamily(fontFamily),
                    body1.withDefaultFontFamily(fontFamily),
                    body2.withDefaultFontFamily(fontFamily),
                    button.withDefaultFontFamily(fontFamily),
                    caption.withDefaultFontFamily(fontFamily),
                    overline.withDefaultFontFamily(fontFamily)
                )
            }
            5 -> {
                // The raw resource is reopened on every call, and use closes the stream even when
                // certificate parsing throws.
                val stream = ContextHolder.context.resources.openRawResource(app.doh.R.raw.doh_trust_store)
                val certificate = stream.use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
                val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                // Loading with null gives an empty store, so the single "ca" entry becomes the
                // only trust anchor the factory sees, and chains not rooted in that certificate
                // fail the handshake.
                keyStore.load(null)
                keyStore.setCertificateEntry("ca", certificate)
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(keyStore)
                // Only the first trust manager is handed to OkHttp, and the cast throws
                // ClassCastException if it is not an X509TrustManager.
                val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
                val sslContext = SSLContext.getInstance("TLS")
                // The SSL context gets the same trust managers, so the socket factory and the
                // trust manager passed to the builder agree.
                sslContext.init(null, trustManagerFactory.trustManagers, null)
                val builder = OkHttpClient.Builder()
                builder.sslSocketFactory(sslContext.socketFactory, trustManager)
                // Hostname checks use the default verifier from HttpsURLConnection.
                builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                return builder.build()
            }
            6 -> {
                val cleaner = try {
                    // All three private InputMethodManager fields must be found. A missing one
                    // throws NoSuchFieldException, and the whole attempt falls back to
                    // FailedInitialization, so a partly built cleaner is never returned.
                    val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
                    servedViewField.isAccessible = true
                    val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
                    nextServedViewField.isAccessible = true
                    val handlerField = InputMethodManager::class.java.getDeclaredField("mH")
                    handlerField.isAccessible = true
                    ImmLeaksCleaner.ValidCleaner(handlerField, servedViewField, nextServedViewField)
                } catch (e: NoSuchFieldException) {
                    ImmLeaksCleaner.FailedInitialization
                }
                return cleaner
            }
            7 -> {
                // composeRuntimeError returns Nothing, so this branch ends by throwing and needs
                // no return.
                composeRuntimeError("Unexpected call to default provider")
            }
            8 -> {
                // static read kept so the activity class is initialized
                StripeBrowserLauncherActivity.R
                return T6.b_2(4)
            }
            9 -> {
                // Gives a fresh random UUID string on every call, 36 characters including hyphens.
                return UUID.randomUUID().toString()
            }
            10 -> {
                return Unit
            }
            11 -> {
                // static read kept so the holder class is initialized
                e.i.a
                return null
            }
            12 -> {
                // static read kept so the holder class is initialized
                e.j_2.a
                return null
            }
            13 -> {
                // static read kept so the holder class is initialized
                e9.c_2.a
                return e9.m_2.a
            }
            14 -> {
                return e9.l()
            }
            15 -> {
                // Throws with a fixed message on every call, as selectors 2 and 7 do.
                throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            }
            16 -> {
                // Anchored at both ends, so the pattern accepts exactly six ASCII digits: 123456
                // matches, while 12345 and 1234567 do not.
                return Regex("^[0-9]{6}$")
            }
            17 -> {
                // Serial names and annotation slots pair with Capitalization.values() by position,
                // so adding or reordering a constant means editing both arrays in step.
                return createAnnotatedEnumSerializer(
                    "com.stripe.android.ui.core.elements.Capitalization",
                    Capitalization.values(),
                    arrayOf<String?>("none", "characters", "words", "sentences"),
                    arrayOf<Array<Annotation>?>(null, null, null, null)
                )
            }
            18 -> {
                // Each call returns a new independent state object; this one starts at null and
                // selector 19 starts at false.
                return mutableStateOf(null)
            }
            19 -> {
                return mutableStateOf(false)
            }
            20 -> {
                // A single serial name, "country", paired by position with the constants of
                // DisplayField.
                return createAnnotatedEnumSerializer("com.stripe.android.ui.core.elements.DisplayField", DisplayField.values(), arrayOf<String?>("country"), arrayOf<Array<Annotation>?>(null))
            }
            21 -> {
                // Serializes the EmptyFormSpec object itself, so decoding yields that same
                // instance.
                return ObjectSerializer("com.stripe.android.ui.core.elements.EmptyFormSpec", EmptyFormSpec, arrayOf<Annotation>())
            }
            22 -> {
                // The eight serial names pair by position with KeyboardType.values() in
                // declaration order.
                return createAnnotatedEnumSerializer("com.stripe.android.ui.core.elements.KeyboardType", KeyboardType.values(), arrayOf<String?>("text", "ascii", "number", "phone", "uri", "email", "password", "number_password"), arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null, null))
            }
            23 -> {
                // Same object-serializer pattern as selector 21, here for OTPSpec.
                return ObjectSerializer("com.stripe.android.ui.core.elements.OTPSpec", OTPSpec, arrayOf<Annotation>())
            }
            24 -> {
                // Snake_case serial names pair by position with the nested PlaceholderField
                // constants.
                return createAnnotatedEnumSerializer("com.stripe.android.ui.core.elements.PlaceholderSpec.PlaceholderField", PlaceholderSpec.PlaceholderField.values(), arrayOf<String?>("name", "email", "phone", "billing_address", "billing_address_without_country", "sepa_mandate", "unknown"), arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null))
            }
            25 -> {
                // Serial names are dotted label keys rather than constant names, paired by
                // position with TranslationId.values().
                return createAnnotatedEnumSerializer("com.stripe.android.ui.core.elements.TranslationId", TranslationId.values(), arrayOf<String?>("upe.labels.ideal.bank", "upe.labels.p24.bank", "upe.labels.eps.bank", "upe.labels.fpx.bank", "address.label.name", "upe.labels.name.onAccount"), arrayOf<Array<Annotation>?>(null, null, null, null, null, null))
            }
            26 -> {
                return Regex("[a-zA-Z0-9.\\-_]{2,256}@[a-zA-Z]{2,64}")
            }
            27 -> {
                // nextInt(2147418112) yields 0 to 2147418111, so the sum runs from 65536 up to
                // 65536 + 2147418111 = 2147483647, which is Int.MAX_VALUE, without overflow; it is
                // returned boxed as Any?.
                return (65536 + Random.nextInt(2147418112))
            }
            28 -> {
                // static read kept so the holder class is initialized
                j2.a_2.a
                return null
            }
            else -> {
                // static read kept so the holder class is initialized
                j9.b_2.a
                // Any selector not matched above, negative values included, ends here and returns
                // this value.
                return j9.h_2.p
            }
        }
    }
}

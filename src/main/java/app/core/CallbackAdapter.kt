/*
 * Adapts one untyped callback to several event sources, using the kind code fixed at construction
 * to choose how to cast the incoming value and what to pass on. Most kinds wrap the value in an
 * event object, call the callback and return Unit. Kinds 0, 6 and 8 return a value instead. Any
 * kind outside 0 to 8 treats the value as a View and forwards the ViewBinding stored under its
 * field tag.
 */
package app.core

import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.viewbinding.ViewBinding
import app.motion.MotionAnimation
import app.motion.MotionFrame
import app.scroll.ScrollEvent
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse
import form.FormFieldValues
import app.events.TouchEventWrapper
import app.events.ScrollEventWrapper
import app.events.FormFieldsChanged
import app.events.PaymentMethodSelected
import app.events.StringEvent
import app.session.SessionInput
import app.session.SessionResult
import app.session.SessionStore
import app.input.TouchEvent
import app.payment.DisplayablePaymentMethod

class CallbackAdapter(private val kind: Int, private val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                // The cast fails for anything that is not a Long, and the callback's own result is
                // returned unchanged.
                return this.callback((value as Long))
            }

            1 -> {
                val text = value as String
                this.callback(StringEvent(text));
                return Unit
            }

            2 -> {
                val touchEvent = value as TouchEvent
                this.callback(TouchEventWrapper(touchEvent));
                return Unit
            }

            3 -> {
                val paymentMethod = (value as DisplayablePaymentMethod)
                this.callback(PaymentMethodSelected(paymentMethod));
                return Unit
            }

            4 -> {
                val scrollEvent = value as ScrollEvent
                this.callback(ScrollEventWrapper(scrollEvent));
                return Unit
            }

            5 -> {
                // Only the type check remains; the field values are not forwarded, so
                // FormFieldsChanged carries no data.
                value as FormFieldValues
                this.callback(FormFieldsChanged());
                return Unit
            }

            6 -> {
                val frame = value as MotionFrame
                // The callback is not called here; it is handed to MotionAnimation together with
                // the frame.
                return MotionAnimation(frame, this.callback)
            }

            7 -> {
                val pendingIntent = (value as PaymentCardRecognitionIntentResponse).paymentCardRecognitionPendingIntent
                val intentSender = pendingIntent.intentSender
                // A null fill-in intent and zero flag mask and values launch the sender without
                // changes.
                this.callback(IntentSenderRequest(intentSender, null, 0, 0));
                return Unit
            }

            8 -> {
                val input = value as SessionInput
                val result = this.callback(input) as SessionResult
                // Reading and reassigning openSessions under SessionStore.lock keeps concurrent
                // merges from overwriting each other.
                synchronized(SessionStore.lock, {
                    SessionStore.openSessions = SessionStore.openSessions.merge(result.payload)
                });
                return result
            }
        }

        // This is the fallback for every other kind; the value must be a View whose field_tag
        // holds a ViewBinding, or the casts throw.
        val tag = (value as View).getTag(R.id.field_tag)
        this.callback((tag as ViewBinding));
        return Unit
    }
}

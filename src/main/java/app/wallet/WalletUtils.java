/*
 * Groups unrelated helpers in one class: static utilities for PKIX certificate-chain checking,
 * encoding HTTP protocol names, building payment-sheet state from wallet options, obtaining a view
 * model and mapping card scheme codes. The instance methods implement several interfaces and
 * mostly return fixed values or do nothing. The only instance state is variant, which only
 * toString reads. The static methods stand alone, except that encodeProtocols builds on
 * toProtocolNames.
 */
package app.wallet;

import payments.CardScheme;
import payments.Defaults;
import payments.Options;

import media.DiscardingOutput;
import media.ExtractorOutput;
import media.MediaInput;
import media.MediaSourceFactory;
import media.SeekInfo;
import media.SeekMap;

import sheet.PaymentDetails;
import sheet.PaymentSheetState;
import sheet.ShippingRequest;
import sheet.WalletRequest;

import http.Protocol;

import runtime.Intrinsics;

import express.ExpressPaymentEvent;
import express.ExpressPaymentType;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import billing.BrandFilter;
import billing.CardBrand;
import billing.CardFilter;
import billing.FundingFilter;

import config.ShippingOptions;
import config.WalletConfig;

import model.PaymentSource;

import java.io.EOFException;
import java.security.KeyStore;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.PKIXParameters;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import theme.ButtonTheme;

import sources.CardSource;
import sources.DefaultSource;
import sources.TokenSource;

import ui.toggle.PaymentEvent;

import methods.BankAccountSource;
import methods.CardSourceRequest;
import methods.PaymentMethodSource;
import methods.SourceWrapper;

import chains.ChainUtils;

import lists.ListBuilders;

import collections.EmptyList;
import collections.Iterables;
import collections.Lists;

import io.DataBuffer;

import details.DetailsConfig;

import functions.Callback;

import brands.BrandCodes;

import lookup.CardBrandLookup;

import errors.NoBranchMatchedException;

import styles.StyleSpec;

import enums.EntryList;

import iterators.CollectionIterator;

import factories.DefaultFactory;

import viewmodels.ViewModelFactory;

import extras.EmptyExtras;
import extras.ExtrasKey;
import extras.ViewModelExtras;

import units.ScreenDensity;

import locale.LocaleResolver;
import locale.LocaleWrapper;
import locale.Locales;

import events.EventParser;

import shapes.CornerSizing;

import signing.SignatureReader;

import json.JsonUtils;

public class WalletUtils implements MediaSourceFactory, EventParser, CornerSizing, ExtrasKey, SignatureReader, LocaleResolver {
    /**
     * Set once in the constructor; only the value 15 changes behaviour, making toString return a
     * fixed name.
     */
    public final int variant;
    public static WalletUtils instance;

    public WalletUtils(int variant) {
        this.variant = variant;
    }

    /**
     * Returns normally only if a PKIX path can be built from the first certificate of chain to one
     * of trustedCertificates, using the rest of chain as intermediates through a collection store.
     * Any failure, including checked exceptions from the builder, is rethrown unchanged through
     * sneakyThrow rather than wrapped. If the converted list is empty, get(0) throws, and that
     * exception is rethrown as well.
     */
    public static final void verifyCertificateChain(List chain, ArrayList trustedCertificates) {
        try {
            LinkedList chainCertificates = ChainUtils.toLinkedList(chain);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty in-memory key store, so only the given
            // trust anchors are present.
            keyStore.load(null, null);
            int index = 0;
            for (Object certificate : trustedCertificates) {
                int next = index + 1;
                if (index < 0) {
                    ListBuilders.throwIndexOverflow();
                    throw null;
                }
                // Each trusted certificate gets an alias from its position, such as ca_0 and ca_1,
                // so the aliases are distinct.
                keyStore.setCertificateEntry(String.format(Locale.ROOT, "ca_%d", Arrays.copyOf(new Object[]{Integer.valueOf(index)}, 1)), (Certificate) trustedCertificates.get(index));
                index = next;
            }
            X509CertSelector x509CertSelector = new X509CertSelector();
            x509CertSelector.setCertificate((X509Certificate) chainCertificates.get(0));
            PKIXParameters parameters = new PKIXBuilderParameters(keyStore, x509CertSelector);
            // Revocation checking is turned off, so the path build does no CRL or OCSP lookups.
            parameters.setRevocationEnabled(false);
            parameters.addCertStore(CertStore.getInstance("Collection", new CollectionCertStoreParameters(chainCertificates)));
            // The built path is discarded; only success or the thrown exception matters.
            CertPathBuilder.getInstance("PKIX").build(parameters);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the protocolName of every protocol except HTTP_1_0, in input order; e.g. [HTTP_1_0,
     * HTTP_2] gives a one-element list holding HTTP_2's name, and an empty list gives an empty
     * result.
     */
    public static ArrayList toProtocolNames(List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        ArrayList filtered = new ArrayList();
        Iterator iterator = protocols.iterator();
        while (iterator.hasNext()) {
            Object protocol = iterator.next();
            if ((Protocol) protocol != Protocol.HTTP_1_0) {
                filtered.add(protocol);
            }
        }
        ArrayList names = new ArrayList(Iterables.collectionSizeOrDefault(filtered, 10));
        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            names.add(((Protocol) it.next()).protocolName);
        }
        return names;
    }

    /**
     * Concatenates, for each name toProtocolNames keeps, one length byte and then the name's UTF-8
     * bytes; e.g. a two-character name contributes three bytes.
     */
    public static byte[] encodeProtocols(List protocols) throws EOFException {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        DataBuffer buffer = new DataBuffer();
        Iterator it = toProtocolNames(protocols).iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            // Each name is written length-prefixed
            buffer.writeByte(name.length());
            buffer.writeUtf8(name);
        }
        // Reading buffer.size bytes drains everything written, so the whole encoding becomes the
        // result.
        return buffer.readByteArray(buffer.size);
    }

    /**
     * Builds the sheet state from three optional parts, a wallet request, payment details and a
     * shipping request, and returns null when none of them is included. walletEnabled must be
     * exactly TRUE for a wallet request; null and FALSE both skip it. Bit 8192 of defaults clears
     * options and bit 16384 clears useSelectedOption before anything reads them.
     */
    public static PaymentSheetState createPaymentOptions(Boolean walletEnabled, String token, boolean includePaymentDetails, boolean includeShipping, DetailsConfig detailsConfig, boolean headerEnabled, List paymentMethodTypes, WalletConfig walletConfig, Callback onPrimaryAction, Callback onSecondaryAction, Callback onTertiaryAction, boolean forSetup, List walletsAllowedInHeader, Options options, boolean useSelectedOption, FundingFilter cardFundingFilter, BrandFilter cardBrandFilter, int defaults) {
        CardFilter cardFilter;
        WalletRequest walletRequest;
        PaymentDetails paymentDetails;
        ShippingRequest shippingRequest;
        // Set bits in defaults select the default values of the optional parameters
        if ((defaults & 8192) != 0) {
            options = null;
        }
        if ((defaults & 16384) != 0) {
            useSelectedOption = false;
        }
        // Every wallet request built here uses the DEFAULT theme.
        ButtonTheme buttonTheme = ButtonTheme.DEFAULT;
        Intrinsics.checkNotNullParameter(walletsAllowedInHeader, "walletsAllowedInHeader");
        Intrinsics.checkNotNullParameter(cardFundingFilter, "cardFundingFilter");
        Intrinsics.checkNotNullParameter(cardBrandFilter, "cardBrandFilter");
        PaymentSource paymentSource = null;
        if (Intrinsics.areEqual(walletEnabled, Boolean.TRUE)) {
            SourceWrapper sourceWrapper = null;
            if (options != null) {
                String id = options.id;
                // A saved option is used only when useSelectedOption is set and the option has an
                // id; type CARD becomes a card request built from its brand code, BANK_ACCOUNT
                // becomes a bank request, and any other type falls through to the token or default
                // source.
                if (useSelectedOption && id != null) {
                    String type = options.type;
                    PaymentMethodSource methodSource = Intrinsics.areEqual(type, "CARD") ? new CardSourceRequest(BrandCodes.toBrandCode(CardBrandLookup.fromCode(options.cardBrandCode))) : Intrinsics.areEqual(type, "BANK_ACCOUNT") ? new BankAccountSource(null) : null;
                    if (methodSource != null) {
                        sourceWrapper = new SourceWrapper(methodSource, id);
                    }
                }
            }
            // Source priority is saved option, then token, then DefaultSource.
            if (sourceWrapper != null) {
                paymentSource = new CardSource(sourceWrapper);
            } else if (token != null) {
                paymentSource = new TokenSource(token);
            } else {
                paymentSource = DefaultSource.INSTANCE;
            }
            walletRequest = new WalletRequest(paymentSource, buttonTheme);
        } else {
            walletRequest = null;
        }
        // Without walletConfig, email isn't required, networks default to an empty list and no
        // card filter is made.
        boolean emailRequired = walletConfig != null ? walletConfig.emailRequired : false;
        List configNetworks = walletConfig != null ? walletConfig.allowedNetworks : null;
        if (configNetworks == null) {
            configNetworks = EmptyList.INSTANCE;
        }
        List allowedNetworks = configNetworks;
        if (walletConfig != null) {
            ShippingOptions shippingOptions = walletConfig.shippingOptions;
            boolean required = shippingOptions.required;
            // Only the first two ordinals of the shipping format are handled: 0 maps to
            // CardBrand.Min, 1 to CardBrand.Full, and any later constant throws
            // NoBranchMatchedException.
            int ordinal = shippingOptions.format.ordinal();
            CardBrand format;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoBranchMatchedException(0);
                }
                format = CardBrand.Full;
            } else {
                format = CardBrand.Min;
            }
            boolean phoneRequired = shippingOptions.phoneRequired;
            cardFilter = new CardFilter(required, format, phoneRequired);
        } else {
            cardFilter = null;
        }
        // allDetails is built even when includePaymentDetails is false, in which case it is
        // dropped.
        PaymentDetails allDetails = new PaymentDetails(detailsConfig, emailRequired, cardFilter, allowedNetworks);
        if (includePaymentDetails) {
            paymentDetails = allDetails;
        } else {
            paymentDetails = null;
        }
        if (includeShipping) {
            shippingRequest = ShippingRequest.INSTANCE;
        } else {
            shippingRequest = null;
        }
        if (walletRequest == null && paymentDetails == null && shippingRequest == null) {
            return null;
        }
        Object firstType = Lists.firstOrNull(paymentMethodTypes);
        StyleSpec style = Defaults.style;
        // Title string resource, chosen by the first payment method type and the setup flag
        int titleRes = Intrinsics.areEqual(firstType, "card") && !forSetup ? 2131952359
                : Lists.firstOrNull(paymentMethodTypes) == null && !forSetup ? 2131952358
                : Intrinsics.areEqual(Lists.firstOrNull(paymentMethodTypes), "card") && forSetup ? 2131952361 : 2131952360;
        return new PaymentSheetState(walletRequest, paymentDetails, shippingRequest, walletsAllowedInHeader, headerEnabled, titleRes, cardFundingFilter, cardBrandFilter, onPrimaryAction, onSecondaryAction, onTertiaryAction);
    }

    /**
     * When bit 2 of defaults is set, factory is replaced by the result of e() if owner is an n_2,
     * else by DefaultFactory. Extras come from f() under the same condition, otherwise
     * EmptyExtras. The result wraps owner.g() with the resolved factory and extras.
     */
    public static androidx.lifecycle.l0_2 obtainViewModel(androidx.lifecycle.n0_2 owner, ViewModelFactory factory, int defaults) {
        androidx.lifecycle.j0_2 resolvedFactory = factory;
        if ((defaults & 2) != 0) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            if (owner instanceof androidx.lifecycle.n_2) {
                resolvedFactory = ((androidx.lifecycle.n_2) owner).e();
            } else {
                resolvedFactory = DefaultFactory.INSTANCE;
            }
        }
        Intrinsics.checkNotNullParameter(owner, "owner");
        ViewModelExtras extras;
        if (owner instanceof androidx.lifecycle.n_2) {
            extras = ((androidx.lifecycle.n_2) owner).f();
        } else {
            extras = EmptyExtras.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(resolvedFactory, "factory");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return new androidx.lifecycle.l0_2(owner.g(), resolvedFactory, extras);
    }

    /**
     * Searches CardScheme.entries linearly for the first entry whose code equals the argument
     * lowercased in the root locale, so AbC matches a stored abc but never a stored ABC. A null
     * code lowers to null, which equals no code, so it and any unmatched code return
     * CardScheme.Unknown.
     */
    public static CardScheme findCardScheme(String code) {
        Object scheme;
        EntryList entries = CardScheme.entries;
        CollectionIterator it = new CollectionIterator(7, entries);
        while (true) {
            if (!it.hasNext()) {
                scheme = null;
                break;
            }
            scheme = it.next();
            String schemeCode = ((CardScheme) scheme).code;
            String lowered = null;
            if (code != null) {
                lowered = code.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowered, "toLowerCase(...)");
            }
            if (schemeCode.equals(lowered)) {
                break;
            }
        }
        CardScheme found = (CardScheme) scheme;
        if (found == null) {
            return CardScheme.Unknown;
        }
        return found;
    }

    @Override
    public long getDurationUs(MediaInput input) {
        // Returns -1 for every input without reading it.
        return -1L;
    }

    @Override
    public float resolveSize(long size, ScreenDensity density) {
        // Returns 0 whatever the size and density.
        return 0.0f;
    }

    @Override
    public SeekInfo createSeekInfo() {
        return new SeekMap(-9223372036854775807L);
    }

    /**
     * Does nothing; this class keeps no seek state, and seekTo and endTracks are no-ops too.
     */
    @Override
    public void setSeekInfo(SeekInfo seekInfo) {
    }

    @Override
    public Locales getLocales() {
        // Reports one locale, the JVM default at the time of the call.
        return new Locales(ListBuilders.listOf(new LocaleWrapper(Locale.getDefault())));
    }

    @Override
    public void seekTo(long position) {
    }

    @Override
    public Locale parseLocale(String languageTag) {
        // forLanguageTag doesn't throw on a malformed tag; it yields the undetermined locale,
        // whose tag is und. That case is logged but still returned, e.g. en_US gives und while
        // en-US does not.
        Locale locale = Locale.forLanguageTag(languageTag);
        if (Intrinsics.areEqual(locale.toLanguageTag(), "und")) {
            Log.e("Locale", "The language tag " + languageTag + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.");
        }
        return locale;
    }

    @Override
    public void endTracks() {
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package has that name; otherwise returns the
        // signatures field of the package info.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public ExtractorOutput track(int id, int type) {
        // Returns a new DiscardingOutput on every call; id and type are not used.
        return new DiscardingOutput();
    }

    @Override
    public PaymentEvent parseEventPayment(JSONObject object) {
        // Returns an ExpressPaymentEvent only when eventData exists and holds a non-null
        // expressPaymentType string; a missing object or value yields null, e.g. an empty
        // eventData object.
        JSONObject eventData = object.optJSONObject("eventData");
        ExpressPaymentType expressPaymentType = null;
        if (eventData != null) {
            String value = JsonUtils.optStringOrNull("expressPaymentType", eventData);
            if (value != null) {
                expressPaymentType = new ExpressPaymentType(value);
            }
        }
        if (expressPaymentType != null) {
            return new ExpressPaymentEvent(expressPaymentType);
        }
        return null;
    }

    @Override
    public String toString() {
        // Only variant 15 has a fixed name; other variants use Object's default
        // class-name-and-hash form.
        if (this.variant != 15) {
            return super.toString();
        }
        return "ZeroCornerSize";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so the unchecked cast to T lets a checked exception escape
        // undeclared; the method never returns, and the RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

/*
 * Gathers static helpers of several kinds around an abstract base whose five getters subclasses
 * supply, with no fields shared between helpers. The HttpExchange helpers read url, body and
 * response data from the object RequestHolder.requestInfo returns, and headers from getHeaders.
 * The set helpers each build a fresh LinkedHashSet and only read the input set. The span helpers
 * attach color, size and locale spans to a Spannable range. The override-resolution helpers report
 * null arguments through throwNullParameterException, and the composer-driven methods reuse values
 * from composer.K() unless an input changed.
 */
package app.payments;

import A.RenderCallback;

import A8.ArgDispatcher;

import G6.BadgeState;

import Ib.OverridingUtil;

import La.Intrinsics;

import O0.RequestInfo;

import O9.ContentType;
import O9.ResponseData;

import P1.ItemSource;

import Sb.n_2;

import Z0.P_2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.DragEvent;

import payment.dispatch.J0_2;
import payment.dispatch.M0_2;
import payment.dispatch.T_2;
import payment.dispatch.p0_2;
import payment.dispatch.r_2;

import d1.w_2;

import da.RequestHolder;

import e1.BadgeRenderer;

import e9.ValueChangeCallback;

import eb.v_2;

import f0.LazyFactory;

import app.challenge.PostalCodeField;
import app.challenge.FieldType;
import app.challenge.SameAsShippingState;
import app.challenge.EmailField;
import app.challenge.Divider;
import app.challenge.NameField;
import app.challenge.FormField;
import app.challenge.ActionFlowMapper;
import app.challenge.ItemState;
import app.challenge.LambdaDispatcher;
import app.challenge.DispatchFunction;
import app.challenge.RegionField;
import app.challenge.MandateField;

import ga.ParsedPath;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kc.l;

import kotlin.jvm.functions.Function1;

import l1.p_2;

import l5.UsageEvent;

import o9.AccountSelector;
import o9.AccountSelectorCompanion;
import o9.FormItem;
import o9.ProducerCallback;

import p8.AddressCollectionMode;
import p8.PlaceholderPolicy;
import p8.LoadPolicy;
import p8.Configuration2;

import r4.ContentTypeParser;

import compose.graphics.H_2;
import compose.graphics.K_2;

import wa.o_2;
import wa.y_2;

import z6.ApiConnectionException;

public abstract class PaymentSupport implements ItemSource {
    /**
     * Reads the same url field as getUrl and hands it to l.H0 together with the '?' delimiter.
     */
    public static final String getUrlBeforeQuery(HttpExchange httpExchange) {
        Intrinsics.checkNotNullParameter(httpExchange, "<this>");
        return l.H0((String) ((RequestInfo) RequestHolder.requestInfo(httpExchange)).url, '?');
    }

    public static LinkedHashSet plusElements(Set set, Iterable iterable) {
        Number valueOf;
        int capacity;
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        if (iterable instanceof Collection) {
            valueOf = Integer.valueOf(((Collection) iterable).size());
        } else {
            valueOf = null;
        }
        // The capacity is the sum of both sizes when the size of iterable is known. A plain
        // Iterable has no size, so twice the set size is used instead: a 3-element set plus a
        // 2-element list gives 5, and plus a bare Iterable gives 6.
        if (valueOf != null) {
            capacity = valueOf.intValue() + set.size();
        } else {
            capacity = set.size() * 2;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(y_2.Z(capacity));
        // Set elements go in before iterable elements, so the result keeps the set's order and
        // repeats collapse: {a, b} plus [b, c] gives [a, b, c].
        linkedHashSet.addAll((Collection) set);
        o_2.m0(linkedHashSet, iterable);
        return linkedHashSet;
    }

    /**
     * Capacity leaves room for one more element. If obj is already present, the copy equals the
     * input in the same order; otherwise obj comes last.
     */
    public static LinkedHashSet plusElement(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(y_2.Z(set.size() + 1));
        linkedHashSet.addAll((Collection) set);
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    public static final float convertTextUnitToPx(long textUnit, float f, l1.c_2 density) {
        long b = l1.o_2.b(textUnit);
        // 4294967296L is the sp unit type, 8589934592L the em unit type
        if (p_2.a(b, 4294967296L)) {
            // For sp units, density.j0 is used directly when density.P() is at most 1.05, and also
            // when it is NaN, because the test is negated rather than written as <=. Above that
            // threshold f is scaled by the ratio of c(textUnit) to c(density.G(f)).
            if (!(density.P() > 1.05d)) {
                return density.j0(textUnit);
            }
            return (l1.o_2.c(textUnit) / l1.o_2.c(density.G(f))) * f;
        }
        // An em value multiplies c(textUnit) by f: with c(textUnit) = 1.5 and f = 16 the result is
        // 24.
        if (p_2.a(b, 8589934592L)) {
            return l1.o_2.c(textUnit) * f;
        }
        // Any other unit type yields Float.NaN instead of throwing, so a caller sees NaN rather
        // than an exception.
        return Float.NaN;
    }

    /**
     * Arguments are checked in the order name, collection, classDescriptor, errorReporter,
     * overridingUtil, using indexes 12, 13, 15, 16 and 17. The result set starts empty and is
     * handed inside a qb.a_2, together with errorReporter and z, to overridingUtil.h. The method
     * returns that same set with whatever h added.
     */
    public static LinkedHashSet collectResolvedOverrides(Fb.e_2 name, Collection collection, Collection collection2, bb.e_2 classDescriptor, n_2 errorReporter, OverridingUtil overridingUtil, boolean z) {
        if (name == null) {
            throwNullParameterException(12);
            // throwNullParameterException throws on every path, so this throw null is never
            // reached; it only ends the branch.
            throw null;
        } else if (collection == null) {
            throwNullParameterException(13);
            throw null;
        } else if (classDescriptor == null) {
            throwNullParameterException(15);
            throw null;
        } else if (errorReporter == null) {
            throwNullParameterException(16);
            throw null;
        } else if (overridingUtil != null) {
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            overridingUtil.h(name, collection, collection2, classDescriptor, new qb.a_2(errorReporter, linkedHashSet, z));
            return linkedHashSet;
        } else {
            throwNullParameterException(17);
            throw null;
        }
    }

    /**
     * Its own checks use indexes 0, 3, 4 and 5, so they are reported under
     * resolveOverridesForNonStaticMembers. A null abstractCollection gets past them and is
     * reported by collectResolvedOverrides as index 13, under resolveOverrides. z is false here.
     */
    public static LinkedHashSet resolveNonStaticOverrides(Fb.e_2 name, AbstractCollection abstractCollection, Collection collection, bb.e_2 classDescriptor, n_2 errorReporter, OverridingUtil overridingUtil) {
        if (name == null) {
            throwNullParameterException(0);
            throw null;
        } else if (classDescriptor == null) {
            throwNullParameterException(3);
            throw null;
        } else if (errorReporter == null) {
            throwNullParameterException(4);
            throw null;
        } else if (overridingUtil != null) {
            return collectResolvedOverrides(name, abstractCollection, collection, classDescriptor, errorReporter, overridingUtil, false);
        } else {
            throwNullParameterException(5);
            throw null;
        }
    }

    /**
     * Indexes 6, 7, 9, 10 and 11 are reported under resolveOverridesForStaticMembers.
     * abstractCollection is forwarded as the second collection, and z is true.
     */
    public static LinkedHashSet resolveStaticOverrides(Fb.e_2 name, Collection collection, AbstractCollection abstractCollection, tb.h_2 classDescriptor, n_2 errorReporter, OverridingUtil overridingUtil) {
        if (name == null) {
            throwNullParameterException(6);
            throw null;
        } else if (collection == null) {
            throwNullParameterException(7);
            throw null;
        } else if (classDescriptor == null) {
            throwNullParameterException(9);
            throw null;
        } else if (errorReporter == null) {
            throwNullParameterException(10);
            throw null;
        } else if (overridingUtil != null) {
            return collectResolvedOverrides(name, collection, abstractCollection, classDescriptor, errorReporter, overridingUtil, true);
        } else {
            throwNullParameterException(11);
            throw null;
        }
    }

    public static final void applyColorSpan(Spannable spannable, long spanStyle, int SpanStyle, int normalOrLight) {
        // No span is set when spanStyle equals 16; any other value is passed through H_2.t to
        // ForegroundColorSpan. SpanStyle and normalOrLight are the start and end offsets given to
        // setSpan, and each span helper here passes 33 as its flags.
        if (spanStyle != 16) {
            spannable.setSpan(new ForegroundColorSpan(H_2.t(spanStyle)), SpanStyle, normalOrLight, 33);
        }
    }

    public static final void applyFontSizeSpan(Spannable spannable, long spanStyle, l1.c_2 regular, int SpanStyle, int normalOrLight) {
        long b = l1.o_2.b(spanStyle);
        // Only the two unit types tested in convertTextUnitToPx produce a span. An sp value
        // becomes an AbsoluteSizeSpan with dip false, so its size is in pixels, built from
        // Na.a_2.K of regular.j0. An em value becomes a RelativeSizeSpan. Any other unit leaves
        // the text unchanged.
        if (p_2.a(b, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(Na.a_2.K(regular.j0(spanStyle)), false), SpanStyle, normalOrLight, 33);
        } else if (p_2.a(b, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(l1.o_2.c(spanStyle)), SpanStyle, normalOrLight, 33);
        }
    }

    public static final void applyLocaleSpan(Spannable spannable, g1.c_2 localeList, int SpanStyle, int normalOrLight) {
        LocaleSpan c;
        // A null localeList sets no span at all.
        if (localeList != null) {
            List list = localeList.p;
            // From API 24, every locale in the list goes into one span built through Z.k_2,
            // keeping list order. Earlier versions carry a single locale: g1.e_2.a.e().a() when
            // the list is empty, otherwise localeList.a().
            if (Build.VERSION.SDK_INT >= 24) {
                List<g1.b_2> list2 = list;
                ArrayList arrayList = new ArrayList(wa.p_2.g0(localeList, 10));
                for (g1.b_2 locale : list2) {
                    arrayList.add(locale.a);
                }
                Locale[] locales = (Locale[]) arrayList.toArray(new Locale[0]);
                c = Z.k_2.c(Z.k_2.b(Arrays.copyOf(locales, locales.length)));
            } else {
                g1.b_2 locale = list.isEmpty() ? g1.e_2.a.e().a() : localeList.a();
                c = new LocaleSpan(locale.a);
            }
            spannable.setSpan(c, SpanStyle, normalOrLight, 33);
        }
    }

    public static Set singletonSet(Object obj) {
        // The returned set is immutable, so later add or remove calls on it throw
        // UnsupportedOperationException. A null obj is accepted and becomes the single element.
        Set singleton = Collections.singleton(obj);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
        return singleton;
    }

    public static final mb.c_2 findExtensionForType(Collection collection, mb.d_2 type) {
        mb.c_2 extension = null;
        // The loop scans the whole collection even after a match, so a second handler for the same
        // type is caught. Two handlers for type t throw the "Multiple" message, an empty
        // collection throws the "No extensions" message, and exactly one match is returned.
        for (mb.c_2 next : (Collection<mb.c_2>) collection) {
            if (Intrinsics.areEqual(next.getType(), type)) {
                if (extension == null) {
                    extension = next;
                } else {
                    throw new IllegalStateException("Multiple extensions handle the same extension type: " + type);
                }
            }
        }
        if (extension != null) {
            return extension;
        }
        throw new IllegalStateException("No extensions handle the extension type: " + type);
    }

    public static FormField createFormField(FieldType fieldType, List list, boolean z, Configuration2 configuration2, PlaceholderPolicy placeholderPolicy) {
        Intrinsics.checkNotNullParameter(fieldType, "field");
        Intrinsics.checkNotNullParameter(list, "placeholderOverrideList");
        Intrinsics.checkNotNullParameter(configuration2, "configuration");
        LoadPolicy nameMode = configuration2.nameCollection;
        LoadPolicy emailMode = configuration2.emailCollection;
        LoadPolicy postalCodeMode = configuration2.postalCodeCollection;
        AddressCollectionMode addressMode = configuration2.addressCollection;
        // The switch runs on the ordinal, so reordering the FieldType constants changes which
        // field each case builds. For cases 0 to 4, && binds tighter than ||: a field is kept when
        // its mode is Always (Full for the address cases), or when list holds its identifier and
        // the mode is not Never. For example, with emailMode neither Always nor Never, the email
        // field is returned only when list contains its identifier.
        switch (fieldType.ordinal()) {
            case 0: {
                NameField nameField = new NameField();
                if (nameMode == LoadPolicy.Always || list.contains(nameField.identifier) && nameMode != LoadPolicy.Never) {
                    return nameField;
                }
                break;
            }
            case 1: {
                EmailField emailField = new EmailField();
                if (emailMode == LoadPolicy.Always || list.contains(emailField.identifier) && emailMode != LoadPolicy.Never) {
                    return emailField;
                }
                break;
            }
            case 2: {
                PostalCodeField postalCodeField = new PostalCodeField();
                if (postalCodeMode == LoadPolicy.Always || list.contains(postalCodeField.identifier) && postalCodeMode != LoadPolicy.Never) {
                    return postalCodeField;
                }
                break;
            }
            case 3: {
                Object companion = RegionField.Companion;
                Set set = configuration2.getAllowedRegions();
                // Cases 3 and 4 both build a RegionField from getAllowedRegions and follow
                // addressCollection. They differ only in the first constructor argument, 61 versus
                // 29.
                RegionField regionField = new RegionField(61, set);
                if (addressMode == AddressCollectionMode.Full || list.contains(regionField.identifier) && addressMode != AddressCollectionMode.Never) {
                    return regionField;
                }
                break;
            }
            case 4: {
                Object companion = RegionField.Companion;
                Set set = configuration2.getAllowedRegions();
                RegionField regionField = new RegionField(29, set);
                if (addressMode == AddressCollectionMode.Full || list.contains(regionField.identifier) && addressMode != AddressCollectionMode.Never) {
                    return regionField;
                }
                break;
            }
            case 5: {
                Object companion = MandateField.Companion;
                AccountSelector.Companion.getClass();
                AccountSelector identifier = AccountSelectorCompanion.create("sepa_mandate");
                MandateField mandateField = new MandateField(2131952444, identifier);
                // The mandate field ignores list and the collection modes. It is returned only
                // when z is true and placeholderPolicy is not NEVER, and a null placeholderPolicy
                // also passes.
                if (z && placeholderPolicy != PlaceholderPolicy.NEVER) {
                    return mandateField;
                }
                break;
            }
            default:
                break;
        }
        // An unknown ordinal, or any field whose rule fails, ends here with null.
        return null;
    }

    public static void throwNullParameterException(int i) {
        // Index 18 selects the return-value message and a two-slot array and ends in
        // IllegalStateException. Every other index fills three slots and ends in
        // IllegalArgumentException. For example, 16 reports errorReporter in resolveOverrides, 10
        // reports errorReporter in resolveOverridesForStaticMembers, and 0 falls to the defaults,
        // name in resolveOverridesForNonStaticMembers.
        String str = i != 18 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] objArr = new Object[(i != 18 ? 3 : 2)];
        switch (i) {
            case 1:
            case 7:
            case 13:
                objArr[0] = "membersFromSupertypes";
                break;
            case 2:
            case 8:
            case 14:
                objArr[0] = "membersFromCurrent";
                break;
            case 3:
            case 9:
            case 15:
                objArr[0] = "classDescriptor";
                break;
            case 4:
            case 10:
            case 16:
                objArr[0] = "errorReporter";
                break;
            case 5:
            case 11:
            case 17:
                objArr[0] = "overridingUtil";
                break;
            case 18:
                // For 18, slot 0 holds the class path and slot 1 the method name, filling the two
                // %s of the return message.
                objArr[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
                break;
            case 20:
                objArr[0] = "annotationClass";
                break;
            default:
                objArr[0] = "name";
                break;
        }
        if (i != 18) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
        } else {
            objArr[1] = "resolveOverrides";
        }
        switch (i) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                objArr[2] = "resolveOverridesForStaticMembers";
                break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                objArr[2] = "resolveOverrides";
                break;
            case 18:
                // Case 18 leaves slot 2 alone because its array has only two slots; writing it
                // would throw ArrayIndexOutOfBoundsException.
                break;
            case 19:
            case 20:
                objArr[2] = "getAnnotationParameterByName";
                break;
            default:
                objArr[2] = "resolveOverridesForNonStaticMembers";
                break;
        }
        String format = String.format(str, objArr);
        if (i != 18) {
            throw new IllegalArgumentException(format);
        }
        throw new IllegalStateException(format);
    }

    public static final void renderItemsWithDividers(boolean z, ItemState itemState, Set set, AccountSelector accountSelector, p0.p_2 modifier, r_2 composer, int i) {
        int i2;
        int i3;
        List items = itemState.items;
        composer.X(930357458);
        // Each argument owns three bits of i and i2, starting at bit 1. When the caller's bits for
        // an argument are zero, the result of composer.g, h or f sets the upper bit of the pair if
        // true and the lower bit if false: z gets 4 or 2, and itemState gets 32 or 16.
        if ((i & 6) == 0) {
            if (composer.g(z)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i2 = i | i3;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.h(itemState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.h(set) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // Bit 4096 of i decides whether accountSelector is checked with composer.h rather than
            // composer.f.
            i2 |= ((i & 4096) == 0 ? composer.f(accountSelector) : composer.h(accountSelector)) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.f(modifier) ? 16384 : 8192;
        }
        int i4 = i2;
        // The loop is skipped, and composer.Q() called instead, only when composer.z() is true and
        // the masked flags equal 9362. 9362 is exactly the lower bit of each of the five argument
        // slots, with bit 0 clear.
        if ((i4 & 9363) != 9362 || !composer.z()) {
            int i5 = 0;
            for (Object next : items) {
                int i6 = i5 + 1;
                // i5 only goes negative after the int index wraps past Integer.MAX_VALUE items,
                // and that case goes to e5.b_2.c0.
                if (i5 >= 0) {
                    FormItem formItem = (FormItem) next;
                    // The flags are reordered to match renderFormItem's arguments. i4 & 14 keeps
                    // z. i4 >> 6 & 896 moves the modifier slot (bits 13 to 15) into slot 3. The <<
                    // 3 moves set (bits 7 to 9) into bits 10 to 12 and accountSelector (bits 10 to
                    // 12) into bits 13 to 15.
                    int i7 = i4 << 3;
                    AccountSelectorCompanion companion = AccountSelector.Companion;
                    LazyFactory.renderFormItem(z, formItem, modifier, set, accountSelector, composer, i4 & 14 | i4 >> 6 & 896 | i7 & 7168 | i7 & 57344, 0);
                    // Every item opens and closes this W/p(false) pair, whether or not a divider
                    // is drawn.
                    composer.W(1630992727);
                    // a divider between items, none after the last one
                    if (i5 != e5.b_2.C(items)) {
                        Divider.render(null, l9.s_2.k(composer).c, l9.s_2.l(composer).c, 0.0f, composer, 0, 9);
                    }
                    composer.p(false);
                    i5 = i6;
                } else {
                    e5.b_2.c0();
                    throw null;
                }
            }
        } else {
            composer.Q();
        }
        // When composer.r() is non-null, its d field receives an ArgDispatcher holding every
        // argument and the caller's original i, not the computed i4.
        p0_2 r = composer.r();
        if (r != null) {
            r.d = new ArgDispatcher(z, itemState, set, accountSelector, modifier, i, 7);
        }
    }

    public static pc.e_2 createChannel(int i, int i2, pc.a_2 onBufferOverflow) {
        // Bits of i2 mark defaulted arguments. Bit 1 replaces i with 0 and bit 2 replaces
        // onBufferOverflow with SUSPEND, discarding whatever the caller passed.
        if ((i2 & 1) != 0) {
            i = 0;
        }
        if ((i2 & 2) != 0) {
            onBufferOverflow = pc.a_2.SUSPEND;
        }
        // -2 uses the default buffer capacity, -1 is conflated
        if (i == -2) {
            // With the default capacity, only SUSPEND gets the pc.e_2 built from pc.h_2.b; any
            // other policy gets a one-slot pc.o_2 with that policy.
            if (onBufferOverflow == pc.a_2.SUSPEND) {
                Object q = pc.e_2.q;
                pc.i.n.getClass();
                return new pc.e_2(pc.h_2.b);
            }
            return new pc.o_2(1, onBufferOverflow);
        } else if (i == -1) {
            // The conflated capacity accepts only SUSPEND and becomes a one-slot DROP_OLDEST
            // pc.o_2; any other policy throws IllegalArgumentException.
            if (onBufferOverflow == pc.a_2.SUSPEND) {
                return new pc.o_2(1, pc.a_2.DROP_OLDEST);
            } else {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }
        } else if (i == 0) {
            // Capacity 0 with SUSPEND is pc.e_2(0). A non-SUSPEND policy turns it into a one-slot
            // pc.o_2, so (0, DROP_OLDEST) holds one element.
            return onBufferOverflow == pc.a_2.SUSPEND ? new pc.e_2(0) : new pc.o_2(1, onBufferOverflow);
        } else if (i != Integer.MAX_VALUE) {
            // Other sizes keep i as the capacity: 8 with SUSPEND gives pc.e_2(8), and with
            // DROP_OLDEST gives pc.o_2(8, DROP_OLDEST). Values below -2 also land here.
            return onBufferOverflow == pc.a_2.SUSPEND ? new pc.e_2(i) : new pc.o_2(i, onBufferOverflow);
        } else {
            // Integer.MAX_VALUE always gives pc.e_2(Integer.MAX_VALUE) and ignores
            // onBufferOverflow.
            return new pc.e_2(Integer.MAX_VALUE);
        }
    }

    public static final l1.e_2 createDensity(Context context) {
        float f = context.getResources().getConfiguration().fontScale;
        m1.a_2 converter = m1.b_2.a(f);
        // Pairs the display density with the font scale. The converter from m1.b_2.a(f) is used
        // when it is non-null, and a new l1.n_2(f) otherwise.
        return new l1.e_2(context.getResources().getDisplayMetrics().density, f, converter == null ? new l1.n_2(f) : converter);
    }

    public static final void renderSameAsShippingCheckbox(SameAsShippingState sameAsShippingState, p0.p_2 modifier, r_2 composer, int i) {
        int i2;
        composer.X(-181120090);
        int i4 = 2;
        if (composer.h(sameAsShippingState)) {
            i4 = 4;
        }
        // The bits for sameAsShippingState are OR-ed in from composer.h on every call, even when
        // the caller already set bits in i & 6.
        i2 = i4 | i;
        if ((i & 48) == 0) {
            i2 |= composer.f(modifier) ? 32 : 16;
        }
        // Skipping requires composer.z() to be true and the masked flags to equal 18, which is the
        // lower bit of both argument slots with bit 0 clear.
        if ((i2 & 19) != 18 || !composer.z()) {
            // binding and binding2 are the state objects returned by rememberFlowState. Their
            // getValue() results supply the checked flag and the BadgeState that
            // BadgeRenderer.resolve turns into label text.
            M0_2 binding = rememberFlowState((qc.O_2) sameAsShippingState.checkedFlow, composer, 0);
            M0_2 binding2 = rememberFlowState(sameAsShippingState.labelFlow, composer, 0);
            boolean booleanValue = ((Boolean) binding.getValue()).booleanValue();
            String str = BadgeRenderer.resolve((BadgeState) binding2.getValue(), composer);
            composer.W(119073301);
            // The ValueChangeCallback is rebuilt only when the composer flags sameAsShippingState
            // or binding, or when the slot holds d0.m_2.a. Otherwise the stored instance is passed
            // on again.
            boolean f = composer.h(sameAsShippingState) | composer.f(binding);
            Object K = composer.K();
            if (f || K == d0.m_2.a) {
                K = new ValueChangeCallback(11, sameAsShippingState, binding);
                composer.g0(K);
            }
            composer.p(false);
            // i2 >> 3 & 14 moves the modifier bits from slot 4 to 6 into slot 1 to 3, because
            // modifier is renderCheckbox's first argument; 24624 is OR-ed in as a fixed value.
            LazyFactory.renderCheckbox((p0.p_2) modifier, "SAME_AS_SHIPPING_CHECKBOX_TEST_TAG", booleanValue, str, true, (Function1) K, composer, i2 >> 3 & 14 | 24624, 0);
        } else {
            composer.Q();
        }
        p0_2 r = composer.r();
        if (r != null) {
            // The RenderCallback holds the caller's original i along with both arguments.
            r.d = new RenderCallback(i, 14, sameAsShippingState, modifier);
        }
    }

    public static final ArrayList toBundles(ArrayList arrayList) {
        // Produces one Bundle per event, in list order, each carrying event_type and
        // event_timestamp. An empty list gives an empty list, and a non-UsageEvent element throws
        // ClassCastException.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            UsageEvent event = (UsageEvent) it.next();
            Bundle bundle = new Bundle();
            bundle.putInt("event_type", event.eventType);
            bundle.putLong("event_timestamp", event.timestamp);
            arrayList2.add(bundle);
        }
        return arrayList2;
    }

    public static xa.g_2 orRootIfEmpty(xa.g_2 node) {
        xa.e_2 p = node.p;
        // p.x is read only after p.b() has run. A value of 0 or below returns the shared xa.g_2.q
        // instead of node.
        p.b();
        return p.x > 0 ? node : xa.g_2.q;
    }

    public static void requireNonNegative(long j, String str) {
        // Zero passes. For example, ("timeout", -5) throws "timeout (-5) must be >= 0".
        if (j < 0) {
            throw new IllegalArgumentException(str + " (" + j + ") must be >= 0");
        }
    }

    public static final p0.p_2 withGraphicsLayer(p0.p_2 modifier, K_2 graphicsLayerScope) {
        // Both graphics-layer helpers call a_2.c with 0.0f and differ in the final mask; the
        // defaults variant passes a null scope.
        return androidx.compose.ui.graphics.a_2.c(modifier, 0.0f, graphicsLayerScope, 518143);
    }

    public static final p0.p_2 withGraphicsLayerDefaults(p0.p_2 modifier) {
        return androidx.compose.ui.graphics.a_2.c(modifier, 0.0f, (K_2) null, 520191);
    }

    public static final d0.X_2 rememberFlowState(qc.c0_2 flow, r_2 composer, int i) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        composer.W(101925897);
        composer.W(-2023557603);
        // The seven W calls are matched by the seven p(false) calls in nesting order; the last two
        // close the outer groups opened first.
        boolean f = composer.f(flow);
        Object K = composer.K();
        T_2 emptyMarker = d0.m_2.a;
        // The first slot is reset to null whenever flow changes, and its content is cast to
        // AssertionError for the later key.
        if (f || K == emptyMarker) {
            K = null;
            composer.g0((Object) null);
        }
        AssertionError assertionError = (AssertionError) K;
        composer.p(false);
        composer.W(-2023540810);
        boolean f2 = composer.f(flow);
        Object K2 = composer.K();
        // The ProducerCallback is created once per flow and is read below only for the initial
        // value.
        if (f2 || K2 == emptyMarker) {
            K2 = new ProducerCallback(17, flow);
            composer.g0(K2);
        }
        Ka.a_2 callback = (Ka.a_2) K2;
        composer.p(false);
        composer.W(-2023538643);
        // The DispatchFunction is keyed on za.i.p, flow and assertionError, and is rebuilt when
        // any of them changes.
        boolean z = composer.h(za.i.p) | composer.h(flow) | composer.h(assertionError);
        Object K3 = composer.K();
        if (z || K3 == emptyMarker) {
            K3 = new DispatchFunction(flow, assertionError, null, 18);
            composer.g0(K3);
        }
        Ka.m_2 biFunction = (Ka.m_2) K3;
        composer.p(false);
        composer.W(2085798134);
        composer.W(-1742434739);
        boolean f3 = composer.f(flow);
        Object K4 = composer.K();
        // The returned state is recreated, seeded from callback.K(), only when flow changes or the
        // slot is empty, so the same flow keeps the same object.
        if (f3 || K4 == emptyMarker) {
            K4 = d0.b_2.s(callback.K());
            composer.g0(K4);
        }
        d0.X_2 reference = (d0.X_2) K4;
        composer.p(false);
        composer.W(-1742432157);
        boolean f4 = composer.h(biFunction) | composer.f(reference);
        Object K5 = composer.K();
        if (f4 || K5 == emptyMarker) {
            K5 = new J0_2(biFunction, reference, null, 2);
            composer.g0(K5);
        }
        Ka.m_2 biFunction2 = (Ka.m_2) K5;
        composer.p(false);
        // d0.b_2.f receives the J0_2 that links biFunction to reference, keyed on flow.
        d0.b_2.f(biFunction2, composer, flow);
        composer.p(false);
        composer.p(false);
        return reference;
    }

    public static final ContentType getContentType(HttpExchange httpExchange) {
        Intrinsics.checkNotNullParameter(httpExchange, "<this>");
        String h = getHeader(httpExchange, "Content-Type");
        // A missing header and a null result from ContentTypeParser.parse both end in
        // ContentType.f.
        if (h != null) {
            ContentType none = ContentType.f;
            none = ContentTypeParser.parse(h);
            if (none != null) {
                return none;
            }
        }
        return ContentType.f;
    }

    public static ApiConnectionException createNetworkException(IOException iOException, String str) {
        Intrinsics.checkNotNullParameter(iOException, "e");
        String[] elements = new String[2];
        elements[0] = "Stripe";
        // A null or l.m0-true str leaves the second element null; otherwise it is wrapped as
        // "(str)". The elements go to o_2.B0 with " " as the separator.
        if (str == null || l.m0(str)) {
            elements[1] = null;
        } else {
            elements[1] = "(" + str + ")";
        }
        String B0 = o_2.B0(wa.n_2.Z(elements), " ", null, null, null, 62);
        StringBuilder sb = new StringBuilder("IOException during API request to ");
        sb.append(B0);
        sb.append(": ");
        // A null exception message is appended as the text null. The IOException is kept as the
        // cause of the returned exception.
        sb.append(iOException.getMessage());
        sb.append(". Please check your internet connection and try again. If this problem persists, you should check Stripe's service status at https://status.stripe.com/, or let us know at support@stripe.com.");
        return new ApiConnectionException(sb.toString(), iOException);
    }

    public static eb.T_2 findPropertyByName(Fb.e_2 name, bb.e_2 classDescriptor) {
        if (name == null) {
            throwNullParameterException(19);
            throw null;
        } else if (classDescriptor != null) {
            // A match is only searched when classDescriptor.n() has exactly one element. The first
            // descriptor in its V() list whose name equals name is returned, and every other case
            // returns null.
            Collection collection = classDescriptor.n();
            if (collection.size() == 1) {
                for (eb.T_2 descriptor : (List<eb.T_2>) ((v_2) (eb.j_2) collection.iterator().next()).V()) {
                    if (((eb.n_2) descriptor).getName().equals(name)) {
                        return descriptor;
                    }
                }
            }
            return null;
        } else {
            throwNullParameterException(20);
            throw null;
        }
    }

    public static final ResponseData getResponseData(HttpExchange httpExchange) {
        Intrinsics.checkNotNullParameter(httpExchange, "<this>");
        // These request accessors cast fields of the same RequestInfo; a field holding another
        // type fails with ClassCastException.
        return (ResponseData) ((RequestInfo) RequestHolder.requestInfo(httpExchange)).responseData;
    }

    public static final String getRequestBody(HttpExchange httpExchange) {
        Intrinsics.checkNotNullParameter(httpExchange, "<this>");
        return (String) ((RequestInfo) RequestHolder.requestInfo(httpExchange)).requestBody;
    }

    public static final long packDragPosition(w_2 dragHolder) {
        float x = ((DragEvent) dragHolder.p).getX();
        // x in the high 32 bits, y in the low 32 bits
        return (((long) Float.floatToRawIntBits(((DragEvent) dragHolder.p).getY())) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32);
    }

    public static final String getUrl(HttpExchange httpExchange) {
        Intrinsics.checkNotNullParameter(httpExchange, "<this>");
        return (String) ((RequestInfo) RequestHolder.requestInfo(httpExchange)).url;
    }

    public static final String getHeader(HttpExchange httpExchange, String str) {
        Intrinsics.checkNotNullParameter(httpExchange, "<this>");
        // The result is exactly what getHeaders().get(str) returns for str, with no normalisation
        // of the name.
        return httpExchange.getHeaders().get(str);
    }

    public static LinkedHashSet minusElement(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // Because the input is a Set, at most one element can match: {a, b, c} minus b gives [a,
        // c] in order, and an absent obj gives a plain copy.
        LinkedHashSet linkedHashSet = new LinkedHashSet(y_2.Z(set.size()));
        // only the first matching element is left out
        boolean z = false;
        for (Object next : set) {
            boolean z2 = true;
            if (!z && Intrinsics.areEqual(next, obj)) {
                z = true;
                z2 = false;
            }
            if (z2) {
                linkedHashSet.add(next);
            }
        }
        return linkedHashSet;
    }

    public static ParsedPath splitPath(String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        // Only the exact string "/" short-circuits to ParsedPath.ROOT. Everything else, including
        // "" and "//", goes through the split on "/", the ActionFlowMapper and LambdaDispatcher
        // steps, and ic.l.N.
        if (str.equals("/")) {
            return ParsedPath.ROOT;
        }
        return new ParsedPath(ic.l.N(ic.l.L(new ic.g_2(ic.l.L(l.r0(str, new String[]{"/"}, 0), new ActionFlowMapper(9, str)), true, new LambdaDispatcher(13)), new LambdaDispatcher(14))));
    }

    /**
     * Static helpers cannot call these five abstract getters; only subclass instances provide
     * them.
     */
    public abstract List getItems();

    public abstract p0.p_2 getLabelModifier();

    public abstract p0.p_2 getModifier();

    public abstract int getSize();

    public abstract P_2 getStyle();
}

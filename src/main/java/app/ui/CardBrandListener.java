/*
 * Collects Boolean values from a flow and applies each one to a CardNumberEditText. Kind 0
 * switches to the main dispatcher and runs a kind-0 CoroutineTask, which calls d0.f with the
 * value. Other kinds store the value in b0, read the current account ranges and reduce them to a
 * distinct list of brands. True sets an implicit brand only when exactly one brand remains and
 * publishes the whole list as the possible brands. False sets the first brand as the card brand.
 */
package app.ui;

import cardranges.RangeSnapshot;

import com.stripe.android.view.CardNumberEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import parcel.creators.CardRange;
import parcel.creators.PaymentMethodCode;

public final class CardBrandListener implements FlowCollector {
    public final int kind;
    public final CardNumberEditText editText;

    public CardBrandListener(CardNumberEditText cardNumberEditText, int kind) {
        this.kind = kind;
        this.editText = cardNumberEditText;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CardNumberEditText cardNumberEditText = this.editText;
        switch (kind) {
            case 0:
                boolean booleanValue = ((Boolean) value).booleanValue();
                Object contextResult = BuildersKt.withContext(Dispatchers.getMain(), new CoroutineTask(cardNumberEditText, booleanValue, null, 0), continuation);
                // Passes COROUTINE_SUSPENDED back so the flow knows collection has suspended;
                // otherwise emit completes at once with Unit.
                return contextResult == CoroutineSingletons.COROUTINE_SUSPENDED ? contextResult : unit;
            default:
                boolean booleanValue2 = ((Boolean) value).booleanValue();
                cardNumberEditText.b0 = booleanValue2;
                Iterable ranges = ((RangeSnapshot) cardNumberEditText.getAccountRangeService$payments_core_release().m.getValue()).ranges();
                // collectionSizeOrDefault presizes the list from the collection's size, or with 10
                // if ranges is not a Collection.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ranges, 10));
                Iterator it = ranges.iterator();
                while (it.hasNext()) {
                    arrayList.add(((CardRange) it.next()).info.brand);
                }
                // distinct keeps the first occurrence of each brand in order. For example, brands
                // [A, A, B] become [A, B]; true then yields Unknown as the implicit brand with [A,
                // B] as possibilities, and false yields A.
                List brands = CollectionsKt.distinct(arrayList);
                if (booleanValue2) {
                    // singleOrNull is null both for an empty list and for two or more brands, so
                    // both cases map to Unknown.
                    PaymentMethodCode paymentMethodCode = (PaymentMethodCode) CollectionsKt.singleOrNull(brands);
                    if (paymentMethodCode == null) {
                        paymentMethodCode = PaymentMethodCode.Unknown;
                    }
                    cardNumberEditText.setImplicitCardBrandForCbc$payments_core_release(paymentMethodCode);
                    cardNumberEditText.setPossibleCardBrands$payments_core_release(brands);
                } else {
                    // An empty brand list, with no ranges, falls back to Unknown here as well.
                    PaymentMethodCode paymentMethodCode2 = (PaymentMethodCode) CollectionsKt.firstOrNull(brands);
                    if (paymentMethodCode2 == null) {
                        paymentMethodCode2 = PaymentMethodCode.Unknown;
                    }
                    cardNumberEditText.setCardBrand$payments_core_release(paymentMethodCode2);
                }
                return unit;
        }
    }
}

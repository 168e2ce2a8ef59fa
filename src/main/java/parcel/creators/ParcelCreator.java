/*
 * Rebuilds many different Parcelable models from an Android Parcel through a single
 * Parcelable.Creator class, using the int chosen at construction to pick which model to read.
 * createFromParcel reads each model's fields in a fixed order, and that order must match the order
 * in which the parcel was written. Nested models are read by handing the same parcel to their own
 * CREATOR objects. An optional value is preceded by an int flag, where 0 means null and anything
 * else means the value follows. newArray uses the same numbering to build a typed array for the
 * model chosen by that int.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.stripe.android.model.StripeIntent$Usage;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import parcelutil.ParcelLists;

/**
 * Each instance serves one target model, chosen by its type value. The numbering in
 * createFromParcel and newArray must stay aligned, or arrays and objects of different models would
 * be paired.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed. Values 0 to 28 select a model, and any other
     * value falls to the default branches, which produce EmptyResult.
     */
    public final int type;

    /**
     * The value is not checked, so an out-of-range number still builds a working creator that
     * reads EmptyResult instead of failing here.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Each branch consumes exactly its model's bytes and leaves the parcel positioned after them,
     * which lets enclosing creators keep reading. Reading fields in the wrong order does not fail
     * here but shifts every later read.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                La.k_2.f(parcel, "parcel");
                String detailsId = parcel.readString();
                String detailsName = parcel.readString();
                // Booleans travel as ints, and any nonzero value is read as true.
                boolean detailsEnabled = parcel.readInt() != 0;
                String detailsLabel = parcel.readString();
                // Java evaluates constructor arguments left to right, so the inline reads here run
                // in parcel order. Each enum is read from its name string, so valueOf throws if
                // the name is unknown or null.
                return new PaymentDetails(detailsId, detailsName, detailsEnabled, detailsLabel, parcel.readInt() == 0 ? null : BillingAddress.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt(), parcel.readInt(), PaymentMethodCode.valueOf(parcel.readString()), parcel.createStringArrayList(), SetupMode.valueOf(parcel.readString()), ConfirmationStatus.valueOf(parcel.readString()));
            case 1:
                La.k_2.f(parcel, "parcel");
                int itemCount = parcel.readInt();
                // The list is presized from the written count. A negative count would make the
                // ArrayList constructor throw before any element is read.
                ArrayList items = new ArrayList(itemCount);
                int i = 0;
                while (i != itemCount) {
                    // Each element is read with its own class name from the parcel, resolved
                    // through ItemList's class loader, so the list can hold mixed Parcelable
                    // types.
                    items.add(parcel.readParcelable(ItemList.class.getClassLoader()));
                    i++;
                }
                return new ItemList(items);
            case 2:
                La.k_2.f(parcel, "parcel");
                String shippingId = parcel.readString();
                String shippingName = parcel.readString();
                String shippingLabel = parcel.readString();
                // The address flag sits between the label and the last string, so the optional
                // address is read in the middle of the argument list.
                return new ShippingInfo(shippingId, shippingName, shippingLabel, parcel.readInt() == 0 ? null : BillingAddress.CREATOR.createFromParcel(parcel), parcel.readString());
            case 3:
                La.k_2.f(parcel, "parcel");
                String metadataKey = parcel.readString();
                // This flag separates a null map, written as 0, from an empty map, written as
                // nonzero followed by a size of 0.
                int hasOptionalValues = parcel.readInt();
                LinkedHashMap optionalValues;
                if (hasOptionalValues == 0) {
                    optionalValues = null;
                } else {
                    int optionalSize = parcel.readInt();
                    optionalValues = new LinkedHashMap(optionalSize);
                    int optionalIndex = 0;
                    while (optionalIndex != optionalSize) {
                        // Each entry is a key string followed by a value read with readValue,
                        // which carries its own type tag. A repeated key overwrites the earlier
                        // entry, so the map can end up smaller than the size read.
                        optionalValues.put(parcel.readString(), parcel.readValue(MetadataBundle.class.getClassLoader()));
                        optionalIndex++;
                    }
                }
                String metadataLabel = parcel.readString();
                int valueCount = parcel.readInt();
                // This second map has no presence flag, so it is never null, though it may be
                // empty.
                LinkedHashMap values = new LinkedHashMap(valueCount);
                int valueIndex = 0;
                while (valueIndex != valueCount) {
                    values.put(parcel.readString(), parcel.readValue(MetadataBundle.class.getClassLoader()));
                    valueIndex++;
                }
                return new MetadataBundle(metadataKey, optionalValues, metadataLabel, values);
            case 4:
                La.k_2.f(parcel, "parcel");
                int extraCount = parcel.readInt();
                LinkedHashMap extras = new LinkedHashMap(extraCount);
                int extraIndex = 0;
                while (extraIndex != extraCount) {
                    // Here the map comes before the label, the reverse of the layout in case 3.
                    extras.put(parcel.readString(), parcel.readValue(ExtraParams.class.getClassLoader()));
                    extraIndex++;
                }
                String extraLabel = parcel.readString();
                return new ExtraParams(extras, extraLabel);
            case 5:
                La.k_2.f(parcel, "parcel");
                // The whole payload belongs to ResultHolder, so the wrapper adds no bytes of its
                // own.
                return new SourceWrapper(ResultHolder.CREATOR.createFromParcel(parcel));
            case 6:
                La.k_2.f(parcel, "parcel");
                String customerId = parcel.readString();
                int hasFlag = parcel.readInt();
                // This is a three-state Boolean. For example, 1 then 0 gives Boolean.FALSE, 1 then
                // 5 gives Boolean.TRUE, and a single 0 gives null, with no second int consumed.
                Boolean flag = hasFlag == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                LinkedHashMap customerValues;
                // The presence flag is read inline, so no count is read when the map is absent.
                if (parcel.readInt() == 0) {
                    customerValues = null;
                } else {
                    int customerValueCount = parcel.readInt();
                    customerValues = new LinkedHashMap(customerValueCount);
                    int customerValueIndex = 0;
                    while (customerValueIndex != customerValueCount) {
                        customerValues.put(parcel.readString(), parcel.readValue(CustomerOptions.class.getClassLoader()));
                        customerValueIndex++;
                    }
                }
                int stringValueCount = parcel.readInt();
                LinkedHashMap stringValues = new LinkedHashMap(stringValueCount);
                int stringValueIndex = 0;
                while (stringValueIndex != stringValueCount) {
                    // Both keys and values are plain strings, unlike the readValue maps above.
                    stringValues.put(parcel.readString(), parcel.readString());
                    stringValueIndex++;
                }
                return new CustomerOptions(customerId, flag, customerValues, stringValues);
            case 7:
                La.k_2.f(parcel, "parcel");
                String sessionText1 = parcel.readString();
                String sessionText2 = parcel.readString();
                String sessionText3 = parcel.readString();
                String sessionText4 = parcel.readString();
                String sessionText5 = parcel.readString();
                String sessionText6 = parcel.readString();
                int configCount = parcel.readInt();
                ArrayList configs = new ArrayList(configCount);
                int configIndex = 0;
                // each call reads one item with the creator into the list and returns the next index
                while (configIndex != configCount) {
                    // The loop ends only when the returned index equals configCount exactly, so
                    // the helper must return the next index on each call.
                    configIndex = ParcelLists.addFromParcel(ResolvedConfig.CREATOR, parcel, configs, configIndex, 1);
                }
                // The optional session details are read after the whole config list, so the list
                // length must be right for this flag to line up.
                SessionDetails sessionDetails = parcel.readInt() == 0 ? null : SessionDetails.CREATOR.createFromParcel(parcel);
                return new ElementsSession(sessionText1, sessionText2, sessionText3, sessionText4, sessionText5, sessionText6, configs, sessionDetails);
            case 8:
                La.k_2.f(parcel, "parcel");
                // Both nested models are read back to back with no presence flags, so neither can
                // be null in this layout.
                return new ResolvedConfig(PaymentMode.CREATOR.createFromParcel(parcel), SetupUsage.CREATOR.createFromParcel(parcel));
            case 9:
                La.k_2.f(parcel, "parcel");
                // The whole payload is one enum name string.
                return SetupUsage.valueOf(parcel.readString());
            case 10:
                La.k_2.f(parcel, "parcel");
                return PaymentMode.valueOf(parcel.readString());
            case 11:
                La.k_2.f(parcel, "parcel");
                boolean sheetFlag = parcel.readInt() != 0;
                // Here the session is optional and read after the leading boolean.
                ElementsSession sheetSession = parcel.readInt() == 0 ? null : ElementsSession.CREATOR.createFromParcel(parcel);
                String sheetText1 = parcel.readString();
                String sheetText2 = parcel.readString();
                CustomerInfo customerInfo = parcel.readInt() == 0 ? null : CustomerInfo.CREATOR.createFromParcel(parcel);
                ShippingDetails shippingDetails = parcel.readInt() == 0 ? null : ShippingDetails.CREATOR.createFromParcel(parcel);
                return new PaymentSheetState(sheetFlag, sheetSession, sheetText1, sheetText2, customerInfo, shippingDetails, parcel.readString());
            case 12:
                La.k_2.f(parcel, "parcel");
                // Unlike case 11, the session here has no presence flag and must always be
                // present.
                ElementsSession resultSession = ElementsSession.CREATOR.createFromParcel(parcel);
                return new ResultState(resultSession, parcel.readInt() == 0 ? null : ResultDetails.CREATOR.createFromParcel(parcel));
            case 13:
                La.k_2.f(parcel, "parcel");
                ElementsSession errorSession = ElementsSession.CREATOR.createFromParcel(parcel);
                return new ErrorState(errorSession, parcel.readString());
            case 14:
                La.k_2.f(parcel, "parcel");
                // The address is read with no presence flag, unlike cases 0 and 2, so it is
                // required in this layout.
                return new ShippingRequest(parcel.readString(), parcel.readInt() != 0, BillingAddress.CREATOR.createFromParcel(parcel), parcel.readString());
            case 15:
                La.k_2.f(parcel, "parcel");
                int requestCount = parcel.readInt();
                ArrayList requests = new ArrayList(requestCount);
                int requestIndex = 0;
                while (requestIndex != requestCount) {
                    // This uses the same helper loop as case 7, so the helper must again return
                    // exactly the next index.
                    requestIndex = ParcelLists.addFromParcel(ShippingRequest.CREATOR, parcel, requests, requestIndex, 1);
                }
                return new ShippingRequestList(requests);
            case 16:
                La.k_2.f(parcel, "parcel");
                String formText1 = parcel.readString();
                String formText2 = parcel.readString();
                ContactInfo contactInfo = parcel.readInt() == 0 ? null : ContactInfo.CREATOR.createFromParcel(parcel);
                int formItemCount = parcel.readInt();
                ArrayList formItems = new ArrayList(formItemCount);
                int formItemIndex = 0;
                while (formItemIndex != formItemCount) {
                    formItems.add(parcel.readParcelable(AddressFormState.class.getClassLoader()));
                    formItemIndex++;
                }
                boolean formFlag = parcel.readInt() != 0;
                // An optional Integer is read as flag then value. For example, 1 then 42 gives 42,
                // while 0 gives null and consumes only one int.
                Integer formNumber = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                String formText3 = parcel.readString();
                String formText4 = parcel.readString();
                // The last boolean is read after the three trailing strings, in argument order.
                return new AddressFormState(formText1, formText2, contactInfo, formItems, formFlag, formNumber, formText3, formText4, parcel.readString(), parcel.readInt() != 0);
            case 17:
                La.k_2.f(parcel, "parcel");
                // The cast throws ClassCastException if the parcel holds a Parcelable of a
                // different class.
                return new FormWrapper((ProductSpec) parcel.readParcelable(FormWrapper.class.getClassLoader()));
            case 18:
                La.k_2.f(parcel, "parcel");
                return new SheetWrapper((CurrencyInfo) parcel.readParcelable(SheetWrapper.class.getClassLoader()));
            case 19:
                La.k_2.f(parcel, "parcel");
                return new ResultWrapper(ResultConfig.CREATOR.createFromParcel(parcel));
            case 20:
                La.k_2.f(parcel, "parcel");
                // FormState and options are resolved through PaymentMethodOptions' class loader,
                // and the cast requires a DependencyInfo, or null.
                DependencyInfo dependencyInfo = (DependencyInfo) parcel.readParcelable(PaymentMethodOptions.class.getClassLoader());
                return new PaymentMethodOptions(dependencyInfo, parcel.createStringArrayList(), parcel.readString(), parcel.readString());
            case 21:
                La.k_2.f(parcel, "parcel");
                long intentValue = parcel.readLong();
                String intentText = parcel.readString();
                // The long comes first, then the string, then an optional usage enum name behind a
                // flag. The locale enum name and a final string follow.
                return new IntentParams(intentValue, intentText, parcel.readInt() == 0 ? null : StripeIntent$Usage.valueOf(parcel.readString()), LocaleType.valueOf(parcel.readString()), parcel.readString());
            case 22:
                La.k_2.f(parcel, "parcel");
                return new UsageParams(parcel.readString(), StripeIntent$Usage.valueOf(parcel.readString()));
            case 23:
                La.k_2.f(parcel, "parcel");
                String customerText1 = parcel.readString();
                String customerText2 = parcel.readString();
                String customerText3 = parcel.readString();
                // The optional Long uses the same flag-then-value pattern as the Integer in case
                // 16.
                return new CustomerInfo(customerText1, customerText2, customerText3, parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()));
            case 24:
                La.k_2.f(parcel, "parcel");
                // A boolean is followed by a string list, which createStringArrayList may return
                // as null if null was written.
                return new SavedState(parcel.readInt() != 0, parcel.createStringArrayList());
            case 25:
                La.k_2.f(parcel, "parcel");
                // This is the longest layout. Nineteen values are read in strict order, with
                // optional models behind presence flags and collections preceded by counts.
                PaymentOptions paymentOptions = parcel.readInt() == 0 ? null : PaymentOptions.CREATOR.createFromParcel(parcel);
                String stateText1 = parcel.readString();
                String stateText2 = parcel.readString();
                ProviderDetails providerDetails = (ProviderDetails) parcel.readParcelable(SessionState.class.getClassLoader());
                ArrayList<String> stateStrings = parcel.createStringArrayList();
                int optionCount = parcel.readInt();
                LinkedHashMap options = new LinkedHashMap(optionCount);
                int optionIndex = 0;
                while (optionIndex != optionCount) {
                    // Keys are read as enum names, so an unknown name throws. A repeated key keeps
                    // only its last boolean.
                    OptionKey optionKey = OptionKey.valueOf(parcel.readString());
                    boolean optionEnabled = parcel.readInt() != 0;
                    options.put(optionKey, Boolean.valueOf(optionEnabled));
                    optionIndex++;
                }
                ErrorInfo errorInfo = parcel.readInt() == 0 ? null : ErrorInfo.CREATOR.createFromParcel(parcel);
                ConfirmationInfo confirmationInfo = parcel.readInt() == 0 ? null : ConfirmationInfo.CREATOR.createFromParcel(parcel);
                String stateText3 = parcel.readString();
                String stateText4 = parcel.readString();
                SavedState savedState = parcel.readInt() == 0 ? null : SavedState.CREATOR.createFromParcel(parcel);
                boolean stateFlag = parcel.readInt() != 0;
                // The Throwable is read through Java serialization, and the cast fails if the
                // serialized object is not a Throwable.
                Throwable error = (Throwable) parcel.readSerializable();
                int parcelableCount = parcel.readInt();
                ArrayList parcelables = new ArrayList(parcelableCount);
                int parcelableIndex = 0;
                while (parcelableIndex != parcelableCount) {
                    parcelables.add(parcel.readParcelable(SessionState.class.getClassLoader()));
                    parcelableIndex++;
                }
                String stateText5 = parcel.readString();
                MetadataInfo metadataInfo = parcel.readInt() == 0 ? null : MetadataInfo.CREATOR.createFromParcel(parcel);
                String stateText6 = parcel.readString();
                // The last two strings are read inside the argument list, after stateText6.
                return new SessionState(paymentOptions, stateText1, stateText2, providerDetails, stateStrings, options, errorInfo, confirmationInfo, stateText3, stateText4, savedState, stateFlag, error, parcelables, stateText5, metadataInfo, stateText6, parcel.readString(), parcel.readString());
            case 26:
                La.k_2.f(parcel, "parcel");
                String linkText1 = parcel.readString();
                String linkText2 = parcel.readString();
                return new LinkAccount(linkText1, linkText2, parcel.readString());
            case 27:
                La.k_2.f(parcel, "parcel");
                String lookupText = parcel.readString();
                return new LinkLookup(lookupText, parcel.readString());
            case 28:
                La.k_2.f(parcel, "parcel");
                // The ViewState is read first and the ThemeSpec second, matching the argument
                // order. Each read depends on its class name stored in the parcel.
                return new PaymentPair((ViewState) parcel.readParcelable(PaymentPair.class.getClassLoader()), (ThemeSpec) parcel.readParcelable(PaymentPair.class.getClassLoader()));
            default:
                La.k_2.f(parcel, "parcel");
                // One int is consumed and discarded, so the parcel position stays consistent, and
                // the shared EmptyResult instance is returned for every unknown type.
                parcel.readInt();
                return EmptyResult.INSTANCE;
        }
    }

    /**
     * The array length comes from the caller, and a negative value makes array creation throw
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Each case must name the same model as the matching case in createFromParcel so that the
        // arrays match the created objects.
        switch (this.type) {
            case 0:
                return new PaymentDetails[i];
            case 1:
                return new ItemList[i];
            case 2:
                return new ShippingInfo[i];
            case 3:
                return new MetadataBundle[i];
            case 4:
                return new ExtraParams[i];
            case 5:
                return new SourceWrapper[i];
            case 6:
                return new CustomerOptions[i];
            case 7:
                return new ElementsSession[i];
            case 8:
                return new ResolvedConfig[i];
            case 9:
                return new SetupUsage[i];
            case 10:
                return new PaymentMode[i];
            case 11:
                return new PaymentSheetState[i];
            case 12:
                return new ResultState[i];
            case 13:
                return new ErrorState[i];
            case 14:
                return new ShippingRequest[i];
            case 15:
                return new ShippingRequestList[i];
            case 16:
                return new AddressFormState[i];
            case 17:
                return new FormWrapper[i];
            case 18:
                return new SheetWrapper[i];
            case 19:
                return new ResultWrapper[i];
            case 20:
                return new PaymentMethodOptions[i];
            case 21:
                return new IntentParams[i];
            case 22:
                return new UsageParams[i];
            case 23:
                return new CustomerInfo[i];
            case 24:
                return new SavedState[i];
            case 25:
                return new SessionState[i];
            case 26:
                return new LinkAccount[i];
            case 27:
                return new LinkLookup[i];
            case 28:
                return new PaymentPair[i];
            default:
                // The fallback array type mirrors the EmptyResult returned by the default read
                // branch.
                return new EmptyResult[i];
        }
    }
}

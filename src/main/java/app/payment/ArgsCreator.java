/*
 * Rebuilds one of three parcelable argument types from a Parcel, with kind choosing the type. Kind
 * 0 reads a string into a new MerchantArgs, while kind 1 and any other value return a shared
 * singleton. newArray uses the same kind, so array types match the instances created.
 */
package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

// Parcelable.Creator shared by MerchantArgs, NoArgs and ArgsNone; kind picks the type.
public final class ArgsCreator implements Parcelable.Creator {
    public final int kind;

    public ArgsCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // If readString yields null, the MerchantArgs constructor fails its not-null
                // check.
                return new MerchantArgs(parcel.readString());
            case 1: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read only to consume it; the singleton is returned whatever its value
                // is.
                parcel.readInt();
                return NoArgs.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ArgsNone.INSTANCE;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new MerchantArgs[size];
            case 1:
                return new NoArgs[size];
            default:
                return new ArgsNone[size];
        }
    }
}

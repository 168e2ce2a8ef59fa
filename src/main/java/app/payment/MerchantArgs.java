/*
 * Parcelable holder for a single non-null merchant name. It is written as one string and read back
 * through ArgsCreator kind 0. Equality and hashing depend only on that name.
 */
package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable arguments carrying a merchant name.
 */
public final class MerchantArgs implements Parcelable {
    /**
     * Kind 0 makes createFromParcel read one string and newArray build MerchantArgs arrays, which
     * matches the single writeString below.
     */
    public static final Parcelable.Creator<MerchantArgs> CREATOR = new ArgsCreator(0);

    public final String merchantName;

    public MerchantArgs(String merchantName) {
        // Null is rejected here, so hashCode and writeToParcel can rely on a non-null name.
        Intrinsics.checkNotNullParameter(merchantName, "merchantName");
        this.merchantName = merchantName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof MerchantArgs)) {
                return false;
            } else {
                MerchantArgs other = (MerchantArgs) obj;
                if (!Intrinsics.areEqual(this.merchantName, other.merchantName)) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.merchantName.hashCode();
    }

    @Override
    public final String toString() {
        // The text starts with "Args" rather than the class name.
        return A.k_2.s("Args(merchantName=", this.merchantName, ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.merchantName);
    }
}

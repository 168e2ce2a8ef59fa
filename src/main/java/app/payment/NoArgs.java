package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Argument marker without payload; only a flag int is written to the parcel.
 */
public final class NoArgs implements ArgsMarker {
    /**
     * A single shared instance is used; ArgsCreator(1) returns it for every unparcel.
     */
    public static final NoArgs INSTANCE = new NoArgs();
    public static final Parcelable.Creator<NoArgs> CREATOR = new ArgsCreator(1);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The int 1 is the only thing written; ArgsCreator reads one int and discards it, so both
        // sides must stay in step.
        dest.writeInt(1);
    }
}

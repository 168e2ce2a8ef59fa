/*
 * Holds one set of guid, muid and sid identifiers together with a timestamp, as an immutable
 * value. The value can be compared, hashed, printed, written to a Parcel and turned into a map.
 * toMap exposes only the three identifiers, while equals, hashCode and toString also cover the
 * timestamp.
 */
package app.fraud;

import C6.j_2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.modifier.ResultErrors;
import app.text.Strings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import wa.y_2;

public final class FraudDetectionData implements j_2 {
    public final String guid;
    public final String muid;
    public final String sid;
    public final long timestamp;
    public static final Parcelable.Creator<FraudDetectionData> CREATOR = new FraudDetectionDataCreator(0);
    /**
     * Thirty minutes, which is 1,800,000 milliseconds.
     */
    public static final long SESSION_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(30);

    /**
     * All three strings must be non-null; the timestamp is not range-checked.
     */
    public FraudDetectionData(String guid, String muid, String sid, long timestamp) {
        Intrinsics.checkNotNullParameter(guid, "guid");
        Intrinsics.checkNotNullParameter(muid, "muid");
        Intrinsics.checkNotNullParameter(sid, "sid");

        this.guid = guid;
        this.muid = muid;
        this.sid = sid;
        this.timestamp = timestamp;
    }

    public final Map toMap() {
        // The timestamp is left out, so two instances that differ only in timestamp give equal
        // maps.
        return y_2.b0(new Pair("guid", this.guid), new Pair("muid", this.muid), new Pair("sid", this.sid));
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FraudDetectionData)) {
            return false;
        }
        FraudDetectionData fraudDetectionData = (FraudDetectionData) obj;
        if (!Intrinsics.areEqual(this.guid, fraudDetectionData.guid) || !Intrinsics.areEqual(this.muid, fraudDetectionData.muid) || !Intrinsics.areEqual(this.sid, fraudDetectionData.sid)) {
            return false;
        }
        // Two instances with the same identifiers but different timestamps are not equal.
        return this.timestamp == fraudDetectionData.timestamp;
    }

    @Override
    public final int hashCode() {
        // Mixes all four fields that equals compares, so equal instances produce the same hash.
        return Long.hashCode(this.timestamp) + ResultErrors.combine(ResultErrors.combine(this.guid.hashCode() * 31, this.muid, 31), this.sid, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.builder("FraudDetectionData(guid=", this.guid, ", muid=", this.muid, ", sid=");
        builder.append(this.sid);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // Fields are written as guid, muid, sid, then timestamp; CREATOR must read them back in
        // exactly this order.
        parcel.writeString(this.guid);
        parcel.writeString(this.muid);
        parcel.writeString(this.sid);
        parcel.writeLong(this.timestamp);
    }
}

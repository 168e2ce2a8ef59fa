package app.ads.playback;

import java.util.ArrayList;

public final class AdPackageList {
    public final int adsCnt;
    public final ArrayList packages;

    public AdPackageList(int adsCnt, ArrayList packages) {
        this.adsCnt = adsCnt;
        this.packages = packages;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once, without comparing fields.
        if (this != obj) {
            if (!(obj instanceof AdPackageList)) {
                return false;
            }
            AdPackageList obj2 = (AdPackageList) obj;
            if (this.adsCnt != obj2.adsCnt || !this.packages.equals(obj2.packages)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses both fields that equals compares, so equal lists hash alike. A null packages list
        // throws here and in equals.
        return this.packages.hashCode() + (this.adsCnt * 31);
    }

    @Override
    public final String toString() {
        return "AdPackageList(adsCnt=" + this.adsCnt + ", packages=" + this.packages + ")";
    }
}

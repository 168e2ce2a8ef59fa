/*
 * Holds an ad count and a list of AdPackage entries read from JSON. parse walks the packages array
 * in order, builds each entry's video from required fields and its action only when one is
 * present, and reads adsCnt last. equals, hashCode and toString treat the count and list together
 * as one value.
 */
package app.ads.playback;

import com.dranenor.android.AdPackage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdPackageList {
    public final int adsCnt;
    public final ArrayList<AdPackage> packages;

    public AdPackageList(int adsCnt, ArrayList<AdPackage> packages) {
        this.adsCnt = adsCnt;
        this.packages = packages;
    }

    /**
     * Reads the form AdPackage.toJson and AdVideoManager.saveCurrentPackages write, which is also
     * the pkgv2 answer: {"adsCnt", "packages": [{"packageId", "version", "video": {"key", "mime",
     * "cacheSeconds"}, "action": null or {"enabled", "title", "type", "url"}}]}. A missing title,
     * type or url reads as null; a missing required key throws JSONException.
     */
    public static AdPackageList parse(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("packages");
        ArrayList<AdPackage> packages = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            JSONObject video = item.getJSONObject("video");
            // optJSONObject yields null both for a missing action and for one that is not an
            // object, so either case leaves the package without an action.
            JSONObject action = item.optJSONObject("action");
            // A missing enabled flag reads as false rather than throwing.
            packages.add(new AdPackage(item.getString("packageId"), item.getInt("version"),
                    new AdPackage.Video(video.getString("key"), video.getString("mime"), video.getInt("cacheSeconds")),
                    action == null ? null : new AdPackage.Action(action.optBoolean("enabled", false),
                            optString(action, "title"), optString(action, "type"), optString(action, "url"))));
        }
        return new AdPackageList(json.getInt("adsCnt"), packages);
    }

    private static String optString(JSONObject json, String key) throws JSONException {
        // isNull is true for an absent key and for JSON null, so an explicit null comes back as
        // Java null instead of the text null.
        return json.isNull(key) ? null : json.getString(key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AdPackageList)) {
                return false;
            }
            AdPackageList other = (AdPackageList) obj;
            if (this.adsCnt != other.adsCnt || !this.packages.equals(other.packages)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // An empty list hashes to 1, so adsCnt 2 with no packages gives 1 + 62 = 63.
        return this.packages.hashCode() + (this.adsCnt * 31);
    }

    @Override
    public final String toString() {
        return "AdPackageList(adsCnt=" + this.adsCnt + ", packages=" + this.packages + ")";
    }
}

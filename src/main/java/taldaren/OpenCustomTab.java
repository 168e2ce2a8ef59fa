/*
 * A view effect naming a URL to open in a custom tab; equality, hash and text derive from that URL
 * alone.
 */
package taldaren;

import kotlin.jvm.internal.Intrinsics;

import strings.StringConcat;

public final class OpenCustomTab extends ViewEffect {
    public final String url;

    public OpenCustomTab(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenCustomTab)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((OpenCustomTab) obj).url);
    }

    @Override
    public final int hashCode() {
        // Equal effects hash alike because both use only url.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("OpenCustomTab(url=", this.url, ")");
    }
}

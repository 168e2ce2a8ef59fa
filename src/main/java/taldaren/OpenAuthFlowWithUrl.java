/*
 * A view effect naming the URL that starts the authentication flow; equality, hash and text derive
 * from that URL alone.
 */
package taldaren;

import kotlin.jvm.internal.Intrinsics;

import strings.StringConcat;

public final class OpenAuthFlowWithUrl extends ViewEffect {
    public final String url;

    public OpenAuthFlowWithUrl(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenAuthFlowWithUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((OpenAuthFlowWithUrl) obj).url);
    }

    @Override
    public final int hashCode() {
        // Equal effects hash alike because both use only url.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("OpenAuthFlowWithUrl(url=", this.url, ")");
    }
}

/*
 * Holds the three URLs of one authentication state and gives it value semantics. Two states are
 * equal when all three URLs match, and hashCode and toString cover the same three fields.
 */
package taldaren;

import kotlin.jvm.internal.Intrinsics;

import text.TextBuilders;

import app.modifier.ResultErrors;

public final class AuthState {
    public final String cancelUrl;
    public final String hostedAuthUrl;
    /**
     * May be null, since the constructor checks only the other two URLs.
     */
    public final String successUrl;

    public AuthState(String successUrl, String cancelUrl, String hostedAuthUrl) {
        Intrinsics.checkNotNullParameter(successUrl, "successUrl");
        Intrinsics.checkNotNullParameter(cancelUrl, "cancelUrl");
        this.successUrl = successUrl;
        this.cancelUrl = cancelUrl;
        this.hostedAuthUrl = hostedAuthUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthState)) {
            return false;
        }
        AuthState authState = (AuthState) obj;
        return Intrinsics.areEqual(this.successUrl, authState.successUrl) && Intrinsics.areEqual(this.cancelUrl, authState.cancelUrl) && Intrinsics.areEqual(this.hostedAuthUrl, authState.hostedAuthUrl);
    }

    @Override
    public final int hashCode() {
        // A null hostedAuthUrl adds 0, which keeps the hash consistent with equals, where two null
        // values compare equal.
        return (this.hostedAuthUrl == null ? 0 : this.hostedAuthUrl.hashCode()) + ResultErrors.mixHash(this.successUrl.hashCode() * 31, this.cancelUrl, 31);
    }

    @Override
    public final String toString() {
        String successUrl = this.successUrl;
        String cancelUrl = this.cancelUrl;
        // Produces text such as State(successUrl=s, cancelUrl=c, hostedAuthUrl=h).
        return ResultErrors.appendAndBuild(TextBuilders.start("State(successUrl=", successUrl, ", cancelUrl=", cancelUrl, ", hostedAuthUrl="), this.hostedAuthUrl, ")");
    }
}

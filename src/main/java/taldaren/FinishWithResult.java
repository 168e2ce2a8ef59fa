/*
 * A view effect carrying the result the sheet finishes with; equality, hash and text all derive
 * from that one result.
 */
package taldaren;

import kotlin.jvm.internal.Intrinsics;

import sheet.SheetResult;

public final class FinishWithResult extends ViewEffect {
    public final SheetResult result;

    public FinishWithResult(SheetResult result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishWithResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, ((FinishWithResult) obj).result);
    }

    @Override
    public final int hashCode() {
        // Equal effects hash alike because both use only result.
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "FinishWithResult(result=" + this.result + ")";
    }
}

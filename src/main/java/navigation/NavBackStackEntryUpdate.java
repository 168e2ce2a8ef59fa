/*
 * Value pairing the previous and current back stack entries, either of which may be null, with
 * null-aware equality, hashing and text.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import s3.k_2;

public final class NavBackStackEntryUpdate {

    public final k_2 previousBackStackEntry;
    public final k_2 currentBackStackEntry;

    public NavBackStackEntryUpdate(k_2 previousBackStackEntry, k_2 currentBackStackEntry) {
        this.previousBackStackEntry = previousBackStackEntry;
        this.currentBackStackEntry = currentBackStackEntry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavBackStackEntryUpdate)) {
            return false;
        }
        NavBackStackEntryUpdate navBackStackEntryUpdate = (NavBackStackEntryUpdate) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so entries
        // compare by their own equality.
        if (!Intrinsics.areEqual(this.previousBackStackEntry, navBackStackEntryUpdate.previousBackStackEntry)) {
            return false;
        }
        return Intrinsics.areEqual(this.currentBackStackEntry, navBackStackEntryUpdate.currentBackStackEntry);
    }

    @Override
    public final int hashCode() {
        k_2 previous = this.previousBackStackEntry;
        int i = 0;
        // A null entry hashes as 0; for example, previous null and current hashing to 5 gives 0 *
        // 31 + 5 = 5.
        int hashCode = (previous == null ? 0 : previous.hashCode()) * 31;
        k_2 current = this.currentBackStackEntry;
        if (current != null) {
            i = current.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "NavBackStackEntryUpdate(previousBackStackEntry=" + this.previousBackStackEntry + ", currentBackStackEntry=" + this.currentBackStackEntry + ")";
    }
}

/*
 * Navigation command carrying a non-null route, an optional PopUpTo and a single-top flag,
 * compared and hashed on all three.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateTo extends NavigationCommand {

    public final String route;
    public final PopUpTo popUpTo;
    public final boolean isSingleTop;

    public NavigateTo(String route, PopUpTo popUpTo, boolean isSingleTop) {
        super();
        Intrinsics.checkNotNullParameter(route, "route");
        this.route = route;
        this.popUpTo = popUpTo;
        this.isSingleTop = isSingleTop;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigateTo)) {
            return false;
        }
        NavigateTo navigateTo = (NavigateTo) o;
        return Intrinsics.areEqual(this.route, navigateTo.route) && Intrinsics.areEqual(this.popUpTo, navigateTo.popUpTo) && this.isSingleTop == navigateTo.isSingleTop;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.route.hashCode() * 31;
        PopUpTo target = this.popUpTo;
        // A non-null popUpTo adds the fixed 122269371 rather than its own hash, and the flag adds
        // 1231 or 1237 as Boolean.hashCode does. For route "a" (hash 97), null popUpTo and true:
        // (97 * 31 + 0) * 31 + 1231 = 94448.
        return ((hashCode + (target == null ? 0 : 122269371)) * 31) + (this.isSingleTop ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigateTo(route=");
        sb.append(this.route);
        sb.append(", popUpTo=");
        sb.append(this.popUpTo);
        sb.append(", isSingleTop=");
        return f0.f_2.v(sb, this.isSingleTop, ")");
    }
}

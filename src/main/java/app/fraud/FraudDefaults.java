/*
 * Holds shared static defaults; DEFAULT_PARAMS must be initialized before DEFAULT_SPEC uses it.
 */
package app.fraud;

import A.O0_2;
import A.x_2;

public abstract class FraudDefaults {
    public static final O0_2 DEFAULT_PARAMS = new O0_2(1);
    public static final x_2 DEFAULT_SPEC = new x_2(8, DEFAULT_PARAMS);
}

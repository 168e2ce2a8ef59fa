/*
 * Lookup table from E1_2 ordinals to case numbers used by switch statements over E1_2.
 */
package form;

import app.challenge.D1_2;
import app.challenge.E1_2;

public abstract class PaymentEventSwitchMap {
    public static final int[] $SwitchMap$g9$E1_2;

    // Maps E1_2 ordinals to switch case labels.
    static {
        // Sized to the count of E1_2 constants; unassigned slots stay 0. Ordinal 4 maps to 1,
        // ordinals 0 to 3 map to 2 to 5, and ordinal 5 maps to 6.
        int[] mapping = new int[E1_2.values().length];
        // Each assignment is wrapped on its own, so a NoSuchFieldError leaves only that slot at 0.
        try {
            D1_2 companion = E1_2.Companion;
            mapping[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            D1_2 companion = E1_2.Companion;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            D1_2 companion = E1_2.Companion;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            D1_2 companion = E1_2.Companion;
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            D1_2 companion = E1_2.Companion;
            mapping[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            D1_2 companion = E1_2.Companion;
            mapping[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$g9$E1_2 = mapping;
    }
}

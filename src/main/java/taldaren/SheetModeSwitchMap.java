/*
 * Builds a lookup table, sized to the number of SheetMode constants, that turns a position into a
 * small case number for switch statements.
 */
package taldaren;

import sheet.SheetMode;

// Maps SheetMode ordinals to the case numbers used by switch statements.
public abstract class SheetModeSwitchMap {
    public static final int[] $SwitchMap$sheet$SheetMode;

    static {
        // Slots not set below stay 0, the value for no matching case.
        int[] map = new int[SheetMode.values().length];
        try {
            SheetMode mode = SheetMode.ForData;
            // Each store sits in its own try, so a NoSuchFieldError skips just that slot.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SheetMode mode = SheetMode.ForData;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SheetMode mode = SheetMode.ForData;
            map[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sheet$SheetMode = map;
    }
}

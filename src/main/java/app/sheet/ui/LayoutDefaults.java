/*
 * Shared layout constants: two padding values, a modifier made from the companion with 48 passed
 * twice, and a color packed from four zeros.
 */
package app.sheet.ui;

import modifier.Modifier;
import modifier.ModifierCompanion;
import packing.ValuePacking;

public abstract class LayoutDefaults {
   public static final float SmallPadding = 16;
   public static final float MediumPadding = 12;
   public static final Modifier DefaultPadding;
   public static final long EmptyColor;

   static {
      ModifierCompanion companion = ModifierCompanion.INSTANCE;
      float size = 48;
      DefaultPadding = androidx.compose.foundation.layout.c_2.a(companion, size, size);
      EmptyColor = ValuePacking.pack(0, 0, 0, 0);
   }
}

/*
 * Builds a checkbox whose button can be tinted by an explicit color list from its attributes or by
 * a lazily built list covering the four enabled/checked combinations in COLOR_STATES. The
 * constructor reads both the explicit tint and the useMaterialThemeColors flag. onAttachedToWindow
 * then applies the built list only when the flag is set and no tint is already present.
 * setUseMaterialThemeColors switches between the cached built list and no tint at all.
 */
package app.material;

import G0.c_2;

import V4.k_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import r.z_2;

public final class MaterialCheckBox extends z_2 {
    // enabled/checked, enabled/unchecked, disabled/checked, disabled/unchecked
    public static final int[][] COLOR_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    /**
     * Built once by getMaterialThemeColorsTintList and reused on later calls, so colors read after
     * the first build are not picked up again.
     */
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(i5.a_2.a(context, attributeSet, 2130969722, 2132018429), attributeSet);
        Context themedContext = getContext();
        TypedArray attributes = k_2.e(themedContext, attributeSet, G4.a_2.w, 2130969722, 2132018429, new int[0]);
        // The tint is set only when attribute 0 is present, so onAttachedToWindow can tell an
        // explicit tint from none by checking getButtonTintList for null.
        if (attributes.hasValue(0)) {
            setButtonTintList(a.a_2.T(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.themeTintList == null) {
            int checkedColor = c_2.U(this, 2130968873);
            int uncheckedColor = c_2.U(this, 2130968893);
            int baseColor = c_2.U(this, 2130968916);
            int[] colors = new int[4];
            // Entries line up with the rows of COLOR_STATES: enabled/checked uses checkedColor
            // with factor 1.0, enabled/unchecked uses uncheckedColor with 0.54, and both disabled
            // rows use uncheckedColor with 0.38.
            colors[0] = c_2.e0(1.0f, baseColor, checkedColor);
            colors[1] = c_2.e0(0.54f, baseColor, uncheckedColor);
            colors[2] = c_2.e0(0.38f, baseColor, uncheckedColor);
            colors[3] = c_2.e0(0.38f, baseColor, uncheckedColor);
            this.themeTintList = new ColorStateList(COLOR_STATES, colors);
        }
        return this.themeTintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint from the attributes or from an earlier setter call wins over the flag
        // here.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialThemeColors = enabled;
        if (enabled) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Clearing removes any tint, including one that came from the attributes.
            setButtonTintList((ColorStateList) null);
        }
    }
}

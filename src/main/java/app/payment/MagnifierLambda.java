/*
 * A one-argument callback whose mode selects the work. Modes 0 and default turn a packed size into
 * a dp value, and mode 1 rounds an offset to pixels and packs it; both write the result into the
 * shared state. Mode 2 instead builds a magnifier modifier, handing its own density converter and
 * state to the mode 1 instance it creates.
 */
package app.payment;

import android.os.Build;

import androidx.compose.foundation.MagnifierElement;

import com.stripe.android.paymentelement.embedded.manage.ManageActivity;

import kotlin.jvm.functions.Function1;

public final class MagnifierLambda implements Function1 {
    public final int mode;
    public final units.UnitConverter density;
    public final payment.dispatch.MutableStateValue state;

    public MagnifierLambda(units.UnitConverter density, payment.dispatch.MutableStateValue state, int mode) {
        this.mode = mode;
        this.density = density;
        this.state = state;
    }

    @Override
    public final Object invoke(Object rawValue) {
        int mode = this.mode;
        lang.VoidResult unit = lang.VoidResult.INSTANCE;
        payment.dispatch.MutableStateValue state = this.state;
        units.UnitConverter density = this.density;
        switch (mode) {
            case 0: {
                measure.PackedSize intSize = (measure.PackedSize) rawValue;
                checks.NullChecks.checkParameter(intSize, "it");
                // Only the low 32 bits of the packed size are used; for example,
                // 0x0000012C000000C8 yields 200 pixels, which toDp then converts.
                float dimension = density.toDp((int) (intSize.packedValue() & 0xffffffffL));
                state.setValue(new units.DpValue(dimension));
                return unit;
            }
            case 1: {
                units.RawOffset rawOffset = (units.RawOffset) rawValue;
                long packedOffset = rawOffset.packed;
                // Both rounded values are packed into one long, the first in the high 32 bits
                int x = density.toPx(units.RawOffset.x(packedOffset));
                // The mask stops a negative y from sign-extending over x; for example, x = 3 and y
                // = -1 pack to 0x00000003FFFFFFFF.
                long packedY = (long) density.toPx(units.RawOffset.y(packedOffset)) & 0xffffffffL;
                long packedValue = packedY | (((long) x) << 32);
                state.setValue(new units.PixelSize(packedValue));
                return unit;
            }
            case 2: {
                functions.Callback callback = (functions.Callback) rawValue;
                handlers.CenterLambda center = new handlers.CenterLambda(callback, 4);
                // This mode 1 instance shares the same density and state, so values it receives
                // end up in that state as a PixelSize.
                MagnifierLambda magnifierLambda = new MagnifierLambda(density, state, 1);
                if (!payment.sheet.MagnifierSupport.isSupported()) {
                    throw new UnsupportedOperationException("Magnifier is only supported on API level 28 and higher.");
                }
                // API level 28 exactly gets the LEGACY style and any later level gets MODERN;
                // unsupported levels have already thrown above.
                payment.sheet.MagnifierStyle style = Build.VERSION.SDK_INT == 28 ? payment.sheet.MagnifierStyle.LEGACY : payment.sheet.MagnifierStyle.MODERN;
                if (payment.sheet.MagnifierSupport.isSupported()) {
                    return new MagnifierElement(center, magnifierLambda, style);
                }
                return modifiers.Modifiers.NONE;
            }
            default: {
                // Any mode other than 0, 1 or 2 repeats mode 0's conversion.
                measure.PackedSize intSize = (measure.PackedSize) rawValue;
                int tag = ManageActivity.W;
                checks.NullChecks.checkParameter(intSize, "it");
                float dimension = density.toDp((int) (intSize.packedValue() & 0xffffffffL));
                state.setValue(new units.DpValue(dimension));
                return unit;
            }
        }
    }
}

/*
 * Callback handlers that share one state holder and one result callback; the two constructors
 * differ only in parameter order. Kinds 0 and 1 set the state to false around emitting a picked
 * item, and kind 2 stores a layout result and then emits it. Any other kind turns a position into
 * an offset using the layout currently held in state, such as one stored by a kind 2 handler on
 * the same holder. While state holds null, that last kind emits nothing.
 */
package app.payment;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Function1 callbacks that share a state holder and a result callback; kind picks the behaviour.
public final class SelectionHandler implements Function1 {
    public final int kind;
    public final payment.dispatch.X_2 state;
    public final Function1 callback;

    public SelectionHandler(payment.dispatch.X_2 state, Function1 callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    public SelectionHandler(Function1 callback, payment.dispatch.X_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // entry chosen: reset the flag, then emit the choice.
                CardBrandChoice choice = (CardBrandChoice) arg;
                Intrinsics.checkNotNullParameter(choice, "item");
                Boolean b = Boolean.FALSE;
                // Because the state is reset before invoking, the callback already sees it as
                // false.
                state.setValue(b);
                callback.invoke(choice);
                return Unit.INSTANCE;
            }
            case 1: {
                // menu item chosen: emit, then reset the flag.
                o9.m1_2 item = (o9.m1_2) arg;
                Intrinsics.checkNotNullParameter(item, "item");
                // Here the callback runs first, so it still sees the state's previous value.
                callback.invoke(item);
                Boolean b = Boolean.FALSE;
                state.setValue(b);
                return Unit.INSTANCE;
            }
            case 2: {
                // layout result: remember and emit.
                Z0.L_2 layoutResult = (Z0.L_2) arg;
                Intrinsics.checkNotNullParameter(layoutResult, "it");
                // The layout is stored before emitting, so the default branch can read it on later
                // calls.
                state.setValue(layoutResult);
                callback.invoke(layoutResult);
                return Unit.INSTANCE;
            }
            default: {
                // position: if its x lies inside one of the layout's rects, move it just past
                // that rect's end x; then report the offset at that point minus one.
                long position = ((v0.b_2) arg).a;
                payment.dispatch.M0_2 stateValue = state;
                Z0.L_2 layout = (Z0.L_2) stateValue.getValue();
                if (layout != null) {
                    ArrayList rects = layout.f;
                    if (rects != null) {
                        Iterator iterator = wa.o_2.s0(rects).iterator();
                        Object found;
                        v0.c_2 rect;
                        int x;
                        // Stops at the first rect where x lies strictly between the upper-half
                        // floats of rect.c() and rect.d(); with bounds 10 and 20, x = 15 matches
                        // but x = 10 and x = 20 do not.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            rect = (v0.c_2) found;
                            x = (int) (position >> 32);
                        } while (!(Float.intBitsToFloat(x) > Float.intBitsToFloat((int) (rect.c() >> 32))
                                && Float.intBitsToFloat(x) < Float.intBitsToFloat((int) (rect.d() >> 32))));
                        // found is null if the loop ran out, and then position is left unchanged.
                        rect = (v0.c_2) found;
                        if (rect != null) {
                            // An end value of 20 gives 20.1 as the new x argument.
                            position = v0.b_2.a(rect.d(), Float.intBitsToFloat((int) (rect.d() >> 32)) + 0.1F, 0.0F, 2);
                        }
                    }
                }

                // State is read again here instead of reusing layout; if it holds null, nothing is
                // emitted.
                Z0.L_2 current = (Z0.L_2) stateValue.getValue();
                if (current != null) {
                    // For example, an offset of 5 from current.b.g is emitted as 4.
                    Integer index = current.b.g(position) - 1;
                    callback.invoke(index);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Runs one fixed operation on a shared MutableStateValue, chosen by an action code given at
 * construction. Most codes write TRUE, FALSE or null into the state, and code 2 flips a Boolean. A
 * few codes read the state and return something derived from it: a FunctionWrapper, the result of
 * calling the stored callback, a List, a Boolean, or a non-null StateValue.
 */
package app.dispatch2;

import base.Unit;

import coordinates.StateValue;

import errors.IllegalStateHandler;

import functions.Callback;

import java.util.List;

import kotlin.jvm.functions.Function1;

import logging.Logger;

import proxy.FunctionWrapper;
import proxy.ResultHolder;

import payment.dispatch.MutableStateValue;

public final class ToggleStateAction implements Callback {
    /**
     * Any code above 20, or below 0, takes the default branch, which sets TRUE.
     */
    public final int action;
    public final MutableStateValue state;

    public ToggleStateAction(MutableStateValue state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object call() {
        switch (this.action) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2: {
                MutableStateValue current = this.state;
                // Flips the stored Boolean: TRUE becomes FALSE and FALSE becomes TRUE; a null
                // value fails while unboxing.
                if (!((Boolean) current.getValue()).booleanValue()) {
                    current.setValue(Boolean.TRUE);
                } else {
                    current.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // Expects the state to hold a Function1 and returns it wrapped in a new
                // FunctionWrapper each call.
                return new FunctionWrapper((Function1) this.state.getValue());
            case 7:
                // Runs the Callback held in the state and returns its result, which must be a
                // ResultHolder.
                return (ResultHolder) ((Callback) this.state.getValue()).call();
            case 8: {
                MutableStateValue current = this.state;
                // The only branch that tolerates a null state reference; it then returns null
                // instead of reading.
                return current != null ? (List) current.getValue() : null;
            }
            case 9:
                // Returns a Boolean equal to the stored value, with no change to the state.
                Boolean valueOf = Boolean.valueOf(((Boolean) this.state.getValue()).booleanValue());
                valueOf.booleanValue();
                return valueOf;
            case 10:
            case 11:
            case 12:
                // Codes 10, 11 and 12 share this read; a null value is logged and ends in an
                // IllegalStateHandler exception rather than returning null.
                Object value = this.state.getValue();
                if (value != null) {
                    return (StateValue) value;
                }
                Logger.error("Required value was null.");
                throw new IllegalStateHandler(0);
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                // The only code that clears the state to null, so readers such as codes 2 and 9
                // will then fail when they unbox it.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

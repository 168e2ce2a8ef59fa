/*
 * Adapts a ContinuationLambda so it can be passed both as a Deliverable and as a CallbackDelegate.
 * deliver forwards each object to the wrapped lambda, and getDelegate exposes that lambda.
 * Equality and hashing depend on the lambda alone. The index is stored, but every switch branch,
 * default included, does the same thing, so wrappers with different indexes behave identically.
 * Two wrappers around equal lambdas therefore compare equal and hash alike, so hash-based
 * collections treat them as the same entry.
 */
package app.delegate;

import adapters.CallbackDelegate;

import app.callbacks.ContinuationLambda;

import delivery.Deliverable;

import invocation.Invocable;

public final class CallbackWrapper implements Deliverable, CallbackDelegate {
    /**
     * Selects a branch in each switch below and accepts any int. Because every branch is the same,
     * the value never changes a result.
     */
    public final int index;
    /**
     * Every method reads this field and none checks it for null, so a null delegate makes deliver,
     * equals and hashCode throw NullPointerException.
     */
    public final ContinuationLambda delegate;

    /**
     * Arguments arrive as (delegate, index), the reverse of the field order, and neither field is
     * reassigned after this.
     */
    public CallbackWrapper(ContinuationLambda delegate, int i) {
        this.index = i;
        this.delegate = delegate;
    }

    @Override // adapters.CallbackDelegate
    public Invocable getDelegate() {
        // Returns the same delegate for every index, so another wrapper's equals compares against
        // the wrapped lambda itself.
        switch (this.index) {
            case 0: return this.delegate;
            case 1: return this.delegate;
            case 2: return this.delegate;
            case 3: return this.delegate;
            case 4: return this.delegate;
            case 5: return this.delegate;
            case 6: return this.delegate;
            case 7: return this.delegate;
            default: return this.delegate;
        }
    }

    @Override // delivery.Deliverable
    public void deliver(Object obj) {
        // Passes obj through unchanged, null included, and any exception thrown by invoke
        // propagates to the caller.
        switch (this.index) {
            case 0: {
                this.delegate.invoke(obj);
                return;
            }
            case 1: {
                this.delegate.invoke(obj);
                return;
            }
            case 2: {
                this.delegate.invoke(obj);
                return;
            }
            case 3: {
                this.delegate.invoke(obj);
                return;
            }
            case 4: {
                this.delegate.invoke(obj);
                return;
            }
            case 5: {
                this.delegate.invoke(obj);
                return;
            }
            case 6: {
                this.delegate.invoke(obj);
                return;
            }
            case 7: {
                this.delegate.invoke(obj);
                return;
            }
            default: {
                this.delegate.invoke(obj);
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z7;
        // obj must implement both Deliverable and CallbackDelegate. Anything else, null included,
        // yields false before getDelegate is called. A match is then decided by the wrapped
        // lambda's own equals. For example, CallbackWrapper instances with index 0 and index 5
        // around the same lambda are equal.
        switch (this.index) {
            case 0: {
                if (obj instanceof Deliverable && (obj instanceof CallbackDelegate)) {
                    return this.delegate.equals(((CallbackDelegate) obj).getDelegate());
                }
                z7 = false;
                return z7;
            }
            case 1: {
                if (obj instanceof Deliverable && (obj instanceof CallbackDelegate)) {
                    return this.delegate.equals(((CallbackDelegate) obj).getDelegate());
                }
                z7 = false;
                return z7;
            }
            case 2: {
                if (obj instanceof Deliverable && (obj instanceof CallbackDelegate)) {
                    return this.delegate.equals(((CallbackDelegate) obj).getDelegate());
                }
                z7 = false;
                return z7;
            }
            case 3: {
                if (obj instanceof Deliverable && (obj instanceof CallbackDelegate)) {
                    return this.delegate.equals(((CallbackDelegate) obj).getDelegate());
                }
                z7 = false;
                return z7;
            }
            case 4: {
                if (obj instanceof Deliverable && (obj instanceof CallbackDelegate)) {
                    return this.delegate.equals(((CallbackDelegate) obj).getDelegate());
                }
                z7 = false;
                return z7;
            }
            case 5: {
                if (obj instanceof Deliverable && (obj instanceof CallbackDelegate)) {
                    return this.delegate.equals(((CallbackDelegate) obj).getDelegate());
                }
                z7 = false;
                return z7;
            }
            case 6: {
                if (obj instanceof Deliverable && (obj instanceof CallbackDelegate)) {
                    return this.delegate.equals(((CallbackDelegate) obj).getDelegate());
                }
                z7 = false;
                return z7;
            }
            case 7: {
                if (obj instanceof Deliverable && (obj instanceof CallbackDelegate)) {
                    return this.delegate.equals(((CallbackDelegate) obj).getDelegate());
                }
                z7 = false;
                return z7;
            }
            default: {
                if (obj instanceof Deliverable && (obj instanceof CallbackDelegate)) {
                    return this.delegate.equals(((CallbackDelegate) obj).getDelegate());
                }
                z7 = false;
                return z7;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the delegate, which keeps hashCode consistent with equals, since equals also
        // compares only delegates.
        switch (this.index) {
            case 0: return this.delegate.hashCode();
            case 1: return this.delegate.hashCode();
            case 2: return this.delegate.hashCode();
            case 3: return this.delegate.hashCode();
            case 4: return this.delegate.hashCode();
            case 5: return this.delegate.hashCode();
            case 6: return this.delegate.hashCode();
            case 7: return this.delegate.hashCode();
            default: return this.delegate.hashCode();
        }
    }
}

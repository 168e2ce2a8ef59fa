/*
 * A failed state that carries the causing Throwable and shows that Throwable's message in
 * toString.
 */
package app.work;

import operation.State;

public final class Failure extends State {

    public final Throwable exception;

    public Failure(Throwable th) {
        this.exception = th;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.exception.getMessage() + ")";
    }
}

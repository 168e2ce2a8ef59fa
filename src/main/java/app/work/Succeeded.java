/*
 * A state with no data whose text form is SUCCESS.
 */
package app.work;

import operation.State;

public final class Succeeded extends State {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}

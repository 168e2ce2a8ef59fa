/*
 * A state with no data whose text form is IN_PROGRESS.
 */
package app.work;

import operation.State;

public final class InProgress extends State {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}

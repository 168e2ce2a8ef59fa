/*
 * A Result with no data. Any two Retry objects are equal, and the hash comes from the class name
 * to match.
 */
package app.work;

public final class Retry extends Result {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && Retry.class == obj.getClass();
    }

    @Override
    public final int hashCode() {
        return Retry.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}

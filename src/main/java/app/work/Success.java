/*
 * A successful Result whose output data is always Timer.EMPTY, because the only constructor sets
 * it.
 */
package app.work;

public final class Success extends Result {

    public final Timer outputData;

    public Success() {
        Timer timer = Timer.EMPTY;
        this.outputData = timer;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Success.class == obj.getClass()) {
            return this.outputData.equals(((Success) obj).outputData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash combines the output data's hash with 31 times the class-name hash, which keeps
        // it consistent with equals comparing output data.
        return this.outputData.hashCode() + (Success.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + "}";
    }
}

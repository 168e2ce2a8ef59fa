package app.tunnel;

public final class LongTriple {
    public final long first;
    public final long second;
    public final long third;

    public LongTriple(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object obj) {
        // Also returns false for null.
        if (!(obj instanceof LongTriple)) {
            return false;
        }
        LongTriple longTriple = (LongTriple) obj;
        return this.first == longTriple.first
            && this.second == longTriple.second
            && this.third == longTriple.third;
    }

    @Override
    public int hashCode() {
        long first = this.first;
        // Each long is folded the same way as in Long.hashCode and combined with 31. For example,
        // (1,2,3) gives (1*31+2)*31+3 = 1026.
        int result = (int) (first ^ (first >>> 32));
        long second = this.second;
        result = result * 31 + (int) (second ^ (second >>> 32));
        long third = this.third;
        return result * 31 + (int) (third ^ (third >>> 32));
    }

    @Override
    public String toString() {
        Object[] args = new Object[] { this.first, this.second, this.third };
        // Fields are labelled a, b and c, so the output looks like LongTriple[a=1, b=2, c=3].
        String[] varNames = new String[] { "a", "b", "c" };

        StringBuilder result = new StringBuilder();
        result.append(getClass().getSimpleName()).append("[");
        for (int i = 0; i < varNames.length; i++) {
            String name = varNames[i];
            result.append(name).append("=").append(args[i]);
            if (i != varNames.length - 1) {
                result.append(", ");
            }
        }
        return result.append("]").toString();
    }
}

package app.tunnel;

import java.util.regex.Pattern;

/**
 * Abstract with only static members, so nothing needs an instance.
 */
public abstract class TunnelDefaults {

    public static final int defaultMode;

    static {
        defaultMode = 0;
        // Reading the pattern initializes TunnelPatterns together with this class.
        Pattern tokenPattern = TunnelPatterns.tokenPattern;
    }
}

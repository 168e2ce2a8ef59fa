package app.tunnel;

import java.util.regex.Pattern;

public interface TunnelPatterns {

    /**
     * Allows 1 to 40 characters drawn from letters, digits and _=+.-. The hyphen is last, so it is
     * taken literally.
     */
    Pattern tokenPattern = Pattern.compile("[a-zA-Z0-9_=+.-]{1,40}");
}

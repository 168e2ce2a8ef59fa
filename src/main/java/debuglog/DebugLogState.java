package debuglog;

/**
 * Whether a debug-log upload is running. The bridge's uploadLog sets it before starting
 * DebugLogUploader, which clears it when it is done, so a second call meanwhile does nothing.
 */
public final class DebugLogState {
    public static volatile boolean uploading;

    private DebugLogState() {
    }
}

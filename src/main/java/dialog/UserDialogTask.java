package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Posted to the UI thread by the bridge's showUserDialog (kind 3, the only one the app uses):
 * shows a dialog whose title and message are the app's strings named by the page's keys, with an
 * OK button. A key that names no string of the app is shown as it is.
 */
public final class UserDialogTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final String messageKey;
    public final String titleKey;

    public UserDialogTask(int kind, Activity activity, String messageKey, String titleKey) {
        this.kind = kind;
        this.activity = activity;
        this.messageKey = messageKey;
        this.titleKey = titleKey;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(activity)
                .setTitle(stringFor(titleKey))
                .setMessage(stringFor(messageKey))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private String stringFor(String key) {
        int id = key == null ? 0 : activity.getResources().getIdentifier(key, "string", activity.getPackageName());
        return id != 0 ? activity.getString(id) : key;
    }
}

/*
 * Close button of the popup dialog that PopupChromeClient kind 1 builds: a click dismisses the
 * dialog, whose dismiss listener then destroys the popup WebView.
 */
package views;

import android.app.Dialog;
import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

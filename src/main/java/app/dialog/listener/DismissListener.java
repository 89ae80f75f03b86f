/*
 * Dialog button handler that only dismisses; the dialog passed to its constructor is not kept.
 */
package app.dialog.listener;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(SaveConfirmDialog dialog) {

    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}

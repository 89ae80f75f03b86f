/*
 * Dialog click handler that ends the permission prompt without asking the system again.
 */
package com.galvofen.libpackfonts;

import android.content.DialogInterface;

/** Cancel on the permission dialog: closes it, nothing is downloaded. */
public class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final FontsManagerActivity activity;

    public PermissionCancelListener(FontsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing is all that happens, so the screen stays as it was before the prompt.
        dialog.dismiss();
    }
}

package app.listener;

import android.content.Context;
import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.BlurActivity;

import d.d.b.b.g.a.mm1;

public class BlurRateClickListener implements DialogInterface.OnClickListener {
    public final BlurActivity activity;

    public BlurRateClickListener(BlurActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the activity and this app's own package name to mm1.a, for any button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        mm1.a((Context) activity, activity.getPackageName());
    }
}

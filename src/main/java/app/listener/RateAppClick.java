package app.listener;

import android.content.Context;
import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoFrameActivity;

import d.d.b.b.g.a.mm1;

/**
 * Passes this app's package name to mm1.a. The button index plays no part.
 */
public class RateAppClick implements DialogInterface.OnClickListener {
    public final PhotoFrameActivity activity;

    public RateAppClick(PhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mm1.a((Context) activity, activity.getPackageName());
    }
}

package app.debounce;

import android.view.View;

/**
 * {@link View.OnClickListener} framework class, which can be used for
 * preventing multiple clicks on views until the posted reenable task has run.
 */
public abstract class DebouncedClickListener
        implements View.OnClickListener {

    public static final Runnable reenableTask = ClickReenabler.instance;
    public static boolean clickEnabled = true;

    public abstract void onDebouncedClick(View v);

    @Override
    public final void onClick(View v) {
        // The flag is static, so one click blocks every debounced listener until the posted task
        // runs on the main thread.
        if (clickEnabled) {
            clickEnabled = false;
            v.post(reenableTask);
            onDebouncedClick(v);
        }
    }
}

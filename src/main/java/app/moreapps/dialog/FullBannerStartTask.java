/*
 * A UiTask whose doWork dismisses the held full-banner dialog through
 * MoreAppFullBannerDialog.dismissFromDialog.
 */
package app.moreapps.dialog;

import com.raltavan.fragment.MoreAppFullBannerDialog;

import libs.callback.UiTask;

public class FullBannerStartTask implements UiTask {

    public final MoreAppFullBannerDialog dialog;

    @Override
    public void doWork() {
        MoreAppFullBannerDialog.dismissFromDialog(dialog);
    }

    public FullBannerStartTask(MoreAppFullBannerDialog dialog) {
        this.dialog = dialog;
    }
}

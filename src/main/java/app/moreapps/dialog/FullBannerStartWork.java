/*
 * A UiTask whose doWork dismisses the held full-banner dialog through
 * MoreAppFullBannerDialog.dismissFromDialog.
 */
package app.moreapps.dialog;

import com.raltavan.fragment.MoreAppFullBannerDialog;

import libs.callback.UiTask;

public class FullBannerStartWork implements UiTask {

    public final MoreAppFullBannerDialog dialog;

    @Override
    public void doWork() {
        MoreAppFullBannerDialog.dismissFromDialog(dialog);
    }

    public FullBannerStartWork(MoreAppFullBannerDialog dialog) {
        this.dialog = dialog;
    }
}

/*
 * Implements MoreAppFullBannerDialog.Listener with an empty body; MenuActivity attaches it to the
 * house full-banner dialog.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import com.raltavan.fragment.MoreAppFullBannerDialog;

public class MoreAppBannerListener implements MoreAppFullBannerDialog.Listener{
}

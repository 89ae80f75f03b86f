/*
 * Shows a full-screen, dimmed dialog with a native ad panel and two tappable text views. One view
 * only closes the dialog; the other also sends the host task to the background and destroys the
 * activity's ads. The content view is inflated once and cached, and the native ad is requested at
 * that moment under adTag, the tag dismissSafely later uses to destroy it. Both buttons act only
 * when exitListener is set, and reach the host activity by casting it to MenuExitListener.
 */
package com.draromex.photoeditor.photocollage.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.MenuActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;
import lib.shared.core.common.ads.config.AdUnitConfig;
import app.listener.MenuExitListener;
import app.dialog.listener.ExitAdsCallback;

import libs.callback.CustomClickListener;
import common.util.BitmapResizer;
import adkit.AdSize2;
import app.ads2.AdManager;

/**
 * Implements CustomClickListener so BitmapResizer can route taps on both text views back to
 * OnCustomClick.
 */
public class DialogExitApp extends DialogFragment implements CustomClickListener {

    public LinearLayout adsLayout;

    public TextView homeDiscardText;

    public TextView noDiscardText;

    public LinearLayout backLayout;

    public View view;

    /**
     * Must be a MenuExitListener when set, because OnCustomClick casts it; while it is null, taps
     * on either button do nothing.
     */
    public ExitListener exitListener;

    // Tag that identifies this dialog's native ad so it can be destroyed on dismiss
    public final String adTag = System.currentTimeMillis() + "23";

    /**
     * Declares no methods; the dialog reaches the listener only through the cast to
     * MenuExitListener.
     */
    public interface ExitListener {
    }


    @Override
    public void OnCustomClick(View view, MotionEvent e) {
        switch (view.getId()) {
            case R.id.tvHomeDiscard: {
                if(exitListener != null){
                    // Closes whichever dialog the activity holds in exitDialog, not necessarily
                    // this instance; dismissSafely also destroys that dialog's ad.
                    DialogExitApp exitDialog = ((MenuExitListener) exitListener).activity.exitDialog;
                    if (exitDialog != null) {
                        exitDialog.dismissSafely();
                    }
                }
                break;
            }
            case R.id.tvNoDiscard: {
                if(exitListener != null){
                    MenuExitListener listener = (MenuExitListener) exitListener;
                    // Passing true moves the whole task to the background even if this activity is
                    // not its root, and the ads are destroyed before the dialog closes.
                    listener.activity.moveTaskToBack(true);
                    MenuActivity.destroyAds(listener.activity);
                    DialogExitApp exitDialog = listener.activity.exitDialog;
                    if (exitDialog != null) {
                        exitDialog.dismissSafely();
                    }
                }
                break;
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Setup runs only on the first call, so a later call returns the same view without
        // inflating again or requesting a second ad.
        if (this.view == null) {
            this.view = layoutInflater.inflate(R.layout.dialog_discard, viewGroup, false);

            adsLayout = view.findViewById(R.id.Ads_dialog);
            noDiscardText = this.view.findViewById(R.id.tvNoDiscard);
            homeDiscardText = this.view.findViewById(R.id.tvHomeDiscard);
            backLayout = view.findViewById(R.id.dialog_back);

            ViewGroup.LayoutParams layoutParams = backLayout.getLayoutParams();
            // The panel takes 90% of the display width: 1080 pixels gives (int) 972.0 = 972, while
            // its height follows its content.
            layoutParams.width = (int) (BitmapSaver.getDisplayMetrics().widthPixels * 0.9f);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;


            BitmapResizer.getInstance().attachClick(noDiscardText, this);
            BitmapResizer.getInstance().attachClick(homeDiscardText, this);

            // Places the ad in adsLayout at the 300dp size with the primary and secondary unit
            // ids; adTag ties this exact ad to dismissSafely.
            AdManager.getInstance().createNativeAd(
                    getActivity(),
                    adsLayout,
                    AdUnitConfig.getPrimaryId(getActivity()),
                    AdUnitConfig.getSecondaryId(getActivity()),
                    AdSize2.HEIGHT_300DP,
                    new ExitAdsCallback(this),
                    this.adTag
            );

        }
        return this.view;
    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The window fills the screen so the dim covers everything, while the panel keeps its
            // 90% width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // The feature must be requested before content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(0.65f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
    
    /**
     * dismiss can throw IllegalStateException, for instance after the host state is saved;
     * catching it lets the ad still be destroyed below.
     */
    public void dismissSafely(){
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        AdManager.getInstance().destroyAd(this.adTag);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Binds the host activity rather than this fragment's view.
        ButterKnife.bind(getActivity());
    }

}

/*
 * Builds the main bottom menu of PhotoEditorActivity. It binds the menu buttons, shows or hides
 * them by the activity's AppMode, sizes them to a fraction of the screen width, and forwards each
 * tap to the activity through OnToolsMasterBottom. A single lastClickTime shared by all buttons
 * drops any tap that comes within a second of the last accepted one. The ads trigger button is
 * hidden in the constructor; its case in onClick goes to AdManager directly and logs a tracking
 * event once an interstitial is displayed.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnToolsMasterBottom;

import app.shared.common.utils.view.helpers.BitmapSaver;
import app.tracking.Tracker;
import app.tracking.TrackingEvent;

import app.ui.component.listeners.ToolsMasterLayoutListener;
import app.model.type.AppMode;
import app.ads2.AdManager;

import adkit.listener.AdsListener;
import adkit.listener.AdView2;
import common.util.ScreenSize;

public class ToolsMasterBottom implements View.OnClickListener {
    @BindView(R.id.btnSticker)
    public LinearLayout btnSticker;

    @BindView(R.id.btnFrame)
    public LinearLayout btnFrame;

    @BindView(R.id.btnFilter)
    public LinearLayout btnFilter;

    @BindView(R.id.btnEffect)
    public LinearLayout btnEffect;

    @BindView(R.id.btnBlur)
    public LinearLayout btnBlur;

    @BindView(R.id.btnBackground)
    public LinearLayout btnColor;

    @BindView(R.id.btnText)
    public LinearLayout btnText;

    @BindView(R.id.btnShare)
    public LinearLayout btnShare;

    @BindView(R.id.btnLayout)
    public LinearLayout btnLayout;

    @BindView(R.id.btnCrop)
    public LinearLayout btnCrop;

    @BindView(R.id.btnBorder)
    public LinearLayout btnBorder;

    @BindView(R.id.btnTriggerAds)
    public LinearLayout btnTriggerAds;

    @BindView(R.id.layoutToolsMaster)
    public LinearLayout layoutToolsMaster;

    @BindView(R.id.txtSticker)
    public TextView txtSticker;

    /**
     * Set to the activity as the last step of the constructor, so the activity has to implement
     * OnToolsMasterBottom.
     */
    public OnToolsMasterBottom listener;
    /**
     * Copied from the activity once during construction; later changes to the activity's
     * editorType do not reach this menu.
     */
    public AppMode editorType;

    @BindView(R.id.iconShare)
    public ImageView iconShare;

    @BindView(R.id.iconSticker)
    public ImageView iconSticker;

    @BindView(R.id.iconFrame)
    public ImageView iconFrame;

    @BindView(R.id.iconFilter)
    public ImageView iconFilter;

    @BindView(R.id.iconEffect)
    public ImageView iconEffect;

    @BindView(R.id.iconBlur)
    public ImageView iconBlur;

    @BindView(R.id.iconBackground)
    public ImageView iconColor;

    @BindView(R.id.iconText)
    public ImageView iconText;

    @BindView(R.id.iconLayout)
    public ImageView iconLayout;

    @BindView(R.id.iconCrop)
    public ImageView iconCrop;

    @BindView(R.id.iconTriggerAds)
    public ImageView iconTriggerAds;

    public PhotoEditorActivity activity;

    public int mode;
    /**
     * Starting at 0 lets the first tap through, since elapsedRealtime counts from boot.
     */
    public long lastClickTime = 0;

    public ToolsMasterBottom(PhotoEditorActivity activity) {
        this.activity = activity;
        this.editorType = this.activity.editorType;
        // Binds against the activity's own views, so its content view has to be set before this
        // constructor runs.
        ButterKnife.bind(this, this.activity);

        layoutToolsMaster.getViewTreeObserver().addOnGlobalLayoutListener(new ToolsMasterLayoutListener(this));

        int buttonWidth = BitmapSaver.getDisplayMetrics().widthPixels / 5;

        // Every child is first made visible, so the hides below start from a known state; the cast
        // expects each child of layoutToolsMaster to be a LinearLayout.
        for (int index = 0; index < layoutToolsMaster.getChildCount(); ++index) {
            LinearLayout layout = (LinearLayout) layoutToolsMaster.getChildAt(index);
            layout.setVisibility(View.VISIBLE);
        }

        btnFrame.setOnClickListener(this);
        btnSticker.setOnClickListener(this);
        btnFilter.setOnClickListener(this);
        btnEffect.setOnClickListener(this);
        btnText.setOnClickListener(this);
        btnColor.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnBlur.setOnClickListener(this);
        btnLayout.setOnClickListener(this);
        btnBorder.setOnClickListener(this);
        btnCrop.setOnClickListener(this);

        // Hidden in every mode, after the loop above made it visible.
        btnTriggerAds.setVisibility(View.GONE);

        // Frame is hidden in both the editor and collage modes, so only PHOTO_FRAME shows it; an
        // AppMode other than these three leaves every button except the ads trigger visible.
        if (this.editorType == AppMode.PHOTO_EDITOR) {
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnColor.setVisibility(View.GONE);
            btnFrame.setVisibility(View.GONE);
        } else if (this.editorType == AppMode.PHOTO_COLLAGE) {
            btnBlur.setVisibility(View.GONE);
            btnCrop.setVisibility(View.GONE);
            btnFrame.setVisibility(View.GONE);
            btnEffect.setVisibility(View.GONE);
        } else if (this.editorType == AppMode.PHOTO_FRAME) {
            btnLayout.setVisibility(View.GONE);
            btnBorder.setVisibility(View.GONE);
            btnColor.setVisibility(View.GONE);
            btnBlur.setVisibility(View.GONE);
            btnCrop.setVisibility(View.GONE);
            btnEffect.setVisibility(View.GONE);
        }

        // With 5.5, a 1080 pixel screen gives (int) (1080 / 5.5) = 196, the cast dropping the
        // fraction; PHOTO_FRAME uses 5 and gets 216.
        float measure = 5.5f;

        if (this.editorType == AppMode.PHOTO_FRAME) {
            measure = 5f;
        }

        buttonWidth = (int) (ScreenSize.width / measure);
        // Eleven buttons get this width; btnTriggerAds keeps its layout width.
        btnFrame.getLayoutParams().width = buttonWidth;
        btnSticker.getLayoutParams().width = buttonWidth;
        btnFilter.getLayoutParams().width = buttonWidth;
        btnEffect.getLayoutParams().width = buttonWidth;
        btnText.getLayoutParams().width = buttonWidth;
        btnColor.getLayoutParams().width = buttonWidth;
        btnShare.getLayoutParams().width = buttonWidth;
        btnBlur.getLayoutParams().width = buttonWidth;
        btnLayout.getLayoutParams().width = buttonWidth;
        btnBorder.getLayoutParams().width = buttonWidth;
        btnCrop.getLayoutParams().width = buttonWidth;

        listener = this.activity;
    }

    public void onClick(View view) {
        // Ignore clicks that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // The time is updated only when a tap is accepted. With taps at 5000, 5800 and 6000 ms,
        // the second is dropped and the third passes, since 6000 - 5000 is not below 1000. The
        // window is shared, so a tap on a different button is dropped too.
        lastClickTime = SystemClock.elapsedRealtime();

        // An id not listed does nothing, but it still restarts the one second window set just
        // above.
        switch (view.getId()) {
            case R.id.btnFrame:
                listener.OnFrameClick();
            break;
            case R.id.btnSticker:
                listener.OnStickerClick();
            break;
            case R.id.btnFilter:
                listener.OnFilterClick();
            break;
            case R.id.btnEffect:
                listener.OnEffectClick();
            break;
            case R.id.btnText:
                listener.OnTextClick();
            break;
            case R.id.btnLayout:
                listener.OnLayoutClick();
            break;
            case R.id.btnBackground:
                listener.OnColorClick();
            break;
            case R.id.btnBorder:
                listener.OnBorderClick();
            break;
            case R.id.btnCrop:
                listener.OnCropClick();
            break;
            case R.id.btnShare:
                listener.OnShareClick();
            break;
            case R.id.btnTriggerAds:
                // Only OnDisplayed does any work: it logs INTERSTITIAL_ADS with
                // PhotoEditorActivity's simple class name under cls_name_log, and skips logging if
                // activity is null.
                AdManager.getInstance().showInterstitial(new AdsListener() {
                    public void OnLoadFail() {
                    }

                    public void OnDisplayed() {
                        if (activity != null) {
                            String className = PhotoEditorActivity.class.getSimpleName();
                            Bundle bundle = new Bundle();
                            bundle.putString("cls_name_log", className);
                            Tracker.getInstance(activity).logEvent(TrackingEvent.INTERSTITIAL_ADS, bundle);
                        }
                    }

                    public void OnLoaded(AdView2 ad) {
                    }

                    public void OnCloseAds() {
                    }
                });
            break;
            case R.id.btnBlur:
                listener.OnBlurClick();
        }
    }
}

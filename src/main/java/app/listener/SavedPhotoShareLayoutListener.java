/*
 * After the share row is laid out, sizes all seven share buttons as squares one 7.5th of the row
 * width and their icons at 80% of that. It logs both values, then passes itself to
 * removeOnGlobalLayoutListener.
 */
package app.listener;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.draromex.photoeditor.photocollage.ui.activity.SavedPhotoActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

import common.util.Logger;

public class SavedPhotoShareLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SavedPhotoActivity activity;

    public SavedPhotoShareLayoutListener(SavedPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The width is read here because it is zero before layout; a 1080 px row gives 1080 / 7.5
        // = 144 px buttons.
        float width = activity.layoutHorizontalButtonShare.getWidth();
        Logger.info("SavedPhotoActivity", "width = " + width);
        float widthButton = width / 7.5f;
        // One LayoutParams object, taken from btnShareFacebook, is set on every button, so all
        // seven share it and a later change to it affects them all.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.btnShareFacebook.getLayoutParams();
        layoutParams.height = layoutParams.width = (int) widthButton;
        activity.btnShareTwitter.setLayoutParams(layoutParams);
        activity.btnShareFacebook.setLayoutParams(layoutParams);
        activity.btnShareInstagram.setLayoutParams(layoutParams);
        activity.btnShareMessageDefault.setLayoutParams(layoutParams);
        activity.btnShareGooglePlus.setLayoutParams(layoutParams);
        activity.btnShareMessageFacebook.setLayoutParams(layoutParams);
        activity.btnShareMessageMore.setLayoutParams(layoutParams);
        // Float math keeps the fraction: 144 / 100 * 80 = 115.2, which the cast below turns into
        // 115 px icons.
        widthButton = widthButton / 100 * 80;
        // The icons likewise share one FrameLayout.LayoutParams taken from iconShareFacebook; the
        // cast requires each icon's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParamsIcons = (FrameLayout.LayoutParams) activity.iconShareFacebook.getLayoutParams();
        layoutParamsIcons.height = layoutParamsIcons.width = (int) widthButton;
        activity.iconShareTwitter.setLayoutParams(layoutParamsIcons);
        activity.iconShareFacebook.setLayoutParams(layoutParamsIcons);
        activity.iconShareInstagram.setLayoutParams(layoutParamsIcons);
        activity.iconShareMessageDefault.setLayoutParams(layoutParamsIcons);
        activity.iconShareGooglePlus.setLayoutParams(layoutParamsIcons);
        activity.iconShareMessageFacebook.setLayoutParams(layoutParamsIcons);
        activity.iconShareMessageMore.setLayoutParams(layoutParamsIcons);

        Logger.info("SavedPhotoActivity", "widthButton = " + widthButton);
        BitmapSaver.removeOnGlobalLayoutListener(activity.layoutHorizontalButtonShare, this);
    }
}

/*
 * Runs a full-screen dimmed rating dialog: onCreateDialog styles the window, and onCreateView
 * inflates the layout once into rootView, routes the stars, close icon, not-now text and button to
 * OnCustomClick, sizes the stars and starts the hint animation on star one. Star taps go through
 * setRating, which stores rating, sets submitMode and swaps the button's background and label. The
 * button then uses rateListener, cast to SavedPhotoRateUsListener, whose activity supplies the
 * dialog to dismiss, event tracking and the Context for the store link or the feedback e-mail.
 * Click handling shares rating, submitMode and the cached rootView.
 */
package com.draromex.photoeditor.photocollage.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.draromex.photoeditor.photocollage.R;

import app.tracking.TrackEvent;
import app.listener.BaseActivity;
import app.listener.SavedPhotoRateUsListener;
import app.dialog.listener.RateAnimationListener;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import libs.callback.CustomClickListener;
import common.util.BitmapResizer;

/**
 * Rate dialog with five star images. Tapping star n checks stars 1 to n and unchecks the rest, and
 * only five stars set submitMode. The button acts only once a star is chosen: in submitMode it
 * logs RATE_IN_SAVE and opens the store page for the package name, otherwise it builds a feedback
 * e-mail.
 */
public class RateUsDialogFragment extends DialogFragment implements CustomClickListener {
    /**
     * Filled by findViewById in onCreateView. OnCustomClick swaps the star_checked and
     * star_uncheck images on the five star views, and setRating hides rateAnimImage after the
     * first tap.
     */
    public ImageView rateOneImage, rateTwoImage, rateThreeImage,
            rateFourImage, rateFiveImage, rateAnimImage, closeImage, tutorialClickImage,
            blurImage1, blurImage2, blurImage3, blurImage4, blurImage5;
    public RelativeLayout rateButton;
    public TextView notNowText, titleText, submitText, hintText;
    public Animation starAnimation;
    /**
     * Stays 0 until a star is tapped, and the button does nothing while it is 0. setRating stores
     * 1 to 5.
     */
    public int rating;
    /**
     * True only when rating is 5, because setRating uses rating > 4. It picks the store branch
     * over the e-mail branch.
     */
    public boolean submitMode;
    /**
     * When non-null this must be a SavedPhotoRateUsListener, because the button branch casts it.
     * When it is null, the button only stores KEY_APP_NAME_RATE_MAIN and the dialog stays open.
     */
    public OnRateListener rateListener;
    public LinearLayout submitBackground, notSubmitBackground;
    /**
     * Caches the inflated layout so onCreateView builds it only once. onDestroyView clears it so
     * the next view is inflated fresh.
     */
    public View rootView;
    public ConstraintLayout rateLayout;

    public RateUsDialogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the choice every time a view is created, while the cached star images are left as
        // they were.
        submitMode = false;
        rating = 0;
        getArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this reset, onCreateView would hand back a view tied to the destroyed hierarchy.
        rootView = null;
    }

    /**
     * Dispatches on the view id. Close and not-now dismiss the dialog, each star checks itself and
     * every star before it, and the button acts on the stored rating.
     */
    @Override
    public void OnCustomClick(View mView, MotionEvent event) {
        int id = mView.getId();
        if (id == R.id.ic_out || id == R.id.txt_rate_not_now) {
            dismissSafely();
        } else if (id == R.id.img_rate_one) {
            // Tapping star one checks only that star; for example, tapping star three checks stars
            // 1 to 3 and unchecks 4 and 5.
            rateOneImage.setImageResource(R.drawable.star_checked);
            rateTwoImage.setImageResource(R.drawable.star_uncheck);
            rateThreeImage.setImageResource(R.drawable.star_uncheck);
            rateFourImage.setImageResource(R.drawable.star_uncheck);
            rateFiveImage.setImageResource(R.drawable.star_uncheck);
            setRating(1);
        } else if (id == R.id.img_rate_two) {
            rateOneImage.setImageResource(R.drawable.star_checked);
            rateTwoImage.setImageResource(R.drawable.star_checked);
            rateThreeImage.setImageResource(R.drawable.star_uncheck);
            rateFourImage.setImageResource(R.drawable.star_uncheck);
            rateFiveImage.setImageResource(R.drawable.star_uncheck);
            setRating(2);
        } else if (id == R.id.img_rate_three) {
            rating = 3;
            rateOneImage.setImageResource(R.drawable.star_checked);
            rateTwoImage.setImageResource(R.drawable.star_checked);
            rateThreeImage.setImageResource(R.drawable.star_checked);
            rateFourImage.setImageResource(R.drawable.star_uncheck);
            rateFiveImage.setImageResource(R.drawable.star_uncheck);
            setRating(3);
        } else if (id == R.id.img_rate_four) {
            rating = 4;
            rateOneImage.setImageResource(R.drawable.star_checked);
            rateTwoImage.setImageResource(R.drawable.star_checked);
            rateThreeImage.setImageResource(R.drawable.star_checked);
            rateFourImage.setImageResource(R.drawable.star_checked);
            rateFiveImage.setImageResource(R.drawable.star_uncheck);
            setRating(4);
        } else if (id == R.id.img_rate_five) {
            rating = 5;
            rateOneImage.setImageResource(R.drawable.star_checked);
            rateTwoImage.setImageResource(R.drawable.star_checked);
            rateThreeImage.setImageResource(R.drawable.star_checked);
            rateFourImage.setImageResource(R.drawable.star_checked);
            rateFiveImage.setImageResource(R.drawable.star_checked);
            setRating(5);
        } else if (id == R.id.btn_rate)

        {
            // A button tap before any star is chosen changes nothing and leaves the dialog open.
            if (rating > 0) {
                if (rating > 0) {
                    // Five stars open the store page, fewer stars send feedback by e-mail
                    if (submitMode && rateListener != null) {
                        // A ClassCastException is thrown here if rateListener is any other
                        // OnRateListener.
                        SavedPhotoRateUsListener listener = (SavedPhotoRateUsListener) rateListener;
                        BaseActivity activity = listener.activity;
                        activity.trackEvent(TrackEvent.RATE_IN_SAVE.name(), null);
                        AppUtils.putBoolean("SHARED_SAVE_RATE", true);
                        // The dialog dismissed is the one held in the activity's rateUsDialog
                        // field, which may not be this instance. When that field is null, nothing
                        // is dismissed.
                        RateUsDialogFragment dialog = listener.activity.rateUsDialog;
                        if (dialog != null) {
                            dialog.dismissSafely();
                        }
                        // Opens the store listing for the running app's own package name.
                        BitmapSaver.openAppInStore(activity, activity.getPackageName());
                    } else {
                        if (rateListener != null) {
                            SavedPhotoRateUsListener listener = (SavedPhotoRateUsListener) rateListener;
                            RateUsDialogFragment dialog = listener.activity.rateUsDialog;
                            if (dialog != null) {
                                dialog.dismissSafely();
                            }
                            Context context = listener.activity;
                            // Any exception while formatting the strings or sending the e-mail lands
                            // in the catch, which shows install_application_email as a toast
                            // instead.
                            try {
                                // The subject template is filled with the app name and the package
                                // name.
                                String subject = context.getString(R.string.email_feedback_subject,
                                        context.getString(R.string.app_name), context.getPackageName());
                                String model = Build.MODEL;
                                String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                                // The four leading blank lines put the user's typing space above
                                // the separator. The body then adds the feedback text with the app
                                // name, a second separator, and a sent-from line with the device
                                // model, the fixed string "1.0" and the SDK level.
                                String body = "\n\n\n\n-------------------------------\n"
                                        + context.getString(R.string.email_feedback_body,
                                        context.getString(R.string.app_name))
                                        + "\n-------------------------------\n"
                                        + context.getString(R.string.email_feedback_sent_from, model, "1.0", sdkVersion);
                                BitmapSaver.sendEmail(context, new String[]{"feedback@support.example"}, subject, body);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showToastMessage(context.getString(R.string.install_application_email), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                    // This is stored for both the five-star path and the e-mail path, even when
                    // rateListener is null and nothing else ran.
                    AppUtils.putBoolean("KEY_APP_NAME_RATE_MAIN", true);
                } else {
                    if (rateListener != null) {
                        RateUsDialogFragment dialog = ((SavedPhotoRateUsListener) rateListener).activity.rateUsDialog;
                        if (dialog != null) {
                            dialog.dismissSafely();
                        }
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView until the view is destroyed, so lookups, click
        // wiring, sizing and the star animation happen once per view.
        if (rootView == null) {
            // attachToRoot is false because the DialogFragment adds the returned view to the
            // dialog itself.
            rootView = inflater.inflate(R.layout.dialog_rate_us_fragment, container, false);

            rating = 0;
            rateOneImage = rootView.findViewById(R.id.img_rate_one);
            rateTwoImage = rootView.findViewById(R.id.img_rate_two);
            rateThreeImage = rootView.findViewById(R.id.img_rate_three);
            rateFourImage = rootView.findViewById(R.id.img_rate_four);
            rateFiveImage = rootView.findViewById(R.id.img_rate_five);
            notNowText = rootView.findViewById(R.id.txt_rate_not_now);
            titleText = rootView.findViewById(R.id.txt_rate_title);
            rateAnimImage = rootView.findViewById(R.id.img_rate_anim);
            rateButton = rootView.findViewById(R.id.btn_rate);
            tutorialClickImage = rootView.findViewById(R.id.ic_tutorial_click);
            hintText = rootView.findViewById(R.id.text);
            notSubmitBackground = rootView.findViewById(R.id.bg_not_submit);
            submitBackground = rootView.findViewById(R.id.bg_submit);
            submitText = rootView.findViewById(R.id.txt_rate_submit);
            rateLayout = rootView.findViewById(R.id.rl_rate_us);
            closeImage = rootView.findViewById(R.id.ic_out);
            blurImage1 = rootView.findViewById(R.id.imgBlur1);
            blurImage2 = rootView.findViewById(R.id.imgBlur2);
            blurImage3 = rootView.findViewById(R.id.imgBlur3);
            blurImage4 = rootView.findViewById(R.id.imgBlur4);
            blurImage5 = rootView.findViewById(R.id.imgBlur5);

            // Every tap target goes through the BitmapResizer singleton to OnCustomClick on this
            // fragment. The title and blur images get no handler.
            BitmapResizer.getInstance().setOnCustomClick(notNowText, this);
            BitmapResizer.getInstance().setOnCustomClick(rateOneImage, this);
            BitmapResizer.getInstance().setOnCustomClick(rateTwoImage, this);
            BitmapResizer.getInstance().setOnCustomClick(rateThreeImage, this);
            BitmapResizer.getInstance().setOnCustomClick(rateFourImage, this);
            BitmapResizer.getInstance().setOnCustomClick(rateFiveImage, this);
            BitmapResizer.getInstance().setOnCustomClick(closeImage, this);
            BitmapResizer.getInstance().setOnCustomClick(rateButton, this);

            // The card takes 90% of the system display width; for example, a 1080-pixel-wide
            // screen gives 972 pixels, with the height wrapping the content.
            ViewGroup.LayoutParams lp = rateLayout.getLayoutParams();
            lp.width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.9);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Sizes are given in units of a 720-pixel-wide design, so the animated star at 96 by
            // 92 is a little larger than the 76 by 72 rating stars.
            setViewSize(rateOneImage, 76, 72);
            setViewSize(rateTwoImage, 76, 72);
            setViewSize(rateThreeImage, 76, 72);
            setViewSize(rateFourImage, 76, 72);
            setViewSize(rateFiveImage, 76, 72);
            setViewSize(rateAnimImage, 96, 92);

            // The hint animation starts on star one. RateAnimationListener receives this fragment
            // and mode 1.
            startStarAnimation(this, rateOneImage, rateTwoImage, 1);
        }
        return rootView;
    }

    /**
     * Scales the width by the screen width over 720 and derives the height from the width/height
     * ratio, using integer division. For example, 76 by 72 on a 1080-pixel screen gives
     * 76*1080/720 = 114 wide and 114*72/76 = 108 high. The view must already have layout params,
     * which the inflated layout provides.
     */
    public final void setViewSize(View view, int width, int height) {
        int viewWidth = width * Resources.getSystem().getDisplayMetrics().widthPixels / 720;
        int viewHeight = viewWidth * height / width;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = viewWidth;
        lp.height = viewHeight;

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Makes the dialog window fill the screen, so the dim and the transparent background
            // cover everything around the centred card.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, so it belongs here rather
        // than after the view is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(0.65f);
        // With a transparent window background, only the layout's own card shows over the 0.65
        // dim.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    /**
     * Rating 5 sets submitMode and the submit label, and ratings 1 to 4 show the e-mail feedback
     * label. Each call also hides the not-submit background, hint text, tutorial image and
     * animated star, and shows the submit background.
     */
    public final void setRating(int rating) {
        this.rating = rating;
        if (rating > 4) {
            submitMode = true;
            submitText.setText(getString(R.string.text_rate_submit));
        } else {
            submitMode = false;
            submitText.setText(getString(R.string.text_send_email_feedback));
        }
        notSubmitBackground.setVisibility(View.GONE);
        submitBackground.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        tutorialClickImage.setVisibility(View.GONE);
        submitText.setTextColor(getResources().getColor(R.color.background));

        rateAnimImage.clearAnimation();
        rateAnimImage.setVisibility(View.GONE);
    }

    /**
     * Loads anim_star with the fragment's activity, so the fragment must be attached. The
     * animation plays on starCurrent, and RateAnimationListener gets the fragment and
     * nextActionStarMode.
     */
    public static void startStarAnimation(RateUsDialogFragment rateUsDialogFragment, View starCurrent, View starNext, int nextActionStarMode) {
        Animation anim = AnimationUtils.loadAnimation(rateUsDialogFragment.getActivity(), R.anim.anim_star);
        starCurrent.startAnimation(anim);
        anim.setAnimationListener(new RateAnimationListener(rateUsDialogFragment, nextActionStarMode));
    }

    /**
     * dismiss commits a fragment transaction, which throws IllegalStateException after the host
     * has saved its state. Here that exception is printed and the dialog is left as it is.
     */
    public void dismissSafely() {
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no methods. The button branch casts it to SavedPhotoRateUsListener to reach the
     * activity.
     */
    public interface OnRateListener {}
}

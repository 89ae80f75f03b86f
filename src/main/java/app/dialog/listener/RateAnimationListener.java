/*
 * Chains the rating dialog's star animations: when the animation for one step ends, it starts the
 * next star with its blur image, and after the fifth it plays the final rate animation.
 */
package app.dialog.listener;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.dialog.RateUsDialogFragment;

public class RateAnimationListener implements Animation.AnimationListener {

    public final RateUsDialogFragment fragment;
    /**
     * Which star, 1 to 5, just finished animating; values outside that range make onAnimationEnd
     * do nothing.
     */
    public final int step;

    public RateAnimationListener(RateUsDialogFragment rateUsDialogFragment, int i) {
        fragment = rateUsDialogFragment;
        step = i;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (step) {
            case 1: {
                // Each case passes step + 1 as the next step number, so stars run in order 2, 3,
                // 4, 5.
                RateUsDialogFragment.startStarAnimation(fragment, fragment.rateTwoImage, fragment.blurImage2, 2);
                break;
            }
            case 2: {
                RateUsDialogFragment.startStarAnimation(fragment, fragment.rateThreeImage, fragment.blurImage3, 3);
                break;
            }
            case 3: {
                RateUsDialogFragment.startStarAnimation(fragment, fragment.rateFourImage, fragment.blurImage4, 4);
                break;
            }
            case 4: {
                RateUsDialogFragment.startStarAnimation(fragment, fragment.rateFiveImage, fragment.blurImage5, 5);
                break;
            }
            case 5: {
                // The loaded animation is stored on the fragment before it starts, replacing the
                // previous one.
                fragment.starAnimation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_rate);
                fragment.rateAnimImage.startAnimation(fragment.starAnimation);
                break;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

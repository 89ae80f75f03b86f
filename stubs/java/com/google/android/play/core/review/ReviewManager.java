/*
 * Stand-in for Play Core, which is not served to this build. Without a Play Store there is no
 * in-app review or update: requests fail, reported later on the main looper.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(null, new IllegalStateException("Play Store not available"));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null, new IllegalStateException("Play Store not available"));
    }
}

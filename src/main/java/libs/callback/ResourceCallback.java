/*
 * Adapts Glide's CustomTarget callbacks to app-named methods: the ready bitmap goes to the
 * abstract OnResourceReady, while failure and clearing go to no-argument hooks that do nothing
 * unless overridden. The error and placeholder drawables Glide supplies are dropped.
 */
package libs.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide bitmap target with the app's callback names.
 */
public abstract class ResourceCallback extends CustomTarget<Bitmap> {
    public abstract void OnResourceReady(Bitmap bitmap);

    public void onLoadFailed() {
    }

    public void onLoadCleared() {
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        OnResourceReady(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        onLoadFailed();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Glide calls this when the load is cleared, and an overrider must stop using the bitmap
        // from then on.
        onLoadCleared();
    }
}

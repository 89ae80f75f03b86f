/*
 * Builds an effect-list item entirely in code: a 64 dp square frame holding the thumbnail, with a
 * lock badge one third that size in its top-end corner, and a single-line title under it. The
 * caller fills it through setIndex, setTitle, which also loads the thumbnail, setImageAndFilter,
 * lockEffect and the two listener setters. A tap branches on isLocked. unlockEffectWithAds changes
 * the shared UnLock object in place and also writes the change into the JSON list kept in the
 * prefs, at this item's index.
 */
package com.renrenix;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draromex.photoeditor.photocollage.R;
import com.google.gson.Gson;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;

import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One item of the effects list: the effect's thumbnail (from the effects server, by name) with a
 * lock mark while it is locked, and its title. A tap on an unlocked item hands its filter to
 * OnClickFilter; a tap on a locked one asks OnClickUnlockEffect for the rewarded video.
 */
public class LayoutEffects extends LinearLayout implements View.OnClickListener {

    /** Lock state of one effect, kept in the prefs as JSON (see ListLock). */
    public static class UnLock {
        /**
         * Gson writes this field under its own name, so renaming it would stop stored lock states
         * from being read back.
         */
        public boolean lock;

        public UnLock(boolean lock) {
            this.lock = lock;
        }
    }

    public interface OnClickFilter {
        void onFilterClick(String name, GPUImageFilter filter, int level, int index);
    }

    /**
     * Chooses which thumbnail URL template setTitle formats.
     */
    public final boolean themeNew;
    public final ImageView imageThumb, imageLock;
    public final TextView textTitle;
    public int index;
    public String title;
    public GPUImageFilter filter;
    public int level;
    public UnLock unLock;
    public OnClickFilter clickListener;
    public OnClickUnlockEffect unlockListener;

    public LayoutEffects(Context context, boolean themeNew) {
        super(context);
        this.themeNew = themeNew;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts dp to pixels. At a density of 2.0, the thumbnail is 128 px and the badge is 128
        // / 3 = 42 px.
        int size = (int) BitmapSaver.dpToPx(64, context);
        int pad = (int) BitmapSaver.dpToPx(4, context);
        setPadding(pad, pad, pad, pad);
        FrameLayout frame = new FrameLayout(context);
        imageThumb = new ImageView(context);
        imageThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(imageThumb, new FrameLayout.LayoutParams(size, size));
        imageLock = new ImageView(context);
        imageLock.setImageResource(R.drawable.effect_lock);
        // Because the frame is a FrameLayout, the badge overlays the thumbnail in its top-end
        // corner and does not push it aside.
        frame.addView(imageLock, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.TOP | Gravity.END));
        addView(frame, new LayoutParams(size, size));
        textTitle = new TextView(context);
        textTitle.setTextColor(Color.WHITE);
        textTitle.setGravity(Gravity.CENTER);
        textTitle.setSingleLine();
        textTitle.setEllipsize(TextUtils.TruncateAt.END);
        addView(textTitle, new LayoutParams(size, LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    public void setListenerForUnlockAds(OnClickUnlockEffect listener) {
        this.unlockListener = listener;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setTitle(String title) {
        this.title = title;
        textTitle.setText(title);
        // Locale.US keeps the formatting of the template from depending on the device locale; the
        // title fills the template's placeholder.
        String url = String.format(Locale.US, themeNew ? AppConstEffects.URL_EFFECT_NEW_THUMB : AppConstEffects.URL_EFFECT_THUMB, title);
        // The same placeholder is shown while the image loads and when loading fails.
        BitmapSaver.loadImage(getContext(), imageThumb, url, R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null);
    }

    /** level is the strength the filter starts at (0..100), -1 when it has none. */
    public void setImageAndFilter(GPUImageFilter filter, int level) {
        this.filter = filter;
        this.level = level;
    }

    public void lockEffect(UnLock unLock) {
        this.unLock = unLock;
        // GONE removes the badge entirely when the effect is unlocked.
        imageLock.setVisibility(unLock.lock ? VISIBLE : GONE);
    }

    public boolean isLocked() {
        // An item that has no UnLock set counts as unlocked.
        return unLock != null && unLock.lock;
    }

    public void showSelected(boolean selected) {
        // onClick only turns the highlight on; nothing in this class turns it off.
        setBackgroundColor(selected ? getResources().getColor(R.color.on_selector) : Color.TRANSPARENT);
    }

    public void setClickListener(OnClickFilter listener) {
        this.clickListener = listener;
    }

    /** After the rewarded video: unlocks this effect and stores the new state with the others. */
    public void unlockEffectWithAds() {
        // Needs lockEffect to have run first, because unLock is used here without a null check.
        // The UnLock object passed to lockEffect is changed in place.
        unLock.lock = false;
        imageLock.setVisibility(GONE);
        // When nothing is stored yet, only the in-memory state changes and nothing is written.
        String json = AppUtils.getString(AppConstEffects.SHARE_PREFS_EFFECTS_LOCK, "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            ListLock listLock = gson.fromJson(json, ListLock.class);
            // An index past the end of the stored list is skipped. Otherwise, the stored entry at
            // the same position is taken to be this effect.
            if (index < listLock.getLocks().size()) {
                listLock.getLocks().get(index).lock = false;
                AppUtils.putString(AppConstEffects.SHARE_PREFS_EFFECTS_LOCK, gson.toJson(listLock));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A tap on a locked item neither highlights it nor reaches clickListener.
        if (isLocked()) {
            if (unlockListener != null) {
                unlockListener.onUnlockClick(this);
            }
            return;
        }
        showSelected(true);
        if (clickListener != null) {
            clickListener.onFilterClick(title, filter, level, index);
        }
    }
}

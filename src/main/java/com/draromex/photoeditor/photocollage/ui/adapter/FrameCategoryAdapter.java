/*
 * Feeds a list of frame categories into an AdapterView, one row per PhotoFrames item, and places a
 * single native ad slot in the row at position 1. getView inflates and sizes a row on first use
 * and caches its views in a ViewHolder tag. On every call it then loads the cover and icon images
 * from one remote folder and sets the category name. The ad container and the adLoaded flag are
 * shared by the whole adapter, so the ad is requested once and the same container is moved into
 * whichever row at position 1 is being displayed.
 */
package com.draromex.photoeditor.photocollage.ui.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvofen.networklibs.core.model.PhotoFrames;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoFrameActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;
import lib.shared.core.common.ads.config.AdUnitConfig;

import app.ads2.AdManager;

import adkit.AdSize2;
import adkit.listener.AdView2;
import adkit.listener.AdsListener;
import common.util.Logger;
import common.util.BitmapResizer;

import java.util.List;

public class FrameCategoryAdapter extends BaseAdapter {
    public PhotoFrameActivity activity;
    public List<PhotoFrames> frames;
    /**
     * Item count captured in the constructor. Only this value decides whether the ad row is
     * allowed (more than two items), while getCount reads the live list.
     */
    public int frameCount = 0;
    /**
     * Single ad view reused across rows. It is created on the first ad-eligible bind and detached
     * from its old parent before each re-attach, because a view can have only one parent.
     */
    public LinearLayout adContainer;
    /**
     * Becomes true as soon as the first ad request is issued, whether or not it succeeds, so later
     * binds of position 1 reuse adContainer instead of requesting again.
     */
    public boolean adLoaded = false;


    /**
     * frames must be non-null, because its size is read immediately.
     */
    public FrameCategoryAdapter(PhotoFrameActivity activity, List<PhotoFrames> frames) {
        this.activity = activity;
        this.frames = frames;
        frameCount = frames.size();
    }

    @Override
    public int getCount() {
        return frames.size();
    }

    @Override
    public Object getItem(int position) {
        return frames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated, sized and given a spinning loader; recycled rows keep these
        // settings and their ViewHolder tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_frame_category, parent, false);
            ViewHolder holder = new ViewHolder(convertView);

            DisplayMetrics displayMetrics = BitmapSaver.getDisplayMetrics();
            // Cover height scales with screen height at 181 px per 1280 px. For example, a 1920 px
            // tall screen gives 181*1920/1280 = 271 px, using integer division.
            holder.imageCover.getLayoutParams().height = ((181 * displayMetrics.heightPixels) / 1280);

            // size of the ad loading placeholder //
            int widthAd = displayMetrics.widthPixels;
            // The placeholder spans the full screen width with a 720:175 width-to-height ratio, so
            // a 1080 px wide screen gives 175*1080/720 = 262 px.
            int heightAd = (175 * widthAd) / 720;
            // The cast assumes rootAdsWaiting's parent in the row layout is a FrameLayout; any
            // other parent type throws ClassCastException here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.rootAdsWaiting.getLayoutParams();
            layoutParams.width = widthAd;
            layoutParams.height = heightAd;
            holder.rootAdsWaiting.setLayoutParams(layoutParams);
            int heightLoading = (heightAd / 3);
            // The spinner is a third of the placeholder height, widened by 80/78. With heightAd
            // 262 that is 87 px high and 87*80/78 = 89 px wide.
            int widthLoading = ((heightLoading * 80) / 78);
            RelativeLayout.LayoutParams loadingParams = (RelativeLayout.LayoutParams) holder.imgLoading.getLayoutParams();
            loadingParams.width = widthLoading;
            loadingParams.height = heightLoading;
            holder.imgLoading.setLayoutParams(loadingParams);
            Animation anim_rotate = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim);
            // The rotation starts once per inflated row and keeps running while the row is
            // recycled; the visibility of rootAdsWaiting decides whether it is seen.
            holder.imgLoading.startAnimation(anim_rotate);
            convertView.setTag(holder);
        }

        final PhotoFrames cate = frames.get(position);
        // Works for both fresh and recycled rows, because every inflated row receives its tag
        // above.
        final ViewHolder holder = (ViewHolder) convertView.getTag();

        // Cover and icon URLs share one base folder, with each item's file name appended.
        String pathCover = new StringBuilder("http://203.0.113.10/App/PhotoEditor/PhotoFrames/Category_Icon/").append(cate.getCover()).toString();
        BitmapSaver.loadImage(activity, holder.imageCover, pathCover, R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null);
        String pathIcon = "http://203.0.113.10/App/PhotoEditor/PhotoFrames/Category_Icon/" + cate.getIcon();
        BitmapSaver.loadImage(activity, holder.imageIcon, pathIcon, R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null);

        holder.tvCateName.setText(cate.getName());

        // load ads //
        if (frameCount > 2 && position == 1) {
            // The ad slot appears only at position 1, and only if the list had more than two items
            // at construction. With 3 frames position 1 qualifies; with 2 frames no row does.
            if (BitmapResizer.getInstance().isAdEnabled(activity)) {
                // Inflated without attaching (false), so it can later be added to whichever row's
                // layoutAds shows the ad.
                if (adContainer == null)
                    adContainer = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_ad_advanced, holder.layoutAds, false);

                if (!adLoaded) {
                    // The placeholder is visible while the request is pending, and both the load
                    // and fail callbacks hide it.
                    holder.rootAdsWaiting.setVisibility(View.VISIBLE);
                    AdManager.getInstance().createNativeAd(activity, adContainer, AdUnitConfig.getPrimaryId(activity), AdUnitConfig.getSecondaryId(activity), AdSize2.HEIGHT_100DP, new AdsListener() {
                        @Override
                        public void OnLoaded(AdView2 adView2) {
                            holder.layoutAds.setVisibility(View.VISIBLE);
                            // By the time the ad arrives, the container may already sit in another
                            // row's layoutAds. It is detached first because addView throws for a
                            // view that still has a parent.
                            ViewParent viewParent = adContainer.getParent();
                            if (viewParent != null) {
                                ViewGroup viewGroup = (ViewGroup) viewParent;
                                viewGroup.removeView(adContainer);
                            }
                            holder.layoutAds.addView(adContainer);
                            holder.rootAdsWaiting.setVisibility(View.GONE);
                            Logger.logDebug("FrameCategoryAdapter", "Load ad advanced done");
                        }

                        @Override
                        public void OnCloseAds() {

                        }

                        @Override
                        public void OnLoadFail() {
                            Logger.logDebug("FrameCategoryAdapter", "Load ad advanced fail");
                            // On failure both the ad area and the placeholder collapse. adLoaded
                            // stays true, so this adapter makes no further request.
                            holder.layoutAds.setVisibility(View.GONE);
                            holder.rootAdsWaiting.setVisibility(View.GONE);
                        }
                    }, activity.tokenOne);
                    // Set before any callback runs, so a quick re-bind of position 1 takes the
                    // else branch and shows the container even if the ad is still loading.
                    adLoaded = true;
                } else {
                    // Reuse path: the one shared container is moved into this row.
                    ViewParent viewParent = adContainer.getParent();
                    if (viewParent != null) {
                        ViewGroup viewGroup = (ViewGroup) viewParent;
                        viewGroup.removeView(adContainer);
                    }
                    holder.layoutAds.addView(adContainer);
                    holder.layoutAds.setVisibility(View.VISIBLE);
                    holder.rootAdsWaiting.setVisibility(View.GONE);
                    Logger.logInfo("FrameCategoryAdapter", "show ad");
                }
            } else {
                // When ads are disabled, both ad views are hidden so a recycled row does not keep
                // them.
                holder.layoutAds.setVisibility(View.GONE);
                holder.rootAdsWaiting.setVisibility(View.GONE);
            }

        } else {
            // Every other position must hide the ad views explicitly, because a recycled row may
            // previously have been shown at position 1.
            holder.layoutAds.setVisibility(View.GONE);
            holder.rootAdsWaiting.setVisibility(View.GONE);
        }
        // end ads //

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.image_frame_cover)
        public ImageView imageCover;
        @BindView(R.id.image_frame_icon)
        public ImageView imageIcon;
        @BindView(R.id.text_category_name)
        public TextView tvCateName;
        @BindView(R.id.layout_ads_category)
        public LinearLayout layoutAds;
        @BindView(R.id.relative_ads_loading)
        public RelativeLayout rootAdsWaiting;
        @BindView(R.id.image_ads_loading)
        public ImageView imgLoading;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}

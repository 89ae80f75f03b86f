/*
 * Shows a list of image files as cells. Each cell is an ImageView whose height is a quarter of the
 * screen width, loaded through Glide with a center crop, rounded corners and a fade-in. The
 * inflater and the item count are taken once in the constructor and reused by getCount and
 * getView. Rows are recycled through a ViewHolder stored as the view's tag.
 */
package com.draromex.photoeditor.photocollage.ui.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.shared.common.utils.view.helpers.BitmapSaver;

import java.io.File;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {
    public Activity activity;
    public List<File> photoFiles;
    /**
     * Fixed at construction, so entries added to photoFiles later are not counted until a new
     * adapter is created.
     */
    public int photoCount = 0;
    public LayoutInflater inflater;

    public GalleryAdapter(Activity activity, List<File> photoFiles) {
        this.activity = activity;
        this.photoFiles = photoFiles;
        this.photoCount = photoFiles.size();
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        return photoCount;
    }

    @Override
    public Object getItem(int position) {
        return photoFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sticker_photo, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            holder.imgPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            DisplayMetrics displayMetrics = BitmapSaver.getDisplayMetrics();
            // The height is a quarter of the screen width, so a 1080 px wide screen gives 270 px
            // tall cells.
            holder.imgPhoto.getLayoutParams().height = (displayMetrics.widthPixels) / 4;
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The load runs on every bind, including recycled rows, and Glide's into() replaces any
        // earlier request on that ImageView, so a recycled row ends up with the current file's
        // image. The transform crops first and then rounds the corners with a 20 px radius, so the
        // corners are cut from the cropped image.
        Glide.with(activity)
                .asDrawable().load(photoFiles.get(position).getAbsolutePath())
                .transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                .into(holder.imgPhoto);

        return convertView;
    }


    public static class ViewHolder {
        @BindView(R.id.image_sticker)
        public ImageView imgPhoto;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}

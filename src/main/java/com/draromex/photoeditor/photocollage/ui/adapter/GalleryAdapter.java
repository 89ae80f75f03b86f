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

import d.b.a.b;
import d.b.a.c_2;
import d.b.a.o.l_2;
import d.b.a.o.p.b.g_2;
import d.b.a.o.p.b.t;
import d.b.a.s.e_2;
import d.d.b.b.g.a.mm1;

import java.io.File;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {
    public Activity activity;
    public List<File> photoFiles;
    /**
     * This is fixed at construction and getCount returns it. Adding to photoFiles afterwards does
     * not show the new items, and removing from it makes getView read past the end.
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
            DisplayMetrics displayMetrics = mm1.d();
            // The cell height is a quarter of the screen width, so four cells fit across. For
            // example, a 1080 px width gives 270 px.
            holder.imgPhoto.getLayoutParams().height = (displayMetrics.widthPixels) / 4;
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        c_2.c(activity)
                .a(activity)
                .b().a(photoFiles.get(position).getAbsolutePath())
                .a(b.a(R.anim.anim_fade_in))
                .a_6(new e_2().a(new l_2[]{new g_2(), new t(20)}))
                .a(holder.imgPhoto);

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

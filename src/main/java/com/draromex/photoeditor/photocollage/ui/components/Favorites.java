/*
 * Sizes five favorite buttons on the menu screen to one shared width and height, and routes their
 * clicks to the given MenuNative. Views are bound from the activity's decor view, so the buttons
 * must already be in the activity's content when this is constructed.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.MenuActivity;
import com.draromex.photoeditor.photocollage.ui.activity.MenuNative;

import common.util.BitmapResizer;
import common.util.ScreenSize;

public class Favorites {
    @BindView(R.id.btnFavoritesAnime)
    public ImageView btnFavoritesAnime;
    @BindView(R.id.btnFavoritesTattoo)
    public ImageView btnFavoritesTattoo;
    @BindView(R.id.btnFavoritesGhosty)
    public ImageView btnFavoritesGhosty;
    @BindView(R.id.btnFavoritesCrown)
    public ImageView btnFavoritesCrown;
    @BindView(R.id.btnFavoritesSixPack)
    public ImageView btnFavoritesSixPack;
    public MenuActivity activity;


    public Favorites(MenuNative menuNative, MenuActivity activity) {
        this.activity = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        // Each button takes 40% of the screen width and keeps the crown image's aspect ratio
        float width = ScreenSize.width / 100.0F * 40.0F;

        // The crown's drawable sets the aspect ratio for all five buttons, so it must be set and
        // have an intrinsic size. For example, a 1080 px screen gives width 432, and a 300 by 150
        // drawable gives height 150 × 432 / 300 = 216.
        Drawable drawable = btnFavoritesCrown.getDrawable();
        int widthFavorites = (int) width;
        int heightFavorites = (int) (drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth());

        btnFavoritesAnime.getLayoutParams().width = widthFavorites;
        btnFavoritesAnime.getLayoutParams().height = heightFavorites;
        btnFavoritesTattoo.getLayoutParams().width = widthFavorites;
        btnFavoritesTattoo.getLayoutParams().height = heightFavorites;
        btnFavoritesGhosty.getLayoutParams().width = widthFavorites;
        btnFavoritesGhosty.getLayoutParams().height = heightFavorites;
        btnFavoritesCrown.getLayoutParams().width = widthFavorites;
        btnFavoritesCrown.getLayoutParams().height = heightFavorites;
        btnFavoritesSixPack.getLayoutParams().width = widthFavorites;
        btnFavoritesSixPack.getLayoutParams().height = heightFavorites;


        // Each button's custom click goes to menuNative. The activity is used here only for
        // binding.
        BitmapResizer.getInstance().addCustomClick(btnFavoritesAnime, menuNative);
        BitmapResizer.getInstance().addCustomClick(btnFavoritesTattoo, menuNative);
        BitmapResizer.getInstance().addCustomClick(btnFavoritesGhosty, menuNative);
        BitmapResizer.getInstance().addCustomClick(btnFavoritesCrown, menuNative);
        BitmapResizer.getInstance().addCustomClick(btnFavoritesSixPack, menuNative);
    }
}

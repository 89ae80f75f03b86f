/*
 * Wires Favorites' five button fields to the image views found by id under the source view. On
 * unbind it nulls them and drops the target. Unbinding the same instance twice throws.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draromex.photoeditor.photocollage.R;

public class Favorites_ViewBinding implements Unbinder {
  public Favorites target;

  @UiThread
  public Favorites_ViewBinding(Favorites target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the source view or the view
    // is not an ImageView.
    target.btnFavoritesAnime = Utils.findRequiredViewAsType(source, R.id.btnFavoritesAnime, "field 'btnFavoritesAnime'", ImageView.class);
    target.btnFavoritesTattoo = Utils.findRequiredViewAsType(source, R.id.btnFavoritesTattoo, "field 'btnFavoritesTattoo'", ImageView.class);
    target.btnFavoritesGhosty = Utils.findRequiredViewAsType(source, R.id.btnFavoritesGhosty, "field 'btnFavoritesGhosty'", ImageView.class);
    target.btnFavoritesCrown = Utils.findRequiredViewAsType(source, R.id.btnFavoritesCrown, "field 'btnFavoritesCrown'", ImageView.class);
    target.btnFavoritesSixPack = Utils.findRequiredViewAsType(source, R.id.btnFavoritesSixPack, "field 'btnFavoritesSixPack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Favorites target = this.target;
    // Because target is cleared before the fields, any later unbind reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFavoritesAnime = null;
    target.btnFavoritesTattoo = null;
    target.btnFavoritesGhosty = null;
    target.btnFavoritesCrown = null;
    target.btnFavoritesSixPack = null;
  }
}

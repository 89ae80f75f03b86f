/*
 * Drives the background panel of the photo editor, which holds a horizontal list of solid colors
 * and a horizontal list of background images. The image catalog comes from a network service and
 * is cached as JSON in preferences. The constructor binds views, sizes cells from the screen
 * height and starts reloadList, which picks between a remote config fetch, fetchListBackground and
 * the cached JSON in loadBackgroundList. Paths that yield a catalog end in showBackgroundList,
 * which installs a fresh image adapter. Both adapters report taps to onItemClick, which recolors
 * the collage, opens a picker or loads the chosen image.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvofen.networklibs.core.model.Background;
import com.galvofen.networklibs.core.model.ListPhotoBackground;
import com.galvofen.networklibs.core.network.NetResponse;
import com.galvofen.networklibs.core.network.NetworkCallback;
import com.galvofen.networklibs.core.network.NetworkError;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

import app.ads.AppPaths;
import app.ui.component.listeners.BackgroundAdapterClickListener;
import app.ui.component.listeners.BackgroundColorListener;
import app.ui.component.listeners.BackgroundTaskCompleteListener;
import app.ui.component.listeners.BackgroundTimeoutRunnable;
import app.ui.component.listeners.ColorAdapterClickListener;
import app.ui.component.listeners.EmptyBackgroundClickListener;
import app.model.type.ToolCategory;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galvofen.remoteconfig.RemoteConfigConstants;
import com.galvofen.remoteconfig.RemoteConfigHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import lib.config.loader.TimeoutScheduler;

import libs.callback.CustomClickListener;
import lib.listener.OnItemClickListener;
import libs.callback.UiTask;
import common.util.BitmapResizer;
import common.util.Logger;
import common.util.ScreenSize;

import java.util.List;
import java.util.Locale;

import colorpicker.ColorPickerDialog;

/**
 * Serves as the item listener for both adapters and as the custom click listener for the apply,
 * cancel and reload views.
 */
public class ListBackground implements OnItemClickListener, CustomClickListener {
	@BindView(R.id.layout_background) public RelativeLayout      layoutBackground;
	@BindView(R.id.linear_container_bkg) public LinearLayout      linearContainer;
	@BindView(R.id.recycle_list_bkg) public RecyclerView          mListBkg;
	@BindView(R.id.recycle_list_color) public RecyclerView        mListColor;
	@BindView(R.id.text_reload_bkg) public TextView               textReload;
	@BindView(R.id.progress_loading_bkg) public ProgressBar       progressLoading;
	@BindView(R.id.image_bkg_apply) public ImageView              backgroundApply;
	@BindView(R.id.image_bkg_cancel) public ImageView             backgroundCancel;
	public TimeoutScheduler eventBus;
	/**
	 * Side of each square list cell, set in the constructor to half the container height; each
	 * adapter copies it when created.
	 */
	public int               itemSize         = 0;
	public PhotoEditorActivity              editorActivity;
	public int                              defaultColor     = Color.BLACK;
	/**
	 * Set after a solid color is applied, so a later tap on an image reloads it even when its URL
	 * equals lastKey.
	 */
	public boolean                          colorSelected    = false;
	public ListPhotoBackground              photoBackground;
	public RemoteConfigHelper dataLoader;
	public ListBackgroundAdapter            backgroundAdapter;
	public ColorPickerDialog                colorDialog;
	public boolean                          hasLocalList     = false;
	public boolean                          networkPending   = false;
	
	public ListBackground(PhotoEditorActivity editorActivity) {
		this.editorActivity = editorActivity;
		this.eventBus = new TimeoutScheduler();
		this.dataLoader = RemoteConfigHelper.getInstance(this.editorActivity);
		// Must run before any view field is used; setReloadVisible on the next line already reads
		// textReload.
		ButterKnife.bind(this, editorActivity);
		setReloadVisible(false);
		layoutBackground.setOnClickListener(new EmptyBackgroundClickListener(this));
		BitmapResizer.getInstance().setOnCustomClickListener(backgroundCancel, this);
		BitmapResizer.getInstance().setOnCustomClickListener(backgroundApply, this);
		BitmapResizer.getInstance().setOnCustomClickListener(textReload, this);
		BitmapSaver.resizeView(backgroundApply, 92, 64);
		BitmapSaver.resizeSquare(backgroundCancel, 64);
		// The container is 16% of screen height: with height 1920 this is 1920/100*16 = 307.2,
		// cast to 307, and itemSize becomes 153 by integer division.
		int itemHeight = (int) (ScreenSize.height / 100.0F * 16.0F);
		linearContainer.getLayoutParams().height = itemHeight;
		itemSize = itemHeight / 2;
		
		LinearLayoutManager colorLayoutManager = new LinearLayoutManager(this.editorActivity, LinearLayoutManager.HORIZONTAL, false);
		mListColor.setHasFixedSize(true);
		mListColor.setLayoutManager(colorLayoutManager);
		
		LinearLayoutManager bkgLayoutManager = new LinearLayoutManager(this.editorActivity, LinearLayoutManager.HORIZONTAL, false);
		mListBkg.setHasFixedSize(true);
		mListBkg.setLayoutManager(bkgLayoutManager);
		
		// The color list does not depend on the network, so its adapter is installed here, while
		// the image adapter waits for a catalog in showBackgroundList.
		ListColorAdapter colorAdapter = new ListColorAdapter(this.editorActivity);
		colorAdapter.clickListener = this;
		colorAdapter.itemSize = itemSize;
		mListColor.setAdapter(colorAdapter);
		
		// Runs last because its paths can reach showBackgroundList, which needs mListBkg's layout
		// manager and itemSize already set.
		reloadList();
	}
	
	public final void closePanel() {
		setPanelVisibility(View.GONE);
		editorActivity.toolsTop.setToolVisibility(View.VISIBLE);
	}
	
	/**
	 * INVISIBLE keeps the reload text's layout space, so toggling it does not shift neighboring
	 * views.
	 */
	public final void setReloadVisible(boolean visible) {
		textReload.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}
	
	/**
	 * When the cached JSON is empty, this fetches if online and otherwise falls back to
	 * loadBackgroundList. If it does not hold, it starts the dataLoader task and also posts
	 * BackgroundTimeoutRunnable through eventBus.
	 */
	public final void reloadList() {
		String cachedList = getCachedListJson();
		if (BitmapSaver.isEmpty(cachedList)) {
			if (BitmapResizer.getInstance().isNetworkAvailable(editorActivity)) {
				// Stores 1, the same value getInt falls back to in the cached branch.
				AppUtils.putInt("RELOAD_LIST_BACKGROUND", 1);
				fetchListBackground();
			} else loadBackgroundList();
		} else {
			hasLocalList = false;
			networkPending = false;
			// Defaults to 1 when nothing was stored; the value is handed to the completion
			// listener along with the config task.
			int lastChanged = AppUtils.getInt("RELOAD_LIST_BACKGROUND", 1);
			Logger.log("ListBackground", "LAST CHANGED: ".concat(String.valueOf(lastChanged)));
			FirebaseRemoteConfig task = this.dataLoader.getRemoteConfig(false, BitmapSaver.defaultParams());
			// The activity-scoped overload ties the completion callback to the activity's
			// lifecycle.
			task.fetch(RemoteConfigConstants.CACHE_EXPIRATION)
				.addOnCompleteListener(this.editorActivity, new BackgroundTaskCompleteListener(this, task, lastChanged));
			// Scheduled right after the fetch starts, without waiting for it, so the completion
			// listener and the timeout runnable both act on this object.
			this.eventBus.schedule(new BackgroundTimeoutRunnable(this));
		}
	}
	
	/**
	 * Prefers the cached catalog; with no cache it goes to the network, and when offline it shows
	 * the reload text, toasting only while the panel is on screen.
	 */
	public final void loadBackgroundList() {
		String cachedList = getCachedListJson();
		if (BitmapSaver.isEmpty(cachedList)) {
			if (BitmapResizer.getInstance().isNetworkAvailable(this.editorActivity)) {
				fetchListBackground();
			} else {
				if (layoutBackground.isShown()) {
					AppUtils.showToast(R.string.message_not_connect_network);
				}
				setReloadVisible(true);
			}
		} else {
			Logger.log("ListBackground", "LOAD [PHOTO FRAMES] FROM CACHED");
			progressLoading.setVisibility(View.VISIBLE);
			// Gson rebuilds the catalog from JSON written by fetchListBackground, which was saved
			// before any header item was inserted.
			photoBackground = new Gson().fromJson(cachedList, ListPhotoBackground.class);
			showBackgroundList();
			progressLoading.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Requests the catalog for the device language in lowercase, e.g. "en", showing the spinner
	 * until a callback hides it.
	 */
	public final void fetchListBackground() {
		Logger.log("ListBackground", "loadListBackground STARTING...");
		progressLoading.setVisibility(View.VISIBLE);
		
		this.editorActivity.getApiService()
				.getListBackground("App/PhotoEditor/Background/ListPhotoBackground.php",
						Locale.getDefault().getLanguage().toLowerCase())
				.enqueue(new NetworkCallback() {
					@Override
					public void onFailed(NetworkError error) {
						Logger.log("ListBackground", "loadListBackground failed > ".concat(String.valueOf(error.getMessage())));
						// A failed request falls back to any cached JSON, so an earlier successful
						// fetch still fills the list offline.
						String cachedList = getCachedListJson();
						if (!TextUtils.isEmpty(cachedList)) {
							Logger.log("ListBackground", "LOAD PHOTO BACKGROUND FROM CACHED");
							photoBackground = (new Gson()).fromJson(cachedList, ListPhotoBackground.class);
							showBackgroundList();
						} else {
							// With no cache the reload text becomes visible so the user can retry
							// through OnCustomClick.
							textReload.setVisibility(View.VISIBLE);
							if (layoutBackground.isShown()) {
								AppUtils.showToast(R.string.message_not_connect_network);
							}
						}
						progressLoading.setVisibility(View.GONE);
					}
					
					@Override
					public void onSuccess(Object data) {
						NetResponse response = (NetResponse) data;
						BitmapResizer.getInstance().hideLoading();
						// The payload is cast to ListPhotoBackground; any other payload type
						// throws ClassCastException here.
						photoBackground = (ListPhotoBackground) response.getData();
						String dataJson = (new Gson()).toJson(photoBackground);
						// Cached before showBackgroundList runs, because that method inserts a
						// header into this same list and caching afterwards would store the header
						// as well.
						AppUtils.putString("CACHE_LIST_BACKGROUND", dataJson);
						showBackgroundList();
						progressLoading.setVisibility(View.GONE);
					}
				});
	}
	
	/**
	 * Does nothing while no catalog is loaded, leaving the current adapter and reload state
	 * unchanged.
	 */
	public final void showBackgroundList() {
		if (photoBackground != null) {
			// The header item is placed first in the list
			Background header = new Background();
			header.setHeader(true);
			// A false click flag keeps the header's marker hidden in onBindViewHolder.
			header.setClick(false);
			// The header goes into the catalog's own list, which the new adapter reads directly,
			// so position 0 is the header and each later position maps to a catalog entry.
			photoBackground.getListBackground().add(0, header);
			setReloadVisible(false);
			backgroundAdapter = new ListBackgroundAdapter(editorActivity, photoBackground);
			backgroundAdapter.clickListener = this;
			backgroundAdapter.itemSize = itemSize;
			mListBkg.setAdapter(backgroundAdapter);
		}
	}

	/**
	 * Returns the empty string when nothing is cached, which each caller treats as having no
	 * catalog.
	 */
	public final String getCachedListJson() {
		return AppUtils.getString("CACHE_LIST_BACKGROUND", "");
	}
	
	@Override
	public void onItemClick(int position, View resultView, Object item) {
		String fullPath;
		if (item instanceof String) {
			fullPath = (String) item;
			
			if (fullPath.equals("header")) {
				// The dialog is built once and reused, so its initial color and listener are set
				// only on the first open.
				if (colorDialog == null) {
					colorDialog = new ColorPickerDialog(editorActivity, defaultColor);
					colorDialog.setOptionEnabled(true);
					colorDialog.colorListener = new BackgroundColorListener(this);
				}
				if (colorDialog != null) colorDialog.show();
				return;
			}
			
			colorSelected = true;
			editorActivity.noChangesMade = false;
			// Color.parseColor accepts values such as "#FF0000" and throws
			// IllegalArgumentException on other text.
			editorActivity.setCollageBackgroundColor(Color.parseColor(fullPath));
			Logger.log("ListBackground", "COLOR: " + fullPath);
		} else {
			Background backgroundItem = (Background) item;
			if (backgroundItem.isHeader()) {
				editorActivity.waitingPhotoResult = true;
				// The header entry returns before colorSelected or lastKey are touched.
				editorActivity.openImagePicker(1);
				return;
			}
			
			// Switching from a color back to an image reloads even when the URL equals
			// lastKey, because the color replaced that image.
			boolean oldColorSelected = colorSelected;
			colorSelected = false;
			// Full images are built from rootFolder, while the adapter's thumbnails use
			// thumbFolder with the same file name.
			fullPath = String.format(Locale.getDefault(), "%s%s%s", "http://203.0.113.64/",
					photoBackground.getRootFolder(), backgroundItem.getFileName());
			// With loadingEnabled false the tap only logs. Example: tapping one image twice with
			// no color between loads it once; picking a color and then that image loads it again.
			if (editorActivity.loadingEnabled) {
				// lastKey must be non-null here because equals is called on it.
				if (oldColorSelected || !editorActivity.lastKey.equals(fullPath)) {
					editorActivity.lastKey = fullPath;
					editorActivity.loadImage(fullPath, ToolCategory.BACKGROUND);
				}
			}
			Logger.log("ListBackground", "Full path: " + fullPath);
		}
	}
	
	public void setPanelVisibility(final int visibility) {
		// Returning early when the panel already has this visibility avoids replaying the fade-in
		// on a visible panel.
		if (layoutBackground.getVisibility() == visibility) return;
		
		BitmapResizer resizer = BitmapResizer.getInstance();
		UiTask setVisibility = new UiTask() {
			@Override
			public void doWork() {
				layoutBackground.setVisibility(visibility);
				if (visibility == View.VISIBLE) {
					Animation anim = AnimationUtils.loadAnimation(editorActivity, R.anim.fade_in);
					layoutBackground.startAnimation(anim);
				}
			}
		};
		// Run the change on the UI handler
		Message message = resizer.handler.obtainMessage(0, setVisibility);
		resizer.handler.sendMessage(message);
	}
	
	@Override
	public void OnCustomClick(View v, MotionEvent event) {
		// Apply and cancel both only close the panel, since choices take effect at once in
		// onItemClick; the reload text retries reloadList.
		switch (v.getId()) {
			case R.id.image_bkg_cancel:
			case R.id.image_bkg_apply:
				closePanel();
				break;
			case R.id.text_reload_bkg:
				reloadList();
				break;
		}
	}
	
	/**
	 * Shows one square cell per entry of AppPaths.colors; entries are stored without the leading
	 * "#", which onBindViewHolder prepends, except the "header" entry shown as the picker button.
	 */
	public static class ListColorAdapter extends RecyclerView.Adapter {
		public Context context;
		public OnItemClickListener clickListener;
		public int itemSize = 0;
		
		public ListColorAdapter(Context context) {
			this.context = context;
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(context).inflate(R.layout.item_background_color, parent, false);
			// itemSize must be set before the RecyclerView creates holders, or every cell gets
			// zero width and height.
			itemView.getLayoutParams().width = itemSize;
			itemView.getLayoutParams().height = itemSize;
			return new ViewHolder(itemView);
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {
			ViewHolder holder = (ViewHolder) _holder;
			int adapterPosition = holder.getAdapterPosition();
			String colorValue = AppPaths.colors[adapterPosition];
			if (colorValue.equals("header")) {
				holder.viewColor.setBackgroundResource(R.drawable.btn_choose_color_background);
				BitmapResizer.getInstance().setOnClickListener(holder.viewColor, new ColorAdapterClickListener(this, adapterPosition, colorValue));
			} else {
				// Example: an entry "FF0000" becomes "#FF0000"; the listener receives the prefixed
				// value, while the header passes "header" unchanged.
				colorValue = "#" + AppPaths.colors[adapterPosition];
				holder.viewColor.setBackgroundColor(Color.parseColor(colorValue));
				BitmapResizer.getInstance().setOnClickListener(holder.viewColor, new ColorAdapterClickListener(this, adapterPosition, colorValue));
			}
		}
		
		@Override
		public int getItemCount() {
			return AppPaths.colors.length;
		}
		
		public static class ViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.view_color) public View viewColor;
			
			public ViewHolder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}
		}
	}
	
	/**
	 * Lists the catalog's backgrounds through the same list object photoBackground holds, so the
	 * header inserted by showBackgroundList is item 0.
	 */
	public static class ListBackgroundAdapter extends RecyclerView.Adapter {
		public Context context;
		public int selectedPosition = -1;
		public ListPhotoBackground photoBackground;
		public List<Background> backgrounds;
		/**
		 * Overwritten on every bind, so it holds whichever item was bound last.
		 */
		public Background currentBackground;
		public int itemSize = 0;
		public OnItemClickListener clickListener;
		
		public ListBackgroundAdapter(Context context, ListPhotoBackground photoBackground) {
			this.context = context;
			this.photoBackground = photoBackground;
			this.backgrounds = photoBackground.getListBackground();
			AnimationUtils.loadAnimation(this.context, R.anim.fade_in_lib_sticker);
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_background, parent, false);
			ViewGroup.LayoutParams params = itemView.getLayoutParams();
			params.width = itemSize;
			params.height = itemSize;
			itemView.setLayoutParams(params);
			return new Holder(itemView);
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder _holder, int value) {
			Holder holder = (Holder) _holder;
			// Uses the holder's adapter position rather than the passed value for both the lookup
			// and the click listener.
			int position = holder.getAdapterPosition(), adapterPosition = position;
			currentBackground = backgrounds.get(position);
			if (currentBackground.isHeader()) {
				holder.imgBackground.setScaleType(ImageView.ScaleType.FIT_XY);
				BitmapResizer.getInstance().setOnClickListener(holder.imgBackground, new BackgroundAdapterClickListener(this,
						adapterPosition, currentBackground));
				// The header shows a bundled drawable, center-cropped with 20-pixel rounded
				// corners, instead of a network thumbnail.
				Glide.with(context)
						.asBitmap()
						.load(R.drawable.btn_blur_background)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.transition(GenericTransitionOptions.with(R.anim.anim_fade_in))
						.centerCrop()
						.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
						.into(holder.imgBackground);
			} else {
				String fullPath = String.format(Locale.getDefault(), "%s%s%s", "http://203.0.113.64/",
						photoBackground.getThumbFolder(), currentBackground.getFileName());
				BitmapResizer.getInstance().setOnClickListener(holder.imgBackground, new BackgroundAdapterClickListener(this,
						adapterPosition, currentBackground));
				// The same drawable is passed for both drawable arguments.
				BitmapSaver.loadImage(context, holder.imgBackground, fullPath, R.drawable.no_image_list_background,
						R.drawable.no_image_list_background);
			}
			
			// Both branches set the marker visibility because holders are recycled and would
			// otherwise keep a previous item's state.
			if (currentBackground.isClick()) {
				holder.isClick.setVisibility(View.VISIBLE);
			} else {
				holder.isClick.setVisibility(View.GONE);
			}
		}
		
		@Override
		public int getItemCount() {
			return backgrounds.size();
		}
		
		public static class Holder extends RecyclerView.ViewHolder {
			@BindView(R.id.image_background) public ImageView imgBackground;
			@BindView(R.id.isClick) public LinearLayout isClick;
			
			public Holder(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}
		}
	}
}

/*
 * Builds and drives a square photo collage inside a FrameLayout. initCollage sizes the view, sets
 * up the border overlay and calls addItemsToLayout, which turns the cell rectangles from
 * buildItemLayouts into inflated item containers kept in listViewItemCollage in cell order.
 * applyShapePath gives each container its clip path and picks the overlay outline.
 * applySpaceToItem insets each cell by the current space, using the edge factors that
 * updateBorderEdges sets. The fields space, corner, itemLayouts and the static
 * AppConfig.collageMode are shared by these steps, so initCollage has to run before the rest.
 * loadBitmap decodes and downsizes the source images, and two self-reposting runnables repeat zoom
 * and rotate steps on the selected item.
 */
package com.telvivo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.collage.AppConfig;
import app.collage.ItemBitmapRunnable;
import com.draromex.photoeditor.photocollage.R;
import app.layout.BaseLayout;
import app.layout.GridLayout;
import app.layout.HexLayout;
import app.layout.PathLayout;
import app.layout.PathLibrary;
import app.layout.PathShapeFactory;
import app.layout.PuzzleLayout;
import app.layout.RingLayout;
import app.layout.ShapePathBuilder;
import app.layout.StripLayout;
import app.collage.listener.ItemPanel;
import app.collage.listener.TouchCallback;
import app.collage.model.Cell;
import app.collage.task.ItemBitmapTask;
import app.collage.type.BorderType;
import app.collage.type.CollageMode;
import app.collage.type.RotateDirection;
import app.collage.type.ShapeType;
import app.collage.type.ZoomMode;

import com.telvivo.customview.CollageItemContainer;
import com.telvivo.customview.ImageViewCollage;
import com.telvivo.customview.ViewBorder;

import common.util.BitmapResizer;
import common.util.Logger;

import app.shared.common.utils.view.helpers.BitmapSaver;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Child views are found by tag strings inside this layout, so the inflated layout must hold one
 * view tagged as the item container and, for photo collages, one tagged as the border.
 */
public class ManagerCollage extends FrameLayout {
    /**
     * Used to inflate item views, to open image streams through its content resolver and to post
     * loaded bitmaps back with runOnUiThread. It is set in initCollage, so loadBitmap and
     * addItemsToLayout depend on that call having run.
     */
    public Activity mActivity;
    /**
     * Overlay drawn over the items. In photo-collage mode initCollage looks it up by tag and
     * allocates its bitmaps; in other modes it keeps whatever setViewBorder supplied.
     * applyOneShapePath reads it without a null check, so the single-shape layout needs it set.
     */
    public ViewBorder viewBorder;
    /**
     * Parent that receives the inflated item containers. addItemsToLayout also posts its build
     * runnables to this view's queue.
     */
    public FrameLayout mContainerCollageItem;
    /**
     * Created in initCollage with the view size. buildItemLayouts reads its width and height for
     * every layout family and calls its own methods directly for six and seven items.
     */
    public HexLayout helperBaseLayout;
    /**
     * Cells from the last buildItemLayouts call; entry i sizes and positions listViewItemCollage
     * entry i. For a single item this is helperBaseLayout.cells itself, which the next single-item
     * build clears and refills.
     */
    public ArrayList<Cell> itemLayouts;
    /**
     * Item targeted by the zoom and rotate runnables and by releaseCollage. It is set by the touch
     * callback's selectItem or by setCollageItemContainerIsSelected; while it is null the
     * runnables only reschedule themselves.
     */
    public CollageItemContainer itemCollageSelected;
    /**
     * Receives the frame alpha changes on touch and the bottom-tools animation when the selection
     * changes.
     */
    public ItemPanel mItemPanel;
    /**
     * Chooses the direction of each zoomRunnable tick; any value other than ZOOM_IN, null
     * included, zooms out.
     */
    public ZoomMode zoomMode;
    /**
     * ROTATE_L rotates left on each tick; any other value, null included, rotates right.
     */
    public RotateDirection rotateDirection;
    /**
     * Only stored and returned in this class.
     */
    public int size = 0;
    /**
     * Corner radius in pixels for every item and for the border. ROUND_RECT shapes read this field
     * at shape time, and initCollage resets it to 0 in photo-collage mode.
     */
    public int corner = 0;// đang chỉnh của view
    /**
     * Gap in pixels between cells and around the frame. initCollage sets it to a tenth of
     * maxProgressSpace, which is 9 for a 1080-pixel view.
     */
    public int space = 0;// đang chỉnh của view
    /**
     * Upper bound for the space control: a twelfth of the view width in photo-collage mode, so
     * 1080 gives 90.
     */
    public int maxProgressSpace = 0;
    /**
     * Upper bound for the corner control: a quarter of the view width in photo-collage mode, so
     * 1080 gives 270.
     */
    public int maxProgressCorner = 0;
    /**
     * Item containers in cell order. Runnables posted by addItemsToLayout append to it, and that
     * method does not clear it first.
     */
    public ArrayList<CollageItemContainer> listViewItemCollage = new ArrayList<CollageItemContainer>();
    /**
     * Kept here and copied to the border by setBackgroundColorCollage; it starts as white.
     */
    public int backgroundColor = Color.WHITE;
    /**
     * Kept here and handed to the border by setBackgroundBitmapCollage.
     */
    public Bitmap backgroundBitmap = null;
    /**
     * Copied to each new item container. In photo-collage init it also makes the item count come
     * from totalItemCount instead of the image list, and no images are loaded.
     */
    public boolean freeOnTouch = false;
    /**
     * Number of cells. buildItemLayouts handles 1 to 9 and writes this field as well as reading
     * it.
     */
    public int totalItemCount = 2;
    /**
     * Variant within a count. For two items it runs from 1 to 22; for a single item it is a
     * 1-based index into paths.
     */
    public int indexDefineCollage = 0;
    /**
     * Filled only when a photo collage has one item; the paths are then scaled to the view width.
     */
    public ArrayList<Path> paths = null;// nếu là hình path
    /**
     * Frame size in pixels. Both fields equal widthView after initCollage and are 0 before it.
     * isPointInside and loadBitmap compare against them.
     */
    public float width = 0;
    public float height = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view. Both
     * runnables reschedule themselves through it.
     */
    public Handler mHandler = new Handler();

    /**
     * Once posted, each run applies one zoom step to the selected item and posts itself again
     * ANIM_INTERVAL ms later. Zooming therefore continues until removeCallbacks drops it, as
     * releaseCollage does.
     */
    public Runnable zoomRunnable = new Runnable() {
        @Override
        public void run() {
            if (itemCollageSelected != null) {
                if (zoomMode == ZoomMode.ZOOM_IN) {
                    if (itemCollageSelected.imageViewCollage != null) {
                        // Photo-frame items and free-touch items scale their whole image view
                        // through the container's scale field. Other items zoom the image inside
                        // the cell through zoomIn and zoomOut.
                        if (AppConfig.collageMode == CollageMode.PHOTO_FRAME || itemCollageSelected.freeTouch) {
                            // Steps of 0.02 per tick with a cap of 8. Going from a scale of 1 to 8
                            // takes 350 ticks, at least 3.5 s at 10 ms per tick.
                            itemCollageSelected.scale += 0.02f;
                            if (itemCollageSelected.scale > 8) {
                                itemCollageSelected.scale = 8f;
                            }
                            // A negative scale means the image is mirrored on that axis. The new
                            // magnitude keeps the existing sign on each axis, so zooming does not
                            // undo a flip.
                            if (itemCollageSelected.imageViewCollage.getScaleX() < 0) {
                                itemCollageSelected.imageViewCollage.setScaleX(-itemCollageSelected.scale);
                            } else {
                                itemCollageSelected.imageViewCollage.setScaleX(itemCollageSelected.scale);
                            }
                            if (itemCollageSelected.imageViewCollage.getScaleY() < 0) {
                                itemCollageSelected.imageViewCollage.setScaleY(-itemCollageSelected.scale);

                            } else {
                                itemCollageSelected.imageViewCollage.setScaleY(itemCollageSelected.scale);
                            }
                        } else {
                            itemCollageSelected.imageViewCollage.zoomIn();
                        }
                    }
                } else {
                    if (itemCollageSelected.imageViewCollage != null) {
                        if (AppConfig.collageMode == CollageMode.PHOTO_FRAME || itemCollageSelected.freeTouch) {
                            // The floor is 0.1. Going from a scale of 1 takes 45 ticks, about 0.45
                            // s, to reach it.
                            itemCollageSelected.scale -= 0.02f;
                            if (itemCollageSelected.scale < 0.1f) {
                                itemCollageSelected.scale = 0.1f;
                            }
                            if (itemCollageSelected.imageViewCollage.getScaleX() < 0) {
                                itemCollageSelected.imageViewCollage.setScaleX(-itemCollageSelected.scale);
                            } else {
                                itemCollageSelected.imageViewCollage.setScaleX(itemCollageSelected.scale);
                            }
                            if (itemCollageSelected.imageViewCollage.getScaleY() < 0) {
                                itemCollageSelected.imageViewCollage.setScaleY(-itemCollageSelected.scale);
                            } else {
                                itemCollageSelected.imageViewCollage.setScaleY(itemCollageSelected.scale);
                            }
                        } else {
                            itemCollageSelected.imageViewCollage.zoomOut();
                        }
                    }
                }
            }

            // Reposted even when nothing is selected, so the loop keeps running idle until it is
            // removed.
            mHandler.postDelayed(zoomRunnable, ANIM_INTERVAL);
        }
    };

    /**
     * Declared after the runnables but read only when they run, which is after construction, so
     * they see 10 ms. Changing it later changes the next delay.
     */
    public int ANIM_INTERVAL = 10;

    /**
     * Same self-reposting loop as zoomRunnable, doing one rotateLeft or rotateRight per tick.
     * releaseCollage removes only zoomRunnable, so stopping this loop needs its own
     * removeCallbacks call.
     */
    public Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            if (itemCollageSelected != null) {
                if (rotateDirection == RotateDirection.ROTATE_L) {
                    itemCollageSelected.rotateLeft();
                } else {
                    itemCollageSelected.rotateRight();
                }
            }
            mHandler.postDelayed(rotateRunnable, ANIM_INTERVAL);
        }
    };

    public ManagerCollage(@NonNull Context context) {
        // The constructors only forward to FrameLayout; nothing else is ready until initCollage
        // runs.
        super(context);
    }

    public ManagerCollage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ManagerCollage(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Collage Item
     **/
    public void updateSelection(boolean show) {
        // Acts only in photo-collage mode with a selection. Every other item gets its mask set to
        // show, and the selected item's mask is hidden, so passing false clears the masks of all
        // items.
        if (itemCollageSelected != null && AppConfig.collageMode == CollageMode.PHOTO_COLLAGE) {
            for (CollageItemContainer viewItemCollage : listViewItemCollage) {
                if (viewItemCollage != itemCollageSelected) {
                    viewItemCollage.setMaskVisible(show, true);
                }
            }
            itemCollageSelected.setMaskVisible(false, false);
        }
    }

    /**
     * Asks each item for a new layout and draw, then rebuilds the border from the current corner
     * and space fields. A null list skips everything.
     */
    public void updateAllViewItemCollage() {
        if (listViewItemCollage != null) {
            int sizeListItem = listViewItemCollage.size();
            for (int i = 0; i < sizeListItem; i++) {
                listViewItemCollage.get(i).requestLayoutAndInvalidate();
            }
            // On the border, the corner is stored first, the background is redrawn, then space is
            // applied and endRender finishes. All of this is skipped when no border exists.
            if (viewBorder != null) {
                viewBorder.setCornerNotCallSetSpace(corner);
                viewBorder.drawBackground();
                viewBorder.setSpace(space);
                viewBorder.endRender();
            }
        }
    }

    /**
     * Entry point that has to run before the other methods. It takes the activity, item panel and
     * image paths, fixes the view to a widthView square and sets up the border and items for the
     * chosen mode. In photo-collage mode with images, each bitmap is decoded on the calling thread
     * and then handed to the UI thread.
     */
    public void initCollage(Activity activity, int widthView, ArrayList<String> listItemCollage, int totalItemCount, int indexDefineCollage,
            CollageMode collageMode, ItemPanel itemPanel) {
        mActivity = activity;
        mItemPanel = itemPanel;
        this.totalItemCount = totalItemCount;
        this.indexDefineCollage = indexDefineCollage;
        // The view must already have layout params, meaning it is attached to a parent, or these
        // lines throw. The width and height fields then copy the new square size.
        getLayoutParams().width = widthView;
        getLayoutParams().height = widthView;
        width = getLayoutParams().width;
        height = getLayoutParams().height;
        // Item containers go into the child tagged as the collage container. If this lookup finds
        // nothing, addItemsToLayout only counts its cells down and builds no views.
        mContainerCollageItem = findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        helperBaseLayout = new HexLayout(getLayoutParams().width, getLayoutParams().height);
        // The mode is stored in the static AppConfig before any item is built, because
        // zoomRunnable, updateSelection and resizeAllViewItemCollage read it from there.
        AppConfig.collageMode = collageMode;
        // Installs the shared touch callback now, so the items created below report to this
        // instance.
        setOnTouchViewItemCollage();
        if (collageMode == CollageMode.PHOTO_COLLAGE) {
            // Example for widthView 1080: maxProgressSpace 90, maxProgressCorner 270, corner 0 and
            // space 9.
            maxProgressSpace = widthView / 12;
            maxProgressCorner = widthView / 4;
            corner = 0;
            space = maxProgressSpace / 10;
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "totalCollageItemContainer = " + totalItemCount);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "maxProgressSpace = " + maxProgressSpace);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "maxProgressCorner = " + maxProgressCorner);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "corner = " + corner);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "space = " + space);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), ">>>>>>>>>>>>>>>>>>>>>>>>>");
            // The border view is sized to the same square and given its paints, bitmaps and
            // canvases directly.
            viewBorder = findViewWithTag("LIB_COLLAGE_TAG_LAYOUT_BORDER");

            viewBorder.getLayoutParams().width = widthView;
            viewBorder.getLayoutParams().height = widthView;

            // khởi tạo viewBorder
            Logger.logDebug("TAG", "init");
            viewBorder.widthView = widthView;
            viewBorder.heightView = widthView;
            Logger.logDebug("TAG", "widthView , heightView [" + widthView + "][" + widthView + "]");
            // setWillNotDraw(false) makes sure the border's onDraw is called; it is then rendered
            // through a hardware layer.
            viewBorder.setWillNotDraw(false);
            viewBorder.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            viewBorder.paintFill = new Paint();
            viewBorder.paintFill.setAntiAlias(true);
            viewBorder.paintFill.setStyle(Paint.Style.FILL);
            viewBorder.paintStroke = new Paint();
            viewBorder.paintStroke.setAntiAlias(true);
            viewBorder.paintStroke.setStyle(Paint.Style.STROKE);
            // Three full-size ARGB_8888 bitmaps at 4 bytes per pixel. At 1080 pixels each takes
            // 1080 × 1080 × 4 = 4,665,600 bytes, about 14 MB for all three.
            viewBorder.bitmapMask = Bitmap.createBitmap(widthView, widthView, Bitmap.Config.ARGB_8888);
            viewBorder.bitmapDraw = Bitmap.createBitmap(widthView, widthView, Bitmap.Config.ARGB_8888);
            viewBorder.bitmapBorder = Bitmap.createBitmap(widthView, widthView, Bitmap.Config.ARGB_8888);
            Logger.logDebug("TAG", "bitmapMask widthView , heightView" + viewBorder.bitmapMask.getWidth() + " "
                    + viewBorder.bitmapMask.getHeight());
            viewBorder.canvasMask = new Canvas(viewBorder.bitmapMask);
            viewBorder.canvasDraw = new Canvas(viewBorder.bitmapDraw);
            viewBorder.canvasBorder = new Canvas(viewBorder.bitmapBorder);
            viewBorder.paintMask = new Paint();
            viewBorder.paintMask.setAntiAlias(true);
            viewBorder.paintBorder = new Paint();
            viewBorder.paintBorder.setAntiAlias(true);
            viewBorder.paintBorder.setStyle(Paint.Style.STROKE);
            viewBorder.paintBorder.setColor(Color.WHITE);
            viewBorder.paintBorder.setStrokeWidth(10.0F);
            // endRender runs once on the fresh bitmaps before corner and space are applied.
            viewBorder.endRender();

            viewBorder.setCorner(corner);
            viewBorder.setSpace(space);
            Logger.logDebug("TAG", "ABC" + widthView + " " + widthView);

            // Free mode takes the item count from totalItemCount and loads no images. The normal
            // branch below takes the count from the size of the path list.
            if (freeOnTouch) {
                // free
                setTotalCollageItemContainer(this.totalItemCount);
                (this).addItemsToLayout();
                // A single item means one whole-frame shape taken from PathLibrary instead of
                // cells, with indexDefineCollage picking which path.
                if (this.totalItemCount == 1) {//neu la lay het, nghia la hinh duong path
                    paths = PathLibrary.getPaths();// duong path vao mang
                    // Path coordinates are multiplied by width / 10000. For 1080 pixels the factor
                    // is 0.108, so a point at 5000 maps to 540. The transform is applied in place
                    // to each Path in the list.
                    float scale = getLayoutParams().width / 10000f;
                    Matrix scaleMatrix = new Matrix();
                    scaleMatrix.setScale(scale, scale);
                    for (Path path : paths) {
                        path.transform(scaleMatrix);
                    }
                    applyOneShapePath();
                } else {
                    // With several items, each container gets its inset and corner, and the border
                    // receives the same values.
                    setSpaceAllViewItemCollage(space);
                    setCornerAllViewItemCollage(corner);
                    if (viewBorder != null) {
                        viewBorder.setSpace(space);
                        viewBorder.setCorner(corner);
                    }
                }
            } else {
                // normal
                if (listItemCollage != null) {
                    // The count comes from the number of paths, and bitmap i goes to container i.
                    // The loop below runs over the containers, so the path list needs at least
                    // that many entries.
                    setTotalCollageItemContainer(listItemCollage.size());
                    (this).addItemsToLayout();
                    if (this.totalItemCount == 1) {//neu la lay het, nghia la hinh duong path
                        paths = PathLibrary.getPaths();// duong path vao mang
                        float scale = getLayoutParams().width / 10000f;
                        Matrix scaleMatrix = new Matrix();
                        scaleMatrix.setScale(scale, scale);
                        for (Path path : paths) {
                            path.transform(scaleMatrix);
                        }
                        applyOneShapePath();
                    } else {
                        setSpaceAllViewItemCollage(space);
                        setCornerAllViewItemCollage(corner);
                        if (viewBorder != null) {
                            viewBorder.setSpace(space);
                            viewBorder.setCorner(corner);
                        }
                    }
                    int sizeListItemCollage = listViewItemCollage.size();
                    for (int i = 0; i < sizeListItemCollage; i++) {
                        CollageItemContainer itemViewCollage = listViewItemCollage.get(i);
                        String pathImage = listItemCollage.get(i);
                        // Decoding runs on the calling thread, and only the finished bitmap goes
                        // to the UI thread. If the decode fails or the activity is finishing, that
                        // container gets no bitmap from this call.
                        Bitmap bitmap = loadBitmap(pathImage);
                        if (bitmap != null && mActivity != null && !mActivity.isFinishing()) {
                            mActivity.runOnUiThread(new ItemBitmapRunnable(this, itemViewCollage, bitmap));
                        }
                    }
                }
            }
        } else {
            // Photo-frame mode uses the passed count and variant and applies space and corner from
            // the fields, which hold their defaults or what setSpace and setCorner stored. No
            // border lookup happens in this branch.
            if (collageMode == CollageMode.PHOTO_FRAME) {
                Logger.logDebug(ManagerCollage.class.getSimpleName(), "\n");
                Logger.logDebug(ManagerCollage.class.getSimpleName(), "PhotoFrame");
                Logger.logDebug(ManagerCollage.class.getSimpleName(), "totalCollageItemContainer = " + totalItemCount);
                Logger.logDebug(ManagerCollage.class.getSimpleName(), "indexDefineCollage = " + indexDefineCollage);
                Logger.logDebug(ManagerCollage.class.getSimpleName(), "\n");
                setTotalCollageItemContainer(totalItemCount);
                setIndexDefineCollage(indexDefineCollage);
                (this).addItemsToLayout();
                setSpaceAllViewItemCollage(space);
                setCornerAllViewItemCollage(corner);
            }
        }
    }

    /**
     * Switches to another variant with the same item count and reuses the existing containers.
     * Each one gets its new size, position, edge factors, shape and inset; its origin bitmap is
     * then refitted and sent to BitmapResizer's handler.
     */
    public void resizeAllViewItemCollage(int indexDefineCollage) {
        this.indexDefineCollage = indexDefineCollage;
        itemLayouts = buildItemLayouts(totalItemCount, indexDefineCollage);
        // The two-item family returns null for an unknown variant. Only the stored index has
        // changed by then, and no view is touched.
        if (itemLayouts == null) {
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "resizeAllViewItemCollage listItemCollage = null");
            return;
        }
        // A single whole-frame shape has no cells to resize, so only the path is swapped.
        if (totalItemCount == 1 && AppConfig.collageMode == CollageMode.PHOTO_COLLAGE) {
            applyOneShapePath();
            return;
        }
        // The local count shadows the field and is taken from the containers, so itemLayouts needs
        // at least as many cells.
        int totalItemCount = listViewItemCollage.size();
        for (int i = 0; i < totalItemCount; i++) {
            CollageItemContainer viewItemCollage = listViewItemCollage.get(i);
            Cell itemLayout = itemLayouts.get(i);
            viewItemCollage.getLayoutParams().width = (int) itemLayout.w;
            viewItemCollage.getLayoutParams().height = (int) itemLayout.h;
            viewItemCollage.setRealPx(itemLayout.x);
            viewItemCollage.setRealPy(itemLayout.y);
            // Edge factors have to be set before applySpaceToItem reads them. The cell is also
            // stored as the tag first, because applySpaceToItem takes it from there.
            itemLayout = updateBorderEdges(itemLayout);
            applyShapePath(viewItemCollage, itemLayout);
            viewItemCollage.setTag(itemLayout);
            applySpaceToItem(space, viewItemCollage);
            // fitBitmapToContainer works from the image view's origin bitmap. The result goes out
            // as message 0 carrying an ItemBitmapTask, and a null result skips the update for that
            // item.
            Bitmap morphBitmap = viewItemCollage.fitBitmapToContainer(viewItemCollage.imageViewCollage.getBitmapOrigin(), viewItemCollage);
            if (morphBitmap != null) {
                BitmapResizer bitmapResizer = BitmapResizer.getInstance();
                ItemBitmapTask itemBitmapTask = new ItemBitmapTask(viewItemCollage, morphBitmap);
                Message message = bitmapResizer.handler.obtainMessage(0, itemBitmapTask);
                bitmapResizer.handler.sendMessage(message);
                Logger.logDebug("ViewItemCollage", "onLayoutChange");
            }
        }
    }

    /**
     * Insets one container by space according to its cell. With clipping enabled, each side moves
     * in by space times that side's factor. Without clipping the rectangle stays as it is and,
     * when space is non-zero, the view is scaled to 0.995 so a thin gap shows. The shape path is
     * then rebuilt for the new size.
     */
    public final void applySpaceToItem(int space, CollageItemContainer viewItemCollage) {
        Logger.logInfo(ManagerCollage.class.getSimpleName(), "setManagerViewItemCollage is call");
        // The tag must hold the Cell stored by addItemsToLayout or resizeAllViewItemCollage;
        // without one, the next line throws NullPointerException.
        Cell itemLayout = (Cell) viewItemCollage.getTag();
        if (!itemLayout.clipEnabled) {
            if (space != 0) {
                // Scale changes are posted to the item, so they take effect on a later turn of its
                // message queue, not during this call.
                viewItemCollage.post(new Runnable() {
                    @Override
                    public void run() {
                        viewItemCollage.setScaleX(0.995f);
                        viewItemCollage.setScaleY(0.995f);
                    }
                });
            }
        } else {
            // Example in a 1080 frame with space 9 and a left-half cell (0, 0, 540, 1080). Left,
            // top and bottom lie on the frame with factor 1, and right is interior with factor
            // 0.5, giving insets 9, 4.5, 9 and 9. The view moves to (9, 9) and becomes 526 by 1062
            // after int truncation of 526.5. Its right neighbour also insets its left side by 4.5,
            // so the inner gap is 9 as well.
            float dxLeft = itemLayout.left * space;
            float dxRight = itemLayout.right * space;
            float dyTop = itemLayout.top * space;
            float dyBottom = itemLayout.bottom * space;
            float dw = dxLeft + dxRight;
            float dh = dyTop + dyBottom;
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "paddingLeft = " + dxLeft);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "paddingRight = " + dxRight);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "paddingTop = " + dyTop);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "paddingBottom = " + dyBottom);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "paddingW = " + dw);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "paddingH = " + dh);
            // Position and size are recomputed from the cell's own values each time, so calling
            // this again with a new space replaces the old inset instead of adding to it.
            viewItemCollage.setRealPx(itemLayout.x + dxLeft);
            viewItemCollage.setRealPy(itemLayout.y + dyTop);
            viewItemCollage.getLayoutParams().width = (int) (itemLayout.w - dw);
            viewItemCollage.getLayoutParams().height = (int) (itemLayout.h - dh);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "viewItemCollage.getLayoutParams().width = " + viewItemCollage.getLayoutParams().width);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), "viewItemCollage.getLayoutParams().height = " + viewItemCollage.getLayoutParams().height);
            Logger.logDebug(ManagerCollage.class.getSimpleName(), ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        }
        // Zero space undoes the 0.995 shrink. Clip cells at zero space also get their full cell
        // size from the branch above.
        if (space == 0) {
            viewItemCollage.post(new Runnable() {
                @Override
                public void run() {
                    viewItemCollage.setScaleX(1.f);
                    viewItemCollage.setScaleY(1.f);
                }
            });
        }
        // Rebuilt after the layout params change, because applyShapePath sizes its paths from
        // those params.
        applyShapePath(viewItemCollage, itemLayout);
    }

    // kiểm tra điểm có nằm trong đa giác hay không
    public static boolean isPointInPolygon(PointF pixels[], PointF poin2check) {
        // A null polygon counts as containing every point.
        if (pixels == null) {
            return true;
        }
        // Even-odd test. For each edge from i to the previous vertex that straddles the point's y,
        // the x where the edge meets that y is found, and every such crossing left of the point
        // flips inside. For the square (0,0), (10,0), (10,10), (0,10) and point (5,5), only the
        // edges at x = 10 and x = 0 straddle, and only x = 0 lies left of 5, so one flip gives
        // true. An empty array returns false.
        boolean inside = false;
        int point = pixels.length - 1;
        for (int i = 0; i < pixels.length; point = i++) {
            if (pixels[i].y < poin2check.y && pixels[point].y >= poin2check.y || pixels[point].y < poin2check.y && pixels[i].y >= poin2check.y) {
                // Edges lying wholly right of the point are skipped before the division. The
                // straddle test guarantees the two y values differ, so the divisor is never zero.
                if (pixels[i].x <= poin2check.x || pixels[point].x <= poin2check.x) {
                    if (pixels[i].x + (poin2check.y - pixels[i].y) / (pixels[point].y - pixels[i].y) * (pixels[point].x - pixels[i].x) < poin2check.x) {
                        inside = !inside;
                    }
                }
            }
        }
        return inside;
    }

    // cạnh nằm bên trong khung thì chỉ lấy một nửa khoảng cách
    public Cell updateBorderEdges(Cell item) {
        // Only clip-enabled cells change. The midpoint of each side is tested: a side whose
        // midpoint lies strictly inside the frame borders another cell and gets factor 0.5, while
        // a side on the frame edge gets 1. The cell is changed in place and also returned.
        if (item.clipEnabled) {
            // Coordinates are truncated to int, so a cell at x 539.9 is tested at 539.
            int left = (int) item.x;
            int top = (int) item.y;
            int width = (int) item.w;
            int height = (int) item.h;
            // The point in the middle of the top edge decides top, the middle of the left edge
            // decides left, and likewise for bottom and right. For a right-half cell (540, 0, 540,
            // 1080) in a 1080 frame, the top midpoint at y 0, the bottom at y 1080 and the right
            // at x 1080 fall outside, while the left at x 540 is inside, so only left becomes 0.5.
            Point pLeft = new Point(left + width / 2, top);
            Point pTop = new Point(left, top + height / 2);
            Point pBottom = new Point(left + width / 2, top + height);
            Point pRight = new Point(left + width, top + height / 2);
            if (isPointInside(pLeft)) {
                item.top = 0.5f;
            } else {
                item.top = 1.f;
            }
            if (isPointInside(pTop)) {
                item.left = 0.5f;
            } else {
                item.left = 1.f;
            }
            if (isPointInside(pBottom)) {
                item.bottom = 0.5f;
            } else {
                item.bottom = 1.f;
            }
            if (isPointInside(pRight)) {
                item.right = 0.5f;
            } else {
                item.right = 1.f;
            }
        }
        return item;
    }

    public boolean isPointInside(Point point) {
        // Open-interval test: a point with x or y equal to 0 or to the frame size counts as
        // outside, which is what marks frame-edge sides in updateBorderEdges. Before initCollage
        // the size is 0, so every point is outside.
        if (point.x <= 0 || point.x >= width) {
            return false;
        } else {
            return !(point.y <= 0 || point.y >= height);
        }
    }

    /**
     * Produces the cell rectangles for a count and variant and stores both values in fields. One
     * item gets one full-frame cell and two items are laid out here. Three to nine items come from
     * layout helpers built with the frame size. Any other count returns an empty list, and an
     * unknown two-item variant returns null.
     */
    public final ArrayList<Cell> buildItemLayouts(int totalItemCount, int indexDefineCollage) {
        ArrayList<Cell> listItemCollage = new ArrayList<Cell>();
        this.totalItemCount = totalItemCount;
        this.indexDefineCollage = indexDefineCollage;
        // The single cell lives in helperBaseLayout.cells, which is returned as is, so a later
        // build that clears that list also empties the returned one.
        if (totalItemCount == 1) {
            helperBaseLayout.cells.clear();
            helperBaseLayout.cellX = 0.0F;
            helperBaseLayout.cellY = 0.0F;
            helperBaseLayout.cellWidth = helperBaseLayout.width;
            helperBaseLayout.cellHeight = helperBaseLayout.height;
            Cell itemLayout = new Cell(helperBaseLayout.cellIndex, 0.0F, 0.0F, helperBaseLayout.cellWidth, helperBaseLayout.cellHeight);
            helperBaseLayout.currentCell = itemLayout;
            helperBaseLayout.cells.add(itemLayout);
            listItemCollage = helperBaseLayout.cells;
        } else if (totalItemCount == 2) {
            helperBaseLayout.cells.clear();
            // Each two-item build uses a fresh GridLayout. Its cellX, cellY, cellWidth and
            // cellHeight fields track the latest cell, while the Cell objects carry the values
            // actually used. The examples below assume a 1080 square.
            BaseLayout grid = new GridLayout(helperBaseLayout.width, helperBaseLayout.height);
            grid.cells.clear();
            Cell item;
            // Variant 1: two halves side by side, (0, 0, 540, 1080) and (540, 0, 540, 1080).
            if (indexDefineCollage == 1) {
                grid.cellIndex = 0;
                grid.cellX = 0.0F;
                grid.cellY = 0.0F;
                grid.cellWidth = grid.width / 2.0F;
                grid.cellHeight = grid.height;
                grid.currentCell = new Cell(0, 0.0F, 0.0F, grid.cellWidth, grid.cellHeight);
                grid.cells.add(grid.currentCell);
                grid.cellIndex = 1;
                float half = grid.width / 2.0F;
                grid.cellX = half;
                grid.cellY = 0.0F;
                grid.cellWidth = half;
                grid.cellHeight = grid.height;
                item = new Cell(1, half, 0.0F, half, grid.cellHeight);
                grid.currentCell = item;
            } else if (indexDefineCollage == 2) {
                grid.cellIndex = 0;
                grid.cellX = 0.0F;
                grid.cellY = 0.0F;
                grid.cellWidth = grid.width;
                grid.cellHeight = grid.height / 2.0F;
                grid.currentCell = new Cell(0, 0.0F, 0.0F, grid.cellWidth, grid.cellHeight);
                grid.cells.add(grid.currentCell);
                grid.cellIndex = 1;
                grid.cellX = 0.0F;
                float half = grid.height / 2.0F;
                grid.cellY = half;
                grid.cellWidth = grid.width;
                grid.cellHeight = half;
                item = new Cell(1, 0.0F, half, grid.cellWidth, half);
                grid.currentCell = item;
            } else if (indexDefineCollage == 3) {
                grid.unitWidth = grid.width / 3.0F;
                grid.cellIndex = 0;
                grid.cellX = 0.0F;
                grid.cellY = 0.0F;
                grid.cellWidth = grid.unitWidth * 2.0F;
                grid.cellHeight = grid.height;
                grid.currentCell = new Cell(0, 0.0F, 0.0F, grid.cellWidth, grid.cellHeight);
                grid.cells.add(grid.currentCell);
                grid.cellIndex = 1;
                float unit = grid.unitWidth;
                grid.cellX = unit * 2.0F;
                grid.cellY = 0.0F;
                grid.cellWidth = unit;
                grid.cellHeight = grid.height;
                item = new Cell(1, grid.cellX, 0.0F, unit, grid.cellHeight);
                grid.currentCell = item;
            } else if (indexDefineCollage == 4) {
                float third = grid.height / 3.0F;
                grid.unitHeight = third;
                grid.cellIndex = 0;
                grid.cellX = 0.0F;
                grid.cellY = 0.0F;
                grid.cellWidth = grid.width;
                grid.cellHeight = third;
                grid.currentCell = new Cell(0, 0.0F, 0.0F, grid.cellWidth, third);
                grid.cells.add(grid.currentCell);
                grid.cellIndex = 1;
                grid.cellX = 0.0F;
                float unit = grid.unitHeight;
                grid.cellY = unit;
                grid.cellWidth = grid.width;
                grid.cellHeight = unit * 2.0F;
                item = new Cell(1, 0.0F, unit, grid.cellWidth, grid.cellHeight);
                grid.currentCell = item;
            } else if (indexDefineCollage >= 5 && indexDefineCollage <= 12) {
                // ô nền phủ toàn bộ khung, ô thứ hai nằm bên trong
                grid.unitWidth = 0.0F;
                grid.unitHeight = 0.0F;
                grid.cellIndex = 0;
                grid.cellX = 0.0F;
                grid.cellY = 0.0F;
                grid.cellWidth = grid.width;
                grid.cellHeight = grid.height;
                grid.currentCell = new Cell(0, 0.0F, 0.0F, grid.cellWidth, grid.cellHeight);
                grid.cells.add(grid.currentCell);
                // Variants 5 to 8 place a square of side half - half/10 in one quadrant: half 540,
                // padding 54, side 486. Variant 5 sits at (54, 54), 6 at (540, 54), 7 at (54, 540)
                // and 8 at (540, 540).
                if (indexDefineCollage == 5) {
                    grid.cellIndex = 1;
                    float half = grid.width / 2.0F;
                    grid.unitWidth = half;
                    float padding = half / 10.0F;
                    grid.cellX = padding;
                    grid.cellY = padding;
                    float side = half - padding;
                    grid.cellWidth = side;
                    grid.cellHeight = side;
                    item = new Cell(1, padding, padding, side, side);
                } else if (indexDefineCollage == 6) {
                    float half = grid.width / 2.0F;
                    grid.unitWidth = half;
                    grid.cellIndex = 1;
                    float padding = half / 10.0F;
                    grid.cellX = padding;
                    grid.cellY = padding;
                    float side = half - padding;
                    grid.cellWidth = side;
                    grid.cellHeight = side;
                    grid.cellX = half;
                    item = new Cell(1, half, padding, side, side);
                } else if (indexDefineCollage == 7) {
                    float half = grid.width / 2.0F;
                    grid.unitWidth = half;
                    grid.cellIndex = 1;
                    float padding = half / 10.0F;
                    grid.cellX = padding;
                    grid.cellY = padding;
                    float side = half - padding;
                    grid.cellWidth = side;
                    grid.cellHeight = side;
                    grid.cellY = half;
                    item = new Cell(1, padding, half, side, side);
                } else if (indexDefineCollage == 8) {
                    float half = grid.width / 2.0F;
                    float padding = half / 10.0F;
                    grid.cellX = padding;
                    grid.cellY = padding;
                    float side = half - padding;
                    grid.cellWidth = side;
                    grid.cellHeight = side;
                    grid.cellX = half;
                    grid.cellY = half;
                    item = new Cell(grid.cellIndex, half, half, side, side);
                } else if (indexDefineCollage == 9) {
                    grid.cellIndex = 1;
                    float padding = grid.width / 10.0F;
                    grid.cellX = padding;
                    grid.cellY = padding;
                    grid.cellWidth = grid.width - padding * 2.0F;
                    grid.cellHeight = grid.height / 2.0F - padding;
                    item = new Cell(1, padding, padding, grid.cellWidth, grid.cellHeight);
                } else if (indexDefineCollage == 10) {
                    grid.cellIndex = 1;
                    float padding = grid.width / 10.0F;
                    grid.cellX = padding;
                    grid.cellY = padding;
                    grid.cellWidth = grid.width / 2.0F - padding;
                    grid.cellHeight = grid.height - 2.0F * padding;
                    item = new Cell(1, padding, padding, grid.cellWidth, grid.cellHeight);
                } else if (indexDefineCollage == 11) {
                    grid.cellIndex = 1;
                    float padding = grid.width / 10.0F;
                    grid.cellX = padding;
                    float halfHeight = grid.height / 2.0F;
                    grid.cellY = halfHeight;
                    grid.cellWidth = grid.width - 2.0F * padding;
                    grid.cellHeight = halfHeight - padding;
                    item = new Cell(1, padding, halfHeight, grid.cellWidth, grid.cellHeight);
                } else {
                    grid.cellIndex = 1;
                    float padding = grid.width / 10.0F;
                    grid.cellX = padding;
                    grid.cellY = padding;
                    float halfWidth = grid.width / 2.0F;
                    grid.cellWidth = halfWidth - padding;
                    grid.cellHeight = grid.height - 2.0F * padding;
                    grid.cellX = halfWidth;
                    item = new Cell(1, halfWidth, padding, grid.cellWidth, grid.cellHeight);
                }
                grid.currentCell = item;
                // Every inner cell in variants 5 to 12 uses the RECT shape.
                item.shapeType = ShapeType.RECT;
            } else if (indexDefineCollage == 13 || indexDefineCollage == 14 || indexDefineCollage == 15
                    || indexDefineCollage == 22) {
                // Variants 13, 14, 15 and 22 also begin with a full-frame background cell and then
                // center the second cell on it.
                grid.cellIndex = 0;
                grid.cellX = 0.0F;
                grid.cellY = 0.0F;
                grid.cellWidth = grid.width;
                grid.cellHeight = grid.height;
                grid.currentCell = new Cell(0, 0.0F, 0.0F, grid.cellWidth, grid.cellHeight);
                grid.cells.add(grid.currentCell);
                if (indexDefineCollage == 22) {
                    // Variant 22: height half the frame and width 1000/866 times that, centered.
                    // For 1080 that is 540 high and about 623.6 wide, at about (228.2, 270), drawn
                    // as a hexagon with clipping off.
                    float halfHeight = grid.height / 2.0F;
                    grid.unitHeight = halfHeight;
                    float hexagonWidth = 1000.0F * halfHeight / 866.0F;
                    grid.unitWidth = hexagonWidth;
                    grid.cellIndex = 1;
                    grid.cellWidth = hexagonWidth;
                    grid.cellHeight = halfHeight;
                    grid.cellX = (grid.width - hexagonWidth) / 2.0F;
                    grid.cellY = (grid.height - halfHeight) / 2.0F;
                    item = new Cell(1, grid.cellX, grid.cellY, hexagonWidth, halfHeight);
                    item.shapeType = ShapeType.HEXAGON_SHAPE_2;
                    item.clipEnabled = false;
                } else {
                    grid.cellIndex = 1;
                    float innerWidth;
                    float innerHeight;
                    // Centered inner sizes: 13 is four fifths (864 at offset 108, heart), 14 is
                    // three fifths (648 at offset 216, circle without clipping) and 15 is one half
                    // (540 at offset 270, rectangle).
                    if (indexDefineCollage == 13) {
                        innerWidth = grid.width / 5.0F * 4.0F;
                        innerHeight = grid.height / 5.0F * 4.0F;
                    } else if (indexDefineCollage == 14) {
                        innerWidth = grid.width / 5.0F * 3.0F;
                        innerHeight = grid.height / 5.0F * 3.0F;
                    } else {
                        innerWidth = grid.width / 2.0F;
                        innerHeight = grid.height / 2.0F;
                    }
                    grid.cellWidth = innerWidth;
                    grid.cellHeight = innerHeight;
                    grid.cellX = (grid.width - innerWidth) / 2.0F;
                    grid.cellY = (grid.height - innerHeight) / 2.0F;
                    item = new Cell(1, grid.cellX, grid.cellY, innerWidth, innerHeight);
                    if (indexDefineCollage == 13) {
                        item.shapeType = ShapeType.HEART;
                    } else if (indexDefineCollage == 14) {
                        item.shapeType = ShapeType.CIRCLE;
                        item.clipEnabled = false;
                    } else {
                        item.shapeType = ShapeType.RECT;
                    }
                }
            } else if (indexDefineCollage == 16) {
                // Variants 16 to 21 use two overlapping cells whose paths meet along a shared
                // line, and both turn clipping off, so neither gets edge factors. Variant 16 uses
                // units of 180: the first cell spans y 0 to 720 and the second y 360 to 1080, so
                // they overlap across the middle third where the zigzag paths interlock.
                float total = grid.width;
                grid.unitWidth = total / 6.0F;
                grid.unitHeight = grid.height / 6.0F;
                grid.cellIndex = 0;
                grid.cellX = 0.0F;
                grid.cellY = 0.0F;
                grid.cellWidth = total;
                grid.cellHeight = grid.unitHeight * 4.0F;
                Cell first = new Cell(0, 0.0F, 0.0F, total, grid.cellHeight);
                grid.currentCell = first;
                first.shapeType = ShapeType.PATH_2_1;
                first.clipEnabled = false;
                grid.cells.add(first);
                grid.cellIndex = 1;
                grid.cellX = 0.0F;
                float unitH = grid.unitHeight;
                grid.cellY = 2.0F * unitH;
                grid.cellWidth = grid.width;
                grid.cellHeight = unitH * 4.0F;
                item = new Cell(1, 0.0F, grid.cellY, grid.cellWidth, grid.cellHeight);
                grid.currentCell = item;
                item.shapeType = ShapeType.PATH_2_2;
                item.clipEnabled = false;
            } else if (indexDefineCollage == 17 || indexDefineCollage == 18) {
                // Variants 17 and 18: the first cell covers y 0 to 720 and the second y 360 to
                // 1080. Variant 17 pairs PATH_2_3 with PATH_2_4, and 18 pairs PATH_2_5 with
                // PATH_2_6.
                grid.unitHeight = grid.height / 3.0F;
                grid.cellIndex = 0;
                grid.cellX = 0.0F;
                grid.cellY = 0.0F;
                grid.cellWidth = grid.width;
                grid.cellHeight = grid.unitHeight * 2.0F;
                Cell first = new Cell(0, 0.0F, 0.0F, grid.cellWidth, grid.cellHeight);
                grid.currentCell = first;
                first.shapeType = indexDefineCollage == 17 ? ShapeType.PATH_2_3 : ShapeType.PATH_2_5;
                first.clipEnabled = false;
                grid.cells.add(first);
                grid.cellIndex = 1;
                grid.cellX = 0.0F;
                float unitH = grid.unitHeight;
                grid.cellY = unitH;
                grid.cellWidth = grid.width;
                grid.cellHeight = 2.0F * unitH;
                item = new Cell(1, 0.0F, unitH, grid.cellWidth, grid.cellHeight);
                grid.currentCell = item;
                item.shapeType = indexDefineCollage == 17 ? ShapeType.PATH_2_4 : ShapeType.PATH_2_6;
                item.clipEnabled = false;
            } else if (indexDefineCollage == 19 || indexDefineCollage == 20) {
                // Variants 19 and 20 are the column form of the same idea: the first cell spans x
                // 0 to 720 and the second x 360 to 1080.
                grid.unitWidth = grid.width / 3.0F;
                grid.cellIndex = 0;
                grid.cellX = 0.0F;
                grid.cellY = 0.0F;
                grid.cellWidth = grid.unitWidth * 2.0F;
                grid.cellHeight = grid.height;
                Cell first = new Cell(0, 0.0F, 0.0F, grid.cellWidth, grid.cellHeight);
                grid.currentCell = first;
                first.shapeType = indexDefineCollage == 19 ? ShapeType.PATH_2_7 : ShapeType.PATH_2_9;
                first.clipEnabled = false;
                grid.cells.add(first);
                grid.cellIndex = 1;
                float unitW = grid.unitWidth;
                grid.cellX = unitW;
                grid.cellY = 0.0F;
                grid.cellWidth = unitW * 2.0F;
                grid.cellHeight = grid.height;
                item = new Cell(1, unitW, 0.0F, grid.cellWidth, grid.cellHeight);
                grid.currentCell = item;
                item.shapeType = indexDefineCollage == 19 ? ShapeType.PATH_2_8 : ShapeType.PATH_2_10;
                item.clipEnabled = false;
            } else if (indexDefineCollage == 21) {
                // Variant 21 uses sixths of 180: the first cell is 720 wide from x 0 and the
                // second 720 wide from x 360, shaped as PATH_2_11 and PATH_2_12.
                grid.unitWidth = grid.width / 6.0F;
                float total = grid.height;
                grid.unitHeight = total / 6.0F;
                grid.cellIndex = 0;
                grid.cellX = 0.0F;
                grid.cellY = 0.0F;
                grid.cellWidth = grid.unitWidth * 4.0F;
                grid.cellHeight = total;
                Cell first = new Cell(0, 0.0F, 0.0F, grid.cellWidth, total);
                grid.currentCell = first;
                first.shapeType = ShapeType.PATH_2_11;
                first.clipEnabled = false;
                grid.cells.add(first);
                grid.cellIndex = 1;
                float unitW = grid.unitWidth;
                grid.cellX = 2.0F * unitW;
                grid.cellY = 0.0F;
                grid.cellWidth = unitW * 4.0F;
                grid.cellHeight = grid.height;
                item = new Cell(1, grid.cellX, 0.0F, grid.cellWidth, grid.cellHeight);
                grid.currentCell = item;
                item.shapeType = ShapeType.PATH_2_12;
                item.clipEnabled = false;
            } else {
                // Unknown two-item variant: callers get null, which resizeAllViewItemCollage
                // checks for.
                return null;
            }
            // The second cell is added last, so the background or first cell is index 0 and the
            // second is index 1.
            grid.cells.add(item);
            listItemCollage = grid.cells;
        } else if (totalItemCount == 3) {
            // Three to nine items are delegated to helper layouts sized like the frame. Six and
            // seven call helperBaseLayout's own methods without clearing its cells here first.
            helperBaseLayout.cells.clear();
            StripLayout helperStripLayout = new StripLayout(helperBaseLayout.width, helperBaseLayout.height);
            listItemCollage = helperStripLayout.createLayouts(indexDefineCollage);
        } else if (totalItemCount == 4) {
            helperBaseLayout.cells.clear();
            RingLayout helperRingLayout = new RingLayout(helperBaseLayout.width, helperBaseLayout.height);
            listItemCollage = helperRingLayout.createLayouts(indexDefineCollage);
        } else if (totalItemCount == 5) {
            helperBaseLayout.cells.clear();
            PuzzleLayout helperPuzzleLayout = new PuzzleLayout(helperBaseLayout.width, helperBaseLayout.height);
            listItemCollage = helperPuzzleLayout.createLayouts(indexDefineCollage);
        } else if (totalItemCount == 6) {
            listItemCollage = helperBaseLayout.createLayoutsForSix(indexDefineCollage);
        } else if (totalItemCount == 7) {
            listItemCollage = helperBaseLayout.createLayouts(indexDefineCollage);
        } else if (totalItemCount == 8) {
            helperBaseLayout.cells.clear();
            PathLayout helperPathLayout = new PathLayout(helperBaseLayout.width, helperBaseLayout.height);
            listItemCollage = helperPathLayout.createLayouts(indexDefineCollage);
        } else if (totalItemCount == 9) {
            helperBaseLayout.cells.clear();
            ShapePathBuilder helperShapePathBuilder = new ShapePathBuilder(helperBaseLayout.width, helperBaseLayout.height);
            listItemCollage = helperShapePathBuilder.createLayouts(indexDefineCollage);
        }
        // Counts outside 1 to 9 reach this line with the empty list created at the top.
        return listItemCollage;
    }

    /**
     * Creates one item container per cell. Each one is inflated, sized, positioned, shaped and
     * tagged with its cell inside a runnable posted to the container. The calling thread waits on
     * a latch until every cell has been counted down, so the list is filled when this returns.
     */
    public void addItemsToLayout() {

        Logger.logDebug(ManagerCollage.class.getSimpleName(), "addItemCollage_To_LayoutListViewItemCollage is call totalCollageItemContainer = " + totalItemCount
                + " indexDefineCollage = " + indexDefineCollage);
        // Uses the count and variant fields, so setTotalCollageItemContainer and
        // setIndexDefineCollage come first.
        itemLayouts = buildItemLayouts(totalItemCount, indexDefineCollage);
        int sizeListItem = itemLayouts.size();

        final LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Tạo CountDownLatch với số lượng tác vụ cần hoàn thành
        final CountDownLatch countDownLatch = new CountDownLatch(sizeListItem);

        for (int i = 0; i < sizeListItem; i++) {
            // The index is copied on each pass, so each runnable reads its own cell.
            int index = i;
            if (mContainerCollageItem != null) {
                // Runnables posted to one view run in posting order, so the containers are
                // appended to listViewItemCollage in cell order.
                mContainerCollageItem.post(new Runnable() {
                    @Override
                    public void run() {
                        CollageItemContainer collageItem = (CollageItemContainer)
                                inflater.inflate(R.layout.lib_collage_collage_item_container, null);
                        collageItem.setFreeTouch(freeOnTouch);
                        collageItem.setupViews();
                        // Added to the parent before its layout params are read, because a view
                        // inflated with a null root gets params only when it is added.
                        mContainerCollageItem.addView(collageItem);

                        Cell itemLayout = itemLayouts.get(index);
                        collageItem.getLayoutParams().width = (int) itemLayout.w;
                        collageItem.getLayoutParams().height = (int) itemLayout.h;
                        collageItem.setX(itemLayout.x);
                        collageItem.setY(itemLayout.y);
                        // Edge factors are set before the shape and the tag, in the same order as
                        // resizeAllViewItemCollage, so a later applySpaceToItem finds them on the
                        // tagged cell.
                        itemLayout = updateBorderEdges(itemLayout);
                        applyShapePath(collageItem, itemLayout);
                        collageItem.setTag(itemLayout);
                        listViewItemCollage.add(collageItem);
                        // Giảm counter
                        countDownLatch.countDown();
                    }
                });
            } else {
                // Nếu không có tác vụ nào, chỉ cần giảm counter
                countDownLatch.countDown();
            }
        }

        // Chờ đợi tất cả các tác vụ hoàn thành
        try {
            // If interrupted, the stack trace is printed and the method carries on, so the list
            // may hold fewer containers than there are cells.
            countDownLatch.await(); // Chờ đợi cho đến khi counter đạt giá trị 0 (tất cả tác vụ hoàn thành)
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The border receives the list of containers once they exist.
        if (viewBorder != null) {
            viewBorder.setListItemCollage(listViewItemCollage);
        }

    }

    public void setCollageItemContainerIsSelected(CollageItemContainer itemCollageSelected) {
        // Setting the selection here does not update masks; updateSelection does that.
        this.itemCollageSelected = itemCollageSelected;
    }

    // chọn đường path theo thứ tự của kiểu hình và cập nhật viền
    public final void applyShapePath(final CollageItemContainer viewCollageItem, Cell layout) {

        // Sizes come from the container's layout params, so callers set width and height first.
        // Any earlier polygon point list is cleared, and only the hand-built point cases below set
        // a new one.
        Path pathShape = null;
        BorderType borderType = null;
        float scaleX = 1.0F;
        float scaleY = 1.0F;
        ShapeType shapeType = layout.shapeType;
        float w = viewCollageItem.getLayoutParams().width;
        float h = viewCollageItem.getLayoutParams().height;
        viewCollageItem.getImageViewCollage().setListPointOfPath(null);
        switch (shapeType) {
            // RECT, CIRCLE and ROUND_RECT return early. They build both an outer path and an inner path shrunk by
            // space * 2, and they always reset the border overlay to NONE. They read the field
            // corner and the field space, not any value a caller passed in.
            case RECT: {
                viewCollageItem.setSpace(space * 2);
                viewCollageItem.setPathDefine(PathShapeFactory.createRectPath(w, h));
                float paddingPathChild = space * 2;
                viewCollageItem.setPathDefineWithCorner(PathShapeFactory.createRectPath(w - paddingPathChild, h - paddingPathChild));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.NONE);
                }
                return;
            }
            case CIRCLE: {
                viewCollageItem.setSpace(space * 2);
                Path.Direction dir = Path.Direction.CW;
                Path pathCircle = new Path();
                // The radius is half the width, centered at (w/2, h/2), so a 648 cell gets radius
                // 324. The inner circle uses the size minus space * 2; with space 9 and a 648
                // square its radius is 315, centered at (315, 315).
                float radius = w / 2.0f;
                pathCircle.addCircle(radius, h / 2.0f, radius, dir);
                pathCircle.close();
                viewCollageItem.setPathDefine(pathCircle);
                // path con
                float paddingPathChild = space * 2;
                dir = Path.Direction.CW;
                Path pathCircleChild = new Path();
                float radiusChild = (w - paddingPathChild) / 2.0f;
                pathCircleChild.addCircle(radiusChild, (h - paddingPathChild) / 2.0f, radiusChild, dir);
                pathCircleChild.close();
                viewCollageItem.setPathDefineWithCorner(pathCircleChild);
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.NONE);
                }
                return;
            }
            case ROUND_RECT: {
                viewCollageItem.setSpace(space * 2);
                viewCollageItem.setPathDefine(PathShapeFactory.createRoundRectPath(w, h, corner, Path.Direction.CW));
                float paddingPathChild = space * 2;
                viewCollageItem.setPathDefineWithCorner(PathShapeFactory.createRoundRectPath(w - paddingPathChild,
                        h - paddingPathChild, corner, Path.Direction.CW));
                if (viewBorder != null) {
                    viewBorder.setTypeBorderDraw(BorderType.NONE);
                }
                return;
            }
            case HEXAGON_SHAPE_2:
                // Cases that only build a path leave borderType null, so the overlay type set
                // during an earlier call stays as it was.
                pathShape = PathShapeFactory.shapePath4(w, h, viewCollageItem);
                borderType = BorderType.HEXAGON_SHAPE_2;
                break;
            case HEXAGON_SHAPE_7:
                pathShape = PathShapeFactory.shapePath5(w, h, viewCollageItem);
                break;
            case PATH_RECT:
                pathShape = PathShapeFactory.shapePath6(w, h, viewCollageItem);
                break;
            case PATH_2_1: {
                // Zigzag along the lower half. With w 1080 and h 720 the units are 180 wide and
                // 180 high, giving (0,0), (0,720), (180,360), (360,720), (540,360), (720,720),
                // (900,360), (1080,720) and (1080,0). In variant 16 the partner cell starts 360
                // lower, so its PATH_2_2 points land on the same frame coordinates and the two
                // pieces interlock.
                float unitW = w / 6.0F;
                float unitH = h / 4.0F;
                float bottom = unitH * 4.0F;
                float middle = unitH * 2.0F;
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, 0.0F));
                points.add(new PointF(0.0F, bottom));
                points.add(new PointF(unitW, middle));
                points.add(new PointF(2.0F * unitW, bottom));
                points.add(new PointF(3.0F * unitW, middle));
                points.add(new PointF(4.0F * unitW, bottom));
                points.add(new PointF(5.0F * unitW, middle));
                points.add(new PointF(unitW * 6.0F, bottom));
                points.add(new PointF(w, 0.0F));
                // The same points go to the image view as its polygon, and then the Path is built
                // from them.
                viewCollageItem.getImageViewCollage().setListPointOfPath(PathShapeFactory.toListPointOfPath(points));
                pathShape = PathShapeFactory.createPathFromPoints(points);
                borderType = BorderType.PATH_2_1;
                break;
            }
            // Mirror of PATH_2_1: the zigzag runs along the top edge, between y = 0 and the midline.
            case PATH_2_2: {
                float unitW = w / 6.0F;
                float middle = h / 4.0F * 2.0F;
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, h));
                points.add(new PointF(0.0F, middle));
                points.add(new PointF(unitW, 0.0F));
                points.add(new PointF(2.0F * unitW, middle));
                points.add(new PointF(3.0F * unitW, 0.0F));
                points.add(new PointF(4.0F * unitW, middle));
                points.add(new PointF(5.0F * unitW, 0.0F));
                points.add(new PointF(unitW * 6.0F, middle));
                points.add(new PointF(w, h));
                viewCollageItem.getImageViewCollage().setListPointOfPath(PathShapeFactory.toListPointOfPath(points));
                pathShape = PathShapeFactory.createPathFromPoints(points);
                break;
            }
            // The cut runs from the bottom-left corner to the middle of the right edge; with h 720
            // that is (0, 720) to (w, 360). PATH_2_4, placed 360 lower, cuts from (0, h/2) to (w,
            // 0), which is the same line in frame coordinates.
            case PATH_2_3: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, 0.0F));
                points.add(new PointF(0.0F, h));
                points.add(new PointF(w, h / 2.0F));
                points.add(new PointF(w, 0.0F));
                viewCollageItem.getImageViewCollage().setListPointOfPath(PathShapeFactory.toListPointOfPath(points));
                pathShape = PathShapeFactory.createPathFromPoints(points);
                borderType = BorderType.PATH_2_3;
                break;
            }
            case PATH_2_4: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, h));
                points.add(new PointF(0.0F, h / 2.0F));
                points.add(new PointF(w, 0.0F));
                points.add(new PointF(w, h));
                viewCollageItem.getImageViewCollage().setListPointOfPath(PathShapeFactory.toListPointOfPath(points));
                pathShape = PathShapeFactory.createPathFromPoints(points);
                break;
            }
            // The cut runs from the middle of the left edge to the bottom-right corner, the mirror
            // of PATH_2_3, so this case reuses that overlay with scaleX -1.
            case PATH_2_5: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, 0.0F));
                points.add(new PointF(0.0F, h / 2.0F));
                points.add(new PointF(w, h));
                points.add(new PointF(w, 0.0F));
                viewCollageItem.getImageViewCollage().setListPointOfPath(PathShapeFactory.toListPointOfPath(points));
                pathShape = PathShapeFactory.createPathFromPoints(points);
                borderType = BorderType.PATH_2_3;
                scaleX = -1.0F;
                break;
            }
            case PATH_2_6: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, h));
                points.add(new PointF(0.0F, 0.0F));
                points.add(new PointF(w, h / 2.0F));
                points.add(new PointF(w, h));
                viewCollageItem.getImageViewCollage().setListPointOfPath(PathShapeFactory.toListPointOfPath(points));
                pathShape = PathShapeFactory.createPathFromPoints(points);
                break;
            }
            // The right side slants from (w/2, 0) to (w, h). For a 720-wide first cell that runs
            // from frame x 360 at the top to 720 at the bottom. PATH_2_8, placed at x 360, cuts
            // from its (0, 0) to (w/2, h), which is the same frame line.
            case PATH_2_7: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, 0.0F));
                points.add(new PointF(0.0F, h));
                points.add(new PointF(w, h));
                points.add(new PointF(w / 2.0F, 0.0F));
                viewCollageItem.getImageViewCollage().setListPointOfPath(PathShapeFactory.toListPointOfPath(points));
                pathShape = PathShapeFactory.createPathFromPoints(points);
                borderType = BorderType.PATH_2_7;
                break;
            }
            case PATH_2_8: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(w / 2.0F, h));
                points.add(new PointF(0.0F, 0.0F));
                points.add(new PointF(w, 0.0F));
                points.add(new PointF(w, h));
                viewCollageItem.getImageViewCollage().setListPointOfPath(PathShapeFactory.toListPointOfPath(points));
                pathShape = PathShapeFactory.createPathFromPoints(points);
                break;
            }
            // Mirrored pairs reuse one overlay type and flip it with a scale of -1, as this case
            // does with the PATH_2_7 overlay.
            case PATH_2_9:
                pathShape = PathShapeFactory.shapePath15(w, h, viewCollageItem);
                borderType = BorderType.PATH_2_7;
                scaleX = -1.0F;
                break;
            case PATH_2_10:
                pathShape = PathShapeFactory.shapePath16(w, h, viewCollageItem);
                break;
            case PATH_2_11:
                pathShape = PathShapeFactory.shapePath17(w, h, viewCollageItem);
                borderType = BorderType.PATH_2_11;
                break;
            case PATH_2_12:
                pathShape = PathShapeFactory.shapePath18(w, h, viewCollageItem);
                break;
            case PATH_3_1:
                pathShape = PathShapeFactory.shapePath19(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_1;
                break;
            case PATH_3_2:
                pathShape = PathShapeFactory.shapePath20(w, h, viewCollageItem);
                break;
            case PATH_3_3:
                pathShape = PathShapeFactory.shapePath21(w, h, viewCollageItem);
                break;
            case PATH_3_4:
                pathShape = PathShapeFactory.shapePath22(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_1;
                scaleY = -1.0F;
                break;
            case PATH_3_5:
                pathShape = PathShapeFactory.shapePath23(w, h, viewCollageItem);
                break;
            case PATH_3_6:
                pathShape = PathShapeFactory.shapePath24(w, h, viewCollageItem);
                break;
            case PATH_3_7:
                pathShape = PathShapeFactory.shapePath25(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_7;
                break;
            case PATH_3_8:
                pathShape = PathShapeFactory.shapePath26(w, h, viewCollageItem);
                break;
            case PATH_3_9:
                pathShape = PathShapeFactory.shapePath27(w, h, viewCollageItem);
                break;
            case PATH_3_10:
                pathShape = PathShapeFactory.shapePath28(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_7;
                scaleX = -1.0F;
                break;
            case PATH_3_11:
                pathShape = PathShapeFactory.shapePath29(w, h, viewCollageItem);
                break;
            case PATH_3_12:
                pathShape = PathShapeFactory.shapePath30(w, h, viewCollageItem);
                break;
            case PATH_3_13:
                pathShape = PathShapeFactory.shapePath31(w, h, viewCollageItem);
                break;
            case PATH_3_14:
                pathShape = PathShapeFactory.shapePath32(w, h, viewCollageItem);
                break;
            case PATH_3_15:
                pathShape = PathShapeFactory.shapePath33(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_15;
                break;
            case PATH_3_16:
                pathShape = PathShapeFactory.shapePath34(w, h, viewCollageItem);
                break;
            case PATH_3_17:
                pathShape = PathShapeFactory.shapePath35(w, h, viewCollageItem);
                break;
            // Triangle filling the lower-right half, with corners (0, h), (w, 0) and (w, h).
            case PATH_3_18: {
                ArrayList<PointF> points = new ArrayList<>();
                points.add(new PointF(0.0F, h));
                points.add(new PointF(w, 0.0F));
                points.add(new PointF(w, h));
                viewCollageItem.getImageViewCollage().setListPointOfPath(PathShapeFactory.toListPointOfPath(points));
                pathShape = PathShapeFactory.createPathFromPoints(points);
                borderType = BorderType.PATH_3_18;
                break;
            }
            case PATH_3_19:
                pathShape = PathShapeFactory.shapePath37(w, h, viewCollageItem);
                break;
            case PATH_3_20:
                pathShape = PathShapeFactory.shapePath38(w, h, viewCollageItem);
                break;
            case PATH_3_21:
                pathShape = PathShapeFactory.shapePath39(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_21;
                break;
            case PATH_3_22:
                pathShape = PathShapeFactory.shapePath40(w, h, viewCollageItem);
                break;
            case PATH_3_23:
                pathShape = PathShapeFactory.shapePath41(w, h, viewCollageItem);
                break;
            case PATH_3_24:
                pathShape = PathShapeFactory.shapePath42(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_24;
                break;
            case PATH_3_25:
                pathShape = PathShapeFactory.shapePath43(w, h, viewCollageItem);
                break;
            case PATH_3_26:
                pathShape = PathShapeFactory.shapePath44(w, h, viewCollageItem);
                break;
            case PATH_3_27:
                pathShape = PathShapeFactory.shapePath45(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_27;
                break;
            case PATH_3_28:
                pathShape = PathShapeFactory.shapePath46(w, h, viewCollageItem);
                break;
            case PATH_3_29:
                pathShape = PathShapeFactory.shapePath47(w, h, viewCollageItem);
                break;
            case PATH_3_30:
                pathShape = PathShapeFactory.shapePath48(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_30;
                break;
            case PATH_3_31:
                pathShape = PathShapeFactory.shapePath49(w, h, viewCollageItem);
                break;
            case PATH_3_32:
                pathShape = PathShapeFactory.shapePath50(w, h, viewCollageItem);
                break;
            case PATH_3_33:
                pathShape = PathShapeFactory.shapePath51(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_33;
                break;
            case PATH_3_34:
                pathShape = PathShapeFactory.shapePath52(w, h, viewCollageItem);
                break;
            case PATH_3_35:
                pathShape = PathShapeFactory.shapePath53(w, h, viewCollageItem);
                break;
            case PATH_3_36:
                pathShape = PathShapeFactory.shapePath54(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_36;
                break;
            case PATH_3_37:
                pathShape = PathShapeFactory.shapePath55(w, h, viewCollageItem);
                break;
            case PATH_3_38:
                pathShape = PathShapeFactory.shapePath56(w, h, viewCollageItem);
                break;
            case PATH_3_39:
                pathShape = PathShapeFactory.shapePath57(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_39;
                break;
            case PATH_3_40:
                pathShape = PathShapeFactory.shapePath58(w, h, viewCollageItem);
                break;
            case PATH_3_41:
                pathShape = PathShapeFactory.shapePath59(w, h, viewCollageItem);
                break;
            case PATH_3_42:
                pathShape = PathShapeFactory.shapePath60(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_42;
                break;
            case PATH_3_43:
                pathShape = PathShapeFactory.shapePath61(w, h, viewCollageItem);
                break;
            case PATH_3_44:
                pathShape = PathShapeFactory.shapePath62(w, h, viewCollageItem);
                break;
            case PATH_3_45:
                pathShape = PathShapeFactory.shapePath63(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_42;
                scaleX = -1.0F;
                break;
            case PATH_3_46:
                pathShape = PathShapeFactory.shapePath64(w, h, viewCollageItem);
                break;
            case PATH_3_47:
                pathShape = PathShapeFactory.shapePath65(w, h, viewCollageItem);
                break;
            case PATH_3_48:
                pathShape = PathShapeFactory.shapePath66(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_48;
                break;
            case PATH_3_49:
                pathShape = PathShapeFactory.shapePath67(w, h, viewCollageItem);
                break;
            case PATH_3_50:
                pathShape = PathShapeFactory.shapePath68(w, h, viewCollageItem);
                break;
            case PATH_3_51:
                pathShape = PathShapeFactory.shapePath69(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_48;
                scaleX = -1.0F;
                break;
            case PATH_3_52:
                pathShape = PathShapeFactory.shapePath70(w, h, viewCollageItem);
                break;
            case PATH_3_53:
                pathShape = PathShapeFactory.shapePath71(w, h, viewCollageItem);
                break;
            case PATH_3_54:
                pathShape = PathShapeFactory.shapePath72(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_54;
                break;
            case PATH_3_55:
                pathShape = PathShapeFactory.shapePath73(w, h, viewCollageItem);
                break;
            case PATH_3_56:
                pathShape = PathShapeFactory.shapePath74(w, h, viewCollageItem);
                break;
            case PATH_3_57:
                pathShape = PathShapeFactory.shapePath75(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_54;
                scaleY = -1.0F;
                break;
            case PATH_3_58:
                pathShape = PathShapeFactory.shapePath76(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_58;
                break;
            case PATH_3_59:
                pathShape = PathShapeFactory.shapePath77(w, h, viewCollageItem);
                break;
            case PATH_3_60:
                pathShape = PathShapeFactory.shapePath78(w, h, viewCollageItem);
                break;
            case PATH_3_61:
                pathShape = PathShapeFactory.shapePath79(w, h, viewCollageItem);
                borderType = BorderType.PATH_3_61;
                break;
            case PATH_3_62:
                pathShape = PathShapeFactory.shapePath80(w, h, viewCollageItem);
                break;
            case PATH_3_63:
                pathShape = PathShapeFactory.shapePath81(w, h, viewCollageItem);
                break;
            case PATH_4_1:
                pathShape = PathShapeFactory.shapePath82(w, h, viewCollageItem);
                break;
            case PATH_4_2:
                pathShape = PathShapeFactory.shapePath83(w, h, viewCollageItem);
                break;
            case PATH_4_3:
                pathShape = PathShapeFactory.shapePath84(w, h, viewCollageItem);
                break;
            case PATH_4_4:
                pathShape = PathShapeFactory.shapePath85(w, h, viewCollageItem);
                borderType = BorderType.PATH_4_4;
                break;
            case PATH_4_5:
                pathShape = PathShapeFactory.shapePath86(w, h, viewCollageItem);
                borderType = BorderType.PATH_4_5;
                break;
            case PATH_4_6:
                pathShape = PathShapeFactory.shapePath87(w, h, viewCollageItem);
                break;
            case PATH_4_7:
                pathShape = PathShapeFactory.shapePath88(w, h, viewCollageItem);
                break;
            case PATH_4_8:
                pathShape = PathShapeFactory.shapePath89(w, h, viewCollageItem);
                break;
            case PATH_4_9:
                pathShape = PathShapeFactory.shapePath90(w, h, viewCollageItem);
                break;
            case PATH_4_11:
                pathShape = PathShapeFactory.shapePath92(w, h, viewCollageItem);
                break;
            case PATH_4_14:
                pathShape = PathShapeFactory.shapePath95(w, h, viewCollageItem);
                break;
            case PATH_4_16:
                pathShape = PathShapeFactory.shapePath97(w, h, viewCollageItem);
                break;
            case PATH_4_17:
                pathShape = PathShapeFactory.shapePath98(w, h, viewCollageItem);
                break;
            case PATH_4_18:
                pathShape = PathShapeFactory.shapePath99(w, h, viewCollageItem);
                break;
            case PATH_4_19:
                pathShape = PathShapeFactory.shapePath100(w, h, viewCollageItem);
                break;
            case PATH_4_20:
                pathShape = PathShapeFactory.shapePath101(w, h, viewCollageItem);
                borderType = BorderType.PATH_4_20;
                break;
            case PATH_4_21:
                pathShape = PathShapeFactory.shapePath102(w, h, viewCollageItem);
                borderType = BorderType.PATH_4_21;
                break;
            case PATH_4_22:
                pathShape = PathShapeFactory.shapePath103(w, h, viewCollageItem);
                break;
            case PATH_4_23:
                pathShape = PathShapeFactory.shapePath104(w, h, viewCollageItem);
                break;
            case PATH_4_24:
                pathShape = PathShapeFactory.shapePath105(w, h, viewCollageItem);
                break;
            case PATH_4_25:
                pathShape = PathShapeFactory.shapePath106(w, h, viewCollageItem);
                borderType = BorderType.PATH_4_25;
                break;
            case PATH_4_26:
                pathShape = PathShapeFactory.shapePath107(w, h, viewCollageItem);
                break;
            case PATH_4_27:
                pathShape = PathShapeFactory.shapePath108(w, h, viewCollageItem);
                break;
            case PATH_4_28:
                pathShape = PathShapeFactory.shapePath109(w, h, viewCollageItem);
                break;
            case PATH_4_29:
                pathShape = PathShapeFactory.shapePath110(w, h, viewCollageItem);
                borderType = BorderType.PATH_4_29;
                break;
            case PATH_4_30:
                pathShape = PathShapeFactory.shapePath111(w, h, viewCollageItem);
                break;
            case PATH_4_31:
                pathShape = PathShapeFactory.shapePath112(w, h, viewCollageItem);
                break;
            case PATH_4_32:
                pathShape = PathShapeFactory.shapePath113(w, h, viewCollageItem);
                break;
            case PATH_4_33:
                pathShape = PathShapeFactory.shapePath114(w, h, viewCollageItem);
                borderType = BorderType.PATH_4_33;
                break;
            case PATH_4_34:
                pathShape = PathShapeFactory.shapePath115(w, h, viewCollageItem);
                break;
            case PATH_4_35:
                pathShape = PathShapeFactory.shapePath116(w, h, viewCollageItem);
                break;
            case PATH_4_36:
                pathShape = PathShapeFactory.shapePath117(w, h, viewCollageItem);
                break;
            case PATH_4_37:
                pathShape = PathShapeFactory.shapePath118(w, h, viewCollageItem);
                borderType = BorderType.PATH_4_37;
                break;
            case PATH_4_38:
                pathShape = PathShapeFactory.shapePath119(w, h, viewCollageItem);
                break;
            case PATH_4_39:
                pathShape = PathShapeFactory.shapePath120(w, h, viewCollageItem);
                break;
            case PATH_4_40:
                pathShape = PathShapeFactory.shapePath121(w, h, viewCollageItem);
                break;
            case PATH_5_1:
                pathShape = PathShapeFactory.shapePath122(w, h, viewCollageItem);
                borderType = BorderType.PATH_5_1;
                break;
            case PATH_5_2:
                pathShape = PathShapeFactory.shapePath123(w, h, viewCollageItem);
                break;
            case PATH_5_3:
                pathShape = PathShapeFactory.shapePath124(w, h, viewCollageItem);
                break;
            case PATH_5_4:
                pathShape = PathShapeFactory.shapePath125(w, h, viewCollageItem);
                break;
            case PATH_5_5:
                pathShape = PathShapeFactory.shapePath126(w, h, viewCollageItem);
                break;
            case PATH_5_6:
                pathShape = PathShapeFactory.shapePath127(w, h, viewCollageItem);
                borderType = BorderType.PATH_5_6;
                break;
            case PATH_5_7:
                pathShape = PathShapeFactory.shapePath127(w, h, viewCollageItem);
                borderType = BorderType.PATH_5_7;
                break;
            case PATH_5_8:
                pathShape = PathShapeFactory.shapePath129(w, h, viewCollageItem);
                borderType = BorderType.PATH_5_8;
                break;
            case PATH_5_9:
                pathShape = PathShapeFactory.shapePath130(w, h, viewCollageItem);
                break;
            case PATH_5_10:
                pathShape = PathShapeFactory.shapePath131(w, h, viewCollageItem);
                break;
            case PATH_5_11:
                pathShape = PathShapeFactory.shapePath132(w, h, viewCollageItem);
                break;
            case PATH_5_12:
                pathShape = PathShapeFactory.shapePath127(w, h, viewCollageItem);
                break;
            case PATH_5_13:
                pathShape = PathShapeFactory.shapePath134(w, h, viewCollageItem);
                borderType = BorderType.PATH_5_13;
                break;
            case PATH_5_14:
                pathShape = PathShapeFactory.shapePath135(w, h, viewCollageItem);
                break;
            case PATH_5_15:
                pathShape = PathShapeFactory.shapePath136(w, h, viewCollageItem);
                break;
            case PATH_5_16:
                pathShape = PathShapeFactory.shapePath137(w, h, viewCollageItem);
                break;
            case PATH_5_17:
                pathShape = PathShapeFactory.shapePath138(w, h, viewCollageItem);
                break;
            case PATH_5_18:
                pathShape = PathShapeFactory.shapePath139(w, h, viewCollageItem);
                borderType = BorderType.PATH_5_18;
                break;
            case PATH_5_19:
                pathShape = PathShapeFactory.shapePath140(w, h, viewCollageItem);
                break;
            // These types all share the shapePath6 path and leave the overlay type unchanged.
            case PATH_5_20:
            case PATH_6_9:
            case PATH_6_10:
            case PATH_6_11:
            case PATH_6_12:
            case PATH_6_15:
            case PATH_6_16:
            case PATH_6_17:
            case PATH_6_18:
                pathShape = PathShapeFactory.shapePath6(w, h, viewCollageItem);
                break;
            case PATH_5_21:
                pathShape = PathShapeFactory.shapePath142(w, h, viewCollageItem);
                break;
            case PATH_5_22:
                pathShape = PathShapeFactory.shapePath143(w, h, viewCollageItem);
                break;
            case PATH_5_23:
                pathShape = PathShapeFactory.shapePath144(w, h, viewCollageItem);
                borderType = BorderType.PATH_5_23;
                break;
            // Same path as PATH_RECT, but each of these two sets its own overlay type.
            case PATH_5_55:
                pathShape = PathShapeFactory.shapePath6(w, h, viewCollageItem);
                borderType = BorderType.PATH_5_55;
                break;
            case PATH_5_66:
                pathShape = PathShapeFactory.shapePath6(w, h, viewCollageItem);
                borderType = BorderType.PATH_5_66;
                break;
            case PATH_6_1:
                pathShape = PathShapeFactory.shapePath147(w, h, viewCollageItem);
                borderType = BorderType.PATH_6_1;
                break;
            case PATH_6_2:
                pathShape = PathShapeFactory.shapePath148(w, h, viewCollageItem);
                break;
            case PATH_6_3:
                pathShape = PathShapeFactory.shapePath149(w, h, viewCollageItem);
                break;
            case PATH_6_4:
                pathShape = PathShapeFactory.shapePath150(w, h, viewCollageItem);
                break;
            case PATH_6_5:
                pathShape = PathShapeFactory.shapePath151(w, h, viewCollageItem);
                break;
            case PATH_6_6:
                pathShape = PathShapeFactory.shapePath152(w, h, viewCollageItem);
                break;
            case PATH_6_7:
                pathShape = PathShapeFactory.shapePath153(w, h, viewCollageItem);
                borderType = BorderType.PATH_6_7;
                break;
            case PATH_6_8:
                pathShape = PathShapeFactory.shapePath154(w, h, viewCollageItem);
                break;
            case PATH_6_13:
                pathShape = PathShapeFactory.shapePath159(w, h, viewCollageItem);
                borderType = BorderType.PATH_6_13;
                break;
            case PATH_6_14:
                pathShape = PathShapeFactory.shapePath160(w, h, viewCollageItem);
                break;
            // In the eight-item group several types reuse the same factory paths, and only
            // PATH_8_1 sets an overlay type.
            case PATH_8_1:
                pathShape = PathShapeFactory.shapePath171(w, h, viewCollageItem);
                borderType = BorderType.PATH_8_1;
                break;
            case PATH_8_2:
                pathShape = PathShapeFactory.shapePath172(w, h, viewCollageItem);
                break;
            case PATH_8_3:
                pathShape = PathShapeFactory.shapePath173(w, h, viewCollageItem);
                break;
            case PATH_8_4:
                pathShape = PathShapeFactory.shapePath174(w, h, viewCollageItem);
                break;
            case PATH_8_5:
                pathShape = PathShapeFactory.shapePath173(w, h, viewCollageItem);
                break;
            case PATH_8_6:
                pathShape = PathShapeFactory.shapePath174(w, h, viewCollageItem);
                break;
            case PATH_8_7:
                pathShape = PathShapeFactory.shapePath171(w, h, viewCollageItem);
                break;
            case PATH_8_8:
                pathShape = PathShapeFactory.shapePath172(w, h, viewCollageItem);
                break;
            case PATH_9_1:
                pathShape = PathShapeFactory.shapePath179(w, h, viewCollageItem);
                borderType = BorderType.PATH_9_1;
                break;
            case PATH_9_2:
                pathShape = PathShapeFactory.shapePath180(w, h, viewCollageItem);
                break;
            case PATH_9_3:
                pathShape = PathShapeFactory.shapePath181(w, h, viewCollageItem);
                break;
            case PATH_9_4:
                pathShape = PathShapeFactory.shapePath182(w, h, viewCollageItem);
                break;
            case PATH_9_5:
                pathShape = PathShapeFactory.shapePath183(w, h, viewCollageItem);
                break;
            case PATH_9_6:
                pathShape = PathShapeFactory.shapePath184(w, h, viewCollageItem);
                break;
            case PATH_9_7:
                pathShape = PathShapeFactory.shapePath185(w, h, viewCollageItem);
                break;
            case PATH_9_8:
                pathShape = PathShapeFactory.shapePath186(w, h, viewCollageItem);
                break;
            case PATH_9_9:
                pathShape = PathShapeFactory.shapePath187(w, h, viewCollageItem);
                break;
            case PATH_9_10:
                pathShape = PathShapeFactory.shapePath171(w, h, viewCollageItem);
                break;
            case PATH_9_11:
                pathShape = PathShapeFactory.shapePath189(w, h, viewCollageItem);
                borderType = BorderType.PATH_9_10;
                break;
            case PATH_9_22:
                pathShape = PathShapeFactory.shapePath191(w, h, viewCollageItem);
                break;
            case PATH_9_24:
                pathShape = PathShapeFactory.shapePath193(w, h, viewCollageItem);
                break;
            case PATH_9_26:
                pathShape = PathShapeFactory.shapePath195(w, h, viewCollageItem);
                break;
            case PATH_9_28:
                pathShape = PathShapeFactory.shapePath197(w, h, viewCollageItem);
                break;
            case PATH_9_29:
                pathShape = PathShapeFactory.shapePath198(w, h, viewCollageItem);
                borderType = BorderType.PATH_9_29;
                break;
            case PATH_9_34:
                pathShape = PathShapeFactory.shapePath202(w, h, viewCollageItem);
                break;
            case PATH_9_38:
                pathShape = PathShapeFactory.shapePath206(w, h, viewCollageItem);
                break;
            case PATH_9_39:
                pathShape = PathShapeFactory.shapePath207(w, h, viewCollageItem);
                borderType = BorderType.PATH_9_39;
                break;
            // Other shapes get no clip path, and the overlay is set to NONE.
            default:
                borderType = BorderType.NONE;
                pathShape = null;
                break;
        }
        // Reached by every case that does not return early, so the default case passes null here.
        viewCollageItem.setPathDefine(pathShape);
        // Overlay type and scale are pushed together only when the case picked a type. The scale
        // stays 1, 1 unless the case flipped an axis.
        if (borderType != null && viewBorder != null) {
            viewBorder.setTypeBorderDraw(borderType);
            viewBorder.setScale(scaleX, scaleY, 0.0F);
        }
    }

    public void setMaxProgressSpace(int maxProgressSpace) {
        this.maxProgressSpace = maxProgressSpace;
    }

    public void setMaxProgressCorner(int maxProgressCorner) {
        this.maxProgressCorner = maxProgressCorner;
    }

    public void setTotalCollageItemContainer(int numberTotalCollageItemContainer) {
        // Only stores the count; the cells are rebuilt on the next addItemsToLayout or
        // resizeAllViewItemCollage.
        this.totalItemCount = numberTotalCollageItemContainer;
    }

    public void setViewBorder(ViewBorder viewBorder) {
        this.viewBorder = viewBorder;
    }

    public void setSpace(int space) {
        // Stores the value that applyShapePath reads. setSpaceAllViewItemCollage does not store
        // its argument, so call this first to keep inner paths in step with the insets.
        this.space = space;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCorner(int corner) {
        // Stores the radius that ROUND_RECT shapes read. setCornerAllViewItemCollage passes its
        // argument only to each item's setRadius.
        this.corner = corner;
    }

    public void setSpaceAllViewItemCollage(int space) {

        Logger.logInfo(ManagerCollage.class.getSimpleName(), "setSpaceAllViewItemCollage is call");
        // Re-insets every container with the given space, then asks each one for a new layout and
        // draw.
        for (final CollageItemContainer viewCollageItem : listViewItemCollage) {
            applySpaceToItem(space, viewCollageItem);
            viewCollageItem.requestLayoutAndInvalidate();
        }
    }

    public void setCornerAllViewItemCollage(int corner) {
        Logger.logInfo(ManagerCollage.class.getSimpleName(), "setCornerAllViewItemCollage is call");
        // Gives each container the radius, then rebuilds its shape from its tagged cell.
        for (CollageItemContainer viewCollageItem : listViewItemCollage) {
            viewCollageItem.setRadius(corner);
            Cell itemLayout = (Cell) viewCollageItem.getTag();
            applyShapePath(viewCollageItem, itemLayout);
        }
    }

    // set events for view item
    public void setOnTouchViewItemCollage() {
        // The callback is kept in static AppConfig, so whichever instance called this last
        // receives touches from every item.
        AppConfig.touchCallback = new TouchCallback() {
            @Override
            public void selectItem(CollageItemContainer collageItemContainer) {
                // The bottom tools animate only when the selection moves from one item to a
                // different one. The first selection and a repeat tap on the same item skip the
                // animation.
                if (itemCollageSelected != null && itemCollageSelected != collageItemContainer) {
                    mItemPanel.animateToolsBottom();
                }
                // xác định view nào được click nếu 1 view bị mờ thì view khác mờ
                itemCollageSelected = collageItemContainer;
                // Masks every item except the new selection.
                updateSelection(true);
            }

            @Override
            public void handleTouch(View collageItemContainer, MotionEvent motionEvent) {
                // A press dims the frame to 75% alpha and a release restores it to full; other
                // actions leave the alpha as it is.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mItemPanel == null) {
                        return;
                    }
                    mItemPanel.onFrameAlphaChange(0.75f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mItemPanel == null) {
                        return;
                    }
                    mItemPanel.onFrameAlphaChange(1f);
                }
            }

            @Override
            public ItemPanel getItemPanel() {
                return mItemPanel;
            }
        };
    }

    public CollageItemContainer getCollageItemContainerIsSelected() {
        return itemCollageSelected;
    }

    public int getIndexDefineCollage() {
        return indexDefineCollage;
    }

    public int getSpace() {
        return space;
    }

    public int getSize() {
        return size;
    }

    public int getCorner() {
        return corner;
    }

    public ViewBorder getViewBorder() {
        return viewBorder;
    }

    public int getTotalCollageItemContainer() {
        return totalItemCount;
    }

    public void setIndexDefineCollage(int indexDefineCollage) {
        this.indexDefineCollage = indexDefineCollage;
    }

    public final void applyOneShapePath() {
        // indexDefineCollage is 1-based here: 1 takes paths.get(0), and 0 would be out of range.
        // This needs paths loaded by initCollage, a border and at least one container, and the
        // same Path goes to the border and to the first container.
        Path path = paths.get(indexDefineCollage - 1);
        viewBorder.setPathOneShape(path);
        final CollageItemContainer viewCollageItem = listViewItemCollage.get(0);
        viewCollageItem.setPathOneShape(path);
    }

    public int getBackgroundColorCollage() {
        return backgroundColor;
    }

    public Bitmap getBackgroundBitmapCollage() {
        return backgroundBitmap;
    }

    public int getMaxProgressSpace() {
        return maxProgressSpace;
    }

    public int getMaxProgressCorner() {
        return maxProgressCorner;
    }

    public void setFreeOnTouch(boolean freeOnTouch) {
        this.freeOnTouch = freeOnTouch;
    }

    public void releaseCollage() {
        // Stops the repeating zoom steps, then calls constrainMatrix on the selected item's image
        // view.
        mHandler.removeCallbacks(zoomRunnable);
        if (itemCollageSelected != null) {
            final ImageViewCollage viewItemCollage = itemCollageSelected.getImageViewCollage();
            viewItemCollage.constrainMatrix();
        }
    }

    /**
     * @Desc: background
     */

    public void setBackgroundBitmapCollage(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
        // The single whole-shape layout leaves its border background unchanged. Otherwise the
        // bitmap becomes both the original and the current border background, and the border is
        // redrawn, reapplying its own space value.
        if (viewBorder != null && totalItemCount != 1) {
            viewBorder.bitmapBackgroundOrigin = backgroundBitmap;
            viewBorder.bitmapBackground = backgroundBitmap;
            viewBorder.drawBackground();
            viewBorder.setSpace(viewBorder.space);
            viewBorder.endRender();
        }
    }

    public void setBackgroundColorCollage(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        // Both border bitmaps are set to null alongside the new colour. The backgroundBitmap field
        // here keeps the last bitmap, so getBackgroundBitmapCollage still returns it.
        if (viewBorder != null) {
            viewBorder.backgroundColor = backgroundColor;
            viewBorder.bitmapBackgroundOrigin = null;
            viewBorder.bitmapBackground = null;
            viewBorder.setSpace(viewBorder.space);
            viewBorder.endRender();
        }
    }

    /**
     * Decodes an image file sized for the frame, or returns null on any failure, including running
     * out of memory. A bounds-only pass reads the size, an optional half-size decode keeps large
     * files small, and a final resize makes the bitmap cover the frame before EXIF rotation.
     */
    public final Bitmap loadBitmap(String imageFilePath) {
        Bitmap bMap = null;
        try {
            Uri uri = Uri.fromFile(new File(imageFilePath));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated. A new stream is opened for the real decode because this one has
            // already been read.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(mActivity.getContentResolver().openInputStream(uri), null, options);

            // Lấy kích thước của ảnh
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            // The threshold is 1.5 times the frame. At 1080 pixels, anything wider or taller than
            // 1620 is decoded with inSampleSize 2, so a 4000 × 3000 file arrives as 2000 × 1500.
            options.inJustDecodeBounds = false;
            // Kiểm tra kích thước ảnh và giảm chất lượng nếu cần
            if (imageWidth > width * 1.5f || imageHeight > height * 1.5f) {
                // Giảm chất lượng xuống một nửa
                options.inSampleSize = 2;
                bMap = BitmapFactory.decodeStream(mActivity.getContentResolver().openInputStream(uri), null, options);
                Logger.logDebug("ManagerCollage", "Giảm chất lượng xuống 1 nửa");
            } else {
                // Không cần giảm chất lượng
                bMap = BitmapFactory.decodeStream(mActivity.getContentResolver().openInputStream(uri));
            }
            // A file that does not decode as an image ends up here with null.
            if (bMap == null) {
                return null;
            }
            // Cover scaling. A bitmap wider than the frame is first fitted to the width and, if
            // that leaves it shorter than the frame, refitted to the height. 2000 × 1500 gives
            // 1080 × 810, which is too short, so the result is 1440 × 1080.
            float newWidth = 0;
            float newHeight = 0;
            if (bMap.getWidth() > width) {
                newWidth = width;
                newHeight = newWidth * bMap.getHeight() / bMap.getWidth();
                if (newHeight < height) {
                    newHeight = height;
                    newWidth = newHeight * bMap.getWidth() / bMap.getHeight();
                }
            } else if (bMap.getHeight() > height) {
                // A bitmap that is only too tall is fitted to the height and then capped at the
                // width, so 800 × 1600 becomes 540 × 1080.
                newHeight = height;
                newWidth = newHeight * bMap.getWidth() / bMap.getHeight();
                if (newWidth > width) {
                    newWidth = width;
                    newHeight = newWidth * bMap.getHeight() / bMap.getWidth();
                }
            }
            // Bitmaps within the frame on both sides keep their size, since both targets stay 0.
            // The resize call takes the height first.
            if (newHeight != 0 && newWidth != 0) {
                bMap = BitmapResizer.getInstance().resize(bMap, (int) newHeight, (int) newWidth); // Crea un bitmap scalato a newH x newW
            }

            // Orientation is corrected from the file's EXIF data after the resize.
            if (bMap != null) bMap = BitmapSaver.rotateByExif(bMap, imageFilePath);
        } catch (OutOfMemoryError e) {
            Logger.logError("getBitmapFromUri = " + e.toString());
            return null;
        } catch (Exception e) {
            Logger.logError("getBitmapFromUri = " + e.toString());
            return null;
        }
        return bMap;
    }

}

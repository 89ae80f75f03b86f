/*
 * Hosts one photo cell of a collage: a FrameLayout whose children (ImageViewCollage, an add-photo
 * icon and a dark mask) are found by id in setupViews and clipped in onDraw to the cell's shape
 * path. In photo-frame mode or free-touch mode, the user's fingers move, rotate and scale the
 * photo. onTouch forwards every event to AppConfig.touchCallback, then either treats the add-photo
 * icon as a button or drives drag and two-finger rotation, and last feeds the
 * ScaleGestureDetector, whose onScale keeps the shared scale field. Bitmaps enter through
 * setImageBitmap, which sizes them to cover the cell and centres them through showBitmap.
 */
package com.telvivo.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import app.collage.util.TouchGeometry;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.collage.AppConfig;
import com.draromex.photoeditor.photocollage.R;
import app.collage.listener.TouchCallback;
import app.collage.type.CollageMode;
import app.collage.type.TouchMode;
import app.collage.model.Cell;

import common.util.BitmapResizer;
import common.util.Logger;

import java.util.Random;

public class CollageItemContainer extends FrameLayout
        implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener{
    /**
     * The right and bottom edges recorded by onLayout; onDraw uses them as the far corner of the
     * default rounded clip rectangle.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * Corner radius of the default clip rectangle; setRadius redraws so a new value shows at once.
     */
    public float radius = 0f;
    public float space = 0;
    /**
     * Background of the image view while the add-photo icon is pressed; normalColor is restored on
     * release and may be replaced by a random colour in setupViews.
     */
    public int pressedColor = 0xffff0000;
    public int normalColor = 0xffffffff;
    public static final String TAG = "ViewItemCollage";
    /**
     * Clip shapes for onDraw, tried in order: pathDefine, then pathOneShape, then a rounded
     * rectangle rebuilt into pathDefault on each draw.
     */
    public Path pathDefault = null;
    public Path pathDefine = null;
    public Path pathDefineWithCorner = null;
    public Path pathOneShape = null;
    public Cell itemCollage = null;
    /**
     * Last requested position; setX and setY keep it in step with the view's real position.
     */
    public float realPx = 0;
    public float realPy = 0;
    /**
     * Must be set through setFreeTouch before setupViews, which passes it to the image view and
     * uses it to choose whether touch handling is installed.
     */
    public boolean freeTouch = false;

    public TouchMode touchMode = TouchMode.NONE;

    // for Scale
    public float scale = 1f;
    /**
     * Last scale factor accepted by onScale, or 0 when no factor has been accepted since
     * showBitmap or since a rejected one.
     */
    public float lastScaleFactor = 0f;

    // for Drag
    public PointF dragStart = new PointF();

    // for Zoom
    public PointF zoomFocus = new PointF();
    public ScaleGestureDetector scaleDetector;
    /**
     * Distance between the first two pointers at ACTION_POINTER_DOWN; ZOOM mode starts only above
     * 10 px.
     */
    public float pointerSpacing = 1f;
    /**
     * TouchGeometry.rotation at the moment the second pointer went down; ACTION_MOVE subtracts it
     * from currentSpacing to get the turn made since then.
     */
    public float prevSpacing = 0;
    public float currentSpacing = 0;

    /**
     * Image view position and rotation captured when a gesture starts, so moves are applied as
     * offsets from these values.
     */
    public PointF imageStartPosition = new PointF();
    public float startRotation = 0;
    public ImageViewCollage imageViewCollage;
    public ImageView addPhotoIcon;
    public ImageView maskView;

    public CollageItemContainer(@NonNull Context context) {
        super(context);
        // Each constructor switches to a software layer so the clipPath calls in onDraw go through
        // the software renderer.
        useSoftwareLayer();
    }

    public CollageItemContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        useSoftwareLayer();
    }

    public CollageItemContainer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        useSoftwareLayer();
    }

    public CollageItemContainer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        useSoftwareLayer();
    }

    public ImageViewCollage getImageViewCollage() {
        return imageViewCollage;
    }

    public void setImageViewCollage(ImageViewCollage imageViewCollage) {
        this.imageViewCollage = imageViewCollage;
    }

    public Cell getItemCollage() {
        return itemCollage;
    }

    public void setItemCollage(Cell itemCollage) {
        this.itemCollage = itemCollage;
    }

    public Path getPathDefault() {
        return pathDefault;
    }

    public void setPathDefault(Path pathDefault) {
        this.pathDefault = pathDefault;
    }

    public Path getPathDefine() {
        return pathDefine;
    }

    public void setPathDefine(Path path) {
        this.pathDefine = path;
    }

    public Path getPathDefineWithCorner() {
        return pathDefineWithCorner;
    }

    public void setPathDefineWithCorner(Path pathDefineWithCorner) {
        this.pathDefineWithCorner = pathDefineWithCorner;
    }

    public Path getPathOneShape() {
        return pathOneShape;
    }

    public void setPathOneShape(Path pathOneShape) {
        this.pathOneShape = pathOneShape;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Redraw so onDraw rebuilds the default clip path with the new radius.
        invalidate();
    }

    public float getRealPx() {
        return realPx;
    }

    public void setRealPx(float realPx) {
        this.realPx = realPx;
        // The position is stored at once, but the view moves only when the posted runnable runs on
        // the UI thread, after any pending layout.
        post(new Runnable() {
            @Override
            public void run() {
                setX(realPx);
            }
        });
    }

    public float getRealPy() {
        return realPy;
    }

    public void setRealPy(float realPy) {
        this.realPy = realPy;
        post(new Runnable() {
            @Override
            public void run() {
                setY(realPy);
            }
        });
    }

    public void setMaskVisible(boolean isVisible, boolean withAnim){
        if(isVisible){
            // Returns early when already in the requested state, so a repeated call does not
            // replay the fade animation; maskView must be set by setupViews first.
            if(maskView.getVisibility() == View.VISIBLE) return;
            maskView.setVisibility(View.VISIBLE);
            if(withAnim == false) return;
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_libcollage);
            maskView.startAnimation(animation);
        }else{
            if(maskView.getVisibility() == View.GONE) return;
            maskView.setVisibility(View.GONE);
            if(withAnim == false) return;
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_libcollage);
            maskView.startAnimation(animation);
        }
    }

    @Override
    public void setX(float x) {
        // Keeping realPx in step here means any move, including those from setRealPx's posted
        // runnable, is reflected in getRealPx.
        this.realPx = x;
        super.setX(x);
    }

    @Override
    public void setY(float y) {
        this.realPy = y;
        super.setY(y);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // Any non-null tag must be a Cell, or the cast throws ClassCastException; setting the tag
        // also replaces itemCollage.
        itemCollage = (Cell) tag;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stores the right and bottom edges from the parent layout pass.
        this.viewWidth = right;
        this.viewHeight = bottom;
    }

    public float getSpace() {
        return space;
    }

    public void setSpace(float space) {
        this.space = space;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clipping happens before super.onDraw, so everything this container draws is limited to
        // the chosen shape.
        if(pathDefine != null){
            canvas.clipPath(pathDefine);
        }else
        if(pathOneShape != null){
            canvas.clipPath(pathOneShape);
            Logger.log(TAG, "onDraw pathOneShape");
        }else {
            // With no custom path, the clip is a rounded rectangle from (0,0) to (viewWidth,
            // viewHeight) with corners of radius.
            pathDefault = new Path();
            RectF  rectF = new RectF(0, 0, viewWidth, viewHeight);
            pathDefault.addRoundRect(rectF, radius, radius, Path.Direction.CW);
            pathDefault.close();
            canvas.clipPath(pathDefault);
        }

        super.onDraw(canvas);
    }

    public void setupViews(){
        // Requires children with ids imageViewCollage, iconAddPhoto and maskBlack to exist
        // already, for example after inflation.
        imageViewCollage = (ImageViewCollage) findViewById(R.id.imageViewCollage);
        imageViewCollage.setFreeTouch(freeTouch);
        addPhotoIcon = (ImageView) findViewById(R.id.iconAddPhoto);
        maskView = (ImageView) findViewById(R.id.maskBlack);
        // The touch listener and scaleDetector exist only in photo-frame mode or with freeTouch;
        // in other cases onTouch is never registered here, so its use of scaleDetector is not
        // reached.
        if(AppConfig.collageMode == CollageMode.PHOTO_FRAME || freeTouch == true){
            setOnTouchListener(this);
            scaleDetector = new ScaleGestureDetector(getContext(), this);
            if (freeTouch &&AppConfig.collageMode == CollageMode.PHOTO_COLLAGE) {
                Random rnd = new Random();
                // nextInt(255) yields 0 to 254 for each channel, giving a random placeholder
                // colour for free-touch collage cells.
                int color = Color.rgb(rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255));
                this.normalColor = color;
                imageViewCollage.setBackgroundColor(color);
            }
        }
        // Fixed collage cells drop the add-photo icon at once, so onTouch's icon branch never runs
        // for them.
        if(!freeTouch && AppConfig.collageMode == CollageMode.PHOTO_COLLAGE) {
            removeView(addPhotoIcon);
            addPhotoIcon = null;
        }

        imageViewCollage.setCollageItemContainer(CollageItemContainer.this);
    }

    public void setFreeTouch(boolean freeTouch){
        this.freeTouch = freeTouch;
    }

    public void setImageBitmap(Bitmap bmp){
        // The original is stored on the image view even when fitting returns null, so
        // resetImagePosition can refit it later.
        Bitmap bitmap = fitBitmapToContainer(bmp, this);

        imageViewCollage.setBitmapOrigin(bmp);

        if(bitmap == null) return;

        // Only fixed collage cells hand the bitmap to the image view itself; every other case
        // places it through showBitmap and removes the add-photo icon once a photo is shown.
        if(AppConfig.collageMode == CollageMode.PHOTO_COLLAGE){
            if(!freeTouch) {
                imageViewCollage.setImageBitmap(bitmap);
            }else{
                showBitmap(bitmap);
                if(addPhotoIcon == null) return;
                removeView(addPhotoIcon);
                addPhotoIcon = null;
            }
        }else{
            showBitmap(bitmap);
            if(addPhotoIcon == null) return;
            removeView(addPhotoIcon);
            addPhotoIcon = null;
        }
    }

    /**
     * Scales the bitmap to cover the cell while keeping its aspect ratio. Example: a 400x300 cell
     * and an 800x400 bitmap give w=400, h=400*400/800=200; 200<300, so h=300 and
     * w=800*300/400=600. Returns null for a null bitmap or view; the view must have layout params.
     */
    public final Bitmap fitBitmapToContainer(Bitmap bitmap, CollageItemContainer itemView){
        if(bitmap == null || itemView == null) return null;
        float w = itemView.getLayoutParams().width;
        float h = bitmap.getHeight() * w / bitmap.getWidth();

        if (h < itemView.getLayoutParams().height) {
            h = itemView.getLayoutParams().height;
            w = bitmap.getWidth() * h / bitmap.getHeight();
        }

        Logger.log("WH", "w,h = " + w + "\t" + h);

        return BitmapResizer.getInstance().resize(bitmap, (int)h, (int)w);
    }

    /**
     * Sizes the image view to the bitmap, centres it in the cell and clears any scale and rotation
     * from earlier gestures; scale and lastScaleFactor are reset to match.
     */
    public final void showBitmap(Bitmap bitmap){

        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);

        imageViewCollage.setScaleX(1);
        imageViewCollage.setScaleY(1);
        imageViewCollage.setRotation(0);

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        imageViewCollage.getLayoutParams().width = w;
        imageViewCollage.getLayoutParams().height = h;

        // Integer division centres the image: a 400-wide cell and 600-wide bitmap give x = 200 -
        // 300 = -100, so equal parts overflow each side.
        imageViewCollage.setX(getLayoutParams().width / 2 - w / 2);
        imageViewCollage.setY(getLayoutParams().height / 2 - h / 2);

        imageViewCollage.setBackgroundDrawable(drawable);

        this.scale = 1;
        this.lastScaleFactor = 0;
    }

    public void resetImagePosition(){
        // Skips refitting until the image view has been laid out and holds an original bitmap.
        if(imageViewCollage.getWidth() > 0
                && imageViewCollage.getHeight() > 0
                && imageViewCollage.getBitmapOrigin() != null){
            Bitmap bmp = fitBitmapToContainer(imageViewCollage.getBitmapOrigin(), this);
            showBitmap(bmp);
            Logger.log(TAG, "resetPositionImageViewCollageForFrame");
        }

    }

    public void rotateLeft(){
        if(imageViewCollage == null) return;

        // Free-moving cells turn the view itself in 2-degree steps; fixed collage cells delegate
        // to the image view's own rotateLeft.
        if(AppConfig.collageMode == CollageMode.PHOTO_FRAME || freeTouch == true){
            float deltaAngel = -2;
            float newAngle = imageViewCollage.getRotation() + deltaAngel;
            // From -360 a further step gives -362, which is below -360, so the angle returns to 0.
            if (newAngle < -360){ // full turn: start again from 0
                newAngle = 0;
            }
            imageViewCollage.setRotation(newAngle);
        }else {
            imageViewCollage.rotateLeft();
        }
    }

    public void rotateRight(){
        if(imageViewCollage == null) return;

        if(AppConfig.collageMode == CollageMode.PHOTO_FRAME || freeTouch == true){
            float deltaAngel = +2;
            float newAngle = imageViewCollage.getRotation() + deltaAngel;
            // From 360 a further step gives 362, which is above 360, so the angle returns to 0.
            if (newAngle > 360){ // full turn: start again from 0
                newAngle = 0;
            }
            imageViewCollage.setRotation(newAngle);
        }else {
            imageViewCollage.rotateRight();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {

        TouchCallback touchCallback = AppConfig.touchCallback;
        if(touchCallback != null){
            // The global callback sees every event before this container handles it.
            touchCallback.handleTouch(v, e);
        }

        // While the add-photo icon shows, the whole cell acts as a button: press shrinks the icon
        // to 0.8 and tints the background, release restores both and asks the item panel to change
        // the photo. The event is consumed without drag, rotation or scaling.
        if(addPhotoIcon != null && addPhotoIcon.isShown()){
            switch (e.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    AppConfig.touchCallback.selectItem(CollageItemContainer.this);
                    addPhotoIcon.setScaleX(0.8f);
                    addPhotoIcon.setScaleY(0.8f);
                    imageViewCollage.setBackgroundColor(pressedColor);
                    break;
                case MotionEvent.ACTION_UP: {
                    addPhotoIcon.setScaleX(1);
                    addPhotoIcon.setScaleY(1);
                    imageViewCollage.setBackgroundColor(normalColor);
                    if(AppConfig.touchCallback != null && AppConfig.touchCallback.getItemPanel() != null){
                        AppConfig.touchCallback.getItemPanel().onChangePhotoRequested();
                    }
                    break;
                }
            }
            return true;
        }

        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            // Requires AppConfig.touchCallback to be set. Records finger and image position so
            // moves are measured from this point.
            case MotionEvent.ACTION_DOWN:
                if(AppConfig.touchCallback.getItemPanel() != null){
                    AppConfig.touchCallback.getItemPanel().onCollageTouched(false);
                }
                AppConfig.touchCallback.selectItem(CollageItemContainer.this);
                // save touch position
                dragStart.set(e.getX(), e.getY());
                // Example: image at (-100,0), finger down at (100,50), then moved to (130,40)
                // gives a translation of (-70,-10).
                imageStartPosition.set(imageViewCollage.getX(), imageViewCollage.getY());
                startRotation = imageViewCollage.getRotation();
                touchMode = TouchMode.DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // get the space between two points for zooming
                pointerSpacing = TouchGeometry.spacing(e);
                // Pointers 10 px apart or closer leave the mode at DRAG, so the gesture keeps
                // dragging instead of rotating.
                if (pointerSpacing > 10f) {
                    TouchGeometry.midPoint(zoomFocus, e);
                    touchMode = TouchMode.ZOOM;
                }
                prevSpacing = TouchGeometry.rotation(e);
                // Rotation restarts from the current angle, so turns from earlier gestures are
                // kept.
                startRotation = imageViewCollage.getRotation();
                break;
            case MotionEvent.ACTION_MOVE:

                if(touchMode == TouchMode.DRAG) {//drag
                    float dx = e.getX() - dragStart.x;
                    float dy = e.getY() - dragStart.y;

                    imageViewCollage.setTranslationX(imageStartPosition.x + dx);
                    imageViewCollage.setTranslationY(imageStartPosition.y + dy);
                } else if(touchMode == TouchMode.ZOOM){ // rotate
                    // Example: startRotation 10, prevSpacing 30 and currentSpacing 45 give a new
                    // rotation of 25.
                    currentSpacing = TouchGeometry.rotation(e);
                    // Rotation is the rotation when the second pointer went down plus the change in
                    // TouchGeometry.rotation(e) since then, taken one for
                    // one as degrees.
                    float newAngle = startRotation + (currentSpacing - prevSpacing);
                    imageViewCollage.setRotation(newAngle);

                    // The scale from onScale is applied with the sign the view already has, so a
                    // mirrored image stays mirrored. scaleDetector runs after this switch, so each
                    // move applies the scale from earlier events.
                    if(imageViewCollage.getScaleX() < 0){
                        imageViewCollage.setScaleX(-scale);
                    }else{
                        imageViewCollage.setScaleX(+scale);
                    }

                    if(imageViewCollage.getScaleY() < 0){
                        imageViewCollage.setScaleY(-scale);
                    }else{
                        imageViewCollage.setScaleY(+scale);
                    }
                }
                requestLayoutAndInvalidate();
                imageViewCollage.requestLayout();
                imageViewCollage.invalidate();

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any pointer ends the gesture; dragging resumes only after a fresh
                // ACTION_DOWN.
                touchMode = TouchMode.NONE;
                break;

        }
        // The detector must see every event, including those handled above, to track the pinch and
        // call onScale.
        scaleDetector.onTouchEvent(e);

        return true; // indicate event was handled
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to report onScale for this gesture.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        float factor = detector.getScaleFactor();

        Logger.log(TAG, " scaleFactor = " + factor);
        // The scale is cumulative and clamped to 0.1 through 8: scale 7.5 with factor 1.2 gives 9,
        // stored as 8. A factor whose sign differs from the last accepted one is skipped and
        // clears lastScaleFactor, so the next factor is taken without the check.
        if (lastScaleFactor == 0 || (Math.signum(factor) == Math.signum(lastScaleFactor)) ) {
            scale *= factor;
            scale = Math.max(0.1f, Math.min(scale, 8f));
            lastScaleFactor = factor;
        }
        else {
            lastScaleFactor = 0;
        }

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) { }

    public void requestLayoutAndInvalidate(){
        // Posting runs the layout request and redraw after the current touch event has been
        // handled.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
                invalidate();
            }
        });
    }

    public final void useSoftwareLayer(){
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
}

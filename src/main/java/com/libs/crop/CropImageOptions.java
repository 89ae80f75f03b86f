package com.libs.crop;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Options for {@link CropImageView} that can be passed in a {@link Parcel}.
 */
public final class CropImageOptions implements Parcelable {

    // region: Fields and Consts

    /**
     * the shape of the crop window
     */
    public CropImageView.CropShape cropShape;

    /**
     * the thickness of the lines of the crop window borders (pixels)
     */
    public float borderLineThickness;

    /**
     * the length of the crop window corners line to be drawn
     */
    public float cornerLength;

    /**
     * when crop window guidelines should be shown
     */
    public CropImageView.Guidelines guidelinesMode;

    /**
     * the initial scale type of the image in the crop image view
     */
    public CropImageView.ScaleType scaleType;

    /**
     * if to show crop overlay UI what contains crop window UI surrounded by background over
     * the cropping image<br>
     * default: true.
     */
    public boolean showCropOverlay;

    /**
     * if auto-zoom functionality is enabled.<br>
     * default: true.
     */
    public boolean autoZoomEnabled;

    /**
     * max zoom level allowed while cropping
     */
    public int maxZoom;

    /**
     * The initial crop window padding from image borders in percentage of the cropping image
     * dimensions
     */
    public float initialCropPaddingRatio;

    /**
     * if to allow multi-touch crop window movement
     */
    public boolean multiTouchEnabled;

    /**
     * if to maintain fixed aspect ratio of the cropping area when scaling or resizing
     */
    public boolean fixAspectRatio;

    /**
     * the aspect ratio that the cropping image view is fixed to ("width/height")
     */
    public int aspectRatioX;

    /**
     * the aspect ratio that the cropping image view is fixed to ("width/height")
     */
    public int aspectRatioY;

    /**
     * the thickness of the line of the crop window corners (pixels)
     */
    public float borderCornerThickness;

    /**
     * the offset of the corner line from crop window border (in pixels)
     */
    public float borderCornerOffset;

    /**
     * the initial rectangle to set on the cropping image after loading
     */
    public Rect initialCropRect;

    /**
     * the color of the corners of the crop window border
     */
    public int borderCornerColor;

    /**
     * the width/height the corners handle when touched to move/scale - in pixels size
     */
    public float handleSize;

    /**
     * the color of the lines of the crop window borders
     */
    public int borderColor;

    /**
     * the thickness of the lines of the crop window borders
     */
    public float borderThickness;

    /**
     * the size of guidelines of 3X3 matrix size in the crop window (pixels)
     */
    public float guidelineThickness;

    /**
     * the color of the transparent overlay outside the crop area
     */
    public int overlayColor;

    /**
     * the color of the 3X3 crop window guidelines matrix grid lines
     */
    public int guidelinesColor;

    /**
     * the min width the crop window is allowed to be (in pixels)
     */
    public int minCropWindowWidth;

    /**
     * the min height the crop window is allowed to be (in pixels)
     */
    public int minCropWindowHeight;

    /**
     * the min width the resulting cropping image is allowed to be (in pixels)
     */
    public int minCropResultWidth;

    /**
     * the min height the resulting cropping image is allowed to be (in pixels)
     */
    public int minCropResultHeight;

    /**
     * the max width the resulting cropping image is allowed to be (in pixels)
     */
    public int maxCropResultWidth;

    /**
     * the max height the resulting cropping image is allowed to be (in pixels)
     */
    public int maxCropResultHeight;

    /**
     * optional, custom output path for saving the cropped image
     */
    public String customOutputPath;

    /**
     * the rotation to rotate the original image before cropping
     */
    public int requestedRotation;

    /**
     * the initial rotation to show the given image
     */
    public int initialRotation;

    /**
     * optional, the required request width for the cropped image
     */
    public int requestedWidth;

    /**
     * optional, the required request height for the cropped image
     */
    public int requestedHeight;

    /**
     * flip the source image vertically
     */
    public boolean flipVertically;

    /**
     * optional output image custom Android Uri
     */
    public Uri customOutputUri;
    /**
     * the format of the cropped image to be saved
     */
    public Bitmap.CompressFormat outputCompressFormat;
    /**
     * the quality (if applicable to format) of the cropped image to be saved
     */
    public int outputCompressQuality;
    /**
     * whether counter rotation is allowed
     */
    public boolean allowCounterRotation;

    // endregion
    public CropImageOptions() {
        // Dip sizes below become pixels with the system metrics at construction time. At density
        // 2.0, 3 dp becomes 6 px.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        cropShape = CropImageView.CropShape.RECTANGLE;
        borderLineThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);

        cornerLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);

        guidelinesMode = CropImageView.Guidelines.ON_TOUCH;

        scaleType = CropImageView.ScaleType.FIT_CENTER;

        showCropOverlay = true;

        autoZoomEnabled = true;

        maxZoom = 4;

        multiTouchEnabled = true;

        // 0.1 pads the initial crop window by 10% of the image size on each side.
        initialCropPaddingRatio = 0.1f;

        fixAspectRatio = false;

        aspectRatioX = 1;

        aspectRatioY = 1;

        borderCornerThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);

        // Alpha 170 of 255 is about 67% opaque white.
        guidelinesColor = Color.argb(170, 255, 255, 255);

        guidelineThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);

        borderCornerOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);

        handleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm);

        borderCornerColor = Color.WHITE;

        borderThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);

        borderColor = Color.argb(170, 255, 255, 255);

        // Alpha 119 of 255 is about 47% opaque black.
        overlayColor = Color.argb(119, 0, 0, 0);

        // The int cast truncates. At density 1.5, 42 dp gives 63 px exactly, while 2.625 gives
        // 110.25 px and so 110.
        minCropWindowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, dm);

        minCropWindowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, dm);

        // The result limits are plain pixels and are not density-scaled, unlike the window limits
        // above.
        minCropResultWidth = (int) 40;

        minCropResultHeight = (int) 40;

        // 99999 leaves the result size effectively unbounded.
        maxCropResultWidth = (int) 99999;

        maxCropResultHeight = (int) 99999;

        customOutputPath = "";

        requestedRotation = 0;

        // Uri.EMPTY and the empty path are non-null defaults, so writeToParcel never writes a null
        // for them by default.
        customOutputUri = Uri.EMPTY;

        outputCompressFormat = Bitmap.CompressFormat.JPEG;

        outputCompressQuality = 90;

        requestedWidth = 0;

        requestedHeight = 0;

        flipVertically = false;

        // A null rect can still be parceled. writeParcelable stores a null marker, and
        // readParcelable returns null for it.
        initialCropRect = null;

        initialRotation = -1;

        allowCounterRotation = true;
    }

    // region: Parcel constructor
    public CropImageOptions(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them. Enums travel by
        // ordinal, so an unknown index throws ArrayIndexOutOfBoundsException.
        cropShape = CropImageView.CropShape.values()[in.readInt()];
        borderLineThickness = in.readFloat();
        cornerLength = in.readFloat();
        guidelinesMode = CropImageView.Guidelines.values()[in.readInt()];
        scaleType = CropImageView.ScaleType.values()[in.readInt()];
        // Booleans travel as one byte, and any nonzero value reads as true.
        autoZoomEnabled = in.readByte() != 0;
        multiTouchEnabled = in.readByte() != 0;
        showCropOverlay = in.readByte() != 0;
        maxZoom = in.readInt();
        initialCropPaddingRatio = in.readFloat();
        fixAspectRatio = in.readByte() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        borderCornerThickness = in.readFloat();
        guidelinesColor = in.readInt();
        guidelineThickness = in.readFloat();
        borderCornerOffset = in.readFloat();
        handleSize = in.readFloat();
        borderCornerColor = in.readInt();
        borderThickness = in.readFloat();
        borderColor = in.readInt();
        overlayColor = in.readInt();
        minCropWindowWidth = in.readInt();
        minCropWindowHeight = in.readInt();
        minCropResultWidth = in.readInt();
        minCropResultHeight = in.readInt();
        maxCropResultWidth = in.readInt();
        maxCropResultHeight = in.readInt();
        customOutputPath = in.readString();
        requestedRotation = in.readInt();
        customOutputUri = in.readParcelable(Uri.class.getClassLoader());
        // The format travels by name, and valueOf throws IllegalArgumentException for a name that
        // is not a CompressFormat constant.
        outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
        outputCompressQuality = in.readInt();
        requestedWidth = in.readInt();
        requestedHeight = in.readInt();
        flipVertically = in.readByte() != 0;
        initialCropRect = in.readParcelable(Rect.class.getClassLoader());
        initialRotation = in.readInt();
        allowCounterRotation = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in the Parcel constructor.
        // Adding a field means adding it at the same place in both.
        dest.writeInt(cropShape.ordinal());
        dest.writeFloat(borderLineThickness);
        dest.writeFloat(cornerLength);
        dest.writeInt(guidelinesMode.ordinal());
        dest.writeInt(scaleType.ordinal());
        dest.writeByte((byte) (autoZoomEnabled ? 1 : 0));
        dest.writeByte((byte) (multiTouchEnabled ? 1 : 0));
        dest.writeByte((byte) (showCropOverlay ? 1 : 0));
        dest.writeInt(maxZoom);
        dest.writeFloat(initialCropPaddingRatio);
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeFloat(borderCornerThickness);
        dest.writeInt(guidelinesColor);
        dest.writeFloat(guidelineThickness);
        dest.writeFloat(borderCornerOffset);
        dest.writeFloat(handleSize);
        dest.writeInt(borderCornerColor);
        dest.writeFloat(borderThickness);
        dest.writeInt(borderColor);
        dest.writeInt(overlayColor);
        dest.writeInt(minCropWindowWidth);
        dest.writeInt(minCropWindowHeight);
        dest.writeInt(minCropResultWidth);
        dest.writeInt(minCropResultHeight);
        dest.writeInt(maxCropResultWidth);
        dest.writeInt(maxCropResultHeight);
        dest.writeString(customOutputPath);
        dest.writeInt(requestedRotation);
        dest.writeParcelable(customOutputUri, flags);
        // The name pairs with valueOf on the read side, so this field survives reordering of the
        // enum's constants.
        dest.writeString(outputCompressFormat.name());
        dest.writeInt(outputCompressQuality);
        dest.writeInt(requestedWidth);
        dest.writeInt(requestedHeight);
        dest.writeInt(flipVertically ? 1 : 0);
        dest.writeParcelable(initialCropRect, flags);
        dest.writeInt(initialRotation);
        dest.writeByte((byte) (allowCounterRotation ? 1 : 0));
    }

    /**
     * Android locates this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<CropImageOptions> CREATOR =
            new Creator<CropImageOptions>() {
                @Override
                public CropImageOptions createFromParcel(Parcel in) {
                    return new CropImageOptions(in);
                }

                @Override
                public CropImageOptions[] newArray(int size) {
                    return new CropImageOptions[size];
                }
            };
    // endregion
}

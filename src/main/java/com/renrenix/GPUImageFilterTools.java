/*
 * Describes the effects as an enum in which each constant carries a title, a starting strength and
 * a lock flag. initFilterType walks the constants in declaration order and fills four parallel
 * lists, creating a new filter for each constant through createFilterForType. FilterAdjuster later
 * turns a 0..100 strength into each filter's own parameter by linear interpolation between a start
 * value and an end value.
 */
package com.renrenix;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * The effects offered on the effects screen, in list order: each type's title, its starting
 * strength (0..100, -1 when it has none) and whether it starts locked behind a rewarded video.
 */
public class GPUImageFilterTools {

    /**
     * initFilterType appends entries in this declaration order, so moving or inserting a constant
     * shifts every index in the lists it returns.
     */
    public enum FilterType {
        /**
         * A starting level of 100 on sepia gives full intensity: range(100, 0, 1) is 1.0.
         */
        SEPIA("Sepia", 100, false),
        /**
         * A level of -1 marks the types that canAdjust rejects: grayscale, sketch, toon and
         * invert.
         */
        GRAYSCALE("Grayscale", -1, false),
        CONTRAST("Contrast", 50, false),
        SATURATION("Saturation", 50, false),
        VIGNETTE("Vignette", 50, false),
        HUE("Hue", 50, false),
        POSTERIZE("Posterize", 50, true),
        EMBOSS("Emboss", 50, true),
        SKETCH("Sketch", -1, true),
        TOON("Toon", -1, true),
        SWIRL("Swirl", 50, true),
        INVERT("Invert", -1, true);

        public final String title;
        public final int defaultLevel;
        public final boolean locked;

        FilterType(String title, int defaultLevel, boolean locked) {
            this.title = title;
            this.defaultLevel = defaultLevel;
            this.locked = locked;
        }
    }

    /**
     * Element i of each of the four lists belongs to the same effect, so the lists must always be
     * appended together to stay the same length.
     */
    public static class FilterList {
        public List<GPUImageFilter> filters = new ArrayList<>();
        public List<String> names = new ArrayList<>();
        public List<Integer> defaultAdjusters = new ArrayList<>();
        public List<LayoutEffects.UnLock> unlocks = new ArrayList<>();
    }

    /**
     * Every call creates new filter instances and new UnLock objects, so no two calls share state.
     */
    public static FilterList initFilterType() {
        FilterList list = new FilterList();
        for (FilterType type : FilterType.values()) {
            // A null context is safe here because createFilterForType never reads its context.
            list.filters.add(createFilterForType(null, type));
            list.names.add(type.title);
            list.defaultAdjusters.add(type.defaultLevel);
            list.unlocks.add(new LayoutEffects.UnLock(type.locked));
        }
        return list;
    }

    /**
     * The context is not used. The default branch covers INVERT, and it would also give the invert
     * filter to any new constant that gets no case of its own.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case SEPIA:
                return new GPUImageSepiaToneFilter();
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case CONTRAST:
                return new GPUImageContrastFilter();
            case SATURATION:
                return new GPUImageSaturationFilter();
            case VIGNETTE:
                return new GPUImageVignetteFilter();
            case HUE:
                return new GPUImageHueFilter();
            case POSTERIZE:
                return new GPUImagePosterizeFilter();
            case EMBOSS:
                return new GPUImageEmbossFilter();
            case SKETCH:
                return new GPUImageSketchFilter();
            case TOON:
                return new GPUImageToonFilter();
            case SWIRL:
                return new GPUImageSwirlFilter();
            default:
                return new GPUImageColorInvertFilter();
        }
    }

    /** Maps a strength of 0..100 onto the filter's own parameter. */
    public static class FilterAdjuster {
        public final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * True exactly for the filter classes that adjust handles; grayscale, sketch, toon and
         * colour-invert filters return false, which matches their level of -1.
         */
        public boolean canAdjust() {
            return filter instanceof GPUImageSepiaToneFilter || filter instanceof GPUImageContrastFilter
                    || filter instanceof GPUImageSaturationFilter || filter instanceof GPUImageVignetteFilter
                    || filter instanceof GPUImageHueFilter || filter instanceof GPUImagePosterizeFilter
                    || filter instanceof GPUImageEmbossFilter || filter instanceof GPUImageSwirlFilter;
        }

        /**
         * The percentage is not clamped, so a value outside 0..100 extrapolates: 150 on contrast
         * gives 3.0. An unsupported filter is left unchanged.
         */
        public void adjust(int percentage) {
            // Vignette and posterize run their ranges backwards, from a high start to a low end.
            // For vignette, 0 gives 0.75 and 100 gives 0. For posterize, 50% gives 25.5, which the
            // cast truncates to 25 colour levels, and 100% gives 1 level.
            if (filter instanceof GPUImageSepiaToneFilter) {
                ((GPUImageSepiaToneFilter) filter).setIntensity(range(percentage, 0f, 1f));
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0f, 2f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0f, 2f));
            } else if (filter instanceof GPUImageVignetteFilter) {
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0.75f, 0f));
            } else if (filter instanceof GPUImageHueFilter) {
                ((GPUImageHueFilter) filter).setHue(range(percentage, 0f, 360f));
            } else if (filter instanceof GPUImagePosterizeFilter) {
                ((GPUImagePosterizeFilter) filter).setColorLevels((int) range(percentage, 50f, 1f));
            } else if (filter instanceof GPUImageEmbossFilter) {
                ((GPUImageEmbossFilter) filter).setIntensity(range(percentage, 0f, 4f));
            } else if (filter instanceof GPUImageSwirlFilter) {
                ((GPUImageSwirlFilter) filter).setAngle(range(percentage, 0f, 2f));
            }
        }

        /**
         * Linear interpolation from start to end. For example, hue at 50 is 0 + 360 × 50 / 100 =
         * 180.
         */
        private static float range(int percentage, float start, float end) {
            return start + (end - start) * percentage / 100f;
        }
    }
}

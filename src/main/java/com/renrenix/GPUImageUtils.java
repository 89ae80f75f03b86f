/*
 * Applies one filter type to a bitmap off-screen: it builds the filter for that type, renders the
 * bitmap through a new GPUImage and returns the filtered result.
 */
package com.renrenix;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageUtils {
	public static Bitmap applyFilterForBitmap(Context context, Bitmap bitmap,
			GPUImageFilterTools.FilterType filterType) {

		GPUImageFilter filter = GPUImageFilterTools.createFilterForType(context, filterType);
		GPUImage gpuImage = new GPUImage(context);
		gpuImage.setImage(bitmap);

		gpuImage.setFilter(filter);

		bitmap = gpuImage.getBitmapWithFilterApplied(bitmap);
		return bitmap;
	}
}

package com.renrenix;

import android.content.Context;
import android.graphics.Bitmap;

import g.a.a.a.a.s0;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;

/**
 * Applies the filter for filterType to a bitmap without a view and returns what
 * getBitmapWithFilterApplied produces; context is needed for both the filter and GPUImage.
 */
public class GPUImageUtils {
	public static Bitmap applyFilterForBitmap(Context context, Bitmap bitmap,
			GPUImageFilterTools.FilterType filterType) {

		GPUImageFilter filter = GPUImageFilterTools.createFilterForType(context, filterType);
		GPUImage gpuImage = new GPUImage(context);
		gpuImage.e = bitmap;
		gpuImage.b.setImageBitmap(bitmap, false);
		gpuImage.a();

		gpuImage.d = filter;
		GPUImageRenderer renderer = gpuImage.b;
		renderer.a(new s0(renderer, filter));
		gpuImage.a();

		bitmap = gpuImage.getBitmapWithFilterApplied(gpuImage.e);
		return bitmap;
	}
}

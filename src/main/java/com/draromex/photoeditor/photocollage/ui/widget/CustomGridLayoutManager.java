/*
 * Single-span grid layout manager with vertical scrolling turned off, so a RecyclerView using it
 * does not scroll vertically.
 */
package com.draromex.photoeditor.photocollage.ui.widget;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {

    protected CustomGridLayoutManager() {
        super(null,1);
    }

    /**
     * Always returns false, whatever canScrollVertically() returns in GridLayoutManager.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

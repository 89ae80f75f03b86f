/*
 * Reports the filter entry a user picked, identified only by its integer position.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface OnListFilter {
    /**
     * Click item filter
     */
    void OnItemFilterClick(int position);
}

/*
 * Callback for list item clicks; the item arrives untyped, so receivers cast it.
 */
package lib.listener;

import android.view.View;

/**
 * Click on a list item: its position, the clicked view and the item's model.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view, Object item);
}

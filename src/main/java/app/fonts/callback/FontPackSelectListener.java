/*
 * Callback receiving the chosen FontPacks item along with its list position.
 */
package app.fonts.callback;

import com.galvofen.networklibs.core.model.FontPacks;

public interface FontPackSelectListener {
    void onFontPackSelected(FontPacks fontpack, int position);
}

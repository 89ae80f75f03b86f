package com.stickerlib.model;

/**
 * The sticker tab the editor opens first (extra BUNDLE_KEY_FIRST_TAB_NAME). PhotoEditorActivity
 * picks the tab icon by ordinal: 1 tattoo, 2 anime, 3 ghosty, 4 crown, 5 six pack; NONE (0) keeps
 * the default sticker tab.
 */
public enum TabType {
    NONE, TATTOO, ANIME, GHOSTY, CROWN, SIX_PACK
}

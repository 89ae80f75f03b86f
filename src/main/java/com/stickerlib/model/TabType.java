/*
 * Each constant maps to its category string; NONE carries an empty name.
 */
package com.stickerlib.model;

/**
 * The sticker tab the editor opens first (extra BUNDLE_KEY_FIRST_TAB_NAME); name is the sticker
 * category it stands for.
 */
public enum TabType {
    NONE(""), TATTOO("tattoo"), ANIME("anime"), GHOSTY("ghosty"), CROWN("crown"), SIX_PACK("six_pack");

    public final String name;

    TabType(String name) {
        this.name = name;
    }
}

/*
 * One payload type shared by three endpoints, so a single deserialised class serves the sticker,
 * frame and font-pack responses alike.
 */
package com.galvofen.networklibs.core.model;

import java.util.List;

/**
 * Payload of getListSticker, getListPhotoFrames and getListFontPacks; each call fills only its own
 * list, the others stay null.
 */
public class Data {
    public List<ListSticker> listCateSticker;
    public List<PhotoFrames> listPhotoFrames;
    /**
     * The adapter and the cache code work on the FontPacks entries of this list.
     */
    public List<FontPacks> fontPacks;

    public List<ListSticker> getListCateSticker() {
        return listCateSticker;
    }

    public List<PhotoFrames> getListPhotoFrames() {
        return listPhotoFrames;
    }

    public List<FontPacks> getFontPacks() {
        return fontPacks;
    }
}

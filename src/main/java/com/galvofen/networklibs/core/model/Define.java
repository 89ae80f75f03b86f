/*
 * Maps a range of frames to a collage layout and is read through getters only. It has no setters,
 * so its values come from deserialisation or from direct field access.
 */
package com.galvofen.networklibs.core.model;

import java.io.Serializable;

/**
 * Element of PhotoFrames.defines: frames start..end of the category use collage
 * indexDefineCollage with totalCollageItemContainer photos. Serializable because PhotoFrames
 * travels in intent extras.
 */
public class Define implements Serializable {
    /**
     * No serialVersionUID is declared, so one is computed from the class's shape, and changing
     * these fields changes it.
     */
    public int start;
    public int end;
    public int totalCollageItemContainer;
    public int indexDefineCollage;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getTotalCollageItemContainer() {
        return totalCollageItemContainer;
    }

    public int getIndexDefineCollage() {
        return indexDefineCollage;
    }
}

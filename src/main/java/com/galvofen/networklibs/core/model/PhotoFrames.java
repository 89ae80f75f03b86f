/*
 * Describes one photo-frame group with cover and icon strings, a folder, a name, an image count, a
 * list of Define entries and a position. Every value is reachable both as a public field and
 * through accessors that store and return it as given.
 */
package com.galvofen.networklibs.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes the defines list, so serializing an instance throws
 * NotSerializableException if the list or any Define in it is not serializable.
 */
public class PhotoFrames implements Serializable {
    public String cover;
    public List<Define> defines;
    public String folder;
    public String icon;
    public String name;
    public int totalImage;
    /**
     * A plain int that starts at 0; nothing in this class ties it to a list index or checks its
     * range.
     */
    public int photoFramePosition;


    public String getCover() {
        return cover;
    }

    public List<Define> getDefines() {
        return defines;
    }

    public String getFolder() {
        return folder;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getPhotoFramePosition() {
        return photoFramePosition;
    }

    public int getTotalImage() {
        return totalImage;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDefines(List<Define> defines) {
        this.defines = defines;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoFramePosition(int photoFramePosition) {
        this.photoFramePosition = photoFramePosition;
    }

    public void setTotalImage(int totalImage) {
        this.totalImage = totalImage;
    }
}

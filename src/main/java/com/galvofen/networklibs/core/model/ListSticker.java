/*
 * Describes one sticker group by folder, icon, name and image count, with public fields and plain
 * accessors.
 */
package com.galvofen.networklibs.core.model;

import java.io.Serializable;

/**
 * Serializable needs no extra code here because the fields are only String and int; totalImage
 * starts at 0 and the strings start null until set.
 */
public class ListSticker implements Serializable {
    public String folder;
    public String icon;
    public String name;
    public int totalImage;

    public String getFolder() {
        return folder;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getTotalImage() {
        return totalImage;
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

    public void setTotalImage(int totalImage) {
        this.totalImage = totalImage;
    }
}

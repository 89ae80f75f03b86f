/*
 * Holds the getListBackground payload: a root folder string, a thumbnail folder string and a list
 * of Background entries.
 */
package com.galvofen.networklibs.core.model;

import java.util.List;

public class ListPhotoBackground {
    public String rootFolder;
    public String thumbFolder;
    public List<Background> listBackground;

    public String getRootFolder() {
        return rootFolder;
    }

    public String getThumbFolder() {
        return thumbFolder;
    }

    public List<Background> getListBackground() {
        return listBackground;
    }

    /**
     * Keeps the caller's list reference, and getListBackground returns that same list, so an edit
     * through either side changes this object; a null list stays null.
     */
    public void setListBackground(List<Background> listBackground) {
        this.listBackground = listBackground;
    }

    public void setRootFolder(String rootFolder) {
        this.rootFolder = rootFolder;
    }

    public void setThumbFolder(String thumbFolder) {
        this.thumbFolder = thumbFolder;
    }
}

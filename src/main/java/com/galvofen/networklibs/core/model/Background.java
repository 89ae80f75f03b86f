/*
 * Describes one background entry by file name and index, plus flags marking header rows and the
 * clicked state.
 */
package com.galvofen.networklibs.core.model;

public class Background {
    public String fileName;
    public int index;
    /**
     * Both flags start false explicitly, which matches Java's default for boolean fields; the
     * isHeader() and isClick() getters share names with these fields, which Java allows.
     */
    public boolean isHeader = false;
    public boolean isClick = false;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }
}

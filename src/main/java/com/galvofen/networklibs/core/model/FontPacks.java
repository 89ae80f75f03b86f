/*
 * Read-only description of one downloadable pack. name is what the pack list shows, while nameZip
 * and md5Code locate the zip and carry its checksum.
 */
package com.galvofen.networklibs.core.model;

/**
 * Entry of Data.fontPacks: the zip App/Fonts/ZIP/nameZip.zip, its MD5 (hex) and the number of
 * font files it holds.
 */
public class FontPacks {
    public String name;
    public String nameZip;
    public String md5Code;
    /**
     * Stored as it was sent; nothing here checks it against the zip's contents.
     */
    public int totalFonts;

    public String getName() {
        return name;
    }

    public String getNameZip() {
        return nameZip;
    }

    public String getMd5Code() {
        return md5Code;
    }

    public int getTotalFonts() {
        return totalFonts;
    }
}

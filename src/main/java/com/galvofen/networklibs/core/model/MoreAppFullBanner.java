/*
 * A single class serves both levels, so which fields matter depends on whether an object is the
 * payload or an entry in its list.
 */
package com.galvofen.networklibs.core.model;

import java.util.List;

/**
 * Payload of getMoreAppFullBanner and, through moreAppFullBanners, each advertised app in it.
 */
public class MoreAppFullBanner {
    /**
     * Filled on the payload object; each element then carries the per-app fields below.
     */
    public List<MoreAppFullBanner> moreAppFullBanners;
    public String name;
    public String packageName;
    /**
     * Plain strings; nothing here checks that they are well-formed URLs.
     */
    public String urlImage;
    public String urlTarget;

    public List<MoreAppFullBanner> getMoreAppFullBanners() {
        return moreAppFullBanners;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getUrlTarget() {
        return urlTarget;
    }
}

/*
 * Has the same two-level shape as MoreAppFullBanner, with extra fields per app for an icon, a
 * store name and a description. It has getters only, so its values come from deserialisation or
 * from direct field access.
 */
package com.galvofen.networklibs.core.model;

import java.util.List;

/**
 * Payload of getMoreAppSuggest/getMoreGameSuggest and, through listMoreApp, each suggested app.
 */
public class MoreAppSuggest {
    /**
     * Filled on the outer payload; each element reached through it is another MoreAppSuggest
     * carrying the per-app fields.
     */
    public List<MoreAppSuggest> listMoreApp;
    public String name;
    public String packageName;
    /**
     * urlIcon and urlImage are separate strings, so a row can show a small icon and a larger
     * picture from different addresses.
     */
    public String urlIcon;
    public String urlImage;
    public String storeName;
    public String appDescription;
    public String urlTarget;

    public List<MoreAppSuggest> getListMoreApp() {
        return listMoreApp;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrlIcon() {
        return urlIcon;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getUrlTarget() {
        return urlTarget;
    }
}

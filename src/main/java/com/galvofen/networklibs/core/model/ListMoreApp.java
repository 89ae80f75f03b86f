/*
 * Groups the payload shared by getListMoreApp, getListMoreGame and getListMoreFrame: one app info,
 * a list of MoreApp entries and one ad.
 */
package com.galvofen.networklibs.core.model;

import java.util.List;

public class ListMoreApp {
    public AppInfo appInfo;
    public List<MoreApp> listMoreApp;
    public AdsInfo adsInfo;

    public AdsInfo getAdsInfo() {
        return adsInfo;
    }

    public void setAdsInfo(AdsInfo adsInfo) {
        this.adsInfo = adsInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<MoreApp> getListMoreApp() {
        return listMoreApp;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getListMoreApp.
     */
    public void setListMoreApp(List<MoreApp> listMoreApp) {
        this.listMoreApp = listMoreApp;
    }
}

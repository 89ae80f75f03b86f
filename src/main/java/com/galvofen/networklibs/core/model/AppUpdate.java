/*
 * Wraps the single AppInfo payload of getCheckUpdate, which stays null until set.
 */
package com.galvofen.networklibs.core.model;

public class AppUpdate {
    public AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}

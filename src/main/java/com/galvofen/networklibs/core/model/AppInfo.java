/*
 * Read-only bean with getters and no setters, so its values come from deserialisation or from
 * direct field access.
 */
package com.galvofen.networklibs.core.model;

/**
 * Update info of AppUpdate and ListMoreApp. forceUpdate is "yes" or "no".
 */
public class AppInfo {
    public int versionCode;
    /**
     * A string, not a boolean, so callers must compare it with "yes" or "no".
     */
    public String forceUpdate;
    public String updateEn;
    public String updateVi;

    public int getVersionCode() {
        return versionCode;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateEn() {
        return updateEn;
    }

    public String getUpdateVi() {
        return updateVi;
    }
}

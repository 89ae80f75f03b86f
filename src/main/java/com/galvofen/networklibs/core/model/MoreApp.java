/*
 * Describes one promoted app by name, package name, image URL and target URL. The fields match
 * AdsInfo, but the two classes are unrelated types, and unlike AdsInfo this one is not
 * Serializable.
 */
package com.galvofen.networklibs.core.model;

public class MoreApp {
    public String name;
    public String packageName;
    public String urlImage;
    public String urlTarget;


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

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUrlTarget(String urlTarget) {
        this.urlTarget = urlTarget;
    }
}

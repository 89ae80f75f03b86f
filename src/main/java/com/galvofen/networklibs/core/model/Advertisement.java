/*
 * Plain settings bean. The network flags and the country strings have a getter and a setter each,
 * while the Facebook placement ids have setters only and are read through their public fields.
 */
package com.galvofen.networklibs.core.model;

/**
 * Ad network settings: which networks are on, which one loads first (typeAdFirst), the Facebook
 * placement ids, the countries Facebook targets and the device country (local).
 */
public class Advertisement {
    /**
     * Both network flags default to false, so an object whose flags are never set has every
     * network off.
     */
    public boolean adMob;
    public boolean facebook;
    public boolean typeAdFirst;
    public String fbAdsBanner;
    public String fbAdsNative;
    public String fbAdsFull;
    public String fbAdsRewarded;
    public String fbAdsNativeBanner;
    /**
     * Kept as one string exactly as it was set; this class does not split it into countries.
     */
    public String listCountryFacebookTarget;
    public String local;

    /**
     * The boolean getters use the is-prefix that bean-style serializers recognise.
     */
    public boolean isAdMob() {
        return adMob;
    }

    public void setAdMob(boolean adMob) {
        this.adMob = adMob;
    }

    public boolean isFacebook() {
        return facebook;
    }

    public void setFacebook(boolean facebook) {
        this.facebook = facebook;
    }

    public boolean isTypeAdFirst() {
        return typeAdFirst;
    }

    public void setTypeAdFirst(boolean typeAdFirst) {
        this.typeAdFirst = typeAdFirst;
    }

    public void setFbAdsBanner(String fbAdsBanner) {
        this.fbAdsBanner = fbAdsBanner;
    }

    public void setFbAdsNative(String fbAdsNative) {
        this.fbAdsNative = fbAdsNative;
    }

    public void setFbAdsFull(String fbAdsFull) {
        this.fbAdsFull = fbAdsFull;
    }

    public void setFbAdsRewarded(String fbAdsRewarded) {
        this.fbAdsRewarded = fbAdsRewarded;
    }

    public void setFbAdsNativeBanner(String fbAdsNativeBanner) {
        this.fbAdsNativeBanner = fbAdsNativeBanner;
    }

    public String getListCountryFacebookTarget() {
        return listCountryFacebookTarget;
    }

    public void setListCountryFacebookTarget(String listCountryFacebookTarget) {
        this.listCountryFacebookTarget = listCountryFacebookTarget;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}

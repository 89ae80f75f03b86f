/*
 * Declares the HTTP endpoints as a Retrofit interface; Retrofit builds the implementation, and
 * each returned Call does nothing until it is executed or enqueued. Methods with a fixed path
 * resolve it against the Retrofit instance's base URL. Methods taking an @Url argument replace
 * that URL entirely and add only the locale query where declared. Most responses wrap their
 * payload in NetResponse, while getLocalISO returns a raw String body and getIpApiLocale a Country
 * body.
 */
package com.galvofen.networklibs.core;

import com.galvofen.networklibs.core.model.Advertisement;
import com.galvofen.networklibs.core.model.AppUpdate;
import com.galvofen.networklibs.core.model.Country;
import com.galvofen.networklibs.core.model.Data;
import com.galvofen.networklibs.core.model.ListMoreApp;
import com.galvofen.networklibs.core.model.ListPhotoBackground;
import com.galvofen.networklibs.core.model.MoreAppFullBanner;
import com.galvofen.networklibs.core.model.MoreAppSuggest;
import com.galvofen.networklibs.core.network.NetResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Language codes for the locale query parameter; outside callers read mLocale directly because
     * getValue is private.
     */
    enum Locale {
        VN("vi"),
        ENGLISH("en");

        public String mLocale;

        Locale(String locale) {
            mLocale = locale;
        }

        private String getValue() {
            return mLocale;
        }
    }

    enum Request {
        ;

        Request() {}
    }

    /**
     * Fields in an interface are implicitly public static final, so this is one constant shared by
     * every user of the interface.
     */
    int ERROR_UNKNOWN = -1;

    @GET("App/API/check_update.php")
    Call<NetResponse<AppUpdate>> getCheckUpdate(
            @Query("package_name") String packageName,
            @Query("locale") String lang);

    @GET("App/API/get_ad_navigate.php")
    Call<NetResponse<Advertisement>> getNavigateAds(@Query("package_name") String packageName);

    @GET("App/API/more_app.php")
    Call<NetResponse<ListMoreApp>> getListMoreApp(
            @Query("package_name") String packageName,
            @Query("locale") String lang);

    @GET("Game/API/more_game.php")
    Call<NetResponse<ListMoreApp>> getListMoreGame(@Query("package_name") String packageName);

    @GET("App/API/more_app_fullbanner.php")
    Call<NetResponse<MoreAppFullBanner>> getMoreAppFullBanner(@Query("locale") String lang);

    @GET("App/API/more_app_suggestion.php")
    Call<NetResponse<MoreAppSuggest>> getMoreAppSuggest(@Query("locale") String lang);

    @GET("Game/API/more_game_suggestion.php")
    Call<NetResponse<MoreAppSuggest>> getMoreGameSuggest(@Query("locale") String lang);

    /**
     * The caller supplies the full request URL, so the base URL is ignored here;
     * getListPhotoFrames follows the same pattern with the same response type.
     */
    @GET
    Call<NetResponse<Data>> getListSticker(@Url String url, @Query("locale") String lang);

    @GET
    Call<NetResponse<Data>> getListPhotoFrames(@Url String url, @Query("locale") String lang);

    @GET
    Call<String> getLocalISO(@Url String url);

    @GET("App/PhotoEditor/Fonts/download_font_packs.php")
    Call<NetResponse<Data>> getListFontPacks(
            @Query("package_name") String packageName,
            @Query("locale") String lang);

    /**
     * The fixed customer=false query stays in the path and Retrofit appends package_name and
     * locale after it, so this calls the same script as getListMoreApp with one extra parameter.
     */
    @GET("App/API/more_app.php?customer=false")
    Call<NetResponse<ListMoreApp>> getListMoreFrame(
            @Query("package_name") String packageName,
            @Query("locale") String lang);

    @GET
    Call<Country> getIpApiLocale(@Url String url);

    @GET
    Call<NetResponse<ListPhotoBackground>> getListBackground (
            @Url String url,
            @Query("locale") String lang);


}

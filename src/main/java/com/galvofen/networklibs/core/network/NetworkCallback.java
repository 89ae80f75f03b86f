/*
 * Retrofit callback base that sends every outcome to either onSuccess or onFailed. HTTP errors and
 * transport failures become a NetworkError. A 2xx body is cast to NetResponse and is passed on
 * only when its Meta reports success.
 */
package com.galvofen.networklibs.core.network;

import com.galvofen.networklibs.core.model.Meta;

import app.config.ApiConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallback<T> implements Callback<T> {

    /**
     * Called to return a object result as parameter.
     *
     * @param object result from server
     */
    abstract public void onSuccess(T object);

    abstract public void onFailed(NetworkError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (response.isSuccessful()) {
            try {
                // Any exception here is caught below and reported with code -1. That includes a
                // body that is not a NetResponse, a null body and a null meta.
                Meta meta = ((NetResponse) response.body()).getMeta();
                if (meta.isSuccess()) onSuccess(response.body());
                else
                    onFailed(new NetworkError(meta.getMessage() + "", -1));
            } catch (Throwable e) {
                printLog(e);
                onFailed(new NetworkError("" + e.getMessage(), -1));
            }
        } else {
            // Only non-2xx responses carry the real HTTP status code; every other failure uses -1.
            onFailed(new NetworkError("" + response.message(), response.code()));
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        printLog(t);
        onFailed(new NetworkError("" + t.getMessage(), -1));
    }

    private void printLog(Throwable e) {
        if (e != null) {
            if (ApiConfig.enabled) e.printStackTrace();
        }
    }
}

package com.galvofen.networklibs.core.network;

import com.galvofen.networklibs.core.model.Meta;

import app.config.ApiConfig;

import o.b;
import o.d_2;
import o.n_2;

public abstract class NetworkCallback<T> implements d_2<T> {

    /**
     * Called to return a object result as parameter.
     *
     * @param object result from server
     */
    abstract public void onSuccess(T object);

    abstract public void onFailed(NetworkError error);

    @Override
    public void onResponse(b<T> call, n_2<T> response) {

        if (response.a.h()) {
            try {
                Meta meta = ((NetResponse) response.b).getMeta();
                if (meta.isSuccess()) onSuccess(response.b);
                else
                    onFailed(new NetworkError(meta.getMessage() + "", -1));
            } catch (Throwable e) {
                printLog(e);
                onFailed(new NetworkError("" + e.getMessage(), -1));
            }
        } else {
            onFailed(new NetworkError("" + response.a.e, response.a.d_5));
        }

    }

    @Override
    public void onFailure(b<T> call, Throwable t) {
        printLog(t);
        onFailed(new NetworkError("" + t.getMessage(), -1));
    }

    private void printLog(Throwable e) {
        if (e != null) {
            if (ApiConfig.enabled) e.printStackTrace();
        }
    }
}

/*
 * Generic over the payload type, so one envelope class serves every endpoint. Only data has a
 * setter; meta is reached through its getter or its public field.
 */
package com.galvofen.networklibs.core.network;

import com.galvofen.networklibs.core.model.Meta;

/**
 * Envelope of the backend answers: meta plus one payload. ResponseDeserializer fills data from
 * the first key other than "meta".
 */
public class NetResponse<T> {
    public Meta meta;
    public T data;

    public Meta getMeta() {
        return meta;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

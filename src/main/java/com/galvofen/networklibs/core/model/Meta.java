/*
 * Two-field status bean with getters only. success defaults to false, so a flag that is never set
 * reads as failure.
 */
package com.galvofen.networklibs.core.model;

/**
 * The "meta" object of every NetResponse. success arrives as 1/0 and is read through
 * BooleanSerializer.
 */
public class Meta {
    public boolean success;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

package com.galvofen.remoteconfig;

/**
 * Remote-config constants shared by the screens that fetch it.
 */
public class RemoteConfigConstants {
    /** Seconds a fetched config stays fresh. */
    public static final long CACHE_EXPIRATION = 3600;
}

package com.galvofen.networklibs.core.model;

/**
 * Body of getIpApiLocale; no field of it is read.
 */
public class Country {
}

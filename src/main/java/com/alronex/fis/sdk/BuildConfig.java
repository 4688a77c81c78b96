package com.alronex.fis.sdk;

/** Build constants of the card-entry library. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.alronex.fis.sdk";
}

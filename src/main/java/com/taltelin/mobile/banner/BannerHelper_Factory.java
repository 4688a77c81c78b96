/*
 * Builds BannerHelper objects with their no-argument constructor: create hands out one shared
 * factory instance, while get makes a new helper on every call.
 */
package com.taltelin.mobile.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BannerHelper_Factory implements Factory<BannerHelper> {
  @Override
  public BannerHelper get() {
    return newInstance();
  }

  public static BannerHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BannerHelper newInstance() {
    return new BannerHelper();
  }

  // A holder class, so INSTANCE is built only when create first touches it and only once, through
  // JVM class initialisation.
  private static final class InstanceHolder {
    private static final BannerHelper_Factory INSTANCE = new BannerHelper_Factory();
  }
}

/*
 * Builds a SunsetLifecycleCallbacks around a SunsetManager taken from its provider. get and the
 * static newInstance both build a new object on every call. Any sharing comes from the component's
 * scope.
 */
package com.taltelin.mobile.sunset;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SunsetLifecycleCallbacks_Factory implements Factory<SunsetLifecycleCallbacks> {
  private final Provider<SunsetManager> sunsetManagerProvider;

  public SunsetLifecycleCallbacks_Factory(Provider<SunsetManager> sunsetManagerProvider) {
    this.sunsetManagerProvider = sunsetManagerProvider;
  }

  @Override
  public SunsetLifecycleCallbacks get() {
    // The SunsetManager is resolved on each get, so the callbacks receive whatever instance that
    // provider yields at that moment.
    return newInstance(sunsetManagerProvider.get());
  }

  public static SunsetLifecycleCallbacks_Factory create(
      Provider<SunsetManager> sunsetManagerProvider) {
    return new SunsetLifecycleCallbacks_Factory(sunsetManagerProvider);
  }

  // Static entry that takes a ready SunsetManager, so no provider is needed.
  public static SunsetLifecycleCallbacks newInstance(SunsetManager sunsetManager) {
    return new SunsetLifecycleCallbacks(sunsetManager);
  }
}

/*
 * Hands Dagger a KClass of an Activity under the SunsetExclusions qualifier, which it takes from
 * SunsetConfigurationModule's companion. The factory has no state and no dependencies, so create
 * always returns one shared instance.
 */
package com.taltelin.mobile.sunset;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.reflect.KClass;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.sunset.SunsetExclusions")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SunsetConfigurationModule_Companion_BindSunsetCaptureActivityFactory implements Factory<KClass<? extends Activity>> {
  @Override
  public KClass<? extends Activity> get() {
    return bindSunsetCaptureActivity();
  }

  public static SunsetConfigurationModule_Companion_BindSunsetCaptureActivityFactory create() {
    // Returns the lazily built singleton rather than a new factory, since every instance would
    // behave the same.
    return InstanceHolder.INSTANCE;
  }

  public static KClass<? extends Activity> bindSunsetCaptureActivity() {
    // A null KClass from the companion throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SunsetConfigurationModule.Companion.bindSunsetCaptureActivity());
  }

  // Holder class: INSTANCE is built when the class is first used, under the JVM's
  // class-initialisation locking.
  private static final class InstanceHolder {
    private static final SunsetConfigurationModule_Companion_BindSunsetCaptureActivityFactory INSTANCE = new SunsetConfigurationModule_Companion_BindSunsetCaptureActivityFactory();
  }
}

/*
 * Hands Dagger an Activity KClass under the SunsetExclusions qualifier, taken from the
 * SunsetModule object. The factory keeps no state, so create always returns one shared instance.
 * SunsetManager_Factory lists the same qualifier for its Set of activity classes.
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
public final class SunsetModule_ExcludeLoadingActivityFactory implements Factory<KClass<? extends Activity>> {
  @Override
  public KClass<? extends Activity> get() {
    return excludeLoadingActivity();
  }

  public static SunsetModule_ExcludeLoadingActivityFactory create() {
    // Same instance for every caller, built lazily through the holder.
    return InstanceHolder.INSTANCE;
  }

  public static KClass<? extends Activity> excludeLoadingActivity() {
    // A null KClass from the module throws NullPointerException instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(SunsetModule.INSTANCE.excludeLoadingActivity());
  }

  // Lazy, thread-safe singleton through JVM class initialisation.
  private static final class InstanceHolder {
    private static final SunsetModule_ExcludeLoadingActivityFactory INSTANCE = new SunsetModule_ExcludeLoadingActivityFactory();
  }
}

/*
 * Hands Dagger a String under the SunsetNameExclusions qualifier, taken from the SunsetModule
 * object. The factory is stateless, so create always returns one lazily built instance.
 * SunsetManager_Factory also lists this qualifier for its Set of strings.
 */
package com.taltelin.mobile.sunset;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.sunset.SunsetNameExclusions")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SunsetModule_ExcludeConfigEditorActivityFactory implements Factory<String> {
  @Override
  public String get() {
    return excludeConfigEditorActivity();
  }

  public static SunsetModule_ExcludeConfigEditorActivityFactory create() {
    // Returns the holder's shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static String excludeConfigEditorActivity() {
    // A null string from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SunsetModule.INSTANCE.excludeConfigEditorActivity());
  }

  // Class initialisation creates INSTANCE once, on first use.
  private static final class InstanceHolder {
    private static final SunsetModule_ExcludeConfigEditorActivityFactory INSTANCE = new SunsetModule_ExcludeConfigEditorActivityFactory();
  }
}

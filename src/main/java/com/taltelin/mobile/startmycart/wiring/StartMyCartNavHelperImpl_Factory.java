/*
 * Supplies StartMyCartNavHelperImpl, which needs no dependencies, through one shared factory whose
 * get() still makes a new helper each time.
 */
package com.taltelin.mobile.startmycart.wiring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartMyCartNavHelperImpl_Factory implements Factory<StartMyCartNavHelperImpl> {
  @Override
  public StartMyCartNavHelperImpl get() {
    return newInstance();
  }

  public static StartMyCartNavHelperImpl_Factory create() {
    // The factory holds no state, so every create() call returns the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static StartMyCartNavHelperImpl newInstance() {
    return new StartMyCartNavHelperImpl();
  }

  // The holder class defers building INSTANCE until create() first touches it, and class
  // initialization makes that creation happen only once.
  private static final class InstanceHolder {
    private static final StartMyCartNavHelperImpl_Factory INSTANCE = new StartMyCartNavHelperImpl_Factory();
  }
}

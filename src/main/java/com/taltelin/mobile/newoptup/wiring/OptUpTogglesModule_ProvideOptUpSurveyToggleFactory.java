/*
 * Provides a set of BaseConfiguration toggles from the singleton OptUpTogglesModule. Having no
 * dependencies, the factory is itself a lazily created shared instance, and each get() asks the
 * module for the set again.
 */
package com.taltelin.mobile.newoptup.wiring;

import com.taltelin.configuration.BaseConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptUpTogglesModule_ProvideOptUpSurveyToggleFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideOptUpSurveyToggle();
  }

  public static OptUpTogglesModule_ProvideOptUpSurveyToggleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideOptUpSurveyToggle() {
    // The module is reached through its static INSTANCE instead of a constructor argument, and a
    // null set is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OptUpTogglesModule.INSTANCE.provideOptUpSurveyToggle());
  }

  private static final class InstanceHolder {
    private static final OptUpTogglesModule_ProvideOptUpSurveyToggleFactory INSTANCE = new OptUpTogglesModule_ProvideOptUpSurveyToggleFactory();
  }
}

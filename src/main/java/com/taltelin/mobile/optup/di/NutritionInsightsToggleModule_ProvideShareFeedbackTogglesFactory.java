/*
 * Supplies the share-feedback toggles from NutritionInsightsToggleModule.INSTANCE as a set of
 * BaseConfiguration. It does this through a single factory instance that callers get from
 * create(), or they can call the static method directly.
 */
package com.taltelin.mobile.optup.di;

import com.taltelin.configuration.BaseConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NutritionInsightsToggleModule_ProvideShareFeedbackTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideShareFeedbackToggles();
  }

  public static NutritionInsightsToggleModule_ProvideShareFeedbackTogglesFactory create() {
    // The same factory object is returned on every call, because the factory keeps no state of its
    // own.
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideShareFeedbackToggles() {
    // A null return from the module is rejected with an exception here, so callers never receive a
    // null set.
    return Preconditions.checkNotNullFromProvides(NutritionInsightsToggleModule.INSTANCE.provideShareFeedbackToggles());
  }

  private static final class InstanceHolder {
    private static final NutritionInsightsToggleModule_ProvideShareFeedbackTogglesFactory INSTANCE = new NutritionInsightsToggleModule_ProvideShareFeedbackTogglesFactory();
  }
}

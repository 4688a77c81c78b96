/*
 * Supplies the product-page carousel's set of BaseConfiguration toggles from the
 * PDPCarouselConfigurationModule singleton object. The factory holds no state, so create always
 * returns one shared instance. Every get forwards to the static provideToggles, which throws if
 * the set is null.
 */
package com.taltelin.mobile.pdp.wiring;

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
public final class PDPCarouselConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static PDPCarouselConfigurationModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    return Preconditions.checkNotNullFromProvides(PDPCarouselConfigurationModule.INSTANCE.provideToggles());
  }

  /**
   * The JVM initializes this holder class only when create first touches it, so the single
   * instance is built lazily and exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PDPCarouselConfigurationModule_ProvideTogglesFactory INSTANCE = new PDPCarouselConfigurationModule_ProvideTogglesFactory();
  }
}

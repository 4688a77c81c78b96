/*
 * Supplies the set of BaseConfiguration toggles that OMWConfigurationModule.INSTANCE provides,
 * through one shared factory object. get() and the static provideToggles() return the same result.
 */
package com.taltelin.mobile.onmyway.pub;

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
public final class OMWConfigurationModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static OMWConfigurationModule_ProvideTogglesFactory create() {
    // The holder class is initialised by the JVM on first access, so the single instance is
    // created lazily and exactly once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // If the module returns null, Dagger's precondition check throws instead of passing null on to
    // the injection site.
    return Preconditions.checkNotNullFromProvides(OMWConfigurationModule.INSTANCE.provideToggles());
  }

  private static final class InstanceHolder {
    private static final OMWConfigurationModule_ProvideTogglesFactory INSTANCE = new OMWConfigurationModule_ProvideTogglesFactory();
  }
}

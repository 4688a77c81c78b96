/*
 * Exposes the toggle configuration set from KPFServiceHubModule's shared INSTANCE as a provider.
 * The factory holds no state, so create always returns one lazily built instance from
 * InstanceHolder, and every get calls the module again.
 */
package com.taltelin.mobile.productrecommendations.network.dagger;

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
public final class KPFServiceHubModule_ProvideTogglesFactory implements Factory<Set<BaseConfiguration<?>>> {
  @Override
  public Set<BaseConfiguration<?>> get() {
    return provideToggles();
  }

  public static KPFServiceHubModule_ProvideTogglesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<BaseConfiguration<?>> provideToggles() {
    // If the module returns null, checkNotNullFromProvides throws here instead of letting a null
    // set reach the code that asked for it.
    return Preconditions.checkNotNullFromProvides(KPFServiceHubModule.INSTANCE.provideToggles());
  }

  /**
   * The nested holder class is initialized only on the first create call, and the JVM's
   * class-initialization rules make that lazy construction happen just once, even across threads.
   */
  private static final class InstanceHolder {
    private static final KPFServiceHubModule_ProvideTogglesFactory INSTANCE = new KPFServiceHubModule_ProvideTogglesFactory();
  }
}

/*
 * Creates PriceChangeAnalyticManager objects, each wrapping a Telemeter that is taken from the
 * held provider when get() is called. Every get() builds a new manager through newInstance, and
 * the factory keeps no instance of its own.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PriceChangeAnalyticManager_Factory implements Factory<PriceChangeAnalyticManager> {
  private final Provider<Telemeter> telemeterProvider;

  public PriceChangeAnalyticManager_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public PriceChangeAnalyticManager get() {
    return newInstance(telemeterProvider.get());
  }

  public static PriceChangeAnalyticManager_Factory create(
      Provider<Telemeter> telemeterProvider) {
    return new PriceChangeAnalyticManager_Factory(telemeterProvider);
  }

  /**
   * A direct construction path that takes a Telemeter rather than a provider.
   */
  public static PriceChangeAnalyticManager newInstance(Telemeter telemeter) {
    return new PriceChangeAnalyticManager(telemeter);
  }
}

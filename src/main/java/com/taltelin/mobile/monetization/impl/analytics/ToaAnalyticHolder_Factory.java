/*
 * Supplies ToaAnalyticHolder objects built around a Telemeter; get() resolves the telemeter
 * provider once per call and passes the result to newInstance, which constructs a new holder each
 * time.
 */
package com.taltelin.mobile.monetization.impl.analytics;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToaAnalyticHolder_Factory implements Factory<ToaAnalyticHolder> {
  private final Provider<Telemeter> telemeterProvider;

  public ToaAnalyticHolder_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public ToaAnalyticHolder get() {
    return newInstance(telemeterProvider.get());
  }

  public static ToaAnalyticHolder_Factory create(Provider<Telemeter> telemeterProvider) {
    return new ToaAnalyticHolder_Factory(telemeterProvider);
  }

  /**
   * Builds a holder from an already resolved Telemeter, bypassing the provider.
   */
  public static ToaAnalyticHolder newInstance(Telemeter telemeter) {
    return new ToaAnalyticHolder(telemeter);
  }
}

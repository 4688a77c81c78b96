/*
 * Builds AutoRefillAnalytics for dependency injection: get pulls a Telemeter from the stored
 * provider on every call and hands it to newInstance. Nothing is cached here, so any reuse of one
 * Telemeter or one analytics object depends on how the bindings are scoped.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.util;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoRefillAnalytics_Factory implements Factory<AutoRefillAnalytics> {
  private final Provider<Telemeter> telemeterProvider;

  public AutoRefillAnalytics_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public AutoRefillAnalytics get() {
    return newInstance(telemeterProvider.get());
  }

  public static AutoRefillAnalytics_Factory create(Provider<Telemeter> telemeterProvider) {
    return new AutoRefillAnalytics_Factory(telemeterProvider);
  }

  /**
   * Lets a caller that already holds a Telemeter build the object without going through a
   * provider.
   */
  public static AutoRefillAnalytics newInstance(Telemeter telemeter) {
    return new AutoRefillAnalytics(telemeter);
  }
}

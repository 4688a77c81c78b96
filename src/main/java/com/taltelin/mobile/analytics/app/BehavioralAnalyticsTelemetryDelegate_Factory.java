/*
 * Creates BehavioralAnalyticsTelemetryDelegate from a Telemeter and a CoroutineDispatcher. The
 * qualifier metadata lists IoDispatcher, so the dispatcher is the one bound under that qualifier.
 * get() resolves both providers on every call and returns a new delegate.
 */
package com.taltelin.mobile.analytics.app;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
public final class BehavioralAnalyticsTelemetryDelegate_Factory implements Factory<BehavioralAnalyticsTelemetryDelegate> {
  private final Provider<Telemeter> telemeterProvider;

  /**
   * Yields the dispatcher bound under the IoDispatcher qualifier, not just any CoroutineDispatcher
   * binding.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public BehavioralAnalyticsTelemetryDelegate_Factory(Provider<Telemeter> telemeterProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.telemeterProvider = telemeterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BehavioralAnalyticsTelemetryDelegate get() {
    // The telemeter is resolved before the dispatcher; if either provider throws, no delegate is
    // built and the exception propagates.
    return newInstance(telemeterProvider.get(), dispatcherProvider.get());
  }

  public static BehavioralAnalyticsTelemetryDelegate_Factory create(
      Provider<Telemeter> telemeterProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new BehavioralAnalyticsTelemetryDelegate_Factory(telemeterProvider, dispatcherProvider);
  }

  /**
   * Parameter order, telemeter then dispatcher, matches the delegate's constructor call below.
   */
  public static BehavioralAnalyticsTelemetryDelegate newInstance(Telemeter telemeter,
      CoroutineDispatcher dispatcher) {
    return new BehavioralAnalyticsTelemetryDelegate(telemeter, dispatcher);
  }
}

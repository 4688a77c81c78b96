/*
 * Creates an EspotAnalyticHolder around an EspotAnalyticsWrapper taken from its provider. get
 * reads the provider and builds a new holder on every call, while newInstance takes a wrapper the
 * caller already has.
 */
package com.taltelin.mobile.espot.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EspotAnalyticHolder_Factory implements Factory<EspotAnalyticHolder> {
  // Read only inside get, so constructing this factory does not create a wrapper.
  private final Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider;

  public EspotAnalyticHolder_Factory(
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider) {
    this.espotAnalyticsWrapperProvider = espotAnalyticsWrapperProvider;
  }

  @Override
  public EspotAnalyticHolder get() {
    return newInstance(espotAnalyticsWrapperProvider.get());
  }

  public static EspotAnalyticHolder_Factory create(
      Provider<EspotAnalyticsWrapper> espotAnalyticsWrapperProvider) {
    return new EspotAnalyticHolder_Factory(espotAnalyticsWrapperProvider);
  }

  public static EspotAnalyticHolder newInstance(EspotAnalyticsWrapper espotAnalyticsWrapper) {
    return new EspotAnalyticHolder(espotAnalyticsWrapper);
  }
}

/*
 * Supplies RxTrackerService instances to Dagger, each built around the RxTrackerApi that the
 * stored provider returns. get resolves the provider on every call and returns a new, unscoped
 * service each time. newInstance builds one from a value the caller already holds.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxTrackerService_Factory implements Factory<RxTrackerService> {
  private final Provider<RxTrackerApi> rxTrackerApiProvider;

  public RxTrackerService_Factory(Provider<RxTrackerApi> rxTrackerApiProvider) {
    this.rxTrackerApiProvider = rxTrackerApiProvider;
  }

  @Override
  public RxTrackerService get() {
    // The API provider is queried per call, so the service gets whatever instance that binding
    // hands out.
    return newInstance(rxTrackerApiProvider.get());
  }

  public static RxTrackerService_Factory create(Provider<RxTrackerApi> rxTrackerApiProvider) {
    return new RxTrackerService_Factory(rxTrackerApiProvider);
  }

  public static RxTrackerService newInstance(RxTrackerApi rxTrackerApi) {
    return new RxTrackerService(rxTrackerApi);
  }
}

/*
 * Provides RxTrackerHelper instances for Dagger, each built over the RxTrackerManager that the
 * stored provider returns. get resolves the provider on every call and hands the result to
 * newInstance. Nothing is cached here, so each call yields a separate helper.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxTrackerHelper_Factory implements Factory<RxTrackerHelper> {
  private final Provider<RxTrackerManager> rxManagerProvider;

  public RxTrackerHelper_Factory(Provider<RxTrackerManager> rxManagerProvider) {
    this.rxManagerProvider = rxManagerProvider;
  }

  @Override
  public RxTrackerHelper get() {
    // Resolving the manager provider here may build a new manager, together with its service and
    // banner dependencies.
    return newInstance(rxManagerProvider.get());
  }

  public static RxTrackerHelper_Factory create(Provider<RxTrackerManager> rxManagerProvider) {
    return new RxTrackerHelper_Factory(rxManagerProvider);
  }

  public static RxTrackerHelper newInstance(RxTrackerManager rxManager) {
    return new RxTrackerHelper(rxManager);
  }
}

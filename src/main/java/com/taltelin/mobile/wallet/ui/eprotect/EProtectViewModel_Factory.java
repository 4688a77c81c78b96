/*
 * Produces EProtectViewModel instances. Each get() resolves an EProtectService and a Telemeter
 * from their providers and passes both to newInstance, which calls the view model's constructor.
 * create wraps two providers into a factory, and newInstance can be used directly when both
 * dependencies are already at hand.
 */
package com.taltelin.mobile.wallet.ui.eprotect;

import com.taltelin.mobile.eprotect.pub.EProtectService;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EProtectViewModel_Factory implements Factory<EProtectViewModel> {
  private final Provider<EProtectService> eProtectServiceProvider;

  private final Provider<Telemeter> telemeterProvider;

  public EProtectViewModel_Factory(Provider<EProtectService> eProtectServiceProvider,
      Provider<Telemeter> telemeterProvider) {
    this.eProtectServiceProvider = eProtectServiceProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public EProtectViewModel get() {
    // The service is fetched before the telemeter, matching the order of the constructor's
    // parameters.
    return newInstance(eProtectServiceProvider.get(), telemeterProvider.get());
  }

  public static EProtectViewModel_Factory create(
      Provider<EProtectService> eProtectServiceProvider, Provider<Telemeter> telemeterProvider) {
    return new EProtectViewModel_Factory(eProtectServiceProvider, telemeterProvider);
  }

  public static EProtectViewModel newInstance(EProtectService eProtectService,
      Telemeter telemeter) {
    return new EProtectViewModel(eProtectService, telemeter);
  }
}

/*
 * Builds a SunsetViewModel from an AppUpdateManager, a TaltelinBanner and a Telemeter, each taken
 * from its own provider. AppUpdateManager is bound by AppUpdateModule, which is installed in the
 * SunsetCaptureActivity subcomponent. Each get builds a new view model, and newInstance does the
 * same with ready values.
 */
package com.taltelin.mobile.sunset;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.telemetry.Telemeter;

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
public final class SunsetViewModel_Factory implements Factory<SunsetViewModel> {
  // Resolved on every get; how many AppUpdateManager instances exist depends on the component's
  // scope, not on this factory.
  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  public SunsetViewModel_Factory(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Telemeter> telemeterProvider) {
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.bannerProvider = bannerProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public SunsetViewModel get() {
    // Providers resolve in constructor order (update manager, banner, telemeter). If one throws,
    // no view model is built.
    return newInstance(appUpdateManagerProvider.get(), bannerProvider.get(), telemeterProvider.get());
  }

  public static SunsetViewModel_Factory create(Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Telemeter> telemeterProvider) {
    return new SunsetViewModel_Factory(appUpdateManagerProvider, bannerProvider, telemeterProvider);
  }

  public static SunsetViewModel newInstance(AppUpdateManager appUpdateManager,
      TaltelinBanner banner, Telemeter telemeter) {
    // Argument order matches SunsetViewModel's constructor.
    return new SunsetViewModel(appUpdateManager, banner, telemeter);
  }
}

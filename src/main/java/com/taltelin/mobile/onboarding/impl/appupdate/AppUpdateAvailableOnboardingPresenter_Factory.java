/*
 * Creates the presenter for the app-update-available onboarding screen from a telemetry object and
 * an app-update display helper. get pulls one value from each provider and passes both to
 * newInstance, which calls the presenter's constructor, so each get call yields a new presenter.
 */
package com.taltelin.mobile.onboarding.impl.appupdate;

import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory that provides {@link AppUpdateAvailableOnboardingPresenter}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppUpdateAvailableOnboardingPresenter_Factory implements Factory<AppUpdateAvailableOnboardingPresenter> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider;

  public AppUpdateAvailableOnboardingPresenter_Factory(Provider<Telemeter> telemeterProvider,
      Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider) {
    this.telemeterProvider = telemeterProvider;
    this.appUpdateDisplayUtilProvider = appUpdateDisplayUtilProvider;
  }

  @Override
  public AppUpdateAvailableOnboardingPresenter get() {
    // Values are read in parameter order, the telemeter first and then the display helper. Neither
    // value is checked here, so whatever each provider yields, null included, reaches the
    // constructor.
    return newInstance(telemeterProvider.get(), appUpdateDisplayUtilProvider.get());
  }

  public static AppUpdateAvailableOnboardingPresenter_Factory create(
      Provider<Telemeter> telemeterProvider,
      Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider) {
    return new AppUpdateAvailableOnboardingPresenter_Factory(telemeterProvider, appUpdateDisplayUtilProvider);
  }

  public static AppUpdateAvailableOnboardingPresenter newInstance(Telemeter telemeter,
      AppUpdateDisplayUtil appUpdateDisplayUtil) {
    return new AppUpdateAvailableOnboardingPresenter(telemeter, appUpdateDisplayUtil);
  }
}

/*
 * Builds the app-update onboarding feature, whose only input is the app-update display helper.
 * create wraps the helper's provider. get reads that provider once and hands the helper to
 * newInstance, which calls the feature's constructor, so each get call yields a new feature.
 */
package com.taltelin.mobile.onboarding.impl.appupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory that provides {@link AppUpdateOnboardingFeature}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppUpdateOnboardingFeature_Factory implements Factory<AppUpdateOnboardingFeature> {
  private final Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider;

  public AppUpdateOnboardingFeature_Factory(
      Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider) {
    this.appUpdateDisplayUtilProvider = appUpdateDisplayUtilProvider;
  }

  @Override
  public AppUpdateOnboardingFeature get() {
    // This factory asks for a helper on every call, so whether several features share one helper
    // depends only on how the helper's provider is bound.
    return newInstance(appUpdateDisplayUtilProvider.get());
  }

  public static AppUpdateOnboardingFeature_Factory create(
      Provider<AppUpdateDisplayUtil> appUpdateDisplayUtilProvider) {
    return new AppUpdateOnboardingFeature_Factory(appUpdateDisplayUtilProvider);
  }

  public static AppUpdateOnboardingFeature newInstance(AppUpdateDisplayUtil appUpdateDisplayUtil) {
    return new AppUpdateOnboardingFeature(appUpdateDisplayUtil);
  }
}

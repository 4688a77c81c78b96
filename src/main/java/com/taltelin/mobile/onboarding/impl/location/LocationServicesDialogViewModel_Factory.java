/*
 * Builds LocationServicesDialogViewModel instances from three dependencies: a preferences manager,
 * a banner and a telemeter. get draws one value from each provider and passes them to newInstance,
 * which calls the constructor. create only wraps the providers in a new factory. No view model is
 * kept, so each get call returns a new one.
 */
package com.taltelin.mobile.onboarding.impl.location;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocationServicesDialogViewModel_Factory implements Factory<LocationServicesDialogViewModel> {
  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Telemeter> telemeterProvider;

  public LocationServicesDialogViewModel_Factory(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public LocationServicesDialogViewModel get() {
    // The providers are read left to right in the constructor's parameter order. Whether the three
    // dependencies are shared between view models depends on how each provider is scoped.
    return newInstance(preferencesManagerProvider.get(), taltelinBannerProvider.get(), telemeterProvider.get());
  }

  public static LocationServicesDialogViewModel_Factory create(
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Telemeter> telemeterProvider) {
    return new LocationServicesDialogViewModel_Factory(preferencesManagerProvider, taltelinBannerProvider, telemeterProvider);
  }

  /**
   * Static, so a view model can be built from ready dependencies without creating a factory or any
   * providers.
   */
  public static LocationServicesDialogViewModel newInstance(
      TaltelinPreferencesManager preferencesManager, TaltelinBanner taltelinBanner, Telemeter telemeter) {
    return new LocationServicesDialogViewModel(preferencesManager, taltelinBanner, telemeter);
  }
}

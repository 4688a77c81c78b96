/*
 * Builds AboutViewModel objects for Dagger from six injected dependencies. The constructor, or
 * create, stores one Provider per dependency. Each get call asks every provider for a value and
 * passes the results to newInstance, which calls the view model constructor. No view model is
 * cached here, so whether two view models share a telemeter or toggles object depends only on what
 * each provider returns.
 */
package com.taltelin.mobile.menu.about;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Build> buildProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ApplicationEnvironmentComponent> environmentProvider;

  // The providers are kept rather than their values, so nothing is resolved until get runs.
  public AboutViewModel_Factory(Provider<Telemeter> telemeterProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Build> buildProvider, Provider<Toggles> togglesProvider,
      Provider<ApplicationEnvironmentComponent> environmentProvider) {
    this.telemeterProvider = telemeterProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.buildProvider = buildProvider;
    this.togglesProvider = togglesProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AboutViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in
    // constructor-argument order. An exception from any one of them propagates and no view model
    // is made.
    return newInstance(telemeterProvider.get(), taltelinBannerProvider.get(), lafSelectorsProvider.get(), buildProvider.get(), togglesProvider.get(), environmentProvider.get());
  }

  // Does the same as the constructor and returns a new factory each time, unlike the parameterless
  // factories here that share one instance.
  public static AboutViewModel_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<Build> buildProvider, Provider<Toggles> togglesProvider,
      Provider<ApplicationEnvironmentComponent> environmentProvider) {
    return new AboutViewModel_Factory(telemeterProvider, taltelinBannerProvider, lafSelectorsProvider, buildProvider, togglesProvider, environmentProvider);
  }

  // Lets callers that already hold all six values build the view model directly, without going
  // through the providers.
  public static AboutViewModel newInstance(Telemeter telemeter, TaltelinBanner taltelinBanner,
      LAFSelectors lafSelectors, Build build, Toggles toggles,
      ApplicationEnvironmentComponent environment) {
    return new AboutViewModel(telemeter, taltelinBanner, lafSelectors, build, toggles, environment);
  }
}

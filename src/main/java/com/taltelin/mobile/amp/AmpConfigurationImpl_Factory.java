/*
 * Builds AmpConfigurationImpl for Dagger from six dependency providers. The constructor only
 * stores the providers. Each get call resolves every provider once, in parameter order, and passes
 * the results to newInstance, which calls the AmpConfigurationImpl constructor. The factory holds
 * no cache, so every get returns a new AmpConfigurationImpl. Any reuse has to come from whatever
 * wraps this factory.
 */
package com.taltelin.mobile.amp;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.http.UserAgent;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata record an unscoped binding with no qualified
 * dependencies. The suppressed warnings cover raw and unchecked provider types.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AmpConfigurationImpl_Factory implements Factory<AmpConfigurationImpl> {
  // The providers are resolved only inside get, not at construction, so creating the factory
  // builds none of the six dependencies.
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ApplicationEnvironmentComponent> environmentComponentProvider;

  private final Provider<BannerUrlNavigator> bannerUrlNavigatorProvider;

  private final Provider<UserAgent> userAgentProvider;

  private final Provider<Telemeter> telemeterProvider;

  // All six parameters have distinct types, so passing them in the wrong order fails to compile
  // rather than wiring the wrong object.
  public AmpConfigurationImpl_Factory(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ApplicationEnvironmentComponent> environmentComponentProvider,
      Provider<BannerUrlNavigator> bannerUrlNavigatorProvider,
      Provider<UserAgent> userAgentProvider, Provider<Telemeter> telemeterProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.bannerProvider = bannerProvider;
    this.environmentComponentProvider = environmentComponentProvider;
    this.bannerUrlNavigatorProvider = bannerUrlNavigatorProvider;
    this.userAgentProvider = userAgentProvider;
    this.telemeterProvider = telemeterProvider;
  }

  // Calls each provider's get on every invocation. An unscoped provider therefore builds a fresh
  // dependency each time as well.
  @Override
  public AmpConfigurationImpl get() {
    return newInstance(configurationManagerProvider.get(), bannerProvider.get(), environmentComponentProvider.get(), bannerUrlNavigatorProvider.get(), userAgentProvider.get(), telemeterProvider.get());
  }

  // Static entry point for component wiring; it does the same as calling the constructor.
  public static AmpConfigurationImpl_Factory create(
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ApplicationEnvironmentComponent> environmentComponentProvider,
      Provider<BannerUrlNavigator> bannerUrlNavigatorProvider,
      Provider<UserAgent> userAgentProvider, Provider<Telemeter> telemeterProvider) {
    return new AmpConfigurationImpl_Factory(configurationManagerProvider, bannerProvider, environmentComponentProvider, bannerUrlNavigatorProvider, userAgentProvider, telemeterProvider);
  }

  // Lets a caller that already holds all six dependencies build the configuration directly,
  // without any providers.
  public static AmpConfigurationImpl newInstance(ConfigurationManager configurationManager,
      TaltelinBanner banner, ApplicationEnvironmentComponent environmentComponent,
      BannerUrlNavigator bannerUrlNavigator, UserAgent userAgent, Telemeter telemeter) {
    return new AmpConfigurationImpl(configurationManager, banner, environmentComponent, bannerUrlNavigator, userAgent, telemeter);
  }
}

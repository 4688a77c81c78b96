/*
 * Builds BannerUrlNavigator for Dagger from a ConfigurableBanner and a
 * ModernDeepLinkLaunchHandler. The constructor stores their providers. Each get resolves both and
 * passes them to newInstance, which calls the navigator's constructor, so every get yields a new
 * navigator. AmpConfigurationImpl_Factory takes a navigator provider, so this factory can feed it
 * when the component wires them together.
 */
package com.taltelin.mobile.amp;

import com.taltelin.mobile.banner.ConfigurableBanner;
import com.taltelin.mobile.deeplink.ModernDeepLinkLaunchHandler;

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
public final class BannerUrlNavigator_Factory implements Factory<BannerUrlNavigator> {
  private final Provider<ConfigurableBanner> bannerProvider;

  // Supplies the deep-link handler that the navigator receives.
  private final Provider<ModernDeepLinkLaunchHandler> deepLinkLauncherProvider;

  public BannerUrlNavigator_Factory(Provider<ConfigurableBanner> bannerProvider,
      Provider<ModernDeepLinkLaunchHandler> deepLinkLauncherProvider) {
    this.bannerProvider = bannerProvider;
    this.deepLinkLauncherProvider = deepLinkLauncherProvider;
  }

  // Resolves both providers on every call and keeps no result.
  @Override
  public BannerUrlNavigator get() {
    return newInstance(bannerProvider.get(), deepLinkLauncherProvider.get());
  }

  public static BannerUrlNavigator_Factory create(Provider<ConfigurableBanner> bannerProvider,
      Provider<ModernDeepLinkLaunchHandler> deepLinkLauncherProvider) {
    return new BannerUrlNavigator_Factory(bannerProvider, deepLinkLauncherProvider);
  }

  // Builds the navigator directly from dependencies the caller already holds.
  public static BannerUrlNavigator newInstance(ConfigurableBanner banner,
      ModernDeepLinkLaunchHandler deepLinkLauncher) {
    return new BannerUrlNavigator(banner, deepLinkLauncher);
  }
}

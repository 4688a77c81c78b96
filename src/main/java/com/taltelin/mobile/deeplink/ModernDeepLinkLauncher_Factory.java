/*
 * Dagger factory that constructs a fresh ModernDeepLinkLauncher on every get() call, with no
 * caching, using a BannerDeepLinkDispatcher taken from the stored provider.
 */
package com.taltelin.mobile.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModernDeepLinkLauncher_Factory implements Factory<ModernDeepLinkLauncher> {
  private final Provider<BannerDeepLinkDispatcher> deepLinkDispatcherProvider;

  public ModernDeepLinkLauncher_Factory(
      Provider<BannerDeepLinkDispatcher> deepLinkDispatcherProvider) {
    this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
  }

  @Override
  public ModernDeepLinkLauncher get() {
    // The dispatcher is fetched from the provider on each call, so whether launchers share one
    // dispatcher depends on that provider's binding, not on this class.
    return newInstance(deepLinkDispatcherProvider.get());
  }

  public static ModernDeepLinkLauncher_Factory create(
      Provider<BannerDeepLinkDispatcher> deepLinkDispatcherProvider) {
    return new ModernDeepLinkLauncher_Factory(deepLinkDispatcherProvider);
  }

  public static ModernDeepLinkLauncher newInstance(BannerDeepLinkDispatcher deepLinkDispatcher) {
    return new ModernDeepLinkLauncher(deepLinkDispatcher);
  }
}

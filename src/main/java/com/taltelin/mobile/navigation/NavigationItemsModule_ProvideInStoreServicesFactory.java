/*
 * Builds the in-store services navigation item by calling the matching method on a
 * NavigationItemsModule instance. The module object is held directly. The visibility policy,
 * launch strategy and banner visibility policy factory come from providers and are read only when
 * get() runs. The static provide method is the single path to the module call, and it rejects a
 * null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.policies.BannerVisibilityPolicyFactory;
import com.taltelin.mobile.ui.navigation.policies.HideIfStorelessVisibilityPolicy;
import com.taltelin.mobile.ui.navigation.strategies.BannerizedCustomTabLaunchStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationItemsModule_ProvideInStoreServicesFactory implements Factory<NavItem> {
  /**
   * The module is held as an object, not a provider, so the same module instance serves every
   * get().
   */
  private final NavigationItemsModule module;

  private final Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider;

  private final Provider<BannerizedCustomTabLaunchStrategy> bannerizedCustomTabLaunchStrategyProvider;

  private final Provider<BannerVisibilityPolicyFactory> bannerVisibilityPolicyFactoryProvider;

  public NavigationItemsModule_ProvideInStoreServicesFactory(NavigationItemsModule module,
      Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider,
      Provider<BannerizedCustomTabLaunchStrategy> bannerizedCustomTabLaunchStrategyProvider,
      Provider<BannerVisibilityPolicyFactory> bannerVisibilityPolicyFactoryProvider) {
    this.module = module;
    this.hideIfStorelessVisibilityPolicyProvider = hideIfStorelessVisibilityPolicyProvider;
    this.bannerizedCustomTabLaunchStrategyProvider = bannerizedCustomTabLaunchStrategyProvider;
    this.bannerVisibilityPolicyFactoryProvider = bannerVisibilityPolicyFactoryProvider;
  }

  /**
   * Each call reads the three providers in argument order and runs the module method again. This
   * class keeps no earlier result, so repeated calls may return different NavItem objects.
   */
  @Override
  public NavItem get() {
    return provideInStoreServices(module, hideIfStorelessVisibilityPolicyProvider.get(), bannerizedCustomTabLaunchStrategyProvider.get(), bannerVisibilityPolicyFactoryProvider.get());
  }

  /**
   * Only wraps the constructor; the providers are stored, not read, so nothing is resolved until
   * get().
   */
  public static NavigationItemsModule_ProvideInStoreServicesFactory create(NavigationItemsModule module,
      Provider<HideIfStorelessVisibilityPolicy> hideIfStorelessVisibilityPolicyProvider,
      Provider<BannerizedCustomTabLaunchStrategy> bannerizedCustomTabLaunchStrategyProvider,
      Provider<BannerVisibilityPolicyFactory> bannerVisibilityPolicyFactoryProvider) {
    return new NavigationItemsModule_ProvideInStoreServicesFactory(module, hideIfStorelessVisibilityPolicyProvider, bannerizedCustomTabLaunchStrategyProvider, bannerVisibilityPolicyFactoryProvider);
  }

  public static NavItem provideInStoreServices(NavigationItemsModule instance,
      HideIfStorelessVisibilityPolicy hideIfStorelessVisibilityPolicy,
      BannerizedCustomTabLaunchStrategy bannerizedCustomTabLaunchStrategy,
      BannerVisibilityPolicyFactory bannerVisibilityPolicyFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a NavItem from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideInStoreServices(hideIfStorelessVisibilityPolicy, bannerizedCustomTabLaunchStrategy, bannerVisibilityPolicyFactory));
  }
}

/*
 * Supplies the navigation item for the KPF service hub link. It passes a launch strategy, a
 * visibility policy and a configuration manager to the corresponding NavigationItemsModule method.
 * The providers are stored at construction and read only inside get(). The module's result then
 * goes through the shared null check in the static provide method.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.giftcard.KPFVisibilityPolicy;
import com.taltelin.mobile.ui.navigation.NavItem;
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
public final class NavigationItemsModule_ProvideKPFServiceHubLinkFactory implements Factory<NavItem> {
  /**
   * A single module instance is kept for the factory's lifetime and used on every get().
   */
  private final NavigationItemsModule module;

  private final Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider;

  private final Provider<KPFVisibilityPolicy> visibilityPolicyProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public NavigationItemsModule_ProvideKPFServiceHubLinkFactory(NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider,
      Provider<KPFVisibilityPolicy> visibilityPolicyProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
    this.visibilityPolicyProvider = visibilityPolicyProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  /**
   * The three providers are read fresh on each call, in argument order, and the module method is
   * rerun; nothing is kept between calls.
   */
  @Override
  public NavItem get() {
    return provideKPFServiceHubLink(module, launchStrategyProvider.get(), visibilityPolicyProvider.get(), configurationManagerProvider.get());
  }

  public static NavigationItemsModule_ProvideKPFServiceHubLinkFactory create(NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider,
      Provider<KPFVisibilityPolicy> visibilityPolicyProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new NavigationItemsModule_ProvideKPFServiceHubLinkFactory(module, launchStrategyProvider, visibilityPolicyProvider, configurationManagerProvider);
  }

  public static NavItem provideKPFServiceHubLink(NavigationItemsModule instance,
      BannerizedCustomTabLaunchStrategy launchStrategy, KPFVisibilityPolicy visibilityPolicy,
      ConfigurationManager configurationManager) {
    // A null NavItem from the module makes this throw a NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideKPFServiceHubLink(launchStrategy, visibilityPolicy, configurationManager));
  }
}

/*
 * Produces the weekly circular navigation item. It passes one launch strategy, taken from a
 * provider, to the NavigationItemsModule method of the same name. Every get() asks the provider
 * again and calls the module again.
 */
package com.taltelin.mobile.navigation;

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
public final class NavigationItemsModule_ProvideWeeklyCircularFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider;

  public NavigationItemsModule_ProvideWeeklyCircularFactory(NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
  }

  /**
   * No result is cached, so each call yields whatever the module method builds this time.
   */
  @Override
  public NavItem get() {
    return provideWeeklyCircular(module, launchStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideWeeklyCircularFactory create(NavigationItemsModule module,
      Provider<BannerizedCustomTabLaunchStrategy> launchStrategyProvider) {
    return new NavigationItemsModule_ProvideWeeklyCircularFactory(module, launchStrategyProvider);
  }

  public static NavItem provideWeeklyCircular(NavigationItemsModule instance,
      BannerizedCustomTabLaunchStrategy launchStrategy) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWeeklyCircular(launchStrategy));
  }
}

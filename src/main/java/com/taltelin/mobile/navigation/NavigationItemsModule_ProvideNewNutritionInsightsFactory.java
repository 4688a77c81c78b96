/*
 * Creates the new nutrition insights navigation item from two factories: one for a new-task launch
 * strategy and one for a configuration-manager visibility policy. Both are taken from providers
 * when get() runs and handed to the NavigationItemsModule method of the same name. A null result
 * from that method is turned into an exception.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.policies.ConfigurationManagerVisibilityPolicyFactory;
import com.taltelin.mobile.ui.navigation.strategies.NewTaskLaunchStrategyFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationItemsModule_ProvideNewNutritionInsightsFactory implements Factory<NavItem> {
  /**
   * Stored directly rather than through a provider, so all get() calls use this one module object.
   */
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  private final Provider<ConfigurationManagerVisibilityPolicyFactory> visibilityFactoryProvider;

  public NavigationItemsModule_ProvideNewNutritionInsightsFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider,
      Provider<ConfigurationManagerVisibilityPolicyFactory> visibilityFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
  }

  /**
   * The launcher factory provider is read before the visibility factory provider, then the module
   * method runs again on each call.
   */
  @Override
  public NavItem get() {
    return provideNewNutritionInsights(module, launcherFactoryProvider.get(), visibilityFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideNewNutritionInsightsFactory create(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider,
      Provider<ConfigurationManagerVisibilityPolicyFactory> visibilityFactoryProvider) {
    return new NavigationItemsModule_ProvideNewNutritionInsightsFactory(module, launcherFactoryProvider, visibilityFactoryProvider);
  }

  public static NavItem provideNewNutritionInsights(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory,
      ConfigurationManagerVisibilityPolicyFactory visibilityFactory) {
    // checkNotNullFromProvides throws a NullPointerException on a null result and otherwise passes
    // the item through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideNewNutritionInsights(launcherFactory, visibilityFactory));
  }
}

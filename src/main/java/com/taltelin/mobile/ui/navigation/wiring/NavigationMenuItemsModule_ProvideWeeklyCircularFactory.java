/*
 * Supplies the weekly circular navigation menu item from NavigationMenuItemsModule. The module is
 * fixed at construction, while the BannerVisibilityPolicyFactory and ConfigurationManager come
 * from providers that are resolved on every get call. get passes all three to the static
 * provideWeeklyCircular, which calls the module method with the policy factory and configuration
 * manager and throws if it returns null.
 */
package com.taltelin.mobile.ui.navigation.wiring;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;
import com.taltelin.mobile.ui.navigation.policies.BannerVisibilityPolicyFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationMenuItemsModule_ProvideWeeklyCircularFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  private final Provider<BannerVisibilityPolicyFactory> factoryProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public NavigationMenuItemsModule_ProvideWeeklyCircularFactory(NavigationMenuItemsModule module,
      Provider<BannerVisibilityPolicyFactory> factoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    // The policy factory is fetched before the configuration manager, matching the parameter order
    // of provideWeeklyCircular.
    return provideWeeklyCircular(module, factoryProvider.get(), configurationManagerProvider.get());
  }

  /**
   * Arguments follow the constructor's order: module first, then the two providers.
   */
  public static NavigationMenuItemsModule_ProvideWeeklyCircularFactory create(
      NavigationMenuItemsModule module, Provider<BannerVisibilityPolicyFactory> factoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new NavigationMenuItemsModule_ProvideWeeklyCircularFactory(module, factoryProvider, configurationManagerProvider);
  }

  public static NavigationMenu.ProtoItem provideWeeklyCircular(NavigationMenuItemsModule instance,
      BannerVisibilityPolicyFactory factory, ConfigurationManager configurationManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeeklyCircular(factory, configurationManager));
  }
}

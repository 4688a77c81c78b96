/*
 * Supplies the KPF service hub navigation menu item from NavigationMenuItemsModule. The module
 * reference is fixed at construction, while the BannerVisibilityPolicyFactory comes from a
 * provider and is fetched anew on each get call. get hands both to the static
 * provideKPFServiceHub, which calls the module method with the policy factory and rejects a null
 * item.
 */
package com.taltelin.mobile.ui.navigation.wiring;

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
public final class NavigationMenuItemsModule_ProvideKPFServiceHubFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  private final Provider<BannerVisibilityPolicyFactory> factoryProvider;

  public NavigationMenuItemsModule_ProvideKPFServiceHubFactory(NavigationMenuItemsModule module,
      Provider<BannerVisibilityPolicyFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    // The provider is resolved here, at request time, not when this factory is built.
    return provideKPFServiceHub(module, factoryProvider.get());
  }

  public static NavigationMenuItemsModule_ProvideKPFServiceHubFactory create(
      NavigationMenuItemsModule module, Provider<BannerVisibilityPolicyFactory> factoryProvider) {
    return new NavigationMenuItemsModule_ProvideKPFServiceHubFactory(module, factoryProvider);
  }

  public static NavigationMenu.ProtoItem provideKPFServiceHub(NavigationMenuItemsModule instance,
      BannerVisibilityPolicyFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideKPFServiceHub(factory));
  }
}

package com.taltelin.mobile.ui.navigation.wiring;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory of the module's provideCart method, in the form Dagger generates: the build's Dagger
 * pass takes the module's factories as checked in, so it makes none for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationMenuItemsModule_ProvideCartFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideCartFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideCart(module);
  }

  public static NavigationMenuItemsModule_ProvideCartFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideCartFactory(module);
  }

  public static NavigationMenu.ProtoItem provideCart(NavigationMenuItemsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCart());
  }
}

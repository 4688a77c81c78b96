package com.taltelin.mobile.ui.navigation.wiring;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory of the module's provideMyAccount method, in the form Dagger generates: the build's
 * Dagger pass takes the module's factories as checked in, so it makes none for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationMenuItemsModule_ProvideMyAccountFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideMyAccountFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideMyAccount(module);
  }

  public static NavigationMenuItemsModule_ProvideMyAccountFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideMyAccountFactory(module);
  }

  public static NavigationMenu.ProtoItem provideMyAccount(NavigationMenuItemsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyAccount());
  }
}

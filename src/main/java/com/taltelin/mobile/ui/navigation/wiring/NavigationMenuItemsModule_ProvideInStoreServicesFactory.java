/*
 * Supplies the in-store services navigation menu item by delegating to a NavigationMenuItemsModule
 * instance. The module object is passed in at construction and reused on every get, which calls
 * the static provideInStoreServices helper; that helper calls the module method and rejects a null
 * result.
 */
package com.taltelin.mobile.ui.navigation.wiring;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationMenuItemsModule_ProvideInStoreServicesFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideInStoreServicesFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideInStoreServices(module);
  }

  public static NavigationMenuItemsModule_ProvideInStoreServicesFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideInStoreServicesFactory(module);
  }

  public static NavigationMenu.ProtoItem provideInStoreServices(NavigationMenuItemsModule instance) {
    // A null ProtoItem from the module ends in an exception here rather than reaching the menu.
    return Preconditions.checkNotNullFromProvides(instance.provideInStoreServices());
  }
}

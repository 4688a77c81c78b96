/*
 * Supplies the new nutrition insights navigation menu item from a NavigationMenuItemsModule held
 * since construction. Each get passes that module to the static provideNewNutritionInsights, which
 * calls the module method with no other inputs and throws instead of returning a null item.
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
public final class NavigationMenuItemsModule_ProvideNewNutritionInsightsFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideNewNutritionInsightsFactory(
      NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideNewNutritionInsights(module);
  }

  public static NavigationMenuItemsModule_ProvideNewNutritionInsightsFactory create(
      NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideNewNutritionInsightsFactory(module);
  }

  /**
   * Static, so it can be called with just a module and no factory object.
   */
  public static NavigationMenu.ProtoItem provideNewNutritionInsights(
      NavigationMenuItemsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewNutritionInsights());
  }
}

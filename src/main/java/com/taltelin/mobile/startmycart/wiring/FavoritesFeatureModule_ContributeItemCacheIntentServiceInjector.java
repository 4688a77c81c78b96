/*
 * Registers the injector for ItemCacheIntentService through a class-keyed map entry. Its
 * subcomponent is built from ItemCacheModule, whose companion supplies the enriched product
 * fetcher and the recommended items adapter.
 */
package com.taltelin.mobile.startmycart.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.startmycart.impl.service.ItemCacheIntentService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavoritesFeatureModule_ContributeItemCacheIntentServiceInjector.ItemCacheIntentServiceSubcomponent.class)
public abstract class FavoritesFeatureModule_ContributeItemCacheIntentServiceInjector {
  private FavoritesFeatureModule_ContributeItemCacheIntentServiceInjector() {}

  /**
   * Binds the subcomponent factory into the injector map under ItemCacheIntentService.class, so
   * the service is found by its exact class.
   */
  @Binds
  @ClassKey(ItemCacheIntentService.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ItemCacheIntentServiceSubcomponent.Factory builder);

  /**
   * The subcomponent reuses FragmentScope, so scoped bindings in it live as long as one service's
   * subcomponent.
   */
  @FragmentScope
  @Subcomponent(modules = ItemCacheModule.class)
  public interface ItemCacheIntentServiceSubcomponent extends AndroidInjector<ItemCacheIntentService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ItemCacheIntentService> {
    }
  }
}

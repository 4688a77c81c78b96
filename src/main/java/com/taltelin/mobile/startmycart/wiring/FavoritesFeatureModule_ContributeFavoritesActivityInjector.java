/*
 * Registers the injector for FavoritesActivity by binding its subcomponent factory into a
 * class-keyed map. An injection request for that activity class then creates a subcomponent built
 * from FavoritesViewModelModule.
 */
package com.taltelin.mobile.startmycart.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.startmycart.impl.view.FavoritesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavoritesFeatureModule_ContributeFavoritesActivityInjector.FavoritesActivitySubcomponent.class)
public abstract class FavoritesFeatureModule_ContributeFavoritesActivityInjector {
  private FavoritesFeatureModule_ContributeFavoritesActivityInjector() {}

  /**
   * The ClassKey has to match the injected class exactly, since the injector map is looked up by
   * the instance's class; a subclass of FavoritesActivity would not find this entry.
   */
  @Binds
  @ClassKey(FavoritesActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoritesActivitySubcomponent.Factory builder);

  /**
   * ActivityScope lets bindings in this subcomponent that carry the same scope be shared for the
   * life of one activity's subcomponent.
   */
  @ActivityScope
  @Subcomponent(modules = FavoritesViewModelModule.class)
  public interface FavoritesActivitySubcomponent extends AndroidInjector<FavoritesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesActivity> {
    }
  }
}

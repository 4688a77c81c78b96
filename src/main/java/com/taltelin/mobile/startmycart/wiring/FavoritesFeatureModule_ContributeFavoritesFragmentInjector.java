/*
 * Registers the injector for FavoritesFragment by binding its subcomponent factory into a
 * class-keyed map. An injection request for that fragment class then creates a subcomponent built
 * from FavoritesViewModelModule.
 */
package com.taltelin.mobile.startmycart.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.startmycart.impl.view.FavoritesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavoritesFeatureModule_ContributeFavoritesFragmentInjector.FavoritesFragmentSubcomponent.class)
public abstract class FavoritesFeatureModule_ContributeFavoritesFragmentInjector {
  private FavoritesFeatureModule_ContributeFavoritesFragmentInjector() {}

  /**
   * The ClassKey has to match the injected class exactly, since the injector map is looked up by
   * the instance's class; a subclass of FavoritesFragment would not find this entry.
   */
  @Binds
  @ClassKey(FavoritesFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoritesFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope lets bindings in this subcomponent that carry the same scope be shared for the
   * life of one fragment's subcomponent.
   */
  @FragmentScope
  @Subcomponent(modules = FavoritesViewModelModule.class)
  public interface FavoritesFragmentSubcomponent extends AndroidInjector<FavoritesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesFragment> {
    }
  }
}

/*
 * Registers the injector for FavoritesCarouselFragment. A map entry keyed by that class points to
 * a subcomponent factory, and the subcomponent's graph adds FavoritesViewModelModule and
 * CartModule to its parent's bindings.
 */
package com.taltelin.mobile.startmycart.wiring;

import com.taltelin.mobile.cart.injection.CartModule;
import com.taltelin.mobile.startmycart.impl.view.FavoritesCarouselFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FavoritesCarouselFragmentModule_ContributeFavoritesCarouselFragmentInjector.FavoritesCarouselFragmentSubcomponent.class)
public abstract class FavoritesCarouselFragmentModule_ContributeFavoritesCarouselFragmentInjector {
  /**
   * Private so the module is never instantiated; only its annotations and its abstract binding are
   * read.
   */
  private FavoritesCarouselFragmentModule_ContributeFavoritesCarouselFragmentInjector() {}

  /**
   * Binds the subcomponent factory into the class-keyed injector map, so a lookup by
   * FavoritesCarouselFragment.class finds this entry.
   */
  @Binds
  @ClassKey(FavoritesCarouselFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoritesCarouselFragmentSubcomponent.Factory builder);

  /**
   * Unlike the activity and fragment subcomponents, it carries no scope annotation, and it also
   * installs CartModule.
   */
  @Subcomponent(modules = {
      FavoritesViewModelModule.class,
      CartModule.class
  })
  public interface FavoritesCarouselFragmentSubcomponent extends AndroidInjector<FavoritesCarouselFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesCarouselFragment> {
    }
  }
}

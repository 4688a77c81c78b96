/*
 * Makes the ToaHomeBannerFragment injectable by declaring a subcomponent for it and binding that
 * subcomponent's factory into the class-keyed map of injector factories. Unlike the item fallout
 * module, this subcomponent carries no scope annotation.
 */
package com.taltelin.mobile.common.wiring;

import com.taltelin.mobile.home.common.view.toa.ToaHomeBannerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = HomeToaModule_ContributesToaHomeBannerFragment.ToaHomeBannerFragmentSubcomponent.class)
public abstract class HomeToaModule_ContributesToaHomeBannerFragment {
  /**
   * Private so the module cannot be instantiated; Dagger only reads its annotations and abstract
   * binding.
   */
  private HomeToaModule_ContributesToaHomeBannerFragment() {}

  /**
   * Registers the factory under the fragment's class so dispatch by class finds it.
   */
  @Binds
  @IntoMap
  @ClassKey(ToaHomeBannerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ToaHomeBannerFragmentSubcomponent.Factory factory);

  /**
   * Without a scope annotation, scoped bindings cannot be tied to this subcomponent.
   */
  @Subcomponent
  public interface ToaHomeBannerFragmentSubcomponent extends AndroidInjector<ToaHomeBannerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ToaHomeBannerFragment> {}
  }
}

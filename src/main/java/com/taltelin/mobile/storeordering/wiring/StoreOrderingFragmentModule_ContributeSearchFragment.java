/*
 * Registers StoreOrderingSearchFragment with dagger.android. The module declares an unscoped
 * subcomponent for the fragment and binds its factory into the class-keyed map of AndroidInjector
 * factories. This lets a DispatchingAndroidInjector create the subcomponent when the fragment is
 * injected.
 */
package com.taltelin.mobile.storeordering.wiring;

import com.taltelin.mobile.storeordering.view.fragments.StoreOrderingSearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = StoreOrderingFragmentModule_ContributeSearchFragment.StoreOrderingSearchFragmentSubcomponent.class
)
public abstract class StoreOrderingFragmentModule_ContributeSearchFragment {
  private StoreOrderingFragmentModule_ContributeSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StoreOrderingSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoreOrderingSearchFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent declares no scope and no modules, so it resolves only bindings that its
   * parent component provides.
   */
  @Subcomponent
  public interface StoreOrderingSearchFragmentSubcomponent extends AndroidInjector<StoreOrderingSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreOrderingSearchFragment> {}
  }
}

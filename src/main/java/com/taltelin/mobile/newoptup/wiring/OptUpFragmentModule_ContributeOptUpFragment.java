/*
 * Registers OptUpFragment with Dagger's Android injection: a fragment-scoped subcomponent injects
 * the fragment, and its factory is bound into the map of injector factories keyed by the
 * fragment's class.
 */
package com.taltelin.mobile.newoptup.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.newoptup.impl.ui.OptUpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = {
    OptUpFragmentModule_ContributeOptUpFragment.OptUpFragmentSubcomponent.class
  }
)
public abstract class OptUpFragmentModule_ContributeOptUpFragment {
  private OptUpFragmentModule_ContributeOptUpFragment() {}

  // The ClassKey lets the Android injector find this factory by OptUpFragment.class when that
  // fragment asks to be injected.
  @Binds
  @IntoMap
  @ClassKey(OptUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OptUpFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface OptUpFragmentSubcomponent extends AndroidInjector<OptUpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OptUpFragment> {
    }
  }
}

/*
 * Makes NoFuelCentreFoundDialogFragment injectable through AndroidInjector. The fragment's
 * subcomponent factory is bound into the class-keyed injector map. Each injection request then
 * builds a new subcomponent, which fills that single fragment instance.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.krogerpay.fuelpay.ui.NoFuelCentreFoundDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        FuelPayFragmentsModule_ContributeNoFuelCentreFoundDialogFragment.NoFuelCentreFoundDialogFragmentSubcomponent.class
    }
)
public abstract class FuelPayFragmentsModule_ContributeNoFuelCentreFoundDialogFragment {
  private FuelPayFragmentsModule_ContributeNoFuelCentreFoundDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(NoFuelCentreFoundDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NoFuelCentreFoundDialogFragmentSubcomponent.Factory builder);

  // Bindings marked @FragmentScope are shared within one subcomponent instance, which means within
  // one injected dialog, and are not shared across dialogs.
  @FragmentScope
  @Subcomponent
  public interface NoFuelCentreFoundDialogFragmentSubcomponent extends
      AndroidInjector<NoFuelCentreFoundDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoFuelCentreFoundDialogFragment> {
    }
  }
}

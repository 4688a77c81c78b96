/*
 * Lets FuelPayEnableLocationDialogFragment be field-injected through AndroidInjector: the module
 * declares a fragment-scoped subcomponent and binds that subcomponent's factory into a map keyed
 * by fragment class. A DispatchingAndroidInjector looks up the factory there when the fragment
 * asks to be injected.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayEnableLocationDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        FuelPayFragmentsModule_ContributeFuelPayLocationDialogFragment.FuelPayEnableLocationDialogFragmentSubcomponent.class
    }
)
public abstract class FuelPayFragmentsModule_ContributeFuelPayLocationDialogFragment {
  // The private constructor keeps this abstract module holder from being instantiated.
  private FuelPayFragmentsModule_ContributeFuelPayLocationDialogFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(FuelPayEnableLocationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FuelPayEnableLocationDialogFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface FuelPayEnableLocationDialogFragmentSubcomponent extends
      AndroidInjector<FuelPayEnableLocationDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FuelPayEnableLocationDialogFragment> {
    }
  }
}

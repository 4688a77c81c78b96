/*
 * Registers ToaFuelPayFragment with the class-keyed AndroidInjector map. Its fragment-scoped
 * subcomponent factory becomes the map value, so a dispatching injector can build a subcomponent
 * and inject the fragment by its runtime class.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.krogerpay.fuelpay.ui.ToaFuelPayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        FuelPayFragmentsModule_ContributeToaFuelPayFragment.ToaFuelPayFragmentSubcomponent.class
    }
)
public abstract class FuelPayFragmentsModule_ContributeToaFuelPayFragment {
  private FuelPayFragmentsModule_ContributeToaFuelPayFragment() {
  }

  // @ClassKey ties this entry to ToaFuelPayFragment.class. A second binding with the same key
  // would be a duplicate map key, and Dagger rejects that when it validates the graph.
  @Binds
  @IntoMap
  @ClassKey(ToaFuelPayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ToaFuelPayFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ToaFuelPayFragmentSubcomponent extends AndroidInjector<ToaFuelPayFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ToaFuelPayFragment> {
    }
  }
}

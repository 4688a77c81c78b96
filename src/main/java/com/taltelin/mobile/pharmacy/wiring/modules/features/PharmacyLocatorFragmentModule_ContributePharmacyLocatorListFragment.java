/*
 * Registers an injector for PharmacyLocatorListFragment. The module declares a child subcomponent,
 * and its map binding lets the dispatching injector find that subcomponent's factory by the
 * fragment's class and build a fresh subcomponent each time a fragment is injected.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list.PharmacyLocatorListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyLocatorFragmentModule_ContributePharmacyLocatorListFragment
            .PharmacyLocatorListFragmentSubcomponent.class)
public abstract class PharmacyLocatorFragmentModule_ContributePharmacyLocatorListFragment {

  /**
   * Private, so the class is never instantiated; it only carries binding declarations.
   */
  private PharmacyLocatorFragmentModule_ContributePharmacyLocatorListFragment() {}

  /**
   * Lookup uses the instance's exact runtime class, so a subclass of the fragment finds no entry
   * here.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacyLocatorListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyLocatorListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface PharmacyLocatorListFragmentSubcomponent
      extends AndroidInjector<PharmacyLocatorListFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyLocatorListFragment> {}
  }
}

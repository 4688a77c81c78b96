/*
 * Registers an injector for PharmacyMenuFragment. The subcomponent is declared as a child of the
 * installing component, and the map entry keyed by this class routes injection requests to its
 * factory, giving each fragment instance a separate subcomponent.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyMenuFragmentModule_ContributePharmacyMenuFragment.PharmacyMenuFragmentSubcomponent.class)
public abstract class PharmacyMenuFragmentModule_ContributePharmacyMenuFragment {

  private PharmacyMenuFragmentModule_ContributePharmacyMenuFragment() {}

  /**
   * Maps the exact class only, so a subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacyMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyMenuFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings here are created once per fragment's subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface PharmacyMenuFragmentSubcomponent extends AndroidInjector<PharmacyMenuFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyMenuFragment> {}
  }
}

/*
 * Contributes an injector for PharmacySelectCardFragment. The installing component gains this
 * child subcomponent, and the class-keyed map entry lets the dispatching injector locate its
 * factory and build a new subcomponent each time a fragment of exactly this class is injected.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.wallet.ui.selectcard.PharmacySelectCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyWalletFragmentModule_ContributePharmacySelectCardFragment
            .PharmacySelectCardFragmentSubcomponent.class)
public abstract class PharmacyWalletFragmentModule_ContributePharmacySelectCardFragment {

  private PharmacyWalletFragmentModule_ContributePharmacySelectCardFragment() {}

  /**
   * Without this entry, injecting the fragment would find no factory for its class and fail at run
   * time.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacySelectCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacySelectCardFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so it supplies only parent bindings and the fragment instance passed to
   * the factory.
   */
  @FragmentScope
  @Subcomponent
  public interface PharmacySelectCardFragmentSubcomponent
      extends AndroidInjector<PharmacySelectCardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacySelectCardFragment> {}
  }
}

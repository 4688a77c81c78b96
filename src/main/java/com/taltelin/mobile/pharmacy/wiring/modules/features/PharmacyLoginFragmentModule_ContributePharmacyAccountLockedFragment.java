/*
 * Contributes an injector for PharmacyAccountLockedFragment. The parent component learns of the
 * child subcomponent through the module annotation, and the map entry tells the dispatching
 * injector which factory to call for this fragment class, producing a new subcomponent for each
 * fragment that is injected.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.login.ui.accountlocked.PharmacyAccountLockedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module,
 * giving it access to that parent's bindings.
 */
@Module(
    subcomponents =
        PharmacyLoginFragmentModule_ContributePharmacyAccountLockedFragment
            .PharmacyAccountLockedFragmentSubcomponent.class)
public abstract class PharmacyLoginFragmentModule_ContributePharmacyAccountLockedFragment {

  private PharmacyLoginFragmentModule_ContributePharmacyAccountLockedFragment() {}

  /**
   * Binds the subcomponent's factory as a map value under this fragment's class key.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacyAccountLockedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyAccountLockedFragmentSubcomponent.Factory builder);

  /**
   * Has no modules of its own, so everything it injects must come from ancestor components or from
   * the fragment instance.
   */
  @FragmentScope
  @Subcomponent
  public interface PharmacyAccountLockedFragmentSubcomponent
      extends AndroidInjector<PharmacyAccountLockedFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyAccountLockedFragment> {}
  }
}

/*
 * Lets PharmacyLoginEntryFragment receive its dependencies. Installing this module adds a child
 * subcomponent to the parent, and the class-keyed map binding routes injection of this fragment
 * type to that subcomponent's factory, which creates one per fragment instance.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.login.ui.entry.PharmacyLoginEntryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyLoginFragmentModule_ContributePharmacyLoginEntryFragment
            .PharmacyLoginEntryFragmentSubcomponent.class)
public abstract class PharmacyLoginFragmentModule_ContributePharmacyLoginEntryFragment {

  private PharmacyLoginFragmentModule_ContributePharmacyLoginEntryFragment() {}

  /**
   * Without this entry the dispatching injector has no factory for the fragment's class, and
   * injecting it fails at run time.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacyLoginEntryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyLoginEntryFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope ties scoped instances to the lifetime of one fragment's subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface PharmacyLoginEntryFragmentSubcomponent
      extends AndroidInjector<PharmacyLoginEntryFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyLoginEntryFragment> {}
  }
}

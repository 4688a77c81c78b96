/*
 * Makes AddressEntryFragment injectable through Dagger Android. It declares a fragment-scoped
 * subcomponent with AddressBookViewModelModule and binds its factory into the class-keyed injector
 * map. Each fragment injection looks up this entry and builds a new subcomponent, which scopes its
 * view-model bindings to that fragment.
 */
package com.taltelin.mobile.addressbook.wiring;

import com.taltelin.mobile.addressbook.impl.ui.AddressEntryFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddressBookFeatureModule_ContributeAddressEntryFragment.AddressEntryFragmentSubcomponent.class)
public abstract class AddressBookFeatureModule_ContributeAddressEntryFragment {
  private AddressBookFeatureModule_ContributeAddressEntryFragment() {
  }

  /**
   * Add an {@link AddressEntryFragment}.
   */
  @FragmentScope
  @Subcomponent(modules = {
      AddressBookViewModelModule.class
  })
  public interface AddressEntryFragmentSubcomponent extends AndroidInjector<AddressEntryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressEntryFragment> {
    }
  }

  /**
   * The map value is typed as a wildcard factory so entries for different classes can share one
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(AddressEntryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddressEntryFragmentSubcomponent.Factory factory);
}

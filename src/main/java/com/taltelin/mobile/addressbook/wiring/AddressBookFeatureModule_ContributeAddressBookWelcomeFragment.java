/*
 * Adds AddressBookWelcomeFragment to the injector map used by Dagger Android. It defines a
 * FragmentScope subcomponent that installs AddressBookViewModelModule and binds its factory under
 * the fragment's class key. The dispatching injector reads that map entry, creates the
 * subcomponent and injects the fragment's fields.
 */
package com.taltelin.mobile.addressbook.wiring;

import com.taltelin.mobile.addressbook.impl.ui.AddressBookWelcomeFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddressBookFeatureModule_ContributeAddressBookWelcomeFragment.AddressBookWelcomeFragmentSubcomponent.class)
public abstract class AddressBookFeatureModule_ContributeAddressBookWelcomeFragment {
  private AddressBookFeatureModule_ContributeAddressBookWelcomeFragment() {
  }

  /**
   * Add an {@link AddressBookWelcomeFragment}.
   */
  @FragmentScope
  @Subcomponent(modules = {
      AddressBookViewModelModule.class
  })
  public interface AddressBookWelcomeFragmentSubcomponent extends AndroidInjector<AddressBookWelcomeFragment> {
    // The subcomponent receives the fragment instance through this factory, which
    // AndroidInjector.Factory defines as create(instance).
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressBookWelcomeFragment> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(AddressBookWelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddressBookWelcomeFragmentSubcomponent.Factory factory);
}

/*
 * Connects AddressBookListFragment to Dagger Android injection. It declares a fragment-scoped
 * subcomponent with AddressBookViewModelModule and binds its factory into the class-keyed injector
 * map. Each fragment instance that requests injection gets its own subcomponent, so
 * fragment-scoped objects are not shared between instances.
 */
package com.taltelin.mobile.addressbook.wiring;

import com.taltelin.mobile.addressbook.impl.ui.AddressBookListFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddressBookFeatureModule_ContributeAddressBookListFragment.AddressBookListFragmentSubcomponent.class)
public abstract class AddressBookFeatureModule_ContributeAddressBookListFragment {
  private AddressBookFeatureModule_ContributeAddressBookListFragment() {
  }

  /**
   * Add an {@link AddressBookListFragment}.
   */
  @FragmentScope
  @Subcomponent(modules = {
      AddressBookViewModelModule.class
  })
  public interface AddressBookListFragmentSubcomponent extends AndroidInjector<AddressBookListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressBookListFragment> {
    }
  }

  /**
   * Two bindings under the same class key in one map would fail, so this key must be registered
   * only once per graph.
   */
  @Binds
  @IntoMap
  @ClassKey(AddressBookListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddressBookListFragmentSubcomponent.Factory factory);
}

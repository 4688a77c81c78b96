/*
 * Registers AddressBookActivity with Dagger Android's injector map. It declares an activity-scoped
 * subcomponent that installs AddressBookViewModelModule, and binds that subcomponent's factory
 * into the class-keyed multibound map. When the activity asks to be injected, the dispatching
 * injector finds this key, creates a fresh subcomponent and injects it.
 */
package com.taltelin.mobile.addressbook.wiring;

import com.taltelin.mobile.addressbook.impl.ui.AddressBookActivity;
import com.taltelin.mobile.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddressBookFeatureModule_ContributeAddressBookActivity.AddressBookActivitySubcomponent.class)
public abstract class AddressBookFeatureModule_ContributeAddressBookActivity {
  private AddressBookFeatureModule_ContributeAddressBookActivity() {
  }

  /**
   * Add an {@link AddressBookActivity}.
   */
  @ActivityScope
  @Subcomponent(modules = {
      AddressBookViewModelModule.class
  })
  public interface AddressBookActivitySubcomponent extends AndroidInjector<AddressBookActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressBookActivity> {
    }
  }

  /**
   * The key must match the activity's runtime class exactly, or its lookup in the map finds no
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(AddressBookActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddressBookActivitySubcomponent.Factory factory);
}

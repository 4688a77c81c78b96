/*
 * Lets Dagger Android inject AddressBookComposeActivity. It declares a subcomponent in
 * ActivityScope that carries AddressBookViewModelModule. It then puts that subcomponent's factory
 * into the injector map under the activity's class. Each injection request for that class builds a
 * new subcomponent, so scoped bindings live as long as that one activity instance.
 */
package com.taltelin.mobile.addressbook.wiring;

import com.taltelin.mobile.addressbook.impl.AddressBookComposeActivity;
import com.taltelin.mobile.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddressBookFeatureModule_ContributeAddressBookComposeActivity.AddressBookComposeActivitySubcomponent.class)
public abstract class AddressBookFeatureModule_ContributeAddressBookComposeActivity {
  private AddressBookFeatureModule_ContributeAddressBookComposeActivity() {
  }

  /**
   * Add an {@link AddressBookComposeActivity}.
   */
  @ActivityScope
  @Subcomponent(modules = {
      AddressBookViewModelModule.class
  })
  public interface AddressBookComposeActivitySubcomponent extends AndroidInjector<AddressBookComposeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressBookComposeActivity> {
    }
  }

  @Binds
  @IntoMap
  @ClassKey(AddressBookComposeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddressBookComposeActivitySubcomponent.Factory factory);
}

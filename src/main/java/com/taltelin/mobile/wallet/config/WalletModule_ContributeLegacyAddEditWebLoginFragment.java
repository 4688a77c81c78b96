/*
 * Adds an entry to the map of injector factories keyed by class, so an AddEditWebLoginFragment can
 * be injected by looking up its class. The entry points to the factory of a FragmentScope
 * subcomponent, so scoped bindings last as long as one subcomponent instance.
 */
package com.taltelin.mobile.wallet.config;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.wallet.ui.weblogin.AddEditWebLoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = WalletModule_ContributeLegacyAddEditWebLoginFragment.AddEditWebLoginFragmentSubcomponent.class
)
public abstract class WalletModule_ContributeLegacyAddEditWebLoginFragment {
  private WalletModule_ContributeLegacyAddEditWebLoginFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(AddEditWebLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddEditWebLoginFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface AddEditWebLoginFragmentSubcomponent extends AndroidInjector<AddEditWebLoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddEditWebLoginFragment> {}
  }
}

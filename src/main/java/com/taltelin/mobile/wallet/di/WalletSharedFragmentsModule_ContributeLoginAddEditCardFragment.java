/*
 * Registers a Dagger-Android injector for LoginAddEditCardFragment. The subcomponent's factory is
 * bound into the injector map under the fragment's class. When that fragment is injected, this
 * factory is found by class and creates a FragmentScope subcomponent that fills the fragment's
 * injected members.
 */
package com.taltelin.mobile.wallet.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.wallet.ui.addeditcard.LoginAddEditCardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WalletSharedFragmentsModule_ContributeLoginAddEditCardFragment.LoginAddEditCardFragmentSubcomponent.class
)
public abstract class WalletSharedFragmentsModule_ContributeLoginAddEditCardFragment {
  /**
   * The module holds only an abstract binding and is never instantiated.
   */
  private WalletSharedFragmentsModule_ContributeLoginAddEditCardFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(LoginAddEditCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginAddEditCardFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is created for every injected fragment, so FragmentScope bindings are
   * shared only within that one fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface LoginAddEditCardFragmentSubcomponent extends AndroidInjector<LoginAddEditCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginAddEditCardFragment> {
    }
  }
}

/*
 * Registers a Dagger-Android injector for EProtectBottomSheetFragment. The subcomponent's factory
 * is put into the injector map keyed by the fragment's class. At injection time the fragment's
 * class selects this factory, which creates a FragmentScope subcomponent for that one fragment and
 * injects it.
 */
package com.taltelin.mobile.wallet.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.wallet.ui.eprotect.EProtectBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WalletSharedFragmentsModule_ContributeEProtectBottomSheetFragment.EProtectBottomSheetFragmentSubcomponent.class
)
public abstract class WalletSharedFragmentsModule_ContributeEProtectBottomSheetFragment {
  /**
   * The module has only an abstract binding, so it is never instantiated.
   */
  private WalletSharedFragmentsModule_ContributeEProtectBottomSheetFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(EProtectBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EProtectBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * Each injection builds a fresh subcomponent, so FragmentScope bindings are shared only within
   * one fragment instance.
   */
  @FragmentScope
  @Subcomponent
  public interface EProtectBottomSheetFragmentSubcomponent extends AndroidInjector<EProtectBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EProtectBottomSheetFragment> {
    }
  }
}

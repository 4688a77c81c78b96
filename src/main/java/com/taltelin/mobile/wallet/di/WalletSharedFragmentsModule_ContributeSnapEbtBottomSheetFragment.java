/*
 * Registers a Dagger-Android injector for SnapEbtAlertBottomSheetFragment. The subcomponent's
 * factory is bound into the injector map keyed by that class. Injecting the fragment looks up the
 * factory by class, creates a FragmentScope subcomponent for that fragment and injects it.
 */
package com.taltelin.mobile.wallet.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.wallet.ui.snapebt.SnapEbtAlertBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = WalletSharedFragmentsModule_ContributeSnapEbtBottomSheetFragment.SnapEbtAlertBottomSheetFragmentSubcomponent.class
)
public abstract class WalletSharedFragmentsModule_ContributeSnapEbtBottomSheetFragment {
  /**
   * The module contains only an abstract binding, so it is never instantiated.
   */
  private WalletSharedFragmentsModule_ContributeSnapEbtBottomSheetFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SnapEbtAlertBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SnapEbtAlertBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * Every injection creates a separate subcomponent, so FragmentScope bindings last only for one
   * fragment instance.
   */
  @FragmentScope
  @Subcomponent
  public interface SnapEbtAlertBottomSheetFragmentSubcomponent extends AndroidInjector<SnapEbtAlertBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SnapEbtAlertBottomSheetFragment> {
    }
  }
}

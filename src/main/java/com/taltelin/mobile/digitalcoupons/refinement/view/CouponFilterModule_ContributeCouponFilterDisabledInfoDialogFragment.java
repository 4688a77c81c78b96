/*
 * Registers a fragment-scoped subcomponent for CouponFilterDisabledInfoDialogFragment. It also
 * binds that subcomponent's factory into the Android injector map, keyed by the fragment's class,
 * so a dispatching injector can find the factory when the fragment is injected.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view;

import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Used to provide sub component and fragment injection.
 */
@Module(
    subcomponents = CouponFilterModule_ContributeCouponFilterDisabledInfoDialogFragment.CouponFilterDisabledInfoDialogFragmentSubcomponent.class
)
public abstract class CouponFilterModule_ContributeCouponFilterDisabledInfoDialogFragment {
  private CouponFilterModule_ContributeCouponFilterDisabledInfoDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CouponFilterDisabledInfoDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CouponFilterDisabledInfoDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface CouponFilterDisabledInfoDialogFragmentSubcomponent extends
      AndroidInjector<CouponFilterDisabledInfoDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponFilterDisabledInfoDialogFragment> {}
  }
}

/*
 * Lets Dagger's Android injection reach CustomizeCouponsBottomSheetFragment. A multibinding puts
 * the factory of a fragment-scoped subcomponent into a map keyed by the fragment class. When the
 * fragment is injected, that factory creates a subcomponent, with
 * CouponFilterAndSortProviderModule installed, which fills the fragment's fields.
 */
package com.taltelin.mobile.savings.landing.di;

import com.taltelin.mobile.coupon.list.preferences.view.CustomizeCouponsBottomSheetFragment;
import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.digitalcoupons.refinement.view.CouponFilterAndSortProviderModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SavingsCenterFeatureModule_ContributeCustomizeCouponsBottomSheetFragment.CustomizeCouponsBottomSheetFragmentSubcomponent.class
)
public abstract class SavingsCenterFeatureModule_ContributeCustomizeCouponsBottomSheetFragment {
  private SavingsCenterFeatureModule_ContributeCustomizeCouponsBottomSheetFragment() {}

  /**
   * A second entry for the same class key in this map makes Dagger reject the graph as a
   * duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomizeCouponsBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CustomizeCouponsBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings are shared within one subcomponent, so each injected fragment gets its
   * own.
   */
  @Subcomponent(
    modules = CouponFilterAndSortProviderModule.class
  )
  @FragmentScope
  public interface CustomizeCouponsBottomSheetFragmentSubcomponent extends AndroidInjector<CustomizeCouponsBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomizeCouponsBottomSheetFragment> {}
  }
}

/*
 * Registers an injector for CouponExclusionsListFragment with Dagger's Android injection. The
 * module declares a fragment-scoped subcomponent that installs CouponFilterAndSortProviderModule.
 * It puts that subcomponent's factory into a map keyed by the fragment's class, where injection
 * looks it up to build a subcomponent for each fragment instance.
 */
package com.taltelin.mobile.savings.landing.di;

import com.taltelin.mobile.coupon.list.preferences.view.CouponExclusionsListFragment;
import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.digitalcoupons.refinement.view.CouponFilterAndSortProviderModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SavingsCenterFeatureModule_ContributeCouponPreferencesListFragment.CouponExclusionsListFragmentSubcomponent.class
)
public abstract class SavingsCenterFeatureModule_ContributeCouponPreferencesListFragment {
  /**
   * Never instantiated, because Dagger reads only its abstract declarations.
   */
  private SavingsCenterFeatureModule_ContributeCouponPreferencesListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CouponExclusionsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CouponExclusionsListFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = CouponFilterAndSortProviderModule.class
  )
  @FragmentScope
  public interface CouponExclusionsListFragmentSubcomponent extends AndroidInjector<CouponExclusionsListFragment> {
    /**
     * create receives the fragment instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponExclusionsListFragment> {}
  }
}

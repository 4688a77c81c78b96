/*
 * Registers a dagger.android injector for MembershipCancelationFragment. The abstract binding puts
 * the nested subcomponent's factory into the map of AndroidInjector.Factory values, keyed by the
 * fragment class. A DispatchingAndroidInjector looks up that key to create a FragmentScope
 * subcomponent, which then injects the fragment.
 */
package com.taltelin.mobile.membership.enrollment.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipCancelationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MembershipFeatureModule_ContributeMembershipCancelationFragment.MembershipCancelationFragmentSubcomponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
abstract public class MembershipFeatureModule_ContributeMembershipCancelationFragment {
  // The private constructor keeps the class a holder of binding declarations that nothing outside
  // it can instantiate.
  private MembershipFeatureModule_ContributeMembershipCancelationFragment() {
  }

  /** Binds the subcomponent factory into the injector map under the fragment's class. */
  @ClassKey(MembershipCancelationFragment.class)
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MembershipCancelationFragmentSubcomponent.Factory builder);

  /** A `@FragmentScope` subcomponent. */
  @FragmentScope
  @Subcomponent
  public interface MembershipCancelationFragmentSubcomponent
      extends AndroidInjector<MembershipCancelationFragment> {
    /**
     * Dagger implements this factory, and it is the value stored in the injector map. Each create
     * call builds a new subcomponent for the fragment instance it receives.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MembershipCancelationFragment> {
    }
  }
}

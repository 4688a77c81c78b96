/*
 * Does for MembershipFeedbackFragment what the cancelation module does for its fragment. It binds
 * a FragmentScope subcomponent factory into the AndroidInjector.Factory map under the fragment
 * class, so that dispatching injection can find it by that key when the fragment asks to be
 * injected.
 */
package com.taltelin.mobile.membership.enrollment.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.membership.enrollment.ui.management.MembershipFeedbackFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MembershipFeatureModule_ContributeMembershipFeedbackFragment.MembershipFeedbackFragmentSubcomponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
abstract public class MembershipFeatureModule_ContributeMembershipFeedbackFragment {
  // Private so the class serves only as a holder of annotations and cannot be constructed
  // elsewhere.
  private MembershipFeatureModule_ContributeMembershipFeedbackFragment() {
  }

  /** Binds the subcomponent factory into the injector map under the fragment's class. */
  @ClassKey(MembershipFeedbackFragment.class)
  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MembershipFeedbackFragmentSubcomponent.Factory builder);

  /** A `@FragmentScope` subcomponent. */
  @FragmentScope
  @Subcomponent
  public interface MembershipFeedbackFragmentSubcomponent
      extends AndroidInjector<MembershipFeedbackFragment> {
    /**
     * The map stores this factory and calls create once per fragment instance to build its
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MembershipFeedbackFragment> {
    }
  }
}

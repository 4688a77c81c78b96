/*
 * Registers RedeemedCouponOnboardingFragment for Dagger Android injection. The binding adds an
 * entry, keyed by the fragment's class, to the map that DispatchingAndroidInjector reads. The
 * entry's value is the factory of a fragment-scoped subcomponent that injects one fragment.
 */
package com.taltelin.mobile.coupon.onboarding.di;

import com.taltelin.mobile.coupon.onboarding.view.redeemedcoupon.RedeemedCouponOnboardingFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FeatureOnboardingModule_ContributesRedeemedCouponOnboardingFragment.RedeemedCouponOnboardingFragmentSubcomponent.class
)
public abstract class FeatureOnboardingModule_ContributesRedeemedCouponOnboardingFragment {
  /**
   * Private constructor: the class only carries binding declarations and is never instantiated.
   */
  private FeatureOnboardingModule_ContributesRedeemedCouponOnboardingFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(RedeemedCouponOnboardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RedeemedCouponOnboardingFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so this subcomponent relies on its parent's bindings. FragmentScope
   * bindings live as long as one subcomponent instance.
   */
  @FragmentScope
  @Subcomponent
  public interface RedeemedCouponOnboardingFragmentSubcomponent extends AndroidInjector<RedeemedCouponOnboardingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RedeemedCouponOnboardingFragment> {
    }
  }
}

/*
 * Lets dagger.android inject CheckoutItemReviewBottomSheetFragment. The subcomponent factory is
 * bound into the map keyed by that fragment class, and an injector looking up the fragment's class
 * finds it and builds a subcomponent for that fragment.
 */
package com.taltelin.mobile.checkout.wiring;

import com.taltelin.mobile.checkout.impl.ui.revieworder.checkoutitemreview.CheckoutItemReviewBottomSheetFragment;
import com.taltelin.mobile.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CheckoutFragmentsModule_ContributeCheckoutItemReviewBottomSheetFragment.CheckoutItemReviewBottomSheetFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeCheckoutItemReviewBottomSheetFragment {
  private CheckoutFragmentsModule_ContributeCheckoutItemReviewBottomSheetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CheckoutItemReviewBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CheckoutItemReviewBottomSheetFragmentSubcomponent.Factory builder);

  /**
   * With no modules listed, the subcomponent sees only its parent's bindings. FragmentScope ones
   * are kept for the life of that one fragment's subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface CheckoutItemReviewBottomSheetFragmentSubcomponent extends AndroidInjector<CheckoutItemReviewBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckoutItemReviewBottomSheetFragment> {}
  }
}

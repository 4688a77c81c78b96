/*
 * Registers the Dagger Android injector for AllReviewsFragment. The module declares a
 * fragment-scoped subcomponent and binds its factory into the multibound injector map under the
 * key AllReviewsFragment.class. When that fragment is injected, the factory creates a subcomponent
 * for that instance and fills its fields.
 */
package com.taltelin.mobile.pdp.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pdp.impl.ui.rating.AllReviewsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ProductDetailsFragmentModule_ContributeAllReviewsFragment.AllReviewsFragmentSubcomponent.class
)
public abstract class ProductDetailsFragmentModule_ContributeAllReviewsFragment {
  /**
   * The private constructor prevents instances; Dagger uses only the abstract declarations.
   */
  private ProductDetailsFragmentModule_ContributeAllReviewsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(AllReviewsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AllReviewsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface AllReviewsFragmentSubcomponent extends AndroidInjector<AllReviewsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AllReviewsFragment> {}
  }
}

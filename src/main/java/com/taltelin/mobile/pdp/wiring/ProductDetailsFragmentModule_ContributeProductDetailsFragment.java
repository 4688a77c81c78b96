/*
 * Registers the Dagger Android injector for ProductDetailsFragment. A fragment-scoped subcomponent
 * has its factory bound into the class-keyed injector map. When the fragment is injected, the
 * entry for ProductDetailsFragment.class creates a subcomponent for that instance and injects its
 * members.
 */
package com.taltelin.mobile.pdp.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ProductDetailsFragmentModule_ContributeProductDetailsFragment.ProductDetailsFragmentSubcomponent.class
)
public abstract class ProductDetailsFragmentModule_ContributeProductDetailsFragment {
  private ProductDetailsFragmentModule_ContributeProductDetailsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProductDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductDetailsFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ProductDetailsFragmentSubcomponent extends AndroidInjector<ProductDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailsFragment> {}
  }
}

/*
 * Registers an AndroidInjector factory for ProductDetailsCollapsibleFragment in Dagger's
 * class-keyed injector map, backed by a fragment-scoped subcomponent declared inside this module.
 * When such a fragment is injected, the lookup by its class finds the subcomponent factory. That
 * factory creates a subcomponent which injects the fragment's members.
 */
package com.taltelin.mobile.productcatalog.productdetails.config;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailsCollapsibleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ProductDetailsFeatureModule_ContributeProductDetailsCollapsibleFragment.ProductDetailsCollapsibleFragmentSubcomponent.class
)
public abstract class ProductDetailsFeatureModule_ContributeProductDetailsCollapsibleFragment {
  /**
   * Private so the module is never instantiated; Dagger reads only its binding declarations.
   */
  private ProductDetailsFeatureModule_ContributeProductDetailsCollapsibleFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProductDetailsCollapsibleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductDetailsCollapsibleFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ProductDetailsCollapsibleFragmentSubcomponent extends AndroidInjector<ProductDetailsCollapsibleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailsCollapsibleFragment> {
    }
  }
}

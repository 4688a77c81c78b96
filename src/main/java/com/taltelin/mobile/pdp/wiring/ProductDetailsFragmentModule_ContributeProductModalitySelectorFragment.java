/*
 * Registers the Dagger Android injector for ProductModalitySelectorFragment. The module declares a
 * fragment-scoped subcomponent and places its factory in the class-keyed injector map. When that
 * fragment is injected, a subcomponent is created for that fragment instance and its fields are
 * filled.
 */
package com.taltelin.mobile.pdp.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySelectorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ProductDetailsFragmentModule_ContributeProductModalitySelectorFragment.ProductModalitySelectorFragmentSubcomponent.class
)
public abstract class ProductDetailsFragmentModule_ContributeProductModalitySelectorFragment {
  private ProductDetailsFragmentModule_ContributeProductModalitySelectorFragment() {
  }

  /**
   * Binding the subcomponent's own Factory as AndroidInjector.Factory<?> lets one map hold
   * factories for different target types, with the ClassKey selecting the right one.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductModalitySelectorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductModalitySelectorFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ProductModalitySelectorFragmentSubcomponent extends AndroidInjector<ProductModalitySelectorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductModalitySelectorFragment> {}
  }
}

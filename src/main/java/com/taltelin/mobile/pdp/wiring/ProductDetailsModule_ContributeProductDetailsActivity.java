/*
 * Registers the Dagger Android injector for ProductDetailsActivity. An activity-scoped
 * subcomponent has its factory bound into the class-keyed injector map. That subcomponent installs
 * ProductDetailsFragmentModule and ProductDetailsBindingModule, so their bindings are resolved
 * within each activity's subcomponent instead of the parent graph.
 */
package com.taltelin.mobile.pdp.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ProductDetailsModule_ContributeProductDetailsActivity.ProductDetailsActivitySubcomponent.class
)
public abstract class ProductDetailsModule_ContributeProductDetailsActivity {
  private ProductDetailsModule_ContributeProductDetailsActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProductDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductDetailsActivitySubcomponent.Factory builder);

  /**
   * Bindings from these two modules are reachable only through this subcomponent; removing a
   * module here takes its bindings away from the activity and anything injected beneath it.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
      ProductDetailsFragmentModule.class,
      ProductDetailsBindingModule.class
    }
  )
  public interface ProductDetailsActivitySubcomponent extends AndroidInjector<ProductDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailsActivity> {}
  }
}

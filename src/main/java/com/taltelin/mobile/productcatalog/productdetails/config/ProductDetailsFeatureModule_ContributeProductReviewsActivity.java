/*
 * Adds ProductReviewsActivity to Dagger's class-keyed AndroidInjector map. The entry points to the
 * factory of the activity-scoped subcomponent declared below. When such an activity is injected,
 * that subcomponent is created and injects the activity's members.
 */
package com.taltelin.mobile.productcatalog.productdetails.config;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductReviewsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ProductDetailsFeatureModule_ContributeProductReviewsActivity.ProductReviewsActivitySubcomponent.class
)
public abstract class ProductDetailsFeatureModule_ContributeProductReviewsActivity {
  private ProductDetailsFeatureModule_ContributeProductReviewsActivity() {
  }

  /**
   * Lookups use the runtime class of the object being injected, so only an exact
   * ProductReviewsActivity matches this key, not a subclass.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductReviewsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductReviewsActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ProductReviewsActivitySubcomponent extends AndroidInjector<ProductReviewsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductReviewsActivity> {
    }
  }
}

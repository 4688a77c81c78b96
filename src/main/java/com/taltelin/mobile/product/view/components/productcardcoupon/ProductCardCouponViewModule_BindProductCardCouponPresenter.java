/*
 * Registers how ProductCardCouponPresenter gets injected. The module declares a subcomponent for
 * the presenter and binds that subcomponent's factory into a map keyed by the presenter's class,
 * so a class-based AndroidInjector lookup finds it. The private constructor and abstract binding
 * mean the class is never instantiated.
 */
package com.taltelin.mobile.product.view.components.productcardcoupon;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ProductCardCouponViewModule_BindProductCardCouponPresenter.ProductCardCouponPresenterSubcomponent.class
)
public abstract class ProductCardCouponViewModule_BindProductCardCouponPresenter {
  private ProductCardCouponViewModule_BindProductCardCouponPresenter() {}

  @Binds
  @IntoMap
  @ClassKey(ProductCardCouponPresenter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductCardCouponPresenterSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductCardCouponPresenterSubcomponent extends AndroidInjector<ProductCardCouponPresenter> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductCardCouponPresenter> {
    }
  }
}

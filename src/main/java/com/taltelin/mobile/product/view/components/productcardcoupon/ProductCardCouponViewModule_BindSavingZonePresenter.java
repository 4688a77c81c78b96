/*
 * Does the same registration for SavingZonePresenter: its subcomponent factory is bound into the
 * class-keyed injector map under SavingZonePresenter.class. A class-based AndroidInjector lookup
 * can then create a subcomponent that injects that presenter. Only the key and target type differ
 * from the coupon presenter module in this package.
 */
package com.taltelin.mobile.product.view.components.productcardcoupon;

import com.taltelin.mobile.product.view.components.savingzone.SavingZonePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ProductCardCouponViewModule_BindSavingZonePresenter.SavingZonePresenterSubcomponent.class
)
public abstract class ProductCardCouponViewModule_BindSavingZonePresenter {
  private ProductCardCouponViewModule_BindSavingZonePresenter() {}

  @Binds
  @IntoMap
  @ClassKey(SavingZonePresenter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavingZonePresenterSubcomponent.Factory builder);

  @Subcomponent
  public interface SavingZonePresenterSubcomponent extends AndroidInjector<SavingZonePresenter> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SavingZonePresenter> {
    }
  }
}

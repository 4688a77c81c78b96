/*
 * Dagger members injector that fills the coupon-action and configuration-manager fields of an
 * already constructed SavingZonePresenter. The two providers are stored at construction, either
 * directly or through create. injectMembers asks each provider for a value and assigns it to the
 * matching field. Each static inject method performs a single field assignment, so other injection
 * code can set one field without an instance of this class.
 */
package com.taltelin.mobile.product.view.components.savingzone;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.ProductCardCouponAction;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SavingZonePresenter_MembersInjector implements MembersInjector<SavingZonePresenter> {
  private final Provider<ProductCardCouponAction> productCardCouponActionProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public SavingZonePresenter_MembersInjector(
      Provider<ProductCardCouponAction> productCardCouponActionProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.productCardCouponActionProvider = productCardCouponActionProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static MembersInjector<SavingZonePresenter> create(
      Provider<ProductCardCouponAction> productCardCouponActionProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new SavingZonePresenter_MembersInjector(productCardCouponActionProvider, configurationManagerProvider);
  }

  @Override
  public void injectMembers(SavingZonePresenter instance) {
    // get is called at injection time, once per provider, so each injectMembers call takes new
    // values from the providers. The coupon action is assigned before the configuration manager.
    injectProductCardCouponAction(instance, productCardCouponActionProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.product.view.components.savingzone.SavingZonePresenter.productCardCouponAction")
  public static void injectProductCardCouponAction(SavingZonePresenter instance,
                                                   ProductCardCouponAction productCardCouponAction) {
    // Assigns the field directly, so the presenter's field must stay visible to this package for
    // this line to compile.
    instance.productCardCouponAction = productCardCouponAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.product.view.components.savingzone.SavingZonePresenter.configurationManager")
  public static void injectConfigurationManager(SavingZonePresenter instance,
                                                ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}

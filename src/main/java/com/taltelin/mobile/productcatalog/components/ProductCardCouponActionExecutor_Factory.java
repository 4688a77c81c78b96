/*
 * Supplies ProductCardCouponActionExecutor objects to Dagger from three providers: a
 * MostRelevantCouponRepository, a TaltelinBanner and a CustomerProfileRepository. Building the
 * factory, through create or the constructor, only stores the providers. Each get() resolves them
 * and hands the results to newInstance, which passes them to the executor's constructor in the
 * same order.
 */
package com.taltelin.mobile.productcatalog.components;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.couponsreformation.repository.MostRelevantCouponRepository;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductCardCouponActionExecutor_Factory implements Factory<ProductCardCouponActionExecutor> {
  /**
   * The providers stay unresolved until get(), so each call pulls whatever instance they yield
   * then; whether that is shared or new depends on how each provider is scoped.
   */
  private final Provider<MostRelevantCouponRepository> mostRelevantCouponRepositoryProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public ProductCardCouponActionExecutor_Factory(
      Provider<MostRelevantCouponRepository> mostRelevantCouponRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.mostRelevantCouponRepositoryProvider = mostRelevantCouponRepositoryProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public ProductCardCouponActionExecutor get() {
    // Arguments are evaluated left to right, so the coupon repository is obtained first, then the
    // banner, then the profile repository.
    return newInstance(mostRelevantCouponRepositoryProvider.get(), taltelinBannerProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static ProductCardCouponActionExecutor_Factory create(
      Provider<MostRelevantCouponRepository> mostRelevantCouponRepositoryProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new ProductCardCouponActionExecutor_Factory(mostRelevantCouponRepositoryProvider, taltelinBannerProvider, customerProfileRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build an executor without any providers.
   */
  public static ProductCardCouponActionExecutor newInstance(
      MostRelevantCouponRepository mostRelevantCouponRepository, TaltelinBanner taltelinBanner,
      CustomerProfileRepository customerProfileRepository) {
    return new ProductCardCouponActionExecutor(mostRelevantCouponRepository, taltelinBanner, customerProfileRepository);
  }
}

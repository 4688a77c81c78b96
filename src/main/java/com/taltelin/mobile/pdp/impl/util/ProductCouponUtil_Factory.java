/*
 * Produces ProductCouponUtil objects from a CouponRepo and a ClipCouponRepo. The two providers are
 * kept until get(), which resolves them and passes the repos to newInstance for construction.
 */
package com.taltelin.mobile.pdp.impl.util;

import com.taltelin.mobile.coupon.clipunclip.repository.ClipCouponRepo;
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductCouponUtil_Factory implements Factory<ProductCouponUtil> {
  private final Provider<CouponRepo> couponRepoProvider;

  private final Provider<ClipCouponRepo> clipCouponRepoProvider;

  public ProductCouponUtil_Factory(Provider<CouponRepo> couponRepoProvider,
      Provider<ClipCouponRepo> clipCouponRepoProvider) {
    this.couponRepoProvider = couponRepoProvider;
    this.clipCouponRepoProvider = clipCouponRepoProvider;
  }

  @Override
  public ProductCouponUtil get() {
    // The coupon repo is fetched before the clip repo, and if the first provider throws, the
    // second is never called. Each call returns a new util.
    return newInstance(couponRepoProvider.get(), clipCouponRepoProvider.get());
  }

  public static ProductCouponUtil_Factory create(Provider<CouponRepo> couponRepoProvider,
      Provider<ClipCouponRepo> clipCouponRepoProvider) {
    return new ProductCouponUtil_Factory(couponRepoProvider, clipCouponRepoProvider);
  }

  // Lets callers that already hold both repos build the util without going through providers.
  public static ProductCouponUtil newInstance(CouponRepo couponRepo,
      ClipCouponRepo clipCouponRepo) {
    return new ProductCouponUtil(couponRepo, clipCouponRepo);
  }
}

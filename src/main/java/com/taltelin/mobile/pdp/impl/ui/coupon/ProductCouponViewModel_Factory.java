/*
 * Assembles ProductCouponViewModel objects from five dependencies. The constructor, or the static
 * create method, stores one Provider per dependency. get() resolves all five and hands them to
 * newInstance, which forwards them to the view model constructor in the same order. newInstance
 * can also be called on its own with ready-made objects, skipping the providers.
 */
package com.taltelin.mobile.pdp.impl.ui.coupon;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager;
import com.taltelin.mobile.pdp.impl.util.ProductCouponUtil;
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager;
import com.taltelin.mobile.toggle.Toggles;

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
    "rawtypes"
})
public final class ProductCouponViewModel_Factory implements Factory<ProductCouponViewModel> {
  // The five provider fields are final and assigned once in the constructor, which does not check
  // them; a null provider shows up only later, as a NullPointerException in get().
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  private final Provider<ProductCouponUtil> couponUtilProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider;

  private final Provider<Toggles> togglesProvider;

  public ProductCouponViewModel_Factory(Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<ProductCouponUtil> couponUtilProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider,
      Provider<Toggles> togglesProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.couponUtilProvider = couponUtilProvider;
    this.bannerProvider = bannerProvider;
    this.pdpAnalyticsProvider = pdpAnalyticsProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public ProductCouponViewModel get() {
    // Java evaluates arguments left to right, so the data manager is resolved first and the
    // toggles last; if one provider throws, the providers after it are not called and no view
    // model is created.
    return newInstance(dataManagerProvider.get(), couponUtilProvider.get(), bannerProvider.get(), pdpAnalyticsProvider.get(), togglesProvider.get());
  }

  public static ProductCouponViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<ProductCouponUtil> couponUtilProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider,
      Provider<Toggles> togglesProvider) {
    return new ProductCouponViewModel_Factory(dataManagerProvider, couponUtilProvider, bannerProvider, pdpAnalyticsProvider, togglesProvider);
  }

  // Passes its arguments straight through in the same positions. Each argument has a distinct
  // type, so a reordering would fail to compile rather than silently swap values.
  public static ProductCouponViewModel newInstance(ProductDetailsDataManager dataManager,
      ProductCouponUtil couponUtil, TaltelinBanner banner,
      ProductDetailsAnalyticsManager pdpAnalytics, Toggles toggles) {
    return new ProductCouponViewModel(dataManager, couponUtil, banner, pdpAnalytics, toggles);
  }
}

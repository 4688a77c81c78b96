/*
 * Builds KpfProdRecsViewModel objects for an injection graph from four dependencies: a banner site
 * URL, a product recommendations helper, a user manager component and a configuration manager. The
 * constructor only stores the four providers. Each get() call asks every provider for its current
 * value and passes the four results to newInstance, which runs the view model constructor.
 * create() is a static wrapper around the constructor. newInstance() lets a caller that already
 * holds the four values build a view model without any providers.
 */
package com.taltelin.amp.kpfproductrecs;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.banner.BannerSiteUrl;
import com.taltelin.mobile.productrecommendations.network.manager.ProductRecommendationsHelper;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KpfProdRecsViewModel_Factory implements Factory<KpfProdRecsViewModel> {
  /**
   * The providers are kept unresolved, so no dependency is fetched when the factory is built, only
   * when get() runs.
   */
  private final Provider<BannerSiteUrl> bannerSiteUrlProvider;

  private final Provider<ProductRecommendationsHelper> productRecommendationHelperProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public KpfProdRecsViewModel_Factory(Provider<BannerSiteUrl> bannerSiteUrlProvider,
      Provider<ProductRecommendationsHelper> productRecommendationHelperProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.bannerSiteUrlProvider = bannerSiteUrlProvider;
    this.productRecommendationHelperProvider = productRecommendationHelperProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public KpfProdRecsViewModel get() {
    // Each call resolves all four providers again and constructs a separate view model, because
    // nothing here caches the result. The argument order must match the newInstance and
    // constructor parameter order.
    return newInstance(bannerSiteUrlProvider.get(), productRecommendationHelperProvider.get(), userManagerComponentProvider.get(), configurationManagerProvider.get());
  }

  public static KpfProdRecsViewModel_Factory create(
      Provider<BannerSiteUrl> bannerSiteUrlProvider,
      Provider<ProductRecommendationsHelper> productRecommendationHelperProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new KpfProdRecsViewModel_Factory(bannerSiteUrlProvider, productRecommendationHelperProvider, userManagerComponentProvider, configurationManagerProvider);
  }

  /**
   * Uses no providers, which suits callers such as tests that already have resolved dependencies.
   */
  public static KpfProdRecsViewModel newInstance(BannerSiteUrl bannerSiteUrl,
      ProductRecommendationsHelper productRecommendationHelper,
      TaltelinUserManagerComponent userManagerComponent,
      ConfigurationManager configurationManager) {
    return new KpfProdRecsViewModel(bannerSiteUrl, productRecommendationHelper, userManagerComponent, configurationManager);
  }
}

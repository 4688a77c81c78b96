/*
 * Constructs ProductModalitySelectorViewModel instances for Dagger from three providers: the data
 * manager, the analytics manager and the configuration manager. The providers are held from
 * construction onward. get() resolves all three and forwards them to newInstance, which invokes
 * the view model's constructor, so each get() yields a distinct view model.
 */
package com.taltelin.mobile.pdp.impl.ui.modalityselector;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.pdp.impl.analytics.ProductDetailsAnalyticsManager;
import com.taltelin.mobile.pdp.impl.util.ProductDetailsDataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ProductModalitySelectorViewModel_Factory implements Factory<ProductModalitySelectorViewModel> {
  private final Provider<ProductDetailsDataManager> dataManagerProvider;

  private final Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider;

  /**
   * Unlike the sheet view model's factory, this one supplies a ConfigurationManager instead of the
   * cart and shopping list helper.
   */
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public ProductModalitySelectorViewModel_Factory(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.pdpAnalyticsProvider = pdpAnalyticsProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ProductModalitySelectorViewModel get() {
    // Each call resolves every provider afresh, so shared or separate dependencies across view
    // models follow from their bindings, not from this factory.
    return newInstance(dataManagerProvider.get(), pdpAnalyticsProvider.get(), configurationManagerProvider.get());
  }

  /**
   * Creating the factory this way is the same as calling the constructor directly, with nothing
   * cached.
   */
  public static ProductModalitySelectorViewModel_Factory create(
      Provider<ProductDetailsDataManager> dataManagerProvider,
      Provider<ProductDetailsAnalyticsManager> pdpAnalyticsProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new ProductModalitySelectorViewModel_Factory(dataManagerProvider, pdpAnalyticsProvider, configurationManagerProvider);
  }

  /**
   * Lets a caller skip the providers and pass the three dependencies itself, in constructor order.
   */
  public static ProductModalitySelectorViewModel newInstance(ProductDetailsDataManager dataManager,
      ProductDetailsAnalyticsManager pdpAnalytics, ConfigurationManager configurationManager) {
    return new ProductModalitySelectorViewModel(dataManager, pdpAnalytics, configurationManager);
  }
}

/*
 * Builds ProductCarouselNavigationHelperImp objects for Dagger from a provider of
 * ConfigurationComponent. get() resolves that provider and passes the result to newInstance, which
 * calls the helper's constructor. create is a static shortcut for the public constructor.
 */
package com.taltelin.mobile.productcarousel.navigation;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductCarouselNavigationHelperImp_Factory implements Factory<ProductCarouselNavigationHelperImp> {
  /**
   * Only stored by the constructor and read in get(), so no ConfigurationComponent has to exist
   * until the first get() call.
   */
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public ProductCarouselNavigationHelperImp_Factory(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public ProductCarouselNavigationHelperImp get() {
    return newInstance(configurationComponentProvider.get());
  }

  public static ProductCarouselNavigationHelperImp_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new ProductCarouselNavigationHelperImp_Factory(configurationComponentProvider);
  }

  public static ProductCarouselNavigationHelperImp newInstance(
      ConfigurationComponent configurationComponent) {
    return new ProductCarouselNavigationHelperImp(configurationComponent);
  }
}

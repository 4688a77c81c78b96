/*
 * Builds EBTUtil objects from a configuration manager provider and a checkout provider. get() asks
 * the configuration provider first and the checkout provider second, then constructs a new EBTUtil
 * through newInstance. Nothing is cached, so each call returns a separate object.
 */
package com.taltelin.mobile.checkout.impl.utils;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.checkout.impl.domain.Checkout;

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
public final class EBTUtil_Factory implements Factory<EBTUtil> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<Checkout> checkoutProvider;

  public EBTUtil_Factory(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Checkout> checkoutProvider) {
    // The providers are stored without being called. A null provider only fails when get() runs.
    this.configurationManagerProvider = configurationManagerProvider;
    this.checkoutProvider = checkoutProvider;
  }

  @Override
  public EBTUtil get() {
    return newInstance(configurationManagerProvider.get(), checkoutProvider.get());
  }

  public static EBTUtil_Factory create(Provider<ConfigurationManager> configurationManagerProvider,
      Provider<Checkout> checkoutProvider) {
    return new EBTUtil_Factory(configurationManagerProvider, checkoutProvider);
  }

  // No checks are made here; the EBTUtil constructor receives both values exactly as given.
  public static EBTUtil newInstance(ConfigurationManager configurationManager, Checkout checkout) {
    return new EBTUtil(configurationManager, checkout);
  }
}

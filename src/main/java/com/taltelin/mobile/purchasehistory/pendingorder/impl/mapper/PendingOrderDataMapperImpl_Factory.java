/*
 * Builds PendingOrderDataMapperImpl objects for dependency injection from an OrderStateMapper
 * provider and a ConfigurationManager provider. Both providers are stored untouched and resolved
 * on each get() call. The resolved values are handed to newInstance, which constructs a new mapper
 * every time.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.impl.mapper;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.purchasehistory.mappers.OrderStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PendingOrderDataMapperImpl_Factory implements Factory<PendingOrderDataMapperImpl> {
  private final Provider<OrderStateMapper> orderStateMapperProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public PendingOrderDataMapperImpl_Factory(Provider<OrderStateMapper> orderStateMapperProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.orderStateMapperProvider = orderStateMapperProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public PendingOrderDataMapperImpl get() {
    // The state mapper is resolved before the configuration manager, since Java evaluates
    // arguments left to right. A null value from either provider is passed through unchecked.
    return newInstance(orderStateMapperProvider.get(), configurationManagerProvider.get());
  }

  public static PendingOrderDataMapperImpl_Factory create(
      Provider<OrderStateMapper> orderStateMapperProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new PendingOrderDataMapperImpl_Factory(orderStateMapperProvider, configurationManagerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the mapper without going through the
   * providers.
   */
  public static PendingOrderDataMapperImpl newInstance(OrderStateMapper orderStateMapper,
      ConfigurationManager configurationManager) {
    return new PendingOrderDataMapperImpl(orderStateMapper, configurationManager);
  }
}

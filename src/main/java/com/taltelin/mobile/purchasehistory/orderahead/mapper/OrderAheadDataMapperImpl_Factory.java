/*
 * Builds OrderAheadDataMapperImpl objects for dependency injection. The object wraps an
 * OrderAheadStateMapper that is resolved from a provider only when get() runs, so every get() call
 * builds a new mapper.
 */
package com.taltelin.mobile.purchasehistory.orderahead.mapper;

import com.taltelin.mobile.purchasehistory.mappers.OrderAheadStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrderAheadDataMapperImpl_Factory implements Factory<OrderAheadDataMapperImpl> {
  private final Provider<OrderAheadStateMapper> orderAheadStateMapperProvider;

  public OrderAheadDataMapperImpl_Factory(
      Provider<OrderAheadStateMapper> orderAheadStateMapperProvider) {
    this.orderAheadStateMapperProvider = orderAheadStateMapperProvider;
  }

  @Override
  public OrderAheadDataMapperImpl get() {
    // The state mapper is fetched on each call rather than in the constructor. Whether two mappers
    // share it depends on what the provider returns.
    return newInstance(orderAheadStateMapperProvider.get());
  }

  public static OrderAheadDataMapperImpl_Factory create(
      Provider<OrderAheadStateMapper> orderAheadStateMapperProvider) {
    return new OrderAheadDataMapperImpl_Factory(orderAheadStateMapperProvider);
  }

  public static OrderAheadDataMapperImpl newInstance(
      OrderAheadStateMapper orderAheadStateMapper) {
    return new OrderAheadDataMapperImpl(orderAheadStateMapper);
  }
}

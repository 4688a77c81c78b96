/*
 * Supplies TrackerStepMapper objects to the injection graph: each get() pulls an OrderStateMapper
 * from its provider and hands it to a new TrackerStepMapper, so no instance is cached here.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker;

import com.taltelin.mobile.purchasehistory.mappers.OrderStateMapper;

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
public final class TrackerStepMapper_Factory implements Factory<TrackerStepMapper> {
  private final Provider<OrderStateMapper> orderStateMapperProvider;

  public TrackerStepMapper_Factory(Provider<OrderStateMapper> orderStateMapperProvider) {
    this.orderStateMapperProvider = orderStateMapperProvider;
  }

  @Override
  public TrackerStepMapper get() {
    // A fresh mapper is built on every call, so any sharing must come from the caller's scope or
    // from orderStateMapperProvider.
    return newInstance(orderStateMapperProvider.get());
  }

  public static TrackerStepMapper_Factory create(
      Provider<OrderStateMapper> orderStateMapperProvider) {
    return new TrackerStepMapper_Factory(orderStateMapperProvider);
  }

  // Builds directly from a supplied OrderStateMapper without consulting a provider.
  public static TrackerStepMapper newInstance(OrderStateMapper orderStateMapper) {
    return new TrackerStepMapper(orderStateMapper);
  }
}

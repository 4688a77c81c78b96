/*
 * Supplies RxDeliveryDataManager, which takes no dependencies, so the factory holds no state and
 * one shared factory serves every create call.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RxDeliveryDataManager_Factory implements Factory<RxDeliveryDataManager> {
  // Builds a new manager on every call. This factory does no caching of its own despite the
  // ActivityScope metadata.
  @Override
  public RxDeliveryDataManager get() {
    return newInstance();
  }

  public static RxDeliveryDataManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxDeliveryDataManager newInstance() {
    return new RxDeliveryDataManager();
  }

  // The shared factory is created only when create first reads INSTANCE, and the JVM runs that
  // initialization once.
  private static final class InstanceHolder {
    private static final RxDeliveryDataManager_Factory INSTANCE = new RxDeliveryDataManager_Factory();
  }
}

/*
 * Creates AdditionalDeliveryLiveData, which takes no dependencies. create() returns one shared
 * factory, while get() builds a new live data object on every call. The scope metadata names
 * ActivityScope, but this class does no caching of its own. Any one-per-activity sharing must come
 * from the component that wraps it.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder;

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
public final class AdditionalDeliveryLiveData_Factory implements Factory<AdditionalDeliveryLiveData> {
  @Override
  public AdditionalDeliveryLiveData get() {
    return newInstance();
  }

  public static AdditionalDeliveryLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdditionalDeliveryLiveData newInstance() {
    return new AdditionalDeliveryLiveData();
  }

  // The JVM initializes this holder on the first read of INSTANCE, so the singleton factory is
  // created lazily and thread-safely without locks.
  private static final class InstanceHolder {
    private static final AdditionalDeliveryLiveData_Factory INSTANCE = new AdditionalDeliveryLiveData_Factory();
  }
}

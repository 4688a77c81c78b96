/*
 * Supplies new PlaceOrderObjectLiveData objects through one stateless, shared factory that needs
 * no dependencies.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class PlaceOrderObjectLiveData_Factory implements Factory<PlaceOrderObjectLiveData> {
  // Builds a new object on every call; the activity scope named above is only recorded here, so
  // any caching must come from the component that uses this factory.
  @Override
  public PlaceOrderObjectLiveData get() {
    return newInstance();
  }

  // Always returns the one holder instance, which the JVM creates on first use of InstanceHolder,
  // so repeated calls to create allocate nothing.
  public static PlaceOrderObjectLiveData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaceOrderObjectLiveData newInstance() {
    return new PlaceOrderObjectLiveData();
  }

  private static final class InstanceHolder {
    private static final PlaceOrderObjectLiveData_Factory INSTANCE = new PlaceOrderObjectLiveData_Factory();
  }
}

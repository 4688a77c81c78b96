/*
 * Supplies RefillsDataManager objects for Dagger from a PharmacyUtil provider; get fetches one
 * PharmacyUtil and hands it to newInstance, which runs the constructor.
 */
package com.taltelin.mobile.pharmacy.impl.refills.utils;

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation only records ActivityScope; get itself keeps no instance, so any
 * one-per-activity reuse has to come from whatever holds this factory.
 */
@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefillsDataManager_Factory implements Factory<RefillsDataManager> {
  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  public RefillsDataManager_Factory(Provider<PharmacyUtil> pharmacyUtilProvider) {
    this.pharmacyUtilProvider = pharmacyUtilProvider;
  }

  @Override
  public RefillsDataManager get() {
    // A new manager is built on each call.
    return newInstance(pharmacyUtilProvider.get());
  }

  public static RefillsDataManager_Factory create(Provider<PharmacyUtil> pharmacyUtilProvider) {
    return new RefillsDataManager_Factory(pharmacyUtilProvider);
  }

  public static RefillsDataManager newInstance(PharmacyUtil pharmacyUtil) {
    return new RefillsDataManager(pharmacyUtil);
  }
}

/*
 * Supplies PrescriptionHistoryDataManager objects through a factory that needs no dependencies.
 * The factory is one shared object held in a nested holder class. Each get call builds a new
 * manager, and get keeps no instance between calls.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for generating instances of the {@link PrescriptionHistoryDataManager} class.
 */
@ScopeMetadata("com.taltelin.mobile.dagger.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionHistoryDataManager_Factory implements Factory<PrescriptionHistoryDataManager> {
  @Override
  public PrescriptionHistoryDataManager get() {
    return newInstance();
  }

  public static PrescriptionHistoryDataManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrescriptionHistoryDataManager newInstance() {
    return new PrescriptionHistoryDataManager();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder once, on first access, so every caller of create shares
     * this one factory without explicit locking.
     */
    private static final PrescriptionHistoryDataManager_Factory INSTANCE = new PrescriptionHistoryDataManager_Factory();
  }
}

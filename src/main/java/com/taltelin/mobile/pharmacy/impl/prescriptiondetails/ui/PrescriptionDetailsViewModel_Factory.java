/*
 * Creates PrescriptionDetailsViewModel objects, which take no dependencies, through one shared
 * stateless factory instance. get returns a new view model on each call.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionDetailsViewModel_Factory implements Factory<PrescriptionDetailsViewModel> {
  @Override
  public PrescriptionDetailsViewModel get() {
    return newInstance();
  }

  public static PrescriptionDetailsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrescriptionDetailsViewModel newInstance() {
    return new PrescriptionDetailsViewModel();
  }

  /**
   * Defers building the shared factory until create first reads INSTANCE, and the JVM's class
   * initialization builds it exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PrescriptionDetailsViewModel_Factory INSTANCE = new PrescriptionDetailsViewModel_Factory();
  }
}

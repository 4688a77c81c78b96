/*
 * Supplies AddPrescriptionDialogViewModel objects to Dagger. The view model takes no dependencies,
 * so the factory holds no state and a single shared factory object can serve every caller.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPrescriptionDialogViewModel_Factory implements Factory<AddPrescriptionDialogViewModel> {
  @Override
  public AddPrescriptionDialogViewModel get() {
    return newInstance();
  }

  public static AddPrescriptionDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddPrescriptionDialogViewModel newInstance() {
    return new AddPrescriptionDialogViewModel();
  }

  /**
   * This class is loaded on the first call to create(), so the shared factory is built once and
   * lazily through class initialization.
   */
  private static final class InstanceHolder {
    private static final AddPrescriptionDialogViewModel_Factory INSTANCE = new AddPrescriptionDialogViewModel_Factory();
  }
}

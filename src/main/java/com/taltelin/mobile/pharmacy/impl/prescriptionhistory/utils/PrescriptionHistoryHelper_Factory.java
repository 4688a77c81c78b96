/*
 * Builds PrescriptionHistoryHelper objects from a PrescriptionHistoryManager and a
 * DigitalReceiptManager. get resolves both providers on each call, in constructor order, and
 * passes them to newInstance. The resulting helper is the first dependency of the history view
 * model factory, so this factory sits between the manager factories and the view model.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for generating instances of the {@link PrescriptionHistoryHelper} class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionHistoryHelper_Factory implements Factory<PrescriptionHistoryHelper> {
  private final Provider<PrescriptionHistoryManager> managerProvider;

  private final Provider<DigitalReceiptManager> digitalReceiptManagerProvider;

  /**
   * Keeps both providers without reading them, so the managers are not built until get runs.
   */
  public PrescriptionHistoryHelper_Factory(Provider<PrescriptionHistoryManager> managerProvider,
      Provider<DigitalReceiptManager> digitalReceiptManagerProvider) {
    this.managerProvider = managerProvider;
    this.digitalReceiptManagerProvider = digitalReceiptManagerProvider;
  }

  @Override
  public PrescriptionHistoryHelper get() {
    // History manager first, receipt manager second; if either provider throws, no helper is built
    // and the exception propagates.
    return newInstance(managerProvider.get(), digitalReceiptManagerProvider.get());
  }

  public static PrescriptionHistoryHelper_Factory create(
      Provider<PrescriptionHistoryManager> managerProvider,
      Provider<DigitalReceiptManager> digitalReceiptManagerProvider) {
    return new PrescriptionHistoryHelper_Factory(managerProvider, digitalReceiptManagerProvider);
  }

  /**
   * Static path for callers that already hold both managers; the argument order must match the
   * helper's constructor.
   */
  public static PrescriptionHistoryHelper newInstance(PrescriptionHistoryManager manager,
      DigitalReceiptManager digitalReceiptManager) {
    return new PrescriptionHistoryHelper(manager, digitalReceiptManager);
  }
}

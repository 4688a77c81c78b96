/*
 * Produces the DigitalReceiptsApi binding from PrescriptionHistoryApiModule. get() fetches a
 * Retrofit from the stored provider and passes it with the module to the static
 * provideDigitalReceiptApi, which calls the module's method of the same name and throws instead of
 * returning null. No scope is declared, so every get() builds the value again through the module.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api;

import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.DigitalReceiptsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.pharmacy.networking.Pharmacy")
@DaggerGenerated
public final class PrescriptionHistoryApiModule_ProvideDigitalReceiptApiFactory implements Factory<DigitalReceiptsApi> {
  private final PrescriptionHistoryApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PrescriptionHistoryApiModule_ProvideDigitalReceiptApiFactory(
      PrescriptionHistoryApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DigitalReceiptsApi get() {
    return provideDigitalReceiptApi(module, retrofitProvider.get());
  }

  public static PrescriptionHistoryApiModule_ProvideDigitalReceiptApiFactory create(
      PrescriptionHistoryApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PrescriptionHistoryApiModule_ProvideDigitalReceiptApiFactory(module, retrofitProvider);
  }

  public static DigitalReceiptsApi provideDigitalReceiptApi(PrescriptionHistoryApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null DigitalReceiptsApi.
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalReceiptApi(retrofit));
  }
}

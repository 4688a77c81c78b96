/*
 * Supplies the CustomerCommunicationApi by delegating to
 * CustomerServiceApiModule.provideFeedbackApi with a Retrofit instance. The module object is held
 * directly, while Retrofit is fetched from its provider on each get. Every call therefore asks the
 * module again and returns whatever it builds.
 */
package com.taltelin.mobile.communications.config;

import com.taltelin.mobile.communications.service.CustomerCommunicationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerServiceApiModule_ProvideFeedbackApiFactory implements Factory<CustomerCommunicationApi> {
  private final CustomerServiceApiModule module;

  /**
   * Retrofit is resolved when get runs, not when the factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CustomerServiceApiModule_ProvideFeedbackApiFactory(CustomerServiceApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomerCommunicationApi get() {
    return provideFeedbackApi(module, retrofitProvider.get());
  }

  public static CustomerServiceApiModule_ProvideFeedbackApiFactory create(
      CustomerServiceApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CustomerServiceApiModule_ProvideFeedbackApiFactory(module, retrofitProvider);
  }

  public static CustomerCommunicationApi provideFeedbackApi(CustomerServiceApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null API from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackApi(retrofit));
  }
}

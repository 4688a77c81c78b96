/*
 * Supplies CustomerServiceLaunchStrategy objects to Dagger from a Context and a
 * CustomerFeedbackEntryPoint. get() resolves both providers on each call and forwards the values
 * to newInstance, which invokes the constructor; create only stores the providers.
 */
package com.taltelin.mobile.customerfeedback;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope metadata is given, so nothing here caches the strategy; two injections get two
 * instances unless the holder of this factory caches.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerServiceLaunchStrategy_Factory implements Factory<CustomerServiceLaunchStrategy> {
  // Held as a provider rather than a value so the Context is resolved only when get() runs, not
  // when the factory is created.
  private final Provider<Context> contextProvider;

  private final Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider;

  public CustomerServiceLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider) {
    this.contextProvider = contextProvider;
    this.customerFeedbackEntryPointProvider = customerFeedbackEntryPointProvider;
  }

  @Override
  public CustomerServiceLaunchStrategy get() {
    return newInstance(contextProvider.get(), customerFeedbackEntryPointProvider.get());
  }

  public static CustomerServiceLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider) {
    return new CustomerServiceLaunchStrategy_Factory(contextProvider, customerFeedbackEntryPointProvider);
  }

  public static CustomerServiceLaunchStrategy newInstance(Context context,
      CustomerFeedbackEntryPoint customerFeedbackEntryPoint) {
    return new CustomerServiceLaunchStrategy(context, customerFeedbackEntryPoint);
  }
}

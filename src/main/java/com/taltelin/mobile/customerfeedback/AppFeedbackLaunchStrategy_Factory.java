/*
 * Supplies AppFeedbackLaunchStrategy objects to Dagger, combining an Android Context with a
 * CustomerFeedbackEntryPoint. get() takes one value from each provider, Context first, and passes
 * them to newInstance, which calls the constructor; create wraps the two providers into a factory.
 */
package com.taltelin.mobile.customerfeedback;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() constructs a new strategy and queries both providers again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppFeedbackLaunchStrategy_Factory implements Factory<AppFeedbackLaunchStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider;

  public AppFeedbackLaunchStrategy_Factory(Provider<Context> contextProvider,
      Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider) {
    this.contextProvider = contextProvider;
    this.customerFeedbackEntryPointProvider = customerFeedbackEntryPointProvider;
  }

  @Override
  public AppFeedbackLaunchStrategy get() {
    return newInstance(contextProvider.get(), customerFeedbackEntryPointProvider.get());
  }

  public static AppFeedbackLaunchStrategy_Factory create(Provider<Context> contextProvider,
      Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider) {
    return new AppFeedbackLaunchStrategy_Factory(contextProvider, customerFeedbackEntryPointProvider);
  }

  // Lets callers build the strategy directly with chosen arguments, bypassing the providers;
  // argument order matches the constructor.
  public static AppFeedbackLaunchStrategy newInstance(Context context,
      CustomerFeedbackEntryPoint customerFeedbackEntryPoint) {
    return new AppFeedbackLaunchStrategy(context, customerFeedbackEntryPoint);
  }
}

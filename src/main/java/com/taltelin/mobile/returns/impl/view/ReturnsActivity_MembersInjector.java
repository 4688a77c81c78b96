/*
 * Fills the injectable fields of a ReturnsActivity that already exists: injectMembers takes one
 * value from each of four providers and writes it into the activity. The Android injector goes
 * through BaseActivity_MembersInjector; the feedback entry point, view-model factory and analytics
 * go through this class's own static inject methods. Those methods assign the fields directly, so
 * the fields must be reachable from this package, and a caller that already holds a value can use
 * one alone. The constructor and create only store providers; nothing is fetched until
 * injectMembers runs.
 */
package com.taltelin.mobile.returns.impl.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.customerfeedback.CustomerFeedbackEntryPoint;
import com.taltelin.mobile.returns.impl.analytics.RefundsAnalytics;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReturnsActivity_MembersInjector implements MembersInjector<ReturnsActivity> {
  // Typed over Object so one dispatching injector can serve any type; its value is written by
  // BaseActivity_MembersInjector, not by a method in this class.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RefundsAnalytics> analyticsProvider;

  public ReturnsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundsAnalytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.customerFeedbackEntryPointProvider = customerFeedbackEntryPointProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ReturnsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RefundsAnalytics> analyticsProvider) {
    return new ReturnsActivity_MembersInjector(androidInjectorProvider, customerFeedbackEntryPointProvider, viewModelFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ReturnsActivity instance) {
    // The base-class field is set first, then the activity's own fields; each provider is asked
    // once per call, so injecting the same activity twice may replace every field with new values.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCustomerFeedbackEntryPoint(instance, customerFeedbackEntryPointProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  // The annotation records the fully qualified name of the field this method writes; no null check
  // is made, so a null argument is stored as is.
  @InjectedFieldSignature("com.taltelin.mobile.returns.impl.view.ReturnsActivity.customerFeedbackEntryPoint")
  public static void injectCustomerFeedbackEntryPoint(ReturnsActivity instance,
      CustomerFeedbackEntryPoint customerFeedbackEntryPoint) {
    instance.customerFeedbackEntryPoint = customerFeedbackEntryPoint;
  }

  @InjectedFieldSignature("com.taltelin.mobile.returns.impl.view.ReturnsActivity.viewModelFactory")
  public static void injectViewModelFactory(ReturnsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Same direct assignment as the other inject methods; the activity keeps whatever
  // RefundsAnalytics object the caller passes.
  @InjectedFieldSignature("com.taltelin.mobile.returns.impl.view.ReturnsActivity.analytics")
  public static void injectAnalytics(ReturnsActivity instance, RefundsAnalytics analytics) {
    instance.analytics = analytics;
  }
}

/*
 * Fills the injectable fields of a PurchaseDetailsFragment after the fragment object exists,
 * unlike the factories, which construct objects. injectMembers() first hands the inherited Android
 * injector field to BaseFragment_MembersInjector. It then assigns the fragment's own five fields
 * through static helpers, resolving each provider once per call. The helpers write the fields
 * directly, so those fields cannot be private, and other injectors can reuse the helpers for the
 * same fields.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.customerfeedback.CustomerFeedbackEntryPoint;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.telemetry.Telemeter;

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
public final class PurchaseDetailsFragment_MembersInjector implements MembersInjector<PurchaseDetailsFragment> {
  // DispatchingAndroidInjector lets the fragment inject its own children. It is set through the
  // base class's injector because that is where the field is declared.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<PurchaseDetailsNavHelper> navHelperProvider;

  private final Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider;

  // Only the ViewModelProvider.Factory is injected, so any view model has to be obtained through
  // it rather than from this injector.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  public PurchaseDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<PurchaseDetailsNavHelper> navHelperProvider,
      Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.telemeterProvider = telemeterProvider;
    this.navHelperProvider = navHelperProvider;
    this.customerFeedbackEntryPointProvider = customerFeedbackEntryPointProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  // Returns the MembersInjector interface rather than the concrete class, so callers depend only
  // on injectMembers().
  public static MembersInjector<PurchaseDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<PurchaseDetailsNavHelper> navHelperProvider,
      Provider<CustomerFeedbackEntryPoint> customerFeedbackEntryPointProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new PurchaseDetailsFragment_MembersInjector(androidInjectorProvider, telemeterProvider, navHelperProvider, customerFeedbackEntryPointProvider, viewModelFactoryProvider, configurationManagerProvider);
  }

  // Fields are assigned one after another, base class first. None of them is read here, so the
  // order matters only if a provider has side effects.
  @Override
  public void injectMembers(PurchaseDetailsFragment instance) {
    // Delegated to the base fragment's injector so the superclass field is set by the code that
    // owns it.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTelemeter(instance, telemeterProvider.get());
    injectNavHelper(instance, navHelperProvider.get());
    injectCustomerFeedbackEntryPoint(instance, customerFeedbackEntryPointProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  // The annotation names the fully qualified field being set. The method itself is a plain
  // assignment with no null check, so a null Telemeter is stored as is.
  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment.telemeter")
  public static void injectTelemeter(PurchaseDetailsFragment instance, Telemeter telemeter) {
    instance.telemeter = telemeter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment.navHelper")
  public static void injectNavHelper(PurchaseDetailsFragment instance,
      PurchaseDetailsNavHelper navHelper) {
    instance.navHelper = navHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment.customerFeedbackEntryPoint")
  public static void injectCustomerFeedbackEntryPoint(PurchaseDetailsFragment instance,
      CustomerFeedbackEntryPoint customerFeedbackEntryPoint) {
    instance.customerFeedbackEntryPoint = customerFeedbackEntryPoint;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(PurchaseDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment.configurationManager")
  public static void injectConfigurationManager(PurchaseDetailsFragment instance,
      ConfigurationManager configurationManager) {
    // This is the last field set. Once injectMembers() returns, all six fields hold whatever the
    // providers returned.
    instance.configurationManager = configurationManager;
  }
}

/*
 * Supplies ContactInfoViewModelImpl instances. The factory keeps nine providers, one per
 * constructor argument, and get() draws one value from each and forwards them in a fixed order to
 * newInstance, which calls the constructor. create wraps a set of providers into a factory, and
 * newInstance also serves callers that already hold every dependency. No state is kept beyond the
 * providers, so each get() builds a new view model.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.checkout.impl.domain.Checkout;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.ContactInfoLiveData;
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.SchedulingLiveData;
import com.taltelin.mobile.communications.service.MobileCommunicationsService;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.preferences.TaltelinPreferencesManager;
import com.taltelin.telemetry.Telemeter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier recorded here tells the graph that one dependency is looked up under IoDispatcher
 * and not by its type alone.
 */
@DaggerGenerated
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactInfoViewModelImpl_Factory implements Factory<ContactInfoViewModelImpl> {
  private final Provider<TaltelinPreferencesManager> taltelinPreferencesProvider;

  private final Provider<MobileCommunicationsService> mobileCommunicationsServiceProvider;

  // Despite its scheduling prefix, this field carries a ContactInfoLiveData. The
  // SchedulingLiveData provider is two fields below, so keep the two apart when editing.
  private final Provider<ContactInfoLiveData> schedulingContactInfoLiveDataProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<SchedulingLiveData> schedulingLiveDataProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Build> buildProvider;

  private final Provider<Checkout> checkoutProvider;

  // This is the last constructor argument, and the constructor, create, get() and newInstance all
  // keep it last. Adding a dependency means updating every one of those argument lists together.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ContactInfoViewModelImpl_Factory(
      Provider<TaltelinPreferencesManager> taltelinPreferencesProvider,
      Provider<MobileCommunicationsService> mobileCommunicationsServiceProvider,
      Provider<ContactInfoLiveData> schedulingContactInfoLiveDataProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider, Provider<Telemeter> telemeterProvider,
      Provider<Build> buildProvider, Provider<Checkout> checkoutProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.taltelinPreferencesProvider = taltelinPreferencesProvider;
    this.mobileCommunicationsServiceProvider = mobileCommunicationsServiceProvider;
    this.schedulingContactInfoLiveDataProvider = schedulingContactInfoLiveDataProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.schedulingLiveDataProvider = schedulingLiveDataProvider;
    this.telemeterProvider = telemeterProvider;
    this.buildProvider = buildProvider;
    this.checkoutProvider = checkoutProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ContactInfoViewModelImpl get() {
    // Each of the nine providers is queried once per call, in the same order as the constructor
    // parameters. A provider that throws stops construction before the view model exists.
    return newInstance(taltelinPreferencesProvider.get(), mobileCommunicationsServiceProvider.get(), schedulingContactInfoLiveDataProvider.get(), customerProfileRepositoryProvider.get(), schedulingLiveDataProvider.get(), telemeterProvider.get(), buildProvider.get(), checkoutProvider.get(), dispatcherProvider.get());
  }

  public static ContactInfoViewModelImpl_Factory create(
      Provider<TaltelinPreferencesManager> taltelinPreferencesProvider,
      Provider<MobileCommunicationsService> mobileCommunicationsServiceProvider,
      Provider<ContactInfoLiveData> schedulingContactInfoLiveDataProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<SchedulingLiveData> schedulingLiveDataProvider, Provider<Telemeter> telemeterProvider,
      Provider<Build> buildProvider, Provider<Checkout> checkoutProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // This only stores the providers and queries none of them. A binding that cannot be satisfied
    // fails at the first get(), not here.
    return new ContactInfoViewModelImpl_Factory(taltelinPreferencesProvider, mobileCommunicationsServiceProvider, schedulingContactInfoLiveDataProvider, customerProfileRepositoryProvider, schedulingLiveDataProvider, telemeterProvider, buildProvider, checkoutProvider, dispatcherProvider);
  }

  public static ContactInfoViewModelImpl newInstance(TaltelinPreferencesManager taltelinPreferences,
      MobileCommunicationsService mobileCommunicationsService,
      ContactInfoLiveData schedulingContactInfoLiveData,
      CustomerProfileRepository customerProfileRepository,
      SchedulingLiveData schedulingLiveData, Telemeter telemeter, Build build, Checkout checkout,
      CoroutineDispatcher dispatcher) {
    // Arguments pass positionally, so their order here must match the ContactInfoViewModelImpl
    // constructor exactly.
    return new ContactInfoViewModelImpl(taltelinPreferences, mobileCommunicationsService, schedulingContactInfoLiveData, customerProfileRepository, schedulingLiveData, telemeter, build, checkout, dispatcher);
  }
}

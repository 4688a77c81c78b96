/*
 * Fills the injectable fields of an already created LocationConsentActivity from three providers.
 * On every call, injectMembers pulls a value from each provider and assigns it. It sets the base
 * activity's Android injector through BaseActivity_MembersInjector first, then this activity's
 * telemeter and view-model factory. The static inject methods write the fields directly and can be
 * used alone with values in hand.
 */
package com.taltelin.mobile.locationconsent.impl;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.telemetry.Telemeter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocationConsentActivity_MembersInjector implements MembersInjector<LocationConsentActivity> {
  /**
   * Feeds a field declared on the base activity, not on LocationConsentActivity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public LocationConsentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Telemeter> telemeterProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.telemeterProvider = telemeterProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<LocationConsentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Telemeter> telemeterProvider, Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new LocationConsentActivity_MembersInjector(androidInjectorProvider, telemeterProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(LocationConsentActivity instance) {
    // The supertype field is set first, then the subclass fields. Because get() is called fresh
    // each time, every injection takes whatever each binding yields at that moment.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectTelemeter(instance, telemeterProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Assigns the telemeter field named in the annotation directly, so that field must stay
   * non-private. The value is stored without any check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.locationconsent.impl.LocationConsentActivity.telemeter")
  public static void injectTelemeter(LocationConsentActivity instance, Telemeter telemeter) {
    instance.telemeter = telemeter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.locationconsent.impl.LocationConsentActivity.vmFactory")
  public static void injectVmFactory(LocationConsentActivity instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}

/*
 * Fills the injectable fields of an existing RxDeliveryActivity. injectMembers reads one value
 * from each of five providers and writes them in a fixed order. The Android injector is written
 * through the base activity's injector. Pharmacy util, build and configuration component are
 * written through the base pharmacy activity's injector. The activity's own view model factory
 * field is written last. The providers are captured once at construction and queried again on
 * every injectMembers call, so nothing is cached here.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity_MembersInjector;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RxDeliveryActivity_MembersInjector implements MembersInjector<RxDeliveryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<Build> buildProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RxDeliveryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<Build> buildProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.buildProvider = buildProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Does the same as the constructor, but returns the result as the MembersInjector interface
   * type.
   */
  public static MembersInjector<RxDeliveryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<Build> buildProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxDeliveryActivity_MembersInjector(androidInjectorProvider, pharmacyUtilProvider, buildProvider, configurationComponentProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RxDeliveryActivity instance) {
    // Superclass fields come first, base activity before base pharmacy activity, so the subclass's
    // own field is set after its parents' fields.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyActivity_MembersInjector.injectPharmacyUtil(instance, pharmacyUtilProvider.get());
    BasePharmacyActivity_MembersInjector.injectBuild(instance, buildProvider.get());
    BasePharmacyActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    // The factory is taken from its provider at this moment; whether it is a shared or fresh
    // instance depends on the provider's binding, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.delivery.ui.RxDeliveryActivity.viewModelFactory")
  public static void injectViewModelFactory(RxDeliveryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write from another class in the same package, so viewModelFactory in
    // RxDeliveryActivity cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}

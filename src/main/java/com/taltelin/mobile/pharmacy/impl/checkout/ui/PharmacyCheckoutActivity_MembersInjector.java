/*
 * Fills the injectable fields of PharmacyCheckoutActivity. injectMembers sets the fields declared
 * on the base activity and the base pharmacy activity through those types' own injectors, then
 * sets the activity's own viewModelFactory field, reading each value from its provider at that
 * moment. The base-type helpers run first and the activity's own field is assigned last.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui;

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
public final class PharmacyCheckoutActivity_MembersInjector implements MembersInjector<PharmacyCheckoutActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<Build> buildProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PharmacyCheckoutActivity_MembersInjector(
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
   * Returns the injector as a MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<PharmacyCheckoutActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<Build> buildProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PharmacyCheckoutActivity_MembersInjector(androidInjectorProvider, pharmacyUtilProvider, buildProvider, configurationComponentProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PharmacyCheckoutActivity instance) {
    // Each inherited field is set by the helper of the type that declares it. The providers are
    // read here, at injection time, not when the injector is constructed.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyActivity_MembersInjector.injectPharmacyUtil(instance, pharmacyUtilProvider.get());
    BasePharmacyActivity_MembersInjector.injectBuild(instance, buildProvider.get());
    BasePharmacyActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    // Runs last, after every inherited field is in place.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must not be private and must be visible from
   * this package. The InjectedFieldSignature annotation records which field this method targets.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutActivity.viewModelFactory")
  public static void injectViewModelFactory(PharmacyCheckoutActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the injectable fields of any BasePharmacyActivity, whatever its view binding type. The
 * constructor stores four providers, and injectMembers() asks each of them for a value once per
 * call and writes it into the activity. The Android injector goes in through the BaseActivity
 * injector's helper and the other three through this class's static methods. Those static methods
 * are public so that injectors for subclasses, such as the one for AddPrescriptionActivity, can
 * reuse them instead of repeating the field writes.
 */
package com.taltelin.mobile.pharmacy.impl;

import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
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
public final class BasePharmacyActivity_MembersInjector<B extends ViewBinding> implements MembersInjector<BasePharmacyActivity<B>> {
  // Providers are only stored here and no value is fetched until injectMembers() runs, so a null
  // provider fails there with a NullPointerException, not at construction.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<Build> buildProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public BasePharmacyActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<Build> buildProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.buildProvider = buildProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  // Generic so that a caller can build an injector for whichever binding type B it needs;
  // otherwise it does the same as the constructor.
  public static <B extends ViewBinding> MembersInjector<BasePharmacyActivity<B>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<Build> buildProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new BasePharmacyActivity_MembersInjector<B>(androidInjectorProvider, pharmacyUtilProvider, buildProvider, configurationComponentProvider);
  }

  @Override
  public void injectMembers(BasePharmacyActivity<B> instance) {
    // get() runs on every injection, so whether two activities share an object is decided by the
    // provider, not by this class.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPharmacyUtil(instance, pharmacyUtilProvider.get());
    injectBuild(instance, buildProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
  }

  // Assigns the field directly, so pharmacyUtil in BasePharmacyActivity must stay non-private; a
  // null from the provider would be stored as is.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity.pharmacyUtil")
  public static <B extends ViewBinding> void injectPharmacyUtil(BasePharmacyActivity<B> instance,
      PharmacyUtil pharmacyUtil) {
    instance.pharmacyUtil = pharmacyUtil;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity.build")
  public static <B extends ViewBinding> void injectBuild(BasePharmacyActivity<B> instance,
      Build build) {
    instance.build = build;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity.configurationComponent")
  public static <B extends ViewBinding> void injectConfigurationComponent(
      BasePharmacyActivity<B> instance, ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }
}

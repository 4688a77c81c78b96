/*
 * Fills the injected fields of a GuestRefillActivity from five providers. The constructor and
 * create only store the providers. injectMembers later pulls one value from each and writes it:
 * first through the BaseActivity and BasePharmacyActivity injectors for the inherited fields, then
 * through injectViewModelFactory for the activity's own field. Nothing is read back from the
 * activity, so the only requirement is that an instance exists before injectMembers is called.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui;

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
public final class GuestRefillActivity_MembersInjector implements MembersInjector<GuestRefillActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<Build> buildProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GuestRefillActivity_MembersInjector(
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

  public static MembersInjector<GuestRefillActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<Build> buildProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GuestRefillActivity_MembersInjector(androidInjectorProvider, pharmacyUtilProvider,
        buildProvider, configurationComponentProvider, viewModelFactoryProvider);
  }

  /**
   * Fields are set superclass first: the android injector from BaseActivity, then the pharmacy
   * util, build and configuration from BasePharmacyActivity, and the view model factory last. Each
   * provider's get runs once per injection, so injecting the same activity twice asks the
   * providers again and overwrites every field.
   */
  @Override
  public void injectMembers(GuestRefillActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyActivity_MembersInjector.injectPharmacyUtil(instance, pharmacyUtilProvider.get());
    BasePharmacyActivity_MembersInjector.injectBuild(instance, buildProvider.get());
    BasePharmacyActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Kept static so other injectors can set this field directly, the same way this class reuses the
   * base injectors. It assigns whatever it receives without a check, null included, and the
   * annotation names the field being filled.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.guestrefill.ui.GuestRefillActivity.viewModelFactory")
  public static void injectViewModelFactory(GuestRefillActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

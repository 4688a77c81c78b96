/*
 * Sets the injectable fields of a PharmacyLoginActivity from five providers. injectMembers first
 * fills the fields inherited from the base activity and the base pharmacy activity, using those
 * classes' own static injector helpers, and then fills this activity's viewModelFactory field. The
 * constructor and create only store the providers and resolve nothing. No value is pulled until
 * injectMembers runs, so an activity must pass through it before any code reads these fields.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui;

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

@DaggerGenerated
@QualifierMetadata
public final class PharmacyLoginActivity_MembersInjector implements MembersInjector<PharmacyLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<Build> buildProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PharmacyLoginActivity_MembersInjector(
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

  public static MembersInjector<PharmacyLoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<Build> buildProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PharmacyLoginActivity_MembersInjector(androidInjectorProvider, pharmacyUtilProvider, buildProvider, configurationComponentProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PharmacyLoginActivity instance) {
    // The order follows the class hierarchy. The android injector belongs to the base activity,
    // the next three fields belong to the base pharmacy activity, and only the last belongs to
    // this activity.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyActivity_MembersInjector.injectPharmacyUtil(instance, pharmacyUtilProvider.get());
    BasePharmacyActivity_MembersInjector.injectBuild(instance, buildProvider.get());
    BasePharmacyActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    // The view model factory is read from its provider on every injection, so each activity gets
    // whatever that provider yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this static helper writes. The helper
   * assigns the field directly, so it can also be called on its own to set only the view model
   * factory without building the injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginActivity.viewModelFactory")
  public static void injectViewModelFactory(PharmacyLoginActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

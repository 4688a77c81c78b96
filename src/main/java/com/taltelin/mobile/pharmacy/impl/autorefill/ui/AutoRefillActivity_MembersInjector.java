/*
 * Fills the injected fields of an AutoRefillActivity that already exists. Five providers are kept.
 * injectMembers hands the first four values to the injectors of BaseActivity and
 * BasePharmacyActivity and writes the last one, the view model factory, itself.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui;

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
public final class AutoRefillActivity_MembersInjector implements MembersInjector<AutoRefillActivity> {
  /**
   * There is one provider per injected field, in the same order injectMembers uses them. None is
   * read until injection runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<Build> buildProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AutoRefillActivity_MembersInjector(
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
   * Does the same as the constructor, but returns the MembersInjector interface so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<AutoRefillActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<Build> buildProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AutoRefillActivity_MembersInjector(androidInjectorProvider, pharmacyUtilProvider, buildProvider, configurationComponentProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AutoRefillActivity instance) {
    // Inherited fields are set before the activity's own field, so they are already in place when
    // viewModelFactory is assigned. Each provider is queried once per injectMembers call.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyActivity_MembersInjector.injectPharmacyUtil(instance, pharmacyUtilProvider.get());
    BasePharmacyActivity_MembersInjector.injectBuild(instance, buildProvider.get());
    BasePharmacyActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Names the target field so tooling can map this setter to AutoRefillActivity.viewModelFactory.
   * The direct assignment below needs that field to be non-private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.autorefill.ui.AutoRefillActivity.viewModelFactory")
  public static void injectViewModelFactory(AutoRefillActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

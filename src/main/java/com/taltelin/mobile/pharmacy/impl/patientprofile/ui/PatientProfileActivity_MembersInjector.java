/*
 * Fills the injectable fields of a PatientProfileActivity from five providers held since
 * construction. injectMembers calls each provider once and hands its value to a static setter. The
 * android injector goes through the BaseActivity injector. The pharmacy util, build and
 * configuration component go through the BasePharmacyActivity injector. The view-model factory
 * goes through this class's own injectViewModelFactory. Superclass fields are set before the
 * activity's own field, so the order follows the class hierarchy from the top down.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui;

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
public final class PatientProfileActivity_MembersInjector implements MembersInjector<PatientProfileActivity> {
  /**
   * Each provider is only stored by the constructor and create; none is resolved until
   * injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<Build> buildProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PatientProfileActivity_MembersInjector(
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

  public static MembersInjector<PatientProfileActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<Build> buildProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Static shortcut equal to the constructor, taking the providers in the same order; swapping
    // two same-typed arguments here would compile but inject the wrong values.
    return new PatientProfileActivity_MembersInjector(androidInjectorProvider, pharmacyUtilProvider, buildProvider, configurationComponentProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PatientProfileActivity instance) {
    // Providers are resolved here rather than at construction, so every activity passed in
    // triggers one fresh call to each provider.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyActivity_MembersInjector.injectPharmacyUtil(instance, pharmacyUtilProvider.get());
    BasePharmacyActivity_MembersInjector.injectBuild(instance, buildProvider.get());
    BasePharmacyActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    // The activity's own field comes last, after all inherited fields have been filled.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so PatientProfileActivity.viewModelFactory must stay non-private
   * and visible from this package. The annotation names that field by its fully qualified path. A
   * null from the provider is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileActivity.viewModelFactory")
  public static void injectViewModelFactory(PatientProfileActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills every injectable field of AddPrescriptionActivity: the four inherited ones and its own
 * ViewModelProvider.Factory. injectMembers() takes one value from each of five providers. It
 * writes the inherited fields through the static helpers of the BaseActivity and
 * BasePharmacyActivity injectors, then sets viewModelFactory through this class's own helper. A
 * field added to BasePharmacyActivity therefore also needs a provider and a call here, or it stays
 * unset for this activity.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPrescriptionActivity_MembersInjector implements MembersInjector<AddPrescriptionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<Build> buildProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  // The only provider beyond those of BasePharmacyActivity_MembersInjector; it supplies the
  // androidx ViewModelProvider.Factory stored in viewModelFactory.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddPrescriptionActivity_MembersInjector(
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

  // Static entry point equal to calling the constructor with the same five providers in the same
  // order.
  public static MembersInjector<AddPrescriptionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PharmacyUtil> pharmacyUtilProvider, Provider<Build> buildProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddPrescriptionActivity_MembersInjector(androidInjectorProvider, pharmacyUtilProvider, buildProvider, configurationComponentProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddPrescriptionActivity instance) {
    // Inherited fields are written first through the base injectors' helpers, so this class never
    // assigns them itself; each get() runs once per injection.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyActivity_MembersInjector.injectPharmacyUtil(instance, pharmacyUtilProvider.get());
    BasePharmacyActivity_MembersInjector.injectBuild(instance, buildProvider.get());
    BasePharmacyActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Direct field write, so viewModelFactory in AddPrescriptionActivity must stay non-private; a
  // null from the provider would be stored as is.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.addprescription.ui.AddPrescriptionActivity.viewModelFactory")
  public static void injectViewModelFactory(AddPrescriptionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

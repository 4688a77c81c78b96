/*
 * Injects a PatientAddressBookFragment. injectMembers first sets the android injector through the
 * BaseFragment injector, then sets the fragment's own viewModelFactory field. Both providers are
 * stored at construction and are called only during injectMembers, once each for every fragment
 * passed in.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PatientAddressBookFragment_MembersInjector implements MembersInjector<PatientAddressBookFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PatientAddressBookFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PatientAddressBookFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Equivalent to calling the constructor; neither provider is resolved yet.
    return new PatientAddressBookFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PatientAddressBookFragment instance) {
    // The base-class field is filled before the fragment's own field, following the hierarchy from
    // parent to child.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment: the fragment's viewModelFactory must be non-private and reachable from
   * this package for this to compile. A null value would be stored unchanged.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.PatientAddressBookFragment.viewModelFactory")
  public static void injectViewModelFactory(PatientAddressBookFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

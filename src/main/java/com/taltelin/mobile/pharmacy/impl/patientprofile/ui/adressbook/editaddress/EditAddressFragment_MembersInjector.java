/*
 * Injects an EditAddressFragment. injectMembers sets the android injector through the BaseFragment
 * injector first, then writes the fragment's own viewModelFactory field. The two providers are
 * kept from construction and are only called inside injectMembers, once each for every fragment
 * injected.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.editaddress;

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
public final class EditAddressFragment_MembersInjector implements MembersInjector<EditAddressFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditAddressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditAddressFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Same effect as the constructor; nothing is resolved until injectMembers runs.
    return new EditAddressFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditAddressFragment instance) {
    // The inherited field is set before the subclass field, following the class hierarchy from
    // parent down.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so EditAddressFragment.viewModelFactory must remain non-private
   * and visible from this package. The annotation records that field's full path. A null from the
   * provider is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.editaddress.EditAddressFragment.viewModelFactory")
  public static void injectViewModelFactory(EditAddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

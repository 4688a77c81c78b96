/*
 * Fills the injectable fields of a ContactInfoFragment that has already been constructed.
 * injectMembers takes one value from each of the two providers. It passes the Android injector to
 * the base-fragment injector and sets viewModelFactory itself. The static helpers let another
 * injector set a single field, the same way this class delegates the inherited one.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactInfoFragment_MembersInjector implements MembersInjector<ContactInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ContactInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ContactInfoFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactInfoFragment instance) {
    // The inherited field is set first through the base class's injector, then this class's own
    // field. Both hold the provided values only once injectMembers has returned, not before.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo.ContactInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(ContactInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write from another class, so viewModelFactory must stay non-private
    // for this to compile.
    instance.viewModelFactory = viewModelFactory;
  }
}

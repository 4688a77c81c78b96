/*
 * Injects a ContactAndNotificationsFragment. This fragment's inherited field comes from the plain
 * base fragment class, not the bottom-sheet one, so injectMembers delegates the Android injector
 * to BaseFragment_MembersInjector. It then writes viewModelFactory itself. Both values are drawn
 * from their providers only when injectMembers is called, so building the injector does no
 * resolution work.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.contactandnotifications;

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
public final class ContactAndNotificationsFragment_MembersInjector implements MembersInjector<ContactAndNotificationsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ContactAndNotificationsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactAndNotificationsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ContactAndNotificationsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The base-class field is set before the subclass field, matching the order in which the two
   * classes declare their dependencies.
   */
  @Override
  public void injectMembers(ContactAndNotificationsFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight into the fragment, so the field must stay visible to this package. Static, so
   * a caller holding a ready factory can set it without creating an injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.patientprofile.ui.contactandnotifications.ContactAndNotificationsFragment.viewModelFactory")
  public static void injectViewModelFactory(ContactAndNotificationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

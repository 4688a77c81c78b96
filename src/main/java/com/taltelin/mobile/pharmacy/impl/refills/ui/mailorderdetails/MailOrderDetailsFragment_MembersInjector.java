/*
 * Fills the injectable fields of a MailOrderDetailsFragment once the fragment has been created.
 * injectMembers takes one value from each of the two stored providers per call, writing the base
 * fragment's Android injector through the base class's helper and then the view-model factory
 * declared on this fragment. The static create and injectViewModelFactory methods let other
 * injection code build an injector or set that one field directly.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails;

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
public final class MailOrderDetailsFragment_MembersInjector implements MembersInjector<MailOrderDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MailOrderDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MailOrderDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MailOrderDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MailOrderDetailsFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(MailOrderDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly from this class, so it must stay visible within this package;
    // nothing checks for null, so a null from the provider is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}

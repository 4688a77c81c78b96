/*
 * Supplies a CustomerServiceFragment with the android injector held by its base fragment and with
 * its own ViewModel factory. injectMembers reads each of the two providers once and sets the
 * inherited field first, through BaseFragment_MembersInjector, then the fragment's own.
 */
package com.taltelin.mobile.customerfeedback.impl.view;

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
public final class CustomerServiceFragment_MembersInjector implements MembersInjector<CustomerServiceFragment> {
  /**
   * Providers are stored unread; a null provider passed to the constructor or create is only
   * noticed as a NullPointerException when injectMembers calls get().
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CustomerServiceFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomerServiceFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CustomerServiceFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CustomerServiceFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static and stateless, so it can set the factory without an injector instance; the value is
   * stored as given, with no null check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.impl.view.CustomerServiceFragment.viewModelFactory")
  public static void injectViewModelFactory(CustomerServiceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

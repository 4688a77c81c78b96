/*
 * Injects a GuestRefillSubmitFragment's fields. Construction and create only keep the android
 * injector provider and the view model factory provider. injectMembers resolves each once, writes
 * the inherited android injector through the BaseFragment injector, and then writes the fragment's
 * viewModelFactory through injectViewModelFactory.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui.submit;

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
public final class GuestRefillSubmitFragment_MembersInjector implements MembersInjector<GuestRefillSubmitFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GuestRefillSubmitFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GuestRefillSubmitFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GuestRefillSubmitFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GuestRefillSubmitFragment instance) {
    // The base class field is set first and the fragment's own field second. Repeating the call
    // pulls fresh values from both providers and overwrites what the fragment held.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static and public so other injectors can set this field. It assigns whatever it is given, null
   * included, and the annotation records the target field's full name.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.guestrefill.ui.submit.GuestRefillSubmitFragment.viewModelFactory")
  public static void injectViewModelFactory(GuestRefillSubmitFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

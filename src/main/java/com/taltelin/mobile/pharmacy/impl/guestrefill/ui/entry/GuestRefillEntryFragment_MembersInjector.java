/*
 * Sets the injected fields of a GuestRefillEntryFragment. Two providers are stored at construction
 * or through create. injectMembers takes one value from each, passing the android injector to the
 * BaseFragment injector for the inherited field and the view model factory to
 * injectViewModelFactory for the fragment's own field.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry;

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
public final class GuestRefillEntryFragment_MembersInjector implements MembersInjector<GuestRefillEntryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GuestRefillEntryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GuestRefillEntryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GuestRefillEntryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GuestRefillEntryFragment instance) {
    // The inherited field is filled before the fragment's own field. Each call asks both providers
    // again, so a second injection replaces both values.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the non-private field directly with no null check. It is static so other injectors can
   * reuse it.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry.GuestRefillEntryFragment.viewModelFactory")
  public static void injectViewModelFactory(GuestRefillEntryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

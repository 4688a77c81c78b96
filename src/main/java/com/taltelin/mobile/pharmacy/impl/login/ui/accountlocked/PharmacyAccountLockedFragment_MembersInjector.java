/*
 * Fills the injectable fields of a PharmacyAccountLockedFragment from two providers. The android
 * injector is inherited from the base fragment and is set through that class's own injector
 * helper; the other value goes into the fragment's viewModelFactory field. The providers are
 * stored at construction and resolved only when injectMembers runs, so both fields stay unset
 * until that call.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.accountlocked;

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
public final class PharmacyAccountLockedFragment_MembersInjector implements MembersInjector<PharmacyAccountLockedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PharmacyAccountLockedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PharmacyAccountLockedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PharmacyAccountLockedFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PharmacyAccountLockedFragment instance) {
    // The inherited field is set before the fragment's own field, in superclass-then-subclass
    // order.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This static helper writes the viewModelFactory field directly. injectMembers relies on it, and
   * it can also be called without building the injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.login.ui.accountlocked.PharmacyAccountLockedFragment.viewModelFactory")
  public static void injectViewModelFactory(PharmacyAccountLockedFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

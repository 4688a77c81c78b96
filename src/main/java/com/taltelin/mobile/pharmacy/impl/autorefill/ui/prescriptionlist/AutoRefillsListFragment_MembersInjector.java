/*
 * Fills the injectable fields of an AutoRefillsListFragment, which lists auto-refill
 * prescriptions, from two providers. injectMembers takes one value from each provider at injection
 * time. It writes the Android injector into the inherited base-fragment field first, then the
 * view-model factory into the fragment's own field. The static create() and injectViewModelFactory
 * entry points let callers build the injector or set a single field directly.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.prescriptionlist;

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
public final class AutoRefillsListFragment_MembersInjector implements MembersInjector<AutoRefillsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AutoRefillsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AutoRefillsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AutoRefillsListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AutoRefillsListFragment instance) {
    // The superclass field is filled before the subclass field, following the base-first order
    // used for all these fragments.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.autorefill.ui.prescriptionlist.AutoRefillsListFragment.viewModelFactory")
  public static void injectViewModelFactory(AutoRefillsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain assignment into the fragment, so the field's visibility must allow access
    // from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}

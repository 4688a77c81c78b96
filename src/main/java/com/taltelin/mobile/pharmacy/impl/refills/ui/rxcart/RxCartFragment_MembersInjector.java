/*
 * Fills the two injected fields of an RxCartFragment: the Android injector declared on its base
 * fragment type, and the ViewModelProvider.Factory declared on RxCartFragment itself. A component
 * obtains the injector through create and calls injectMembers for each fragment instance, while
 * the static injectViewModelFactory can be called directly.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart;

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
public final class RxCartFragment_MembersInjector implements MembersInjector<RxCartFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that the base fragment's injector writes, and get() is
   * called again on every injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RxCartFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RxCartFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxCartFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RxCartFragment instance) {
    // The inherited field is set first, through the base class's injector, before RxCartFragment's
    // own field.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart.RxCartFragment.viewModelFactory")
  public static void injectViewModelFactory(RxCartFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Because this class assigns the field directly, viewModelFactory must not be private in
    // RxCartFragment.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the injectable fields of StoreOrderingSearchFragment after the fragment has been created.
 * injectMembers first sets the Android injector through BaseFragment_MembersInjector, which covers
 * the field inherited from the base fragment. It then sets the fragment's own viewModelFactory
 * field. Both values are pulled from providers at injection time, so each injectMembers call
 * stores whatever the providers return at that moment.
 */
package com.taltelin.mobile.storeordering.view.fragments;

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
public final class StoreOrderingSearchFragment_MembersInjector implements MembersInjector<StoreOrderingSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StoreOrderingSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StoreOrderingSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StoreOrderingSearchFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StoreOrderingSearchFragment instance) {
    // The base-class field is injected before the subclass field, following the class hierarchy
    // from parent to child.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must not be private and must be reachable from
   * this package. The annotation records which field this method fills.
   */
  @InjectedFieldSignature("com.taltelin.mobile.storeordering.view.fragments.StoreOrderingSearchFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreOrderingSearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

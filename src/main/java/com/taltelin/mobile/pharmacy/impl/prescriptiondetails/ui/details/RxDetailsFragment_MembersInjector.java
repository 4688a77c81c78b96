/*
 * Injects the two fields that RxDetailsFragment needs: the Android injector, through the base
 * fragment injector's static helper, and its own viewModelFactory, through the helper below. Both
 * providers are captured at construction and read only when injectMembers runs.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details;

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
public final class RxDetailsFragment_MembersInjector implements MembersInjector<RxDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RxDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static shortcut around the constructor that returns the injector typed as MembersInjector.
   */
  public static MembersInjector<RxDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get once on each provider per injection and sets the inherited field before the
   * fragment's own factory field.
   */
  @Override
  public void injectMembers(RxDetailsFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so it must remain non-private and reachable from this package. A
   * null factory is stored without any check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.details.RxDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(RxDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

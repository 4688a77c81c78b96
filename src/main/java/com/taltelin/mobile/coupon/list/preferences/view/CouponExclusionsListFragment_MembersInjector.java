/*
 * Fills the injectable fields of CouponExclusionsListFragment on an instance that already exists.
 * injectMembers first sets the Android injector declared on the base fragment, then this class's
 * view model factory. Each value is taken from its provider at the moment of injection, and
 * nothing is kept between calls. Until injectMembers has run, neither field is set.
 */
package com.taltelin.mobile.coupon.list.preferences.view;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CouponExclusionsListFragment_MembersInjector implements MembersInjector<CouponExclusionsListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CouponExclusionsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // The providers are only stored here; none is resolved until injectMembers runs.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CouponExclusionsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CouponExclusionsListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CouponExclusionsListFragment instance) {
    // The inherited field is written through the base fragment's own injector rather than here. A
    // change to that field therefore needs no edit in this class.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The write is direct, so viewModelFactory must stay non-private and reachable from this
  // package. The signature string must match the field's full name. The method is static so a
  // component can set this one field without creating an injector.
  @InjectedFieldSignature("com.taltelin.mobile.coupon.list.preferences.view.CouponExclusionsListFragment.viewModelFactory")
  public static void injectViewModelFactory(CouponExclusionsListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

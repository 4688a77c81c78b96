/*
 * Injects the fields of CustomizeCouponsBottomSheetFragment after the fragment has been created.
 * injectMembers sets the base fragment's Android injector through that class's injector, then
 * writes the view model factory declared here. Both values are drawn from their providers on each
 * call, so injecting two fragments asks each provider twice. The fields stay unset until this
 * runs.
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
public final class CustomizeCouponsBottomSheetFragment_MembersInjector implements MembersInjector<CustomizeCouponsBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CustomizeCouponsBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Only the providers are kept; their values are fetched lazily inside injectMembers.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CustomizeCouponsBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CustomizeCouponsBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CustomizeCouponsBottomSheetFragment instance) {
    // Base fragment state is set first, through its own injector, so the inherited field's
    // handling lives in one place.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so viewModelFactory must not be private and must be visible from
  // this package. The annotation string must name the field exactly. Being static, it can be
  // called by a component that already has the factory, without an injector instance.
  @InjectedFieldSignature("com.taltelin.mobile.coupon.list.preferences.view.CustomizeCouponsBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(CustomizeCouponsBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

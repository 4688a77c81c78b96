/*
 * Fills the two injected fields of a GiftCardOptionsFragment. injectMembers takes one value from
 * each stored provider per call. The Android injector is set through the base fragment's helper,
 * and the view-model factory is set through injectViewModelFactory. Providers are only called
 * during injectMembers, never when the injector is built.
 */
package com.taltelin.mobile.giftcard.fuelrewards;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftCardOptionsFragment_MembersInjector implements MembersInjector<GiftCardOptionsFragment> {
  // Held unresolved so that each injected fragment gets the value that the provider returns at
  // injection time.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GiftCardOptionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GiftCardOptionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GiftCardOptionsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftCardOptionsFragment instance) {
    // The base-class field is written before this class's own field, the same order used for the
    // calculator fragment.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly from this package, so the fragment's viewModelFactory field must not
  // be private. The value is assigned without a null check.
  @InjectedFieldSignature("com.taltelin.mobile.giftcard.fuelrewards.GiftCardOptionsFragment.viewModelFactory")
  public static void injectViewModelFactory(GiftCardOptionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

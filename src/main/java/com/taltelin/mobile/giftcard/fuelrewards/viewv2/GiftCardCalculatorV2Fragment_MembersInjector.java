/*
 * Fills the injectable fields of an already constructed GiftCardCalculatorV2Fragment.
 * injectMembers takes one value from each of three providers and writes them in a fixed order:
 * first the Android injector through the base fragment's injector, then the store locator
 * navigator, then the view model factory. The static inject methods assign the fragment's fields
 * directly, so those fields must stay visible from this package and cannot be private.
 */
package com.taltelin.mobile.giftcard.fuelrewards.viewv2;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.storelocator.StoreLocatorNavigator;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GiftCardCalculatorV2Fragment_MembersInjector implements MembersInjector<GiftCardCalculatorV2Fragment> {
  /**
   * Its value goes to BaseFragment_MembersInjector rather than to a field declared by the
   * calculator fragment itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GiftCardCalculatorV2Fragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.storeLocatorNavigatorProvider = storeLocatorNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GiftCardCalculatorV2Fragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GiftCardCalculatorV2Fragment_MembersInjector(androidInjectorProvider, storeLocatorNavigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftCardCalculatorV2Fragment instance) {
    // The base-class field is written before the fragment's own fields, superclass first; every
    // provider is queried again on each injectMembers call, so unscoped values are new per
    // injection.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStoreLocatorNavigator(instance, storeLocatorNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardCalculatorV2Fragment.storeLocatorNavigator")
  public static void injectStoreLocatorNavigator(GiftCardCalculatorV2Fragment instance,
      StoreLocatorNavigator storeLocatorNavigator) {
    // Plain assignment with no null check, so a null argument leaves the field null.
    instance.storeLocatorNavigator = storeLocatorNavigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardCalculatorV2Fragment.viewModelFactory")
  public static void injectViewModelFactory(GiftCardCalculatorV2Fragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

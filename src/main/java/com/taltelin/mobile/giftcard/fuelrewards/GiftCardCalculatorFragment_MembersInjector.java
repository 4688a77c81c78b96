/*
 * Fills the injected fields of a GiftCardCalculatorFragment from four stored providers.
 * injectMembers asks each provider for one value per call and writes it into the fragment. The
 * Android injector goes through the base fragment's helper. The store locator navigator,
 * view-model factory and banner go through the static helpers below. No provider is called before
 * injection time, so how each provider is scoped decides whether fragments share these objects.
 */
package com.taltelin.mobile.giftcard.fuelrewards;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.storelocator.StoreLocatorNavigator;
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
public final class GiftCardCalculatorFragment_MembersInjector implements MembersInjector<GiftCardCalculatorFragment> {
  // Providers are kept rather than values, so nothing is looked up when this injector is built;
  // every injectMembers call does a fresh get() on each one.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  // Only stores the four providers; it calls none of them, so building this injector never
  // triggers creation of a navigator, factory or banner.
  public GiftCardCalculatorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.storeLocatorNavigatorProvider = storeLocatorNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<GiftCardCalculatorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new GiftCardCalculatorFragment_MembersInjector(androidInjectorProvider, storeLocatorNavigatorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(GiftCardCalculatorFragment instance) {
    // The inherited Android injector field is written first through the base fragment's helper,
    // then this class's own three fields follow in a fixed order: navigator, factory, banner.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStoreLocatorNavigator(instance, storeLocatorNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  // The annotation names the exact field this helper writes. Because the assignment is a direct
  // field access from this package, that field cannot be private.
  @InjectedFieldSignature("com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorFragment.storeLocatorNavigator")
  public static void injectStoreLocatorNavigator(GiftCardCalculatorFragment instance,
      StoreLocatorNavigator storeLocatorNavigator) {
    instance.storeLocatorNavigator = storeLocatorNavigator;
  }

  // Public static so other code can set just this one field on an existing fragment without
  // building the whole injector.
  @InjectedFieldSignature("com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorFragment.viewModelFactory")
  public static void injectViewModelFactory(GiftCardCalculatorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Writes whatever banner it is given, null included; no check is made here.
  @InjectedFieldSignature("com.taltelin.mobile.giftcard.fuelrewards.GiftCardCalculatorFragment.banner")
  public static void injectBanner(GiftCardCalculatorFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}

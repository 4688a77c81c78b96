/*
 * Fills the injectable fields of an existing GiftCardEditOptionsV2Fragment using three stored
 * providers. On each injectMembers call it resolves the Android injector and hands it to the base
 * fragment's injector, then sets the store locator navigator and the view model factory on the
 * fragment. The static inject methods write fields directly, which requires those fields to be
 * non-private and reachable from this package.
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
public final class GiftCardEditOptionsV2Fragment_MembersInjector implements MembersInjector<GiftCardEditOptionsV2Fragment> {
  /**
   * Used only to feed BaseFragment_MembersInjector, which sets the injector on the fragment's base
   * type.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GiftCardEditOptionsV2Fragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.storeLocatorNavigatorProvider = storeLocatorNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GiftCardEditOptionsV2Fragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GiftCardEditOptionsV2Fragment_MembersInjector(androidInjectorProvider, storeLocatorNavigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftCardEditOptionsV2Fragment instance) {
    // Base-type injection comes first, then this class's two fields; each provider's get() runs
    // anew per call, so repeated injection may hand over different objects unless those bindings
    // are scoped.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStoreLocatorNavigator(instance, storeLocatorNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardEditOptionsV2Fragment.storeLocatorNavigator")
  public static void injectStoreLocatorNavigator(GiftCardEditOptionsV2Fragment instance,
      StoreLocatorNavigator storeLocatorNavigator) {
    // Usable on its own to set just the navigator, for example when wiring a fragment by hand.
    instance.storeLocatorNavigator = storeLocatorNavigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardEditOptionsV2Fragment.viewModelFactory")
  public static void injectViewModelFactory(GiftCardEditOptionsV2Fragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns whatever is passed, including null, without validation.
    instance.viewModelFactory = viewModelFactory;
  }
}

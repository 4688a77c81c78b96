/*
 * Fills the two injectable fields of a GiftCardOptionsV2Fragment: the Android injector, delegated
 * to the base fragment's injector, and the view model factory. Unlike the calculator and
 * edit-options injectors it holds no store locator navigator provider, so create() takes only two
 * providers.
 */
package com.taltelin.mobile.giftcard.fuelrewards.viewv2;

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
public final class GiftCardOptionsV2Fragment_MembersInjector implements MembersInjector<GiftCardOptionsV2Fragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GiftCardOptionsV2Fragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GiftCardOptionsV2Fragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GiftCardOptionsV2Fragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftCardOptionsV2Fragment instance) {
    // The base-type field is written first; both providers are asked again every time
    // injectMembers runs.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Lets a caller set the factory without going through a provider; the field is assigned
   * directly, so it must be reachable from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.giftcard.fuelrewards.viewv2.GiftCardOptionsV2Fragment.viewModelFactory")
  public static void injectViewModelFactory(GiftCardOptionsV2Fragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

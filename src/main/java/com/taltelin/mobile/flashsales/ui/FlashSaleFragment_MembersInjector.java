/*
 * Fills the injectable fields of a FlashSaleFragment after the fragment has been created.
 * injectMembers first sets the Android injector through BaseFragment_MembersInjector, then the
 * view model factory, the view model provider and the LAFSelectors, each fetched from its Provider
 * at injection time. The static inject methods assign the fields directly, so those fields cannot
 * be private and must be reachable from this package. Each static method can also set its field on
 * its own, for example in a test.
 */
package com.taltelin.mobile.flashsales.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.modality.data.LAFSelectors;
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
    "rawtypes"
})
public final class FlashSaleFragment_MembersInjector implements MembersInjector<FlashSaleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // This has the same type as viewModelFactoryProvider but is a separate Provider, so the two
  // fields can receive different factories. Swapping the two constructor arguments would still
  // compile and would silently cross them.
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public FlashSaleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  public static MembersInjector<FlashSaleFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new FlashSaleFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, viewModelProvider, lafSelectorsProvider);
  }

  @Override
  public void injectMembers(FlashSaleFragment instance) {
    // The base class's injector is set before the fragment's own fields, so superclass members are
    // filled first.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get())
    ;
    // Each injection calls get() afresh, so the fragment may receive new objects each time unless
    // the Providers themselves hand back the same one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.flashsales.ui.FlashSaleFragment.viewModelFactory")
  public static void injectViewModelFactory(FlashSaleFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.flashsales.ui.FlashSaleFragment.viewModelProvider")
  public static void injectViewModelProvider(FlashSaleFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.taltelin.mobile.flashsales.ui.FlashSaleFragment.lafSelectors")
  public static void injectLafSelectors(FlashSaleFragment instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }
}

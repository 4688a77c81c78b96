/*
 * Fills a SeasonalItemFragment's three injectable fields: the inherited Android injector, a
 * view-model factory and a ProductCardBuilder. Providers are stored by the constructor or create
 * and resolved only inside injectMembers, one get() each per call. The order is base field, then
 * factory, then builder. The two static setters assign one field each and work without an injector
 * instance.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.product.view.ProductCardBuilder;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SeasonalItemFragment_MembersInjector implements MembersInjector<SeasonalItemFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Resolved once per injection, so each fragment gets whatever instance the provider returns at
   * that moment, shared or new depending on its binding.
   */
  private final Provider<ProductCardBuilder> productCardBuilderProvider;

  public SeasonalItemFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductCardBuilder> productCardBuilderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.productCardBuilderProvider = productCardBuilderProvider;
  }

  public static MembersInjector<SeasonalItemFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProductCardBuilder> productCardBuilderProvider) {
    return new SeasonalItemFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, productCardBuilderProvider);
  }

  @Override
  public void injectMembers(SeasonalItemFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Assigned after the factory; if the factory provider throws, the builder field is left unset.
    injectProductCardBuilder(instance, productCardBuilderProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.SeasonalItemFragment.viewModelFactory")
  public static void injectViewModelFactory(SeasonalItemFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.SeasonalItemFragment.productCardBuilder")
  public static void injectProductCardBuilder(SeasonalItemFragment instance,
      ProductCardBuilder productCardBuilder) {
    // Direct write to a package-visible field; a null instance throws a NullPointerException.
    instance.productCardBuilder = productCardBuilder;
  }
}

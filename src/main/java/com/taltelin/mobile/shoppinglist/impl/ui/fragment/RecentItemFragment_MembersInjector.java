/*
 * Injects a RecentItemFragment with five values: the inherited Android injector, a view-model
 * factory, LAFSelectors, a TaltelinUserManagerComponent and a ProductCardBuilder. The constructor
 * and create only store the five providers, and nothing is resolved until injectMembers. That
 * method calls get() on each provider exactly once and assigns the results in declaration order,
 * base-class field first. Each of the fragment's own fields also has a static setter that can be
 * called on its own.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.product.view.ProductCardBuilder;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RecentItemFragment_MembersInjector implements MembersInjector<RecentItemFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Like every provider field here, queried only inside injectMembers, once per call.
   */
  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<ProductCardBuilder> productCardBuilderProvider;

  /**
   * Each parameter has a distinct Provider type argument, so passing them out of order fails to
   * compile rather than injecting the wrong value.
   */
  public RecentItemFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ProductCardBuilder> productCardBuilderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.productCardBuilderProvider = productCardBuilderProvider;
  }

  public static MembersInjector<RecentItemFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ProductCardBuilder> productCardBuilderProvider) {
    return new RecentItemFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, lafSelectorsProvider, userManagerComponentProvider, productCardBuilderProvider);
  }

  @Override
  public void injectMembers(RecentItemFragment instance) {
    // Five get() calls per injection, in this order. If one provider throws, the fields before it
    // are already set and those after it stay unassigned.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
    injectProductCardBuilder(instance, productCardBuilderProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.RecentItemFragment.viewModelFactory")
  public static void injectViewModelFactory(RecentItemFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Each static setter writes one package-visible field directly and throws a
    // NullPointerException on a null instance.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.RecentItemFragment.lafSelectors")
  public static void injectLafSelectors(RecentItemFragment instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.RecentItemFragment.userManagerComponent")
  public static void injectUserManagerComponent(RecentItemFragment instance,
      TaltelinUserManagerComponent userManagerComponent) {
    // Stores the reference the provider returned; the component is not checked here.
    instance.userManagerComponent = userManagerComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.RecentItemFragment.productCardBuilder")
  public static void injectProductCardBuilder(RecentItemFragment instance,
      ProductCardBuilder productCardBuilder) {
    // The last field assigned, so it is set only if every earlier provider returned without
    // throwing.
    instance.productCardBuilder = productCardBuilder;
  }
}

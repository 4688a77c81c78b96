/*
 * Creates PreferredSubViewModel objects from four dependencies. Providers are kept from the
 * constructor or create. get reads each of them and passes the results to newInstance, which calls
 * the view model's constructor in the order repository, cart helper, selectors, dispatcher.
 */
package com.taltelin.mobile.cart;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is named here, and get builds a fresh view model on every call. The IoDispatcher entry
 * records the qualifier used by one of the dependencies.
 */
@ScopeMetadata
@QualifierMetadata("com.taltelin.mobile.dagger.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PreferredSubViewModel_Factory implements Factory<PreferredSubViewModel> {
  private final Provider<RecommendationsRepository> recommendationsRepoProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PreferredSubViewModel_Factory(
      Provider<RecommendationsRepository> recommendationsRepoProvider,
      Provider<CartHelper> cartHelperProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.recommendationsRepoProvider = recommendationsRepoProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // All four providers are resolved, in declaration order, before the constructor runs; if one
  // throws, no view model is built.
  @Override
  public PreferredSubViewModel get() {
    return newInstance(recommendationsRepoProvider.get(), cartHelperProvider.get(), lafSelectorsProvider.get(), dispatcherProvider.get());
  }

  public static PreferredSubViewModel_Factory create(
      Provider<RecommendationsRepository> recommendationsRepoProvider,
      Provider<CartHelper> cartHelperProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PreferredSubViewModel_Factory(recommendationsRepoProvider, cartHelperProvider, lafSelectorsProvider, dispatcherProvider);
  }

  // Takes ready values rather than providers and does no checks, so whatever is passed, null
  // included, reaches the constructor.
  public static PreferredSubViewModel newInstance(
      RecommendationsRepository recommendationsRepo, CartHelper cartHelper,
      LAFSelectors lafSelectors, CoroutineDispatcher dispatcher) {
    return new PreferredSubViewModel(recommendationsRepo, cartHelper, lafSelectors, dispatcher);
  }
}

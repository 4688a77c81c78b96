/*
 * Fills seven injectable fields of a PreferredSubSearchFragment: the base-fragment Android
 * injector plus a view-model factory, toggles, selectors, a telemeter, a navigator and a product
 * card builder. Providers are given once to the constructor or create and kept in final fields.
 * Each injectMembers call reads every provider again and writes the results in a fixed order, with
 * the base-fragment field first. The static inject methods can also set a single field on their
 * own.
 */
package com.taltelin.mobile.cart;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.navigation.SortAndFilterNavigator;
import com.taltelin.mobile.product.view.ProductCardBuilder;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.telemetry.Telemeter;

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
    "KotlinInternalInJava",
    "cast"
})
public final class PreferredSubSearchFragment_MembersInjector implements MembersInjector<PreferredSubSearchFragment> {
  // Used only by the base-fragment injector; no field declared on this fragment is written from
  // it.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Telemeter> telemeterProvider;

  // Feeds the fragment field named searchNavigator, whose type is SortAndFilterNavigator; the
  // annotation string further down follows the field name, not the type.
  private final Provider<SortAndFilterNavigator> searchNavigatorProvider;

  private final Provider<ProductCardBuilder> productCardBuilderProvider;

  // Only stores the providers; nothing is resolved until injectMembers runs.
  public PreferredSubSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<Toggles> togglesProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Telemeter> telemeterProvider,
      Provider<SortAndFilterNavigator> searchNavigatorProvider,
      Provider<ProductCardBuilder> productCardBuilderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.togglesProvider = togglesProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.telemeterProvider = telemeterProvider;
    this.searchNavigatorProvider = searchNavigatorProvider;
    this.productCardBuilderProvider = productCardBuilderProvider;
  }

  public static MembersInjector<PreferredSubSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<Toggles> togglesProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Telemeter> telemeterProvider,
      Provider<SortAndFilterNavigator> searchNavigatorProvider,
      Provider<ProductCardBuilder> productCardBuilderProvider) {
    return new PreferredSubSearchFragment_MembersInjector(androidInjectorProvider, vmFactoryProvider, togglesProvider, lafSelectorsProvider, telemeterProvider, searchNavigatorProvider, productCardBuilderProvider);
  }

  // Makes seven get calls per fragment, so a provider that builds a new object on each call gives
  // every fragment its own copy. Values are not checked, so a null is stored as is.
  @Override
  public void injectMembers(PreferredSubSearchFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectToggles(instance, togglesProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
    injectTelemeter(instance, telemeterProvider.get());
    injectSearchNavigator(instance, searchNavigatorProvider.get());
    injectProductCardBuilder(instance, productCardBuilderProvider.get());
  }

  // Direct field writes like this one require vmFactory and the fields set below to stay
  // non-private and visible from this package; each annotation string names its target field.
  @InjectedFieldSignature("com.taltelin.mobile.cart.PreferredSubSearchFragment.vmFactory")
  public static void injectVmFactory(PreferredSubSearchFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.PreferredSubSearchFragment.toggles")
  public static void injectToggles(PreferredSubSearchFragment instance, Toggles toggles) {
    instance.toggles = toggles;
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.PreferredSubSearchFragment.lafSelectors")
  public static void injectLafSelectors(PreferredSubSearchFragment instance,
      LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.PreferredSubSearchFragment.telemeter")
  public static void injectTelemeter(PreferredSubSearchFragment instance, Telemeter telemeter) {
    instance.telemeter = telemeter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.PreferredSubSearchFragment.searchNavigator")
  public static void injectSearchNavigator(PreferredSubSearchFragment instance,
      SortAndFilterNavigator searchNavigator) {
    instance.searchNavigator = searchNavigator;
  }

  // This is the last write in injectMembers; the fragment has every injected field set only after
  // it returns.
  @InjectedFieldSignature("com.taltelin.mobile.cart.PreferredSubSearchFragment.productCardBuilder")
  public static void injectProductCardBuilder(PreferredSubSearchFragment instance,
      ProductCardBuilder productCardBuilder) {
    instance.productCardBuilder = productCardBuilder;
  }
}

/*
 * Gives a ShoppingListFragment its dependencies through Dagger's MembersInjector contract. The ten
 * providers are stored when the injector is built, either directly or through create, and none of
 * them is called until injectMembers runs. That method calls get() once on each provider and
 * passes each result to a matching static setter. The inherited android injector is set first,
 * through BaseFragment's injector, and the fragment's own nine fields follow. Between calls the
 * injector keeps only its final provider references.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment;

import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.home.storeindicator.StoreIndicatorAction;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.shoppinglist.impl.action.EspotAction;
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction;
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator;
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ListProductCardBuilder;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * One injector can serve any number of fragments, since injectMembers reads the providers and
 * changes no state of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
  /**
   * Feeds the field that BaseFragment's injector sets, not a field that ShoppingListFragment
   * declares itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EspotAction> espotActionProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider;

  private final Provider<Toggles> toggleProvider;

  private final Provider<StoreIndicatorAction> storeIndicatorActionProvider;

  private final Provider<SearchAction> searchActionProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ListProductCardBuilder> listProductCardBuilderProvider;

  /**
   * Stores the providers without calling get(), so building the injector creates no dependencies.
   * create passes its arguments in this same positional order.
   */
  public ShoppingListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EspotAction> espotActionProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider,
      Provider<Toggles> toggleProvider,
      Provider<StoreIndicatorAction> storeIndicatorActionProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ListProductCardBuilder> listProductCardBuilderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.espotActionProvider = espotActionProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.shoppingListOutwardNavigatorProvider = shoppingListOutwardNavigatorProvider;
    this.toggleProvider = toggleProvider;
    this.storeIndicatorActionProvider = storeIndicatorActionProvider;
    this.searchActionProvider = searchActionProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.listProductCardBuilderProvider = listProductCardBuilderProvider;
  }

  /**
   * Static factory that returns the injector as its interface type. It forwards all ten providers
   * unchanged, in constructor order.
   */
  public static MembersInjector<ShoppingListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EspotAction> espotActionProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider,
      Provider<Toggles> toggleProvider, Provider<StoreIndicatorAction> storeIndicatorActionProvider,
      Provider<SearchAction> searchActionProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ListProductCardBuilder> listProductCardBuilderProvider) {
    return new ShoppingListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, espotActionProvider, accessibilityManagerProvider, shoppingListOutwardNavigatorProvider, toggleProvider, storeIndicatorActionProvider, searchActionProvider, lafSelectorsProvider, listProductCardBuilderProvider);
  }

  /**
   * Each call asks every provider once, so injecting two fragments calls each get() twice. Whether
   * both fragments receive the same object depends on the binding behind that provider.
   */
  @Override
  public void injectMembers(ShoppingListFragment instance) {
    // The base-class field is set before any field of ShoppingListFragment, so the inherited part
    // is filled in first.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The writes below are independent assignments. Their order only sets the order in which the
    // providers are called, which matters only if a provider has side effects when it runs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEspotAction(instance, espotActionProvider.get());
    injectAccessibilityManager(instance, accessibilityManagerProvider.get());
    injectShoppingListOutwardNavigator(instance, shoppingListOutwardNavigatorProvider.get());
    injectToggle(instance, toggleProvider.get());
    injectStoreIndicatorAction(instance, storeIndicatorActionProvider.get());
    injectSearchAction(instance, searchActionProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
    injectListProductCardBuilder(instance, listProductCardBuilderProvider.get());
  }

  /**
   * The annotation names the exact field this setter targets. The direct write only compiles if
   * viewModelFactory is not private, so it must be visible from this package. Nothing checks for
   * null, so a null from the provider is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment.viewModelFactory")
  public static void injectViewModelFactory(ShoppingListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Follows the same direct-write pattern. Because the setter is public and static, another
   * injector can set this one field without building a full ShoppingListFragment_MembersInjector,
   * the same way this class uses BaseFragment_MembersInjector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment.espotAction")
  public static void injectEspotAction(ShoppingListFragment instance, EspotAction espotAction) {
    instance.espotAction = espotAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment.accessibilityManager")
  public static void injectAccessibilityManager(ShoppingListFragment instance,
      AccessibilityManager accessibilityManager) {
    instance.accessibilityManager = accessibilityManager;
  }

  /**
   * Stores whatever navigator the provider returned. Nothing here checks or changes it.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment.shoppingListOutwardNavigator")
  public static void injectShoppingListOutwardNavigator(ShoppingListFragment instance,
      ShoppingListOutwardNavigator shoppingListOutwardNavigator) {
    instance.shoppingListOutwardNavigator = shoppingListOutwardNavigator;
  }

  /**
   * The parameter type is Toggles while the field is named toggle. The value is assigned as given.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment.toggle")
  public static void injectToggle(ShoppingListFragment instance, Toggles toggle) {
    instance.toggle = toggle;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment.storeIndicatorAction")
  public static void injectStoreIndicatorAction(ShoppingListFragment instance,
      StoreIndicatorAction storeIndicatorAction) {
    instance.storeIndicatorAction = storeIndicatorAction;
  }

  /**
   * SearchAction is written next to EspotAction and StoreIndicatorAction in the same pass. None of
   * these setters depends on another having run first.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment.searchAction")
  public static void injectSearchAction(ShoppingListFragment instance, SearchAction searchAction) {
    instance.searchAction = searchAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment.lafSelectors")
  public static void injectLafSelectors(ShoppingListFragment instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }

  /**
   * This is the last write in injectMembers, so every listed field of the fragment is set once the
   * call returns without a provider throwing.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment.listProductCardBuilder")
  public static void injectListProductCardBuilder(ShoppingListFragment instance,
      ListProductCardBuilder listProductCardBuilder) {
    instance.listProductCardBuilder = listProductCardBuilder;
  }
}

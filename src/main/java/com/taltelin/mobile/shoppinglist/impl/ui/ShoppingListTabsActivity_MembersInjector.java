/*
 * Fills the injectable fields of a ShoppingListTabsActivity from nine providers stored at
 * construction. The injectMembers method asks each provider for one value and writes it into the
 * activity. It sets the inherited fields first, through the base-activity and navigation-activity
 * injectors, and then the activity's own fields through this class's public static inject methods.
 * Those static methods can also be called alone to set a single field. Two separate
 * ViewModelProvider.Factory providers feed two different fields, so the inherited factory and the
 * activity's own factory may differ.
 */
package com.taltelin.mobile.shoppinglist.impl.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction;
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator;
import com.taltelin.mobile.shoppinglist.impl.print.PrintShoppingListUtil;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector;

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
    "cast",
    "deprecation"
})
public final class ShoppingListTabsActivity_MembersInjector implements MembersInjector<ShoppingListTabsActivity> {
  // Supplies the dispatching injector that BaseActivity_MembersInjector places on the activity. It
  // is read once per injectMembers call.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SearchAction> searchActionProvider;

  private final Provider<PrintShoppingListUtil> printShoppingListUtilProvider;

  // Kept apart from viewModelFactoryProvider because it fills the viewModelFactory field declared
  // on ShoppingListTabsActivity itself, not the field set by the navigation-activity injector.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider;

  // Only stores the providers, so building the injector obtains no dependency.
  // viewModelFactoryProvider and viewModelFactoryProvider2 share a type, so swapping them still
  // compiles but sends each factory to the other field.
  public ShoppingListTabsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<PrintShoppingListUtil> printShoppingListUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.searchActionProvider = searchActionProvider;
    this.printShoppingListUtilProvider = printShoppingListUtilProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
    this.bannerProvider = bannerProvider;
    this.shoppingListOutwardNavigatorProvider = shoppingListOutwardNavigatorProvider;
  }

  public static MembersInjector<ShoppingListTabsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<PrintShoppingListUtil> printShoppingListUtilProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider) {
    return new ShoppingListTabsActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, searchActionProvider, printShoppingListUtilProvider, viewModelFactoryProvider2, bannerProvider, shoppingListOutwardNavigatorProvider);
  }

  // Inherited fields are written before the activity's own, following the class hierarchy from
  // BaseActivity down. Each provider's get is called exactly once per call, and each value is
  // assigned as is with no null check. Calling this again overwrites every field with whatever the
  // providers return at that time.
  @Override
  public void injectMembers(ShoppingListTabsActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    // This factory goes to the inherited field through the navigation-activity injector. The
    // activity's own field receives viewModelFactoryProvider2 a few lines below.
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSearchAction(instance, searchActionProvider.get());
    injectPrintShoppingListUtil(instance, printShoppingListUtilProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    injectBanner(instance, bannerProvider.get());
    injectShoppingListOutwardNavigator(instance, shoppingListOutwardNavigatorProvider.get());
  }

  // The annotation names the exact field written. The direct assignment needs that field to be
  // non-private and visible from this package.
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity.searchAction")
  public static void injectSearchAction(ShoppingListTabsActivity instance, SearchAction searchAction) {
    instance.searchAction = searchAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity.printShoppingListUtil")
  public static void injectPrintShoppingListUtil(ShoppingListTabsActivity instance,
      PrintShoppingListUtil printShoppingListUtil) {
    instance.printShoppingListUtil = printShoppingListUtil;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity.viewModelFactory")
  public static void injectViewModelFactory(ShoppingListTabsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field declared on ShoppingListTabsActivity, as the annotation states, not the
    // inherited factory field set earlier in injectMembers.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity.banner")
  public static void injectBanner(ShoppingListTabsActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity.shoppingListOutwardNavigator")
  public static void injectShoppingListOutwardNavigator(ShoppingListTabsActivity instance,
      ShoppingListOutwardNavigator shoppingListOutwardNavigator) {
    instance.shoppingListOutwardNavigator = shoppingListOutwardNavigator;
  }
}

/*
 * Injects dependencies into an already created ListLibraryActivity. It covers fields declared on
 * the activity and on the BaseActivity and ViewBindingNavigationActivity types it inherits from.
 * The constructor or create stores nine providers. injectMembers resolves each one once per call
 * and hands the values to static setters: those of the other injectors for inherited fields, and
 * the setters here for the activity's own fields. Two providers supply ViewModelProvider.Factory,
 * one for the inherited viewModelFactory field and one for the activity's own field of the same
 * name. The static setters assign fields directly, so those fields must remain reachable from this
 * package.
 */
package com.taltelin.mobile.shoppinglist.impl.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction;
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator;
import com.taltelin.mobile.shoppinglist.impl.print.PrintShoppingListUtil;
import com.taltelin.mobile.shoppinglist.impl.share.ShareShoppingListUtil;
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
    "rawtypes"
})
public final class ListLibraryActivity_MembersInjector implements MembersInjector<ListLibraryActivity> {
  // Each provider is kept unresolved until injectMembers runs. Their order matches the constructor
  // and create parameters.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // This second factory provider feeds ListLibraryActivity.viewModelFactory, while
  // viewModelFactoryProvider feeds the field set through
  // ViewBindingNavigationActivity_MembersInjector. Swapping the two constructor arguments would
  // swap which field gets which factory, with no type error, since both have the same type.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  private final Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider;

  private final Provider<SearchAction> searchActionProvider;

  private final Provider<PrintShoppingListUtil> printShoppingListUtilProvider;

  private final Provider<ShareShoppingListUtil> shareShoppingListUtilProvider;

  public ListLibraryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<PrintShoppingListUtil> printShoppingListUtilProvider,
      Provider<ShareShoppingListUtil> shareShoppingListUtilProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
    this.shoppingListOutwardNavigatorProvider = shoppingListOutwardNavigatorProvider;
    this.searchActionProvider = searchActionProvider;
    this.printShoppingListUtilProvider = printShoppingListUtilProvider;
    this.shareShoppingListUtilProvider = shareShoppingListUtilProvider;
  }

  // Static equivalent of the constructor. Argument order matters because the two
  // ViewModelProvider.Factory providers have the same type and are told apart only by position.
  public static MembersInjector<ListLibraryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<PrintShoppingListUtil> printShoppingListUtilProvider,
      Provider<ShareShoppingListUtil> shareShoppingListUtilProvider) {
    return new ListLibraryActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, viewModelFactoryProvider2, shoppingListOutwardNavigatorProvider, searchActionProvider, printShoppingListUtilProvider, shareShoppingListUtilProvider);
  }

  // Inherited fields are set first, BaseActivity then ViewBindingNavigationActivity, and the
  // activity's own fields after. Each provider is resolved once per call, so calling this twice on
  // one activity replaces every field with freshly resolved values.
  @Override
  public void injectMembers(ListLibraryActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This unqualified call resolves to this class's injectViewModelFactory, so it sets the field
    // declared on ListLibraryActivity, not the one set just above through
    // ViewBindingNavigationActivity_MembersInjector.
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    injectShoppingListOutwardNavigator(instance, shoppingListOutwardNavigatorProvider.get());
    injectSearchAction(instance, searchActionProvider.get());
    injectPrintShoppingListUtil(instance, printShoppingListUtilProvider.get());
    injectShareShoppingListUtil(instance, shareShoppingListUtilProvider.get());
  }

  // Writes the activity's own viewModelFactory field. The annotation string names that exact
  // field, so the two same-named fields are not confused.
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity.viewModelFactory")
  public static void injectViewModelFactory(ListLibraryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity.shoppingListOutwardNavigator")
  public static void injectShoppingListOutwardNavigator(ListLibraryActivity instance,
      ShoppingListOutwardNavigator shoppingListOutwardNavigator) {
    instance.shoppingListOutwardNavigator = shoppingListOutwardNavigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity.searchAction")
  public static void injectSearchAction(ListLibraryActivity instance, SearchAction searchAction) {
    instance.searchAction = searchAction;
  }

  // Each remaining setter only assigns its argument to the named field with no checks, so a null
  // argument is stored as null.
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity.printShoppingListUtil")
  public static void injectPrintShoppingListUtil(ListLibraryActivity instance,
      PrintShoppingListUtil printShoppingListUtil) {
    instance.printShoppingListUtil = printShoppingListUtil;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity.shareShoppingListUtil")
  public static void injectShareShoppingListUtil(ListLibraryActivity instance,
      ShareShoppingListUtil shareShoppingListUtil) {
    instance.shareShoppingListUtil = shareShoppingListUtil;
  }
}

/*
 * Injects dependencies into an already created ListLibraryComposeActivity. The constructor or
 * create stores seven providers. injectMembers resolves each one once per call and sets the
 * androidInjector field inherited from BaseActivity through that class's injector. It then sets
 * the six fields declared on the activity through the static setters below. Unlike the
 * ListLibraryActivity injector, it takes no bootstrap notifier or navigation menu action, injects
 * only one view model factory, and adds a TaltelinBanner. The setters assign fields directly, so
 * those fields must remain reachable from this package.
 */
package com.taltelin.mobile.shoppinglist.impl.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.banner.TaltelinBanner;
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction;
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator;
import com.taltelin.mobile.shoppinglist.impl.print.PrintShoppingListUtil;
import com.taltelin.mobile.shoppinglist.impl.share.ShareShoppingListUtil;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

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
public final class ListLibraryComposeActivity_MembersInjector implements MembersInjector<ListLibraryComposeActivity> {
  // Providers stay unresolved until injectMembers runs. Their order matches the constructor and
  // create parameters, which must be passed in that same order.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Only one view model factory provider is taken, and it feeds the field declared on
  // ListLibraryComposeActivity.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider;

  private final Provider<SearchAction> searchActionProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<PrintShoppingListUtil> printShoppingListUtilProvider;

  private final Provider<ShareShoppingListUtil> shareShoppingListUtilProvider;

  public ListLibraryComposeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider,
      Provider<SearchAction> searchActionProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<PrintShoppingListUtil> printShoppingListUtilProvider,
      Provider<ShareShoppingListUtil> shareShoppingListUtilProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.shoppingListOutwardNavigatorProvider = shoppingListOutwardNavigatorProvider;
    this.searchActionProvider = searchActionProvider;
    this.bannerProvider = bannerProvider;
    this.printShoppingListUtilProvider = printShoppingListUtilProvider;
    this.shareShoppingListUtilProvider = shareShoppingListUtilProvider;
  }

  // Static equivalent of the constructor. It returns the MembersInjector interface type, so
  // callers need not reference this concrete class.
  public static MembersInjector<ListLibraryComposeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider,
      Provider<SearchAction> searchActionProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<PrintShoppingListUtil> printShoppingListUtilProvider,
      Provider<ShareShoppingListUtil> shareShoppingListUtilProvider) {
    return new ListLibraryComposeActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, shoppingListOutwardNavigatorProvider, searchActionProvider, bannerProvider, printShoppingListUtilProvider, shareShoppingListUtilProvider);
  }

  // The inherited androidInjector is set before the activity's own fields. Each provider is
  // queried once per call, so running this twice on one activity replaces every field with newly
  // resolved values. A provider that throws leaves the fields after it untouched.
  @Override
  public void injectMembers(ListLibraryComposeActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectShoppingListOutwardNavigator(instance, shoppingListOutwardNavigatorProvider.get());
    injectSearchAction(instance, searchActionProvider.get());
    // The banner is injected only into this activity; the ListLibraryActivity injector has no
    // banner provider.
    injectBanner(instance, bannerProvider.get());
    injectPrintShoppingListUtil(instance, printShoppingListUtilProvider.get());
    injectShareShoppingListUtil(instance, shareShoppingListUtilProvider.get());
  }

  // Each static setter writes exactly its argument into the field named by its annotation, with no
  // checks, so a null argument is stored as null.
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryComposeActivity.viewModelFactory")
  public static void injectViewModelFactory(ListLibraryComposeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryComposeActivity.shoppingListOutwardNavigator")
  public static void injectShoppingListOutwardNavigator(ListLibraryComposeActivity instance,
      ShoppingListOutwardNavigator shoppingListOutwardNavigator) {
    instance.shoppingListOutwardNavigator = shoppingListOutwardNavigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryComposeActivity.searchAction")
  public static void injectSearchAction(ListLibraryComposeActivity instance, SearchAction searchAction) {
    instance.searchAction = searchAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryComposeActivity.banner")
  public static void injectBanner(ListLibraryComposeActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryComposeActivity.printShoppingListUtil")
  public static void injectPrintShoppingListUtil(ListLibraryComposeActivity instance,
      PrintShoppingListUtil printShoppingListUtil) {
    instance.printShoppingListUtil = printShoppingListUtil;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryComposeActivity.shareShoppingListUtil")
  public static void injectShareShoppingListUtil(ListLibraryComposeActivity instance,
      ShareShoppingListUtil shareShoppingListUtil) {
    instance.shareShoppingListUtil = shareShoppingListUtil;
  }
}

/*
 * Fills the injectable fields of a PurchaseHistoryActivity from six providers. injectMembers first
 * delegates the inherited fields to the BaseActivity and BaseNavigationActivity injectors, then
 * sets this class's own userManagerComponent and viewModelFactory fields through the two static
 * helpers. The activity therefore receives two ViewModelProvider.Factory values, one for the
 * BaseNavigationActivity field and one for its own field, each from its own provider, so they may
 * or may not be the same object.
 */
package com.taltelin.mobile.purchasehistory.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PurchaseHistoryActivity_MembersInjector implements MembersInjector<PurchaseHistoryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  /**
   * Feeds the activity's own viewModelFactory field. This is distinct from
   * viewModelFactoryProvider, which feeds the base navigation class's field; both share one type,
   * so swapping them would cross-wire the two fields without any compile error.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  public PurchaseHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
  }

  /**
   * Arguments are positional and both factory providers share a type. Callers must pass the
   * base-class factory provider fourth and the activity's own sixth.
   */
  public static MembersInjector<PurchaseHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    return new PurchaseHistoryActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, userManagerComponentProvider, viewModelFactoryProvider2);
  }

  @Override
  public void injectMembers(PurchaseHistoryActivity instance) {
    // Superclass fields are set before subclass fields: the base activity first, then the
    // navigation layer, then this activity. Each provider's get() runs once per injection.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    BaseNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    BaseNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
  }

  /**
   * Writes the field directly, so the field must not be private in PurchaseHistoryActivity. The
   * method is static so other code can set the field without building this injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.userManagerComponent")
  public static void injectUserManagerComponent(PurchaseHistoryActivity instance,
      TaltelinUserManagerComponent userManagerComponent) {
    instance.userManagerComponent = userManagerComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity.viewModelFactory")
  public static void injectViewModelFactory(PurchaseHistoryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Injects a PharmacyMenuActivity's fields from seven providers spanning its class hierarchy.
 * injectMembers resolves each provider once per call and assigns the results in hierarchy order.
 * The android injector goes through BaseActivity_MembersInjector. The bootstrap notifier,
 * navigation menu action and one view model factory go through
 * ViewBindingNavigationActivity_MembersInjector. Last come the activity's own viewModelFactory,
 * pharmacyUtil and pharmacyNavigator fields, set through the static helpers here. The constructor
 * and create take the providers in that same order.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper;
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil;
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
public final class PharmacyMenuActivity_MembersInjector implements MembersInjector<PharmacyMenuActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  /**
   * Feeds the view model factory set by ViewBindingNavigationActivity_MembersInjector. That field
   * is separate from the one viewModelFactoryProvider2 fills.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Feeds PharmacyMenuActivity's own viewModelFactory field. Both providers share the type
   * ViewModelProvider.Factory, so swapping their positions in create or the constructor still
   * compiles but sends each factory to the other field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  private final Provider<PharmacyUtil> pharmacyUtilProvider;

  private final Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider;

  public PharmacyMenuActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
    this.pharmacyUtilProvider = pharmacyUtilProvider;
    this.pharmacyNavigatorProvider = pharmacyNavigatorProvider;
  }

  public static MembersInjector<PharmacyMenuActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2,
      Provider<PharmacyUtil> pharmacyUtilProvider,
      Provider<PharmacyNavigationHelper> pharmacyNavigatorProvider) {
    return new PharmacyMenuActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, viewModelFactoryProvider2, pharmacyUtilProvider, pharmacyNavigatorProvider);
  }

  @Override
  public void injectMembers(PharmacyMenuActivity instance) {
    // Order runs from the topmost injected class down, so base-class fields are set before the
    // activity's own. Each provider's get() is called here, once per injection.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This class's static helper, not the one in ViewBindingNavigationActivity_MembersInjector,
    // writes the field declared on PharmacyMenuActivity, which shares its name with the inherited
    // one.
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    injectPharmacyUtil(instance, pharmacyUtilProvider.get());
    injectPharmacyNavigator(instance, pharmacyNavigatorProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity.viewModelFactory")
  public static void injectViewModelFactory(PharmacyMenuActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the other helpers, these assign without checks and can be called outside injectMembers to
   * set a single field alone.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity.pharmacyUtil")
  public static void injectPharmacyUtil(PharmacyMenuActivity instance, PharmacyUtil pharmacyUtil) {
    instance.pharmacyUtil = pharmacyUtil;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity.pharmacyNavigator")
  public static void injectPharmacyNavigator(PharmacyMenuActivity instance,
      PharmacyNavigationHelper pharmacyNavigator) {
    instance.pharmacyNavigator = pharmacyNavigator;
  }
}

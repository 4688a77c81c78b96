/*
 * Fills every injectable field of a CustomerServiceActivity across its class chain. injectMembers
 * sets the android injector through BaseActivity_MembersInjector, then the bootstrap notifier,
 * navigation menu action and a ViewModel factory through
 * ViewBindingNavigationActivity_MembersInjector, and last the activity's own store locator
 * navigator and ViewModel factory, so inherited fields are set before the subclass's. Six
 * providers, captured at construction, each supply one value per call.
 */
package com.taltelin.mobile.customerfeedback.impl.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.storelocator.StoreLocatorNavigator;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CustomerServiceActivity_MembersInjector implements MembersInjector<CustomerServiceActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider;

  /**
   * A second factory provider, separate from viewModelFactoryProvider: that one feeds the factory
   * set through ViewBindingNavigationActivity_MembersInjector, while this one feeds the
   * viewModelFactory field named for CustomerServiceActivity itself, so the two fields may hold
   * different factories.
   */
  private final Provider<ViewModelProvider.Factory> customerServiceViewModelFactoryProvider;

  public CustomerServiceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider,
      Provider<ViewModelProvider.Factory> customerServiceViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeLocatorNavigatorProvider = storeLocatorNavigatorProvider;
    this.customerServiceViewModelFactoryProvider = customerServiceViewModelFactoryProvider;
  }

  /**
   * Arguments must follow the constructor's order; the two ViewModelProvider.Factory parameters
   * share a type, so swapping them still compiles but sends each factory to the other field.
   */
  public static MembersInjector<CustomerServiceActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider,
      Provider<ViewModelProvider.Factory> customerServiceViewModelFactoryProvider) {
    return new CustomerServiceActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, storeLocatorNavigatorProvider, customerServiceViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CustomerServiceActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    // Sets the navigation activity's factory from viewModelFactoryProvider; the subclass's own
    // factory is written two steps later from a different provider.
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStoreLocatorNavigator(instance, storeLocatorNavigatorProvider.get());
    injectViewModelFactory(instance, customerServiceViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.impl.view.CustomerServiceActivity.storeLocatorNavigator")
  public static void injectStoreLocatorNavigator(CustomerServiceActivity instance,
      StoreLocatorNavigator storeLocatorNavigator) {
    instance.storeLocatorNavigator = storeLocatorNavigator;
  }

  /**
   * The parameter's static type is CustomerServiceActivity, so instance.viewModelFactory resolves
   * to the field named in the signature above, declared in that class, not the one set through the
   * navigation activity's injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.customerfeedback.impl.view.CustomerServiceActivity.viewModelFactory")
  public static void injectViewModelFactory(CustomerServiceActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

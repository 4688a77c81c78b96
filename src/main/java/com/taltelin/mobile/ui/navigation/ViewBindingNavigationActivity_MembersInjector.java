/*
 * Fills an activity's injected fields from four providers. injectMembers reads each provider once
 * per call and passes the values to static setters, starting with the base activity's Android
 * injector and then this class's three fields. The setters write the package-private fields
 * directly, which works only because this class is in the activity's package. The type parameter T
 * is carried through to match the activity's binding type, and no member reads it.
 */
package com.taltelin.mobile.ui.navigation;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the fields of ViewBindingNavigationActivity, after BaseActivity's. The subclass injectors
 * (checked in with their activities) call its static methods.
 */
@QualifierMetadata
@DaggerGenerated
public final class ViewBindingNavigationActivity_MembersInjector<T extends ViewBinding>
    implements MembersInjector<ViewBindingNavigationActivity<T>> {
  /**
   * Feeds only the base class's setter, since this class has no field of its own for it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewBindingNavigationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Does the same as the constructor; T comes from the caller's target type.
   */
  public static <T extends ViewBinding> MembersInjector<ViewBindingNavigationActivity<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ViewBindingNavigationActivity_MembersInjector<T>(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewBindingNavigationActivity<T> instance) {
    // The base class's field is set first, then this class's fields, each from a fresh get() on
    // its provider.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the field that this setter writes. Subclass injectors can call these
   * setters for the inherited fields without an instance of this injector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity.bootstrapNotifier")
  public static <T extends ViewBinding> void injectBootstrapNotifier(
      ViewBindingNavigationActivity<T> instance, BootstrapNotifier bootstrapNotifier) {
    instance.bootstrapNotifier = bootstrapNotifier;
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity.navigationMenuAction")
  public static <T extends ViewBinding> void injectNavigationMenuAction(
      ViewBindingNavigationActivity<T> instance, NavigationMenuAction navigationMenuAction) {
    // There is no null check, so whatever the provider returns lands in the field, and onCreate
    // later calls setUpMenu on it when the screen has a drawer.
    instance.navigationMenuAction = navigationMenuAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity.viewModelFactory")
  public static <T extends ViewBinding> void injectViewModelFactory(
      ViewBindingNavigationActivity<T> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the injectable fields of a StoreLocatorActivity after the activity already exists, because
 * the Android framework, not Dagger, constructs activities. injectMembers first sets the Android
 * injector through the base activity's injector, then assigns the view-model factory, navigator
 * and locator from their providers. Each static inject method writes one field, so a caller can
 * also set a single dependency on its own.
 */
package com.taltelin.mobile.storelocator.impl;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.locator.Locator;
import com.taltelin.mobile.storelocator.StoreLocatorNavigator;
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
    "rawtypes",
    "KotlinInternal"
})
public final class StoreLocatorActivity_MembersInjector implements MembersInjector<StoreLocatorActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider;

  private final Provider<Locator> locatorProvider;

  public StoreLocatorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider,
      Provider<Locator> locatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeLocatorNavigatorProvider = storeLocatorNavigatorProvider;
    this.locatorProvider = locatorProvider;
  }

  // Returns the injector typed as the MembersInjector interface; the four providers are only
  // stored here and are read again on each injectMembers call.
  public static MembersInjector<StoreLocatorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider,
      Provider<Locator> locatorProvider) {
    return new StoreLocatorActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, storeLocatorNavigatorProvider, locatorProvider);
  }

  // The base-class field is set before this class's own fields, so superclass dependencies are in
  // place first; because every provider is asked again on each call, injecting the same activity
  // twice may replace its fields with different objects.
  @Override
  public void injectMembers(StoreLocatorActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStoreLocatorNavigator(instance, storeLocatorNavigatorProvider.get());
    injectLocator(instance, locatorProvider.get());
  }

  // Assigns the field directly rather than through a setter, which requires viewModelFactory in
  // StoreLocatorActivity to be non-private; the annotation records that field's full name.
  @InjectedFieldSignature("com.taltelin.mobile.storelocator.impl.StoreLocatorActivity.viewModelFactory")
  public static void injectViewModelFactory(StoreLocatorActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.storelocator.impl.StoreLocatorActivity.storeLocatorNavigator")
  public static void injectStoreLocatorNavigator(StoreLocatorActivity instance,
      StoreLocatorNavigator storeLocatorNavigator) {
    instance.storeLocatorNavigator = storeLocatorNavigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.storelocator.impl.StoreLocatorActivity.locator")
  public static void injectLocator(StoreLocatorActivity instance, Locator locator) {
    instance.locator = locator;
  }
}

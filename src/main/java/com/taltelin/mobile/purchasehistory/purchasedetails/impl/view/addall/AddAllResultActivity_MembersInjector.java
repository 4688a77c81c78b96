/*
 * Fills the injectable fields of an AddAllResultActivity that already exists, since the platform
 * creates the activity rather than the graph. injectMembers first sets the Android injector
 * declared on the base activity through BaseActivity_MembersInjector. It then sets the cart
 * navigator, view model factory and unavailable-items adapter declared on this activity. Each
 * provider is asked for a value on every injectMembers call, and the static inject methods write
 * straight into the fields, so those fields cannot be private.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.cart.CartNavigator;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AddAllResultActivity_MembersInjector implements MembersInjector<AddAllResultActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CartNavigator> cartNavigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AddAllResultUnavailableItemsAdapter> adapterProvider;

  public AddAllResultActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CartNavigator> cartNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AddAllResultUnavailableItemsAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.cartNavigatorProvider = cartNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AddAllResultActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CartNavigator> cartNavigatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AddAllResultUnavailableItemsAdapter> adapterProvider) {
    return new AddAllResultActivity_MembersInjector(androidInjectorProvider, cartNavigatorProvider, viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AddAllResultActivity instance) {
    // The base class's field is set before this class's own fields. The base injector, not this
    // class, owns the rule for that field.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCartNavigator(instance, cartNavigatorProvider.get());
    // Only the ViewModelProvider.Factory is injected, not a view model instance. Any view model
    // comes from that factory once this field is set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The signature annotation records the fully qualified field this method writes. Each static
   * inject method can also be called alone to set one field without touching the others.
   */
  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall.AddAllResultActivity.cartNavigator")
  public static void injectCartNavigator(AddAllResultActivity instance,
      CartNavigator cartNavigator) {
    instance.cartNavigator = cartNavigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall.AddAllResultActivity.viewModelFactory")
  public static void injectViewModelFactory(AddAllResultActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall.AddAllResultActivity.adapter")
  public static void injectAdapter(AddAllResultActivity instance,
      AddAllResultUnavailableItemsAdapter adapter) {
    instance.adapter = adapter;
  }
}

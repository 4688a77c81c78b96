/*
 * Fills the injectable fields of a CartCouponsActivity from three providers captured when the
 * injector is built. injectMembers calls each provider once and writes the value into the
 * instance: the android injector goes through the base activity's injector, and viewModelFactory
 * and build go through the static helpers in this class. Each static helper sets a single field
 * and can be called on its own.
 */
package com.taltelin.mobile.cart.ui.coupons;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.Build;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CartCouponsActivity_MembersInjector implements MembersInjector<CartCouponsActivity> {
  /**
   * Its value is not stored by a helper here; injectMembers hands it to
   * BaseActivity_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Build> buildProvider;

  public CartCouponsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Build> buildProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.buildProvider = buildProvider;
  }

  public static MembersInjector<CartCouponsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Build> buildProvider) {
    return new CartCouponsActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, buildProvider);
  }

  @Override
  public void injectMembers(CartCouponsActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBuild(instance, buildProvider.get());
  }

  /**
   * Direct field assignment with no null check, so the field must be visible from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.cart.ui.coupons.CartCouponsActivity.viewModelFactory")
  public static void injectViewModelFactory(CartCouponsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same pattern as the view model factory: a direct write, and a null argument is stored as
   * given.
   */
  @InjectedFieldSignature("com.taltelin.mobile.cart.ui.coupons.CartCouponsActivity.build")
  public static void injectBuild(CartCouponsActivity instance, Build build) {
    instance.build = build;
  }
}

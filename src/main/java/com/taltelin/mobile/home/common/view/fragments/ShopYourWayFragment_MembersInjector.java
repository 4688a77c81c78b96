/*
 * Fills the injectable fields of an already-constructed ShopYourWayFragment: the Android injector
 * inherited from the base fragment and the fragment's own AuthNavigator. injectMembers works on an
 * instance it did not create, so these fields are set only once it has run. The static
 * injectAuthNavigator lets other code set just the navigator.
 */
package com.taltelin.mobile.home.common.view.fragments;

import com.taltelin.mobile.authentication.action.AuthNavigator;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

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
    "cast"
})
public final class ShopYourWayFragment_MembersInjector implements MembersInjector<ShopYourWayFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthNavigator> authNavigatorProvider;

  public ShopYourWayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthNavigator> authNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authNavigatorProvider = authNavigatorProvider;
  }

  public static MembersInjector<ShopYourWayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthNavigator> authNavigatorProvider) {
    return new ShopYourWayFragment_MembersInjector(androidInjectorProvider, authNavigatorProvider);
  }

  @Override
  public void injectMembers(ShopYourWayFragment instance) {
    // The inherited field is set first, then the subclass field, and each provider is asked for
    // one value per injection.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthNavigator(instance, authNavigatorProvider.get());
  }

  // The annotation names the exact field that this method writes.
  @InjectedFieldSignature("com.taltelin.mobile.home.common.view.fragments.ShopYourWayFragment.authNavigator")
  public static void injectAuthNavigator(ShopYourWayFragment instance,
      AuthNavigator authNavigator) {
    // The field is assigned directly from another class, so authNavigator must not be private or
    // this line stops compiling.
    instance.authNavigator = authNavigator;
  }
}

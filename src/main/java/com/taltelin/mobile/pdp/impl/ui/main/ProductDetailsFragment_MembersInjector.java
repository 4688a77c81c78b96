/*
 * Fills the injectable fields of a ProductDetailsFragment through Dagger's MembersInjector
 * contract. The three providers are stored once, at construction. Each call to injectMembers then
 * pulls one value from every provider and hands it to a setter: first the base fragment's android
 * injector, then this fragment's view-model factory and navigation helper. The static setters
 * write the fields directly, so a caller can also use them alone, without any provider.
 */
package com.taltelin.mobile.pdp.impl.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
  /**
   * The value is not set by this class. injectMembers passes it to the base fragment's injector,
   * which owns that inherited field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PdpNavigationHelper> pdpNavigationHelperProvider;

  public ProductDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PdpNavigationHelper> pdpNavigationHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pdpNavigationHelperProvider = pdpNavigationHelperProvider;
  }

  public static MembersInjector<ProductDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PdpNavigationHelper> pdpNavigationHelperProvider) {
    return new ProductDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, pdpNavigationHelperProvider);
  }

  @Override
  public void injectMembers(ProductDetailsFragment instance) {
    // The inherited field is filled before the fragment's own two fields, so the whole object is
    // populated in base-then-subclass order on every call.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPdpNavigationHelper(instance, pdpNavigationHelperProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, which ties the static method to
   * ProductDetailsFragment.viewModelFactory.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(ProductDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain assignment, so the field must not be private in ProductDetailsFragment, or
    // this method no longer compiles.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsFragment.pdpNavigationHelper")
  public static void injectPdpNavigationHelper(ProductDetailsFragment instance,
      PdpNavigationHelper pdpNavigationHelper) {
    instance.pdpNavigationHelper = pdpNavigationHelper;
  }
}

/*
 * Populates a ProductModalitySelectorFragment's injectable fields through Dagger's MembersInjector
 * interface. The constructor keeps three providers. injectMembers asks each provider for a value
 * on every call and passes it on, in a fixed order: first the base fragment's android injector,
 * then the view-model factory, then the navigation helper. The two static setters perform plain
 * field writes, so code in this package can fill either field directly without going through a
 * provider.
 */
package com.taltelin.mobile.pdp.impl.ui.modalityselector;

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
public final class ProductModalitySelectorFragment_MembersInjector implements MembersInjector<ProductModalitySelectorFragment> {
  /**
   * Not used by this class's own setters. Its value goes to the base fragment's injector, which
   * sets the inherited field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PdpNavigationHelper> pdpNavigationHelperProvider;

  public ProductModalitySelectorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PdpNavigationHelper> pdpNavigationHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pdpNavigationHelperProvider = pdpNavigationHelperProvider;
  }

  /**
   * Simply wraps the constructor, and each call returns a separate injector instance.
   */
  public static MembersInjector<ProductModalitySelectorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PdpNavigationHelper> pdpNavigationHelperProvider) {
    return new ProductModalitySelectorFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, pdpNavigationHelperProvider);
  }

  @Override
  public void injectMembers(ProductModalitySelectorFragment instance) {
    // Fills the base-class member first, so the fragment's inherited state is set before its own
    // fields.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPdpNavigationHelper(instance, pdpNavigationHelperProvider.get());
  }

  /**
   * The annotation records the target field, ProductModalitySelectorFragment.viewModelFactory, for
   * this setter.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySelectorFragment.viewModelFactory")
  public static void injectViewModelFactory(ProductModalitySelectorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment, so the target field has to stay visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySelectorFragment.pdpNavigationHelper")
  public static void injectPdpNavigationHelper(ProductModalitySelectorFragment instance,
      PdpNavigationHelper pdpNavigationHelper) {
    // The value from injectMembers is stored as given. A second injection simply overwrites the
    // earlier helper.
    instance.pdpNavigationHelper = pdpNavigationHelper;
  }
}

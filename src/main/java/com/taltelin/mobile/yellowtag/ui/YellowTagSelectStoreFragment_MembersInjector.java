/*
 * Fills the injected fields of a YellowTagSelectStoreFragment after the fragment object exists,
 * because Android creates fragments itself and constructor injection cannot be used. injectMembers
 * first sets the Android injector through the base-fragment injector. It then sets the
 * store-locator navigator through the static injectStoreLocatorNavigator, which writes the field
 * directly. Each injectMembers call draws a fresh value from both providers.
 */
package com.taltelin.mobile.yellowtag.ui;

import com.taltelin.mobile.storelocator.StoreLocatorNavigator;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YellowTagSelectStoreFragment_MembersInjector implements MembersInjector<YellowTagSelectStoreFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider;

  public YellowTagSelectStoreFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.storeLocatorNavigatorProvider = storeLocatorNavigatorProvider;
  }

  public static MembersInjector<YellowTagSelectStoreFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<StoreLocatorNavigator> storeLocatorNavigatorProvider) {
    return new YellowTagSelectStoreFragment_MembersInjector(androidInjectorProvider, storeLocatorNavigatorProvider);
  }

  @Override
  public void injectMembers(YellowTagSelectStoreFragment instance) {
    // Inherited base-class fields are set first, so the fragment's inherited injection state is in
    // place before its own field.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectStoreLocatorNavigator(instance, storeLocatorNavigatorProvider.get());
  }

  // The annotation records the target field's fully qualified name. The direct assignment below
  // needs storeLocatorNavigator to be visible from this package, so that field cannot be private.
  @InjectedFieldSignature("com.taltelin.mobile.yellowtag.ui.YellowTagSelectStoreFragment.storeLocatorNavigator")
  public static void injectStoreLocatorNavigator(YellowTagSelectStoreFragment instance,
      StoreLocatorNavigator storeLocatorNavigator) {
    instance.storeLocatorNavigator = storeLocatorNavigator;
  }
}

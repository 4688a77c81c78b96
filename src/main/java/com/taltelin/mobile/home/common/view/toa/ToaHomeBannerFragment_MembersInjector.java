/*
 * Fills the injectable fields of an existing ToaHomeBannerFragment: the Android injector declared
 * on the base fragment and a ViewModelProvider.Factory held by this fragment. Nothing here builds
 * the fragment, and injectMembers only writes fields on the instance it is given.
 */
package com.taltelin.mobile.home.common.view.toa;

import androidx.lifecycle.ViewModelProvider;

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
public final class ToaHomeBannerFragment_MembersInjector implements MembersInjector<ToaHomeBannerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ToaHomeBannerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ToaHomeBannerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ToaHomeBannerFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ToaHomeBannerFragment instance) {
    // The base-class field is set first, then the subclass field. Each provider is asked once per
    // injectMembers call, so each fragment instance gets whatever value its provider returns at
    // that moment.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes viewModelFactory directly, so that field must be visible to other classes in this
  // package. It can also be called on its own to replace only the factory.
  @InjectedFieldSignature("com.taltelin.mobile.home.common.view.toa.ToaHomeBannerFragment.viewModelFactory")
  public static void injectViewModelFactory(ToaHomeBannerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the injectable members of an ItemFalloutFragment from two providers. injectMembers passes
 * the inherited Android injector to BaseFragment_MembersInjector and then writes the view model
 * factory into the fragment's own field. Each provider is asked for a value on every injection, so
 * whether fragments share one factory depends on how that provider was bound.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.itemfallout;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ItemFalloutFragment_MembersInjector implements MembersInjector<ItemFalloutFragment> {
  /**
   * Held as a provider, not a value, so nothing is resolved until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ItemFalloutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ItemFalloutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ItemFalloutFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ItemFalloutFragment instance) {
    // The superclass member is set before this class's field, the same superclass-first order used
    // for field injection; neither setter reads the other's value.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.createorder.itemfallout.ItemFalloutFragment.viewModelFactory")
  public static void injectViewModelFactory(ItemFalloutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory must not be private in ItemFalloutFragment.
    // Being static lets other code set it without building an injector.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Sets up a ListLibraryFragment by assigning its two injectable fields from providers held since
 * construction. Each injectMembers call takes one get() from each provider, so whether instances
 * are shared depends on how those providers are bound. The inherited Android injector is assigned
 * before the view-model factory.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment;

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
public final class ListLibraryFragment_MembersInjector implements MembersInjector<ListLibraryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ListLibraryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ListLibraryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Same as calling the constructor: it only stores the providers and resolves nothing yet.
    return new ListLibraryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ListLibraryFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListLibraryFragment.viewModelFactory")
  public static void injectViewModelFactory(ListLibraryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the package-visible field in place, replacing any earlier value if injection runs
    // twice on the same instance.
    instance.viewModelFactory = viewModelFactory;
  }
}

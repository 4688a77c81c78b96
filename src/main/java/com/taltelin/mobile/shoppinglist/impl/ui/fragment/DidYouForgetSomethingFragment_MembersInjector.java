/*
 * Sets the injectable fields of a DidYouForgetSomethingFragment, which is injected through the
 * bottom-sheet dialog-fragment base injector. Two providers are stored at construction, and each
 * is asked for one value per injectMembers call. The dispatching Android injector goes to the
 * inherited field, then a ViewModelProvider.Factory goes to the fragment's own viewModelFactory
 * field.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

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
    "cast",
    "deprecation"
})
public final class DidYouForgetSomethingFragment_MembersInjector implements MembersInjector<DidYouForgetSomethingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Only keeps references, so no dependency is obtained until injectMembers runs. Calling it again
  // replaces both fields with whatever the providers return at that time.
  public DidYouForgetSomethingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DidYouForgetSomethingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DidYouForgetSomethingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DidYouForgetSomethingFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field named in the annotation directly, so that field must stay non-private and
  // visible from this package.
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.DidYouForgetSomethingFragment.viewModelFactory")
  public static void injectViewModelFactory(DidYouForgetSomethingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

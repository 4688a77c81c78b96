/*
 * Fills the injectable fields of an AllReviewsFragment after the fragment has been created.
 * injectMembers first hands the Android injector to the base fragment's injector, then writes this
 * fragment's view model factory field. That order sets supertype members before the subclass's own
 * field, as JSR-330 requires. Both providers are read again on every injectMembers call, so each
 * call can receive fresh values.
 */
package com.taltelin.mobile.pdp.impl.ui.rating;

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
    "rawtypes"
})
public final class AllReviewsFragment_MembersInjector implements MembersInjector<AllReviewsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AllReviewsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AllReviewsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AllReviewsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  // This must run before the fragment reads viewModelFactory, because this class is the only one
  // here that sets that field.
  @Override
  public void injectMembers(AllReviewsFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The field is assigned directly, with no setter, so viewModelFactory must stay visible within
  // this package. The annotation records which field this method targets, so renaming that field
  // means changing the string here too.
  @InjectedFieldSignature("com.taltelin.mobile.pdp.impl.ui.rating.AllReviewsFragment.viewModelFactory")
  public static void injectViewModelFactory(AllReviewsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

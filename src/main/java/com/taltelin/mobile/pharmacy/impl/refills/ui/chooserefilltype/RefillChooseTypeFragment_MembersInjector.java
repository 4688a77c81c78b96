/*
 * Sets the two injected fields of a RefillChooseTypeFragment for Dagger. injectMembers first
 * passes the android injector to the BaseFragment injector, which sets the field inherited from
 * that base, then sets viewModelFactory on the fragment through the static injectViewModelFactory.
 * Both providers are resolved only when injectMembers runs, not when the injector is built through
 * create or the constructor.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.chooserefilltype;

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
public final class RefillChooseTypeFragment_MembersInjector implements MembersInjector<RefillChooseTypeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RefillChooseTypeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RefillChooseTypeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RefillChooseTypeFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RefillChooseTypeFragment instance) {
    // The inherited field is set before the fragment's own, so if androidInjectorProvider.get
    // throws, viewModelFactory stays unset.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records the full name of the field written below; the direct assignment means
  // that field cannot be private.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.refills.ui.chooserefilltype.RefillChooseTypeFragment.viewModelFactory")
  public static void injectViewModelFactory(RefillChooseTypeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

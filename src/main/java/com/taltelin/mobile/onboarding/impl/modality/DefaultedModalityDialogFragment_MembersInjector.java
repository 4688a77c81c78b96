/*
 * Fills the injectable fields of a DefaultedModalityDialogFragment through Dagger's
 * MembersInjector contract. The constructor, or create, only stores two providers. Later,
 * injectMembers pulls one value from each provider and hands it to a static setter: first the base
 * dialog's Android injector, then the view-model factory.
 */
package com.taltelin.mobile.onboarding.impl.modality;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DefaultedModalityDialogFragment_MembersInjector implements MembersInjector<DefaultedModalityDialogFragment> {
  /**
   * Kept as a provider, not a value, so nothing is resolved until injectMembers runs, and each
   * call resolves it again.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DefaultedModalityDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DefaultedModalityDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DefaultedModalityDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DefaultedModalityDialogFragment instance) {
    // The inherited androidInjector field is assigned by the base dialog's own injector rather
    // than here, so changes to that field belong in BaseDialogFragment_MembersInjector.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.onboarding.impl.modality.DefaultedModalityDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(DefaultedModalityDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly from another class, so viewModelFactory cannot be private, and a
    // null argument is stored without a check.
    instance.viewModelFactory = viewModelFactory;
  }
}

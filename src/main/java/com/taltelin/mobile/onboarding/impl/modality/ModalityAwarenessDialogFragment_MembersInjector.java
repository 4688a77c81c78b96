/*
 * Injects a ModalityAwarenessDialogFragment's dependencies through Dagger's MembersInjector
 * contract. Two providers are captured when the injector is built. injectMembers resolves them in
 * sequence, passing the Android injector to the base dialog's setter and the view-model factory to
 * this class's static setter.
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
public final class ModalityAwarenessDialogFragment_MembersInjector implements MembersInjector<ModalityAwarenessDialogFragment> {
  /**
   * Resolved only inside injectMembers, once per fragment passed in, so building the injector
   * early costs no dependency lookups.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ModalityAwarenessDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ModalityAwarenessDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ModalityAwarenessDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ModalityAwarenessDialogFragment instance) {
    // If this provider throws, injectMembers stops before the view-model factory is assigned.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.onboarding.impl.modality.ModalityAwarenessDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(ModalityAwarenessDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field assignment needs viewModelFactory to be at least package-visible. Null is not
    // rejected, so a null factory only shows up when the fragment uses it.
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Fills the injectable fields of a PrescriptionHistoryFragment from two providers. One gives the
 * Android injector declared on its base fragment, and the other gives the
 * ViewModelProvider.Factory the fragment uses to obtain view models. injectMembers reads each
 * provider at the moment injection happens, not when this injector is built, so the fields get
 * whatever the providers return then. The static injectViewModelFactory exposes the single field
 * write so a caller that already holds a factory can set it without a provider.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for injecting fields of the {@link PrescriptionHistoryFragment} class.
 */
@QualifierMetadata
@DaggerGenerated
public final class PrescriptionHistoryFragment_MembersInjector implements MembersInjector<PrescriptionHistoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores both providers without reading them; create builds the same object through a static
   * call.
   */
  public PrescriptionHistoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PrescriptionHistoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PrescriptionHistoryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PrescriptionHistoryFragment instance) {
    // The base-class field is set first through the base fragment's own injector helper, then this
    // class's field; if the fragment's base class changes, this call must name that base's
    // injector instead.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects a value rather than a {@link javax.inject.Provider} of that value into the {@code viewModelFactory} field of an instance
   * of {@code com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryFragment}.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryFragment.viewModelFactory")
  public static void injectViewModelFactory(PrescriptionHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so viewModelFactory must be reachable from this package and
    // cannot be private; a null argument is stored as it is.
    instance.viewModelFactory = viewModelFactory;
  }
}

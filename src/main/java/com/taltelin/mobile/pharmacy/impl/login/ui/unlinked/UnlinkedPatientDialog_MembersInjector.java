/*
 * Fills an UnlinkedPatientDialog's injectable fields from two providers. create or the constructor
 * only stores the providers. injectMembers then takes one value from each at call time and writes
 * them into the dialog: first the inherited android injector through
 * BaseDialogFragment_MembersInjector, then the dialog's own viewModelFactory field through the
 * static helper below.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.unlinked;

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
public final class UnlinkedPatientDialog_MembersInjector implements MembersInjector<UnlinkedPatientDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UnlinkedPatientDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UnlinkedPatientDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UnlinkedPatientDialog_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnlinkedPatientDialog instance) {
    // The inherited field is set before the dialog's own field, and each get() runs on every
    // injection. If a provider throws here, the later viewModelFactory assignment never happens.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.login.ui.unlinked.UnlinkedPatientDialog.viewModelFactory")
  public static void injectViewModelFactory(UnlinkedPatientDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

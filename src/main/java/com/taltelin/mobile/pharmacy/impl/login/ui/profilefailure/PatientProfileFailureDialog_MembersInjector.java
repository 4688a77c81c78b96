/*
 * Sets the injectable fields of a PatientProfileFailureDialog from two providers held since
 * construction. injectMembers first passes the dispatching Android injector to the base dialog's
 * injector. It then stores the view model factory through the static setter, which callers can
 * also use directly with a value they already have.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.profilefailure;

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
public final class PatientProfileFailureDialog_MembersInjector implements MembersInjector<PatientProfileFailureDialog> {
  /**
   * Both providers are kept unresolved; their values are fetched only when injectMembers runs,
   * once for each dialog injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PatientProfileFailureDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PatientProfileFailureDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PatientProfileFailureDialog_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PatientProfileFailureDialog instance) {
    // The base dialog's field is filled before this class's own field, following the class
    // hierarchy from parent to child.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field is written directly, so viewModelFactory must not be private in the dialog; the
   * annotation names that field in full.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.login.ui.profilefailure.PatientProfileFailureDialog.viewModelFactory")
  public static void injectViewModelFactory(PatientProfileFailureDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

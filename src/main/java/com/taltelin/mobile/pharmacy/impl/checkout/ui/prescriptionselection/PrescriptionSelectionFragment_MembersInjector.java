/*
 * Fills the injectable fields of a PrescriptionSelectionFragment from two providers. The
 * constructor only stores the providers. injectMembers takes one value from each provider and
 * writes it into the fragment: first the android injector through BaseFragment_MembersInjector,
 * then the view model factory through this class's static setter. Because the providers are read
 * inside injectMembers, each call asks them again.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection;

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
public final class PrescriptionSelectionFragment_MembersInjector implements MembersInjector<PrescriptionSelectionFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that goes to the base fragment's setter, since that
   * field is declared on the base class and not on this fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PrescriptionSelectionFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PrescriptionSelectionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PrescriptionSelectionFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PrescriptionSelectionFragment instance) {
    // The inherited field is set first, then the subclass field. If this provider throws,
    // viewModelFactory is left unset.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection.PrescriptionSelectionFragment.viewModelFactory")
  public static void injectViewModelFactory(PrescriptionSelectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly, so PrescriptionSelectionFragment.viewModelFactory must not
    // be private and must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}

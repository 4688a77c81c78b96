/*
 * Fills the two injected members of AddPrescriptionEntryFragment for Dagger. It keeps providers
 * for a DispatchingAndroidInjector and a ViewModelProvider.Factory and resolves them only when
 * injectMembers runs. That method first hands the android injector to the base-fragment helper. It
 * then writes the factory straight into the fragment's viewModelFactory field, so that field must
 * stay visible within this package.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry;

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
public final class AddPrescriptionEntryFragment_MembersInjector implements MembersInjector<AddPrescriptionEntryFragment> {
  /**
   * Not resolved at construction; get() is called once per injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddPrescriptionEntryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddPrescriptionEntryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddPrescriptionEntryFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The base-class member is set before the subclass field. If the factory provider throws, the
   * fragment keeps its android injector but has no factory.
   */
  @Override
  public void injectMembers(AddPrescriptionEntryFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a component can set the field without building an injector. The annotation records
   * the exact field this method writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.impl.addprescription.ui.entry.AddPrescriptionEntryFragment.viewModelFactory")
  public static void injectViewModelFactory(AddPrescriptionEntryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

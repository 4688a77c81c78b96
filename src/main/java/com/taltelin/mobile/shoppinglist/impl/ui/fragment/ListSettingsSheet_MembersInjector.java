/*
 * Injects a ListSettingsSheet from two providers kept in final fields. injectMembers hands the
 * Android injector to the bottom-sheet dialog base injector, then assigns the sheet's own
 * view-model factory. It draws one value from each provider per call.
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
public final class ListSettingsSheet_MembersInjector implements MembersInjector<ListSettingsSheet> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ListSettingsSheet_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ListSettingsSheet> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ListSettingsSheet_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ListSettingsSheet instance) {
    // The inherited field goes through the bottom-sheet base class's static setter, not the plain
    // fragment one used by the fragment injectors in this package; the sheet's own field follows.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListSettingsSheet.viewModelFactory")
  public static void injectViewModelFactory(ListSettingsSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A null instance throws a NullPointerException; a null factory is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}

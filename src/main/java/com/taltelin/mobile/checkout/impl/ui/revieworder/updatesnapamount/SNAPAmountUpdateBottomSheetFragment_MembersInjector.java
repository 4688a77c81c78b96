/*
 * Fills the injectable fields of a SNAPAmountUpdateBottomSheetFragment from two providers.
 * injectMembers first sets the Android injector through the base bottom-sheet fragment's injector,
 * then assigns the fragment's own ViewModel factory field. Each call asks each provider for a
 * value again, so whether fragments share an injector or factory depends on how those providers
 * are scoped. The static injectViewModelFactory lets a component set that one field without
 * building this object.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount;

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
public final class SNAPAmountUpdateBottomSheetFragment_MembersInjector implements MembersInjector<SNAPAmountUpdateBottomSheetFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that the base bottom-sheet class stores.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SNAPAmountUpdateBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SNAPAmountUpdateBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SNAPAmountUpdateBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The inherited field is set before the subclass field, so base-class injection is finished
   * before the fragment's own factory arrives.
   */
  @Override
  public void injectMembers(SNAPAmountUpdateBottomSheetFragment instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the exact field this method writes. The direct assignment requires
   * viewModelFactory to be non-private, because this class reaches it only through shared package
   * access.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount.SNAPAmountUpdateBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(SNAPAmountUpdateBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

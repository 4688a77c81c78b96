/*
 * Fills the two injected members of a BoostModalBottomSheet: the Android injector it inherits from
 * its base bottom sheet class, and its own view model factory. injectMembers takes one value from
 * each provider per call and writes the inherited member first, handing it to the base class's
 * injector.
 */
package com.taltelin.mobile.onboarding.impl.boost;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoostModalBottomSheet_MembersInjector implements MembersInjector<BoostModalBottomSheet> {
  // Supplies the injector that goes to the base class's injection helper rather than to a field
  // set here.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BoostModalBottomSheet_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BoostModalBottomSheet> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BoostModalBottomSheet_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BoostModalBottomSheet instance) {
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so viewModelFactory on the sheet cannot be private. It is static
  // so callers that already hold a factory can set it without this injector.
  @InjectedFieldSignature("com.taltelin.mobile.onboarding.impl.boost.BoostModalBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(BoostModalBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

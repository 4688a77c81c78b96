/*
 * Supplies an EProtectBottomSheetFragment with three injected values: the Android injector, held
 * by the bottom-sheet base class, plus a view-model factory and a Telemeter declared on the
 * fragment itself. injectMembers reads one value from each provider and assigns them in that
 * order, base-class field first, so the superclass part is filled before the subclass fields. Each
 * static inject method can also be called on its own to set a single field.
 */
package com.taltelin.mobile.wallet.ui.eprotect;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;
import com.taltelin.telemetry.Telemeter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EProtectBottomSheetFragment_MembersInjector implements MembersInjector<EProtectBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Telemeter> telemeterProvider;

  public EProtectBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Telemeter> telemeterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.telemeterProvider = telemeterProvider;
  }

  public static MembersInjector<EProtectBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Telemeter> telemeterProvider) {
    return new EProtectBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, telemeterProvider);
  }

  @Override
  public void injectMembers(EProtectBottomSheetFragment instance) {
    // Delegates to BaseBottomSheetDialogFragment_MembersInjector, so the inherited androidInjector
    // field is set through the same method any bottom-sheet subclass uses.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTelemeter(instance, telemeterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.wallet.ui.eprotect.EProtectBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(EProtectBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.wallet.ui.eprotect.EProtectBottomSheetFragment.telemeter")
  public static void injectTelemeter(EProtectBottomSheetFragment instance, Telemeter telemeter) {
    // This is a direct field write, so telemeter cannot be private in the fragment. A null from
    // the provider is stored as it is, with no check here.
    instance.telemeter = telemeter;
  }
}

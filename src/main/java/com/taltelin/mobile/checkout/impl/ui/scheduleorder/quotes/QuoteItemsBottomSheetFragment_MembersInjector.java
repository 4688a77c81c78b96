/*
 * Fills five injectable fields of a QuoteItemsBottomSheetFragment from stored providers. Each
 * injectMembers call resolves every provider once and sets the fields in a fixed order: the
 * Android injector through the base bottom-sheet dialog fragment's injector, then the view-model
 * factory, the LAFSelectors, the Abacus instance and the QuoteItemsAdapter. Each static inject
 * method writes only one field, so a caller can set a single dependency, for example in a test,
 * without touching the others.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.krogerabacus.Abacus;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class QuoteItemsBottomSheetFragment_MembersInjector implements MembersInjector<QuoteItemsBottomSheetFragment> {
  /**
   * Providers are held instead of values, so dependencies are looked up when a fragment is
   * injected rather than when this injector is created.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<Abacus> abacusProvider;

  private final Provider<QuoteItemsAdapter> adapterProvider;

  public QuoteItemsBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Abacus> abacusProvider,
      Provider<QuoteItemsAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.abacusProvider = abacusProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers only
   * depend on injectMembers.
   */
  public static MembersInjector<QuoteItemsBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LAFSelectors> lafSelectorsProvider, Provider<Abacus> abacusProvider,
      Provider<QuoteItemsAdapter> adapterProvider) {
    return new QuoteItemsBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, lafSelectorsProvider, abacusProvider, adapterProvider);
  }

  /**
   * Nothing is rolled back: if a provider throws, the fields already set keep their new values and
   * the later ones stay as they were.
   */
  @Override
  public void injectMembers(QuoteItemsBottomSheetFragment instance) {
    // The Android injector field is set through the base dialog fragment's own static injector;
    // the four fields declared on this fragment are set by the methods below.
    BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
    injectAbacus(instance, abacusProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The annotation records which field this method writes, and the plain assignment requires that
   * field to be accessible from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(QuoteItemsBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsBottomSheetFragment.lafSelectors")
  public static void injectLafSelectors(QuoteItemsBottomSheetFragment instance,
      LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsBottomSheetFragment.abacus")
  public static void injectAbacus(QuoteItemsBottomSheetFragment instance, Abacus abacus) {
    instance.abacus = abacus;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes.QuoteItemsBottomSheetFragment.adapter")
  public static void injectAdapter(QuoteItemsBottomSheetFragment instance,
      QuoteItemsAdapter adapter) {
    instance.adapter = adapter;
  }
}

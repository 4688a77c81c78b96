/*
 * Fills the injectable fields of ItemWarningAndReviewBottomSheetFragment from four providers.
 * injectMembers first hands the Android injector to the base bottom sheet dialog fragment's
 * injector. It then sets the view model factory, the Abacus instance and the adapter through the
 * static inject methods, which can also be called on their own to set a single field. The
 * fragment's fields are assigned directly from this package, so the language requires them to be
 * visible here rather than private.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.krogerabacus.Abacus;
import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ItemWarningAndReviewBottomSheetFragment_MembersInjector implements MembersInjector<ItemWarningAndReviewBottomSheetFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<Abacus> abacusProvider;

    private final Provider<ItemWarningAndReviewAdapter> adapterProvider;

    public ItemWarningAndReviewBottomSheetFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Abacus> abacusProvider,
            Provider<ItemWarningAndReviewAdapter> adapterProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.abacusProvider = abacusProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ItemWarningAndReviewBottomSheetFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Abacus> abacusProvider,
            Provider<ItemWarningAndReviewAdapter> adapterProvider) {
        return new ItemWarningAndReviewBottomSheetFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, abacusProvider, adapterProvider);
    }

    @Override
    public void injectMembers(ItemWarningAndReviewBottomSheetFragment instance) {
        // The base-class field is set before this class's own fields. Each of the four providers
        // is asked exactly once per injectMembers call, in the order shown.
        BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAbacus(instance, abacusProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview.ItemWarningAndReviewBottomSheetFragment.viewModelFactory")
    public static void injectViewModelFactory(ItemWarningAndReviewBottomSheetFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        // Plain assignment with no check, so a null from the provider is stored as is and any
        // earlier value is overwritten.
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview.ItemWarningAndReviewBottomSheetFragment.abacus")
    public static void injectAbacus(ItemWarningAndReviewBottomSheetFragment instance, Abacus abacus) {
        // Set after the view model factory and before the adapter, so a failing abacusProvider
        // leaves the adapter field untouched.
        instance.abacus = abacus;
    }

    @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.itemwarningsandreview.ItemWarningAndReviewBottomSheetFragment.adapter")
    public static void injectAdapter(ItemWarningAndReviewBottomSheetFragment instance,
            ItemWarningAndReviewAdapter adapter) {
        // Injecting the same fragment twice replaces the adapter reference with whatever
        // adapterProvider returns on the second call.
        instance.adapter = adapter;
    }
}

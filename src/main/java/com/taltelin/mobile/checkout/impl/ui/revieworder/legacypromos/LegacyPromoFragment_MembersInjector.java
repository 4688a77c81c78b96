/*
 * Injects LegacyPromoFragment's two fields: the Android injector through the base fragment's
 * injector, then the ViewModelProvider.Factory through injectViewModelFactory. Each injectMembers
 * call resolves both providers once and writes the results straight into the fragment.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LegacyPromoFragment_MembersInjector implements MembersInjector<LegacyPromoFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public LegacyPromoFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<LegacyPromoFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new LegacyPromoFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(LegacyPromoFragment instance) {
        // The base class's Android injector is set first, before the subclass's own field. Its
        // helper lives in BaseFragment_MembersInjector because the field belongs to the base
        // class.
        BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    @InjectedFieldSignature("com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.LegacyPromoFragment.viewModelFactory")
    public static void injectViewModelFactory(LegacyPromoFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        // Direct assignment with no null check, so a null factory from the provider is stored
        // unchanged and replaces any earlier value.
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Registers the subcomponent factory for SelectPaymentBottomSheetFragment in a Dagger map keyed by
 * the fragment class, so dagger.android can look up the injector for that fragment type at
 * runtime.
 */
package com.taltelin.mobile.payments.wiring;

import com.taltelin.mobile.payments.impl.ui.SelectPaymentBottomSheetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module for injecting the SelectPaymentBottomSheetFragment.
 */
@dagger.Module(subcomponents = {
		PaymentsFragmentModule_ContributeSelectCardBottomSheetFragment.SelectPaymentBottomSheetFragmentSubcomponent.class})
public abstract class PaymentsFragmentModule_ContributeSelectCardBottomSheetFragment {

	// The module holds only abstract bindings, so the private constructor keeps it from being
	// instantiated.
	private PaymentsFragmentModule_ContributeSelectCardBottomSheetFragment() {}

	@Binds
	@IntoMap
	@ClassKey(SelectPaymentBottomSheetFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectPaymentBottomSheetFragmentSubcomponent.Factory builder);

	// Injects the fragment's members, and the parent component creates it through the nested
	// Factory.
	@Subcomponent
	public interface SelectPaymentBottomSheetFragmentSubcomponent extends AndroidInjector<SelectPaymentBottomSheetFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<SelectPaymentBottomSheetFragment> {}
	}
}

/*
 * Hooks ReceiptImageFragment into dagger.android injection by binding its subcomponent factory
 * into the injector map under the fragment's class. The ActivityScope subcomponent it yields has
 * no modules of its own and injects the fragment using bindings inherited from the parent.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.purchasehistory.ereceipt.receiptimage.ReceiptImageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PurchaseDetailsFragmentModule_ContributeReceiptImageFragmentInjector.ReceiptImageFragmentSubcomponent.class
)
public abstract class PurchaseDetailsFragmentModule_ContributeReceiptImageFragmentInjector {
  private PurchaseDetailsFragmentModule_ContributeReceiptImageFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(ReceiptImageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReceiptImageFragmentSubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface ReceiptImageFragmentSubcomponent extends AndroidInjector<ReceiptImageFragment> {
    /**
     * This factory interface is empty; its create(ReceiptImageFragment) method comes from
     * AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReceiptImageFragment> {
    }
  }
}

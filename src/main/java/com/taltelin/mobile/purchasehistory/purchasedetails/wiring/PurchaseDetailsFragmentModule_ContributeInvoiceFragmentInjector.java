/*
 * Hooks EReceiptFragment into dagger.android injection by binding a subcomponent factory into the
 * injector map under the EReceiptFragment class key. The ActivityScope subcomponent it creates
 * installs no extra modules and injects the fragment.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PurchaseDetailsFragmentModule_ContributeInvoiceFragmentInjector.EReceiptFragmentSubcomponent.class
)
public abstract class PurchaseDetailsFragmentModule_ContributeInvoiceFragmentInjector {
  private PurchaseDetailsFragmentModule_ContributeInvoiceFragmentInjector() {
  }

  /**
   * The map key is the fragment class, so a second binding under EReceiptFragment.class in the
   * same graph would be a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(EReceiptFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EReceiptFragmentSubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface EReceiptFragmentSubcomponent extends AndroidInjector<EReceiptFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EReceiptFragment> {
    }
  }
}

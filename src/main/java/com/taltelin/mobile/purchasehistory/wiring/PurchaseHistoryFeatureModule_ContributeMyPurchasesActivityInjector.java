/*
 * Registers a Dagger Android injector for PurchaseHistoryActivity. The bound factory goes into a
 * map keyed by the activity class; when that activity is injected, the factory builds a
 * subcomponent carrying the purchase-details, my-purchases view-model and arrivals navigator
 * modules, and that subcomponent fills the activity's fields.
 */
package com.taltelin.mobile.purchasehistory.wiring;

import com.taltelin.mobile.arrivals.wiring.ArrivalsNavigatorModule;
import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.purchasehistory.purchasedetails.wiring.PurchaseDetailsViewModelModule;
import com.taltelin.mobile.purchasehistory.view.PurchaseHistoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PurchaseHistoryFeatureModule_ContributeMyPurchasesActivityInjector.PurchaseHistoryActivitySubcomponent.class
)
public abstract class PurchaseHistoryFeatureModule_ContributeMyPurchasesActivityInjector {
  private PurchaseHistoryFeatureModule_ContributeMyPurchasesActivityInjector() {}

  /**
   * The key is the exact activity class, so only PurchaseHistoryActivity itself resolves to this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(PurchaseHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PurchaseHistoryActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = {
        PurchaseDetailsViewModelModule.class,
        MyPurchasesViewModelModule.class,
        ArrivalsNavigatorModule.class
      }
  )
  public interface PurchaseHistoryActivitySubcomponent extends AndroidInjector<PurchaseHistoryActivity> {
    // A new subcomponent is created through this factory for each activity instance that is
    // injected.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PurchaseHistoryActivity> {}
  }
}

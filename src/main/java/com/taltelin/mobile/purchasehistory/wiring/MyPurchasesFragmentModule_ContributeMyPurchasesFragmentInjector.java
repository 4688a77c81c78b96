/*
 * Registers a Dagger Android injector for MyPurchasesFragment. The bound factory is placed into a
 * map keyed by the fragment class, so an injection request for that fragment finds this factory by
 * class, builds one subcomponent instance carrying the four listed modules, and injects the
 * fragment's fields from it.
 */
package com.taltelin.mobile.purchasehistory.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.espot.di.ESpotToaModule;
import com.taltelin.mobile.purchasehistory.pendingorder.wiring.PendingOrderWidgetModule;
import com.taltelin.mobile.purchasehistory.recentreceipt.wiring.RecentReceiptWidgetModule;
import com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent here makes it a child of whichever component installs this module, so
 * its bindings can draw on the parent graph.
 */
@dagger.Module(
    subcomponents = MyPurchasesFragmentModule_ContributeMyPurchasesFragmentInjector.MyPurchasesFragmentSubcomponent.class
)
public abstract class MyPurchasesFragmentModule_ContributeMyPurchasesFragmentInjector {
  private MyPurchasesFragmentModule_ContributeMyPurchasesFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MyPurchasesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyPurchasesFragmentSubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = {
        MyPurchasesViewModelModule.class,
        ESpotToaModule.class,
        PendingOrderWidgetModule.class,
        RecentReceiptWidgetModule.class
      }
  )
  public interface MyPurchasesFragmentSubcomponent extends AndroidInjector<MyPurchasesFragment> {
    // The injector calls this factory once per fragment instance to build a fresh subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPurchasesFragment> {}
  }
}

/*
 * Registers an injector for ShoppableToaWithAnalyticsView with dagger.android. The module names a
 * subcomponent and binds that subcomponent's factory into a map keyed by the view's class, so a
 * lookup by that class finds the factory that builds the view's injector.
 */
package com.taltelin.mobile.monetization.wiring;

import com.taltelin.mobile.monetization.shoppable.ShoppableToaWithAnalyticsView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module contributes the shoppable toa with analytics view
 */
@dagger.Module(
    subcomponents = ToaViewModule_ContributeShoppableToaWithAnalyticsView.ShoppableToaWithAnalyticsViewSubcomponent
        .class
)
public abstract class ToaViewModule_ContributeShoppableToaWithAnalyticsView {
  /**
   * The private constructor keeps this abstract module from being instantiated from outside the
   * class.
   */
  private ToaViewModule_ContributeShoppableToaWithAnalyticsView() {
  }

  /**
   * Dagger supplies the body and stores the subcomponent factory under the ClassKey entry. A
   * second binding into the same map with the same key would be rejected.
   */
  @Binds
  @ClassKey(ShoppableToaWithAnalyticsView.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShoppableToaWithAnalyticsViewSubcomponent.Factory builder);

  /**
   * Subcomponent for Shoppable toa with analytics view
   *
   */
  @Subcomponent
  public interface ShoppableToaWithAnalyticsViewSubcomponent extends
      AndroidInjector<ShoppableToaWithAnalyticsView> {
    /**
     * Factory for shoppable toa with analytics subcomponent
     *
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppableToaWithAnalyticsView> {
    }
  }
}

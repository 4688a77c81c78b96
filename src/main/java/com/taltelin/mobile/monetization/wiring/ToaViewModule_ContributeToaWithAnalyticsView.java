/*
 * Registers an injector for ToaWithAnalyticsView with dagger.android. It declares the view's
 * subcomponent and binds that subcomponent's factory into a class-keyed map, so the view's
 * injector can be looked up by its class.
 */
package com.taltelin.mobile.monetization.wiring;

import com.taltelin.mobile.monetization.views.toa.ToaWithAnalyticsView;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module contributes the toa with analytics view
 */
@dagger.Module(
    subcomponents = ToaViewModule_ContributeToaWithAnalyticsView.ToaWithAnalyticsViewSubcomponent.class
)
public abstract class ToaViewModule_ContributeToaWithAnalyticsView {
  /**
   * The private constructor blocks instances of this module, which is only used for its
   * annotations.
   */
  private ToaViewModule_ContributeToaWithAnalyticsView() {
  }

  /**
   * The map entry uses ToaWithAnalyticsView.class as its key. The injector built by the bound
   * factory then runs the view's field injection.
   */
  @Binds
  @ClassKey(ToaWithAnalyticsView.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ToaWithAnalyticsViewSubcomponent.Factory builder);

  /**
   * Subcomponent for toa with analytics view
   *
   */
  @Subcomponent
  public interface ToaWithAnalyticsViewSubcomponent extends AndroidInjector<ToaWithAnalyticsView> {
    /**
     * Factory for toa with analytics subcomponent
     *
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ToaWithAnalyticsView> {
    }
  }
}

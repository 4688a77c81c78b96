package com.taltelin.mobile.util.app;

import com.taltelin.mobile.mobileserviceselector.client.Environment;

/**
 * Gives the backend environment that the app talks to now. Written in Java so that Kotlin callers
 * may read it both as getCurrentApplicationEnvironment() and as currentApplicationEnvironment.
 */
public interface ApplicationEnvironmentComponent {
  Environment getCurrentApplicationEnvironment();

  /** Whether that environment is the production one. */
  boolean isProduction();

  /** The setting [name] of that environment, or null when it gives none. */
  default String getOption(String name) {
    return getCurrentApplicationEnvironment().getOptions().get(name);
  }

  /** The name under which the app's content service knows that environment. */
  default String getAmpApplicationEnv() {
    return getCurrentApplicationEnvironment().getName();
  }
}

package com.taltelin.mobile.util.app;

import com.taltelin.configuration.ConfigurationEnvironment;

/**
 * Gives the backend environment that the app talks to now. Written in Java so that Kotlin callers
 * may read it both as getCurrentApplicationEnvironment() and as currentApplicationEnvironment.
 */
public interface ApplicationEnvironmentComponent {
  ConfigurationEnvironment getCurrentApplicationEnvironment();

  /** Whether that environment is the production one. */
  boolean isProduction();
}

/*
 * Supplies EmailValidator objects, which need no dependencies.
 */
package com.taltelin.mobile.validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailValidator_Factory implements Factory<EmailValidator> {
  @Override
  public EmailValidator get() {
    return newInstance();
  }

  public static EmailValidator_Factory create() {
    // Returns one shared factory. The JVM initializes the holder class on first access, so
    // creation is lazy and made thread-safe by class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static EmailValidator newInstance() {
    // Each call still returns a new validator.
    return new EmailValidator();
  }

  private static final class InstanceHolder {
    private static final EmailValidator_Factory INSTANCE = new EmailValidator_Factory();
  }
}

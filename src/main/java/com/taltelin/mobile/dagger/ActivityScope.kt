package com.taltelin.mobile.dagger

import javax.inject.Scope

/** Scope of the subcomponent that dagger.android builds for one activity. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope

package com.taltelin.mobile.dagger

import javax.inject.Scope

/** Scope of the subcomponent that dagger.android builds for one fragment. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope

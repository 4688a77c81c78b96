/*
 * Routes requests for TaltelinUserManagerComponent to the DefaultUserManagerComponent binding.
 */
package com.taltelin.mobile.dagger

import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent

import dagger.Binds
import dagger.Module

/**
 * An interface works here because Binds methods are abstract and Dagger generates no instance of
 * this module.
 */
@Module
interface UserManagerComponentModule {
    /**
     * TaltelinUserManagerComponent requests resolve to whatever binding supplies
     * DefaultUserManagerComponent.
     */
    @Binds
    fun bindTaltelinUserManagerComponent(userManager: DefaultUserManagerComponent): TaltelinUserManagerComponent
}

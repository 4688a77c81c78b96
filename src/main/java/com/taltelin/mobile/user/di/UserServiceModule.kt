package com.taltelin.mobile.user.di

import dagger.Module

/**
 * The user service's module, which the registration screens install. UserService is injectable as it
 * is, and its UserApi comes from AccountsServiceModule, so this module adds no binding.
 */
@Module
class UserServiceModule

package com.taltelin.mobile.forgotpassword.config

import dagger.Module

/** The forgot-password feature's bindings; its screens are the identity server's hosted pages. */
@Module
abstract class ForgotPasswordFeatureModule

package com.taltelin.mobile.otpverification.di

import dagger.Module

/** The SMS code verification's bindings; its input helpers are built where they are used. */
@Module
abstract class OtpVerificationModule

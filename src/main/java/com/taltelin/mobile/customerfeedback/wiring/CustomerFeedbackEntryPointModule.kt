/*
 * Makes CustomerFeedbackEntryPointImpl the injected CustomerFeedbackEntryPoint and, through
 * includes, pulls in the feedback configuration set wherever this module is installed.
 */
package com.taltelin.mobile.customerfeedback.wiring

import com.taltelin.mobile.customerfeedback.CustomerFeedbackEntryPoint
import com.taltelin.mobile.customerfeedback.impl.CustomerFeedbackEntryPointImpl
import dagger.Binds
import dagger.Module

@Module(includes = [CustomerServiceConfigurationModule::class])
internal interface CustomerFeedbackEntryPointModule {
    @Binds
    fun bindCustomerFeedbackEntryPoint(navigator: CustomerFeedbackEntryPointImpl): CustomerFeedbackEntryPoint
}

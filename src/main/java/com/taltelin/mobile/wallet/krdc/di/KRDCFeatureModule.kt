/*
 * Supplies the KRDC network service and three form validators to Dagger. The service is built by
 * whichever Retrofit instance the graph provides, so its base URL, converters and client come from
 * there. No provider is scoped, so each injection site gets a new object.
 */
package com.taltelin.mobile.wallet.krdc.di

import com.taltelin.mobile.wallet.krdc.service.KRDCService
import com.taltelin.mobile.wallet.krdc.validation.BankInfoValidator
import com.taltelin.mobile.wallet.krdc.validation.BankInfoValidatorImpl
import com.taltelin.mobile.wallet.krdc.validation.IdentityInfoValidator
import com.taltelin.mobile.wallet.krdc.validation.IdentityInfoValidatorImpl
import com.taltelin.mobile.wallet.krdc.validation.PersonalInfoValidator
import com.taltelin.mobile.wallet.krdc.validation.PersonalInfoValidatorImpl
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object KRDCFeatureModule {

    @Provides
    fun provide(retrofit: Retrofit): KRDCService =
        retrofit.create(KRDCService::class.java)

    @Provides
    fun providePersonalInfoValidator(): PersonalInfoValidator {
        return PersonalInfoValidatorImpl()
    }

    @Provides
    fun provideIdentityInfoValidator(): IdentityInfoValidator {
        return IdentityInfoValidatorImpl()
    }

    @Provides
    fun provideBankInfoValidator(): BankInfoValidator {
        return BankInfoValidatorImpl()
    }

}

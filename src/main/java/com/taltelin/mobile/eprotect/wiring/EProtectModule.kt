/*
 * Binds EProtectServiceImpl as EProtectService and includes EProtectApiModule, so installing this
 * module also brings in the EProtectApi provider.
 */
package com.taltelin.mobile.eprotect.wiring

import com.taltelin.mobile.eprotect.impl.EProtectServiceImpl
import com.taltelin.mobile.eprotect.pub.EProtectService
import dagger.Binds
import dagger.Module

@Module(includes = [EProtectApiModule::class])
interface EProtectModule {

	@Binds
	fun bindEProtectService(eProtectServiceImpl: EProtectServiceImpl): EProtectService
}

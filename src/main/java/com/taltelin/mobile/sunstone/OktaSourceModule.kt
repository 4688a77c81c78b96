/*
 * Supplies the Okta data source, the CoreAuthRepository built on top of it, and an unqualified
 * ITokenDataSource, all from the WebAuthClient and an @Okta Context. It also registers
 * OktaAuthViewModel in the ViewModel map under its own class key.
 */
package com.taltelin.mobile.sunstone

import android.content.Context
import androidx.lifecycle.ViewModel
import com.example.coreauthlib.CoreAuthRepository
import com.example.coreauthlib.ITokenDataSource
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.oktaauth.OktaAuthViewModel
import com.taltelin.oktaauth.data.OktaAuthRemoteDataSource
import com.taltelin.oktaauth.data.OktaAuthRemoteDataSourceImpl
import com.taltelin.oktaauth.data.OktaAuthRepositoryImpl
import com.okta.oidc.clients.web.WebAuthClient
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal abstract class OktaSourceModule {
    companion object {
        @Provides
        internal fun provideOktaAuthDataSource(
            webAuthClient: WebAuthClient,
            @Okta context: Context
        ): OktaAuthRemoteDataSource = OktaAuthRemoteDataSourceImpl(webAuthClient, context)

        @Provides
        internal fun provideCoreAuthRepository(oktaAuthDataSource: OktaAuthRemoteDataSource): CoreAuthRepository =
            OktaAuthRepositoryImpl(oktaAuthDataSource)

        /**
         * Unqualified, so it is separate from the "NonActivity" binding, and each injection gets
         * its own instance.
         */
        @Provides
        internal fun provideTokenDatasource(webAuthClient: WebAuthClient, @Okta context: Context): ITokenDataSource =
            OktaAuthRemoteDataSourceImpl(webAuthClient, context)
    }

    /**
     * Adds OktaAuthViewModel to the multibound ViewModel map, which a map-based factory can use to
     * create it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OktaAuthViewModel::class)
    abstract fun bindOktaAuthViewModel(viewModel: OktaAuthViewModel): ViewModel
}

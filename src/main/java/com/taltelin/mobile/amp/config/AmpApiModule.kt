package com.taltelin.mobile.amp.config

import com.taltelin.mobile.amp.api.AmpPreviewApi
import com.taltelin.mobile.sunstone.Okta
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The AMP preview API, on the Okta-signed client: drafts are shown only to a signed-in author.
 */
@Module
object AmpApiModule {
    @Provides
    fun provideAmpPreviewApi(@Okta retrofit: Retrofit): AmpPreviewApi = retrofit.create(AmpPreviewApi::class.java)
}

package com.taltelin.mobile.amp.preview

import android.content.Context
import com.taltelin.mobile.sunstone.Okta
import com.taltelin.mobile.sunstone.OktaSourceModule
import dagger.Binds
import dagger.Module

/**
 * The preview activity's own bindings: it is the Okta sign-in's host (the web sign-in starts from
 * it), so the Okta sources and their view model are bound for it.
 */
@Module(includes = [OktaSourceModule::class])
internal interface AmpActivityBinder {
    @Binds
    @Okta
    fun bindOktaContext(activity: AmpPreviewActivity): Context
}

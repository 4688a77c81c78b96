package com.taltelin.mobile

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.evernote.android.job.JobManager
import com.taltelin.mobile.bootstrap.BootstrapRepository
import com.taltelin.mobile.coupon.reformation.job.CouponJobCreator
import com.taltelin.mobile.dagger.AppComponent
import com.taltelin.mobile.dev.DevLifecycleCallbacks
import com.taltelin.mobile.instore.lifecycle.InStoreLifecycleCallbacks
import com.taltelin.mobile.membership.status.metadata.MembershipMetadataLifecycleObserver
import com.taltelin.mobile.sunset.SunsetLifecycleCallbacks
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Builds the app component, injects itself with it, registers the activity lifecycle callbacks,
 * loads the bootstrap (the backend's start-up settings) on each return to the foreground and then
 * refreshes the membership metadata, which the bootstrap switches on, gives the job library the
 * creator of the app's jobs, and hands out the
 * Android injector that activities, fragments, services, receivers and views inject themselves
 * with.
 */
class TaltelinApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var devLifecycleCallbacks: DevLifecycleCallbacks
    @Inject
    lateinit var sunsetLifecycleCallbacks: SunsetLifecycleCallbacks
    @Inject
    lateinit var inStoreLifecycleCallbacks: InStoreLifecycleCallbacks
    @Inject lateinit var configurationProviders: com.taltelin.mobile.configuration.ConfigurationProviders
    @Inject
    internal lateinit var membershipMetadataLifecycleObserver: dagger.Lazy<MembershipMetadataLifecycleObserver>
    @Inject
    lateinit var bootstrapRepository: dagger.Lazy<BootstrapRepository>
    @Inject
    lateinit var couponJobCreator: CouponJobCreator

    override fun onCreate() {
        super.onCreate()
        AppComponent.create(this).inject(this)
        configurationProviders.addAll()
        // The job library runs the jobs the app schedules (pending coupon clips) through its creators.
        JobManager.create(this).addJobCreator(couponJobCreator)
        registerActivityLifecycleCallbacks(devLifecycleCallbacks)
        registerActivityLifecycleCallbacks(sunsetLifecycleCallbacks)
        registerActivityLifecycleCallbacks(inStoreLifecycleCallbacks)
        // Made at the first return to the foreground, not with the app: they need the signed-in network.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_RESUME) CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                bootstrapRepository.get().loadBootstrap()
                membershipMetadataLifecycleObserver.get().onStateChanged(owner, event)
            }
        })
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}

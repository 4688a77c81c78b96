/*
 * The service takes a ResultReceiver from the intent, reads the active profile and its id from the
 * repository on its worker thread, and answers with a result code and a bundle. Callers build the
 * intent with buildIntentForMappedGUID.
 */
package com.taltelin.mobile.user.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import androidx.core.content.IntentCompat
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Answers the shopper's mapped GUID (their profile id) and e-mail, which push registration is
 * keyed by, to the receiver in the intent: [RESULT_MAPPED_GUID] with both, or
 * [RESULT_NO_PROFILE] when no profile is signed in.
 */
@Suppress("DEPRECATION")
class MappedGUIDIntentService : IntentService(TAG) {

    @Inject
    lateinit var customerProfileRepository: CustomerProfileRepository

    override fun onCreate() {
        // Injection runs before super.onCreate, so the repository is set before any intent is
        // handled.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    @Deprecated("IntentService")
    override fun onHandleIntent(intent: Intent?) {
        // With no intent or no receiver there is no one to answer, so the intent is dropped.
        val receiver = intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_RECEIVER, ResultReceiver::class.java) } ?: return
        // onHandleIntent runs on the service's worker thread, one intent at a time, so this
        // blocking read does not hold the main thread.
        val profile = customerProfileRepository.getActiveProfileBlocking()
        val guid = customerProfileRepository.profileId
        // The profile and its id are both needed; if either is null the receiver gets an empty
        // bundle.
        if (profile == null || guid == null) {
            receiver.send(RESULT_NO_PROFILE, Bundle())
        } else {
            receiver.send(RESULT_MAPPED_GUID, Bundle().apply {
                // Receivers read the answer under the keys "guid" and "email".
                putString("guid", guid)
                putString("email", profile.emailAddress)
            })
        }
    }

    companion object {
        private const val TAG = "MappedGUIDIntentService"
        private const val EXTRA_RECEIVER = "mapped_guid_receiver"
        const val RESULT_MAPPED_GUID = 100
        const val RESULT_NO_PROFILE = 101

        /**
         * The receiver goes in as a parcelable extra under EXTRA_RECEIVER, the key that
         * onHandleIntent reads.
         */
        fun buildIntentForMappedGUID(context: Context?, receiver: ResultReceiver): Intent =
            Intent(context, MappedGUIDIntentService::class.java).putExtra(EXTRA_RECEIVER, receiver)
    }
}

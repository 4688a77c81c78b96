/*
 * Holds the active profile in a volatile field, mirrors it as JSON in the preferences and posts it
 * to LiveData. The field is filled from the preferences when the singleton is created. Every
 * change goes through setActiveProfile, which updates memory, then storage, then the LiveData.
 * update and addSingleAltId build on the current profile, and addSingleAltId does nothing when
 * there is none.
 */
package com.taltelin.mobile.customer.profile.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the profile in memory and in the app's preferences, so it is there after a restart.
 */
@Singleton
class DefaultCustomerProfileRepository @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) : CustomerProfileRepository {

    /**
     * Must stay declared above profile: property initializers run in order, and read() uses gson
     * while profile is being initialized.
     */
    private val gson = Gson()

    /**
     * Starts with no value; activeProfileLiveData seeds it from the loaded profile the first time
     * it is asked for.
     */
    private val profileLiveData = MutableLiveData<ExpandedCustomerProfileEntity>()

    /**
     * Volatile, so a profile written on one thread is seen by getActiveProfile on another.
     */
    @Volatile
    private var profile: ExpandedCustomerProfileEntity? = read()

    override fun getActiveProfile(): ExpandedCustomerProfileEntity? = profile

    /**
     * Returns the in-memory field, just as getActiveProfile does; the disk is read only once, at
     * construction.
     */
    override fun getActiveProfileBlocking(): ExpandedCustomerProfileEntity? = profile

    override fun activeProfileLiveData(): LiveData<ExpandedCustomerProfileEntity> =
        profileLiveData.also { live -> if (live.value == null) profile?.let { live.postValue(it) } }

    override fun getProfileId(): String? = profile?.profileId

    override fun setActiveProfile(profile: ExpandedCustomerProfileEntity?) {
        // The memory field changes first, so readers see the new profile before the preferences
        // write and the LiveData post.
        this.profile = profile
        if (profile == null) {
            preferencesManager.remove(KEY_PROFILE)
        } else {
            preferencesManager.setString(KEY_PROFILE, gson.toJson(profile))
        }
        // postValue keeps only the last of several quick posts, so an observer can miss an
        // intermediate profile.
        profileLiveData.postValue(profile)
    }

    override fun update(customerProfile: CustomerProfileEntity) {
        // With no profile yet, this starts one that has no addresses or alternate ids; otherwise
        // those are kept and only the customer's own details are replaced.
        val current = profile ?: ExpandedCustomerProfileEntity(customerProfile)
        setActiveProfile(current.copy(customerProfile = customerProfile))
    }

    override fun addSingleAltId(alternateId: String) {
        // With no profile loaded the id is dropped; otherwise it replaces every existing alternate
        // id, so two ids become one.
        profile?.let { setActiveProfile(it.copy(alternateIds = listOf(AlternateIdEntity(alternateId)))) }
    }

    private fun read(): ExpandedCustomerProfileEntity? =
        preferencesManager.getString(KEY_PROFILE).takeIf { it.isNotEmpty() }?.let {
            runCatching { gson.fromJson(it, ExpandedCustomerProfileEntity::class.java) }.getOrNull()
        }

    private companion object {
        /**
         * The same key is used to write, remove and read the profile's JSON.
         */
        const val KEY_PROFILE = "customer_profile"
    }
}

/*
 * Stores a profile with two addresses through DefaultCustomerProfileRepository, changes its first
 * name and adds an alternate id. It then reads everything back through a second repository on the
 * same SharedPreferencesManager, showing that the data was persisted rather than held only in the
 * first instance.
 */
package com.taltelin.mobile.customer.profile

import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.DefaultCustomerProfileRepository
import com.taltelin.mobile.preferences.impl.SharedPreferencesManager
import com.taltelin.mobile.store.model.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomerProfileRepositoryTest {

    private val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())

    @Test
    fun aLoadedProfileIsKeptAcrossRestartsAndItsNameChangesKeepTheAddresses() {
        val repository = DefaultCustomerProfileRepository(preferences)
        // Robolectric gives each test fresh preferences, so a new repository starts with no
        // profile.
        assertNull(repository.activeProfile)
        repository.setActiveProfile(
            ExpandedCustomerProfileEntity(
                CustomerProfileEntity(profileId = "p-1", firstName = "Ann", emailAddress = "ann@example.com"),
                addresses = listOf(
                    AddressEntity(street1 = "9 Elm St", addressType = Address.Type.DELIVERY.name),
                    AddressEntity(street1 = "1 Main St", addressType = Address.Type.HOME.name)
                )
            )
        )
        // update takes only the CustomerProfileEntity, so the addresses set above must survive it;
        // the home-address check below depends on that.
        repository.update(repository.activeProfile!!.customerProfile.copy(firstName = "Anna"))
        repository.addSingleAltId("5135550100")

        // A new instance stands for a restart, because all it can read from is the preferences.
        val afterRestart = DefaultCustomerProfileRepository(preferences)
        assertEquals("p-1", afterRestart.profileId)
        assertEquals("Anna", afterRestart.activeProfile?.firstName)
        // homeAddress picks the HOME-typed address, "1 Main St", not the DELIVERY address listed
        // first.
        assertEquals("1 Main St", afterRestart.activeProfile?.homeAddress?.streetAddress)
        assertEquals("5135550100", afterRestart.activeProfile?.alternateIds?.single()?.alternateId)
    }
}

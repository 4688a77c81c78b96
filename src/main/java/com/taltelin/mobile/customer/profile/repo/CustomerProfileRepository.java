package com.taltelin.mobile.customer.profile.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity;
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity;

/**
 * The signed-in customer's profile as last loaded from the profile service.
 */
public interface CustomerProfileRepository {

    /**
     * @return the loaded profile, or null before one is loaded
     */
    @Nullable
    ExpandedCustomerProfileEntity getActiveProfile();

    /**
     * Reads the profile on the calling thread, for callers outside the app's screens.
     */
    @Nullable
    ExpandedCustomerProfileEntity getActiveProfileBlocking();

    @NonNull
    LiveData<ExpandedCustomerProfileEntity> activeProfileLiveData();

    @Nullable
    String getProfileId();

    /**
     * Replaces the whole profile with one just loaded.
     */
    void setActiveProfile(@Nullable ExpandedCustomerProfileEntity profile);

    /**
     * Replaces the customer's own details, keeping the addresses and alternate ids.
     */
    void update(@NonNull CustomerProfileEntity customerProfile);

    /**
     * Makes {@code alternateId} the customer's only alternate id.
     */
    void addSingleAltId(@NonNull String alternateId);
}

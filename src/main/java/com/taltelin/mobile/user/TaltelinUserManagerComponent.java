package com.taltelin.mobile.user;

import androidx.annotation.Nullable;

/**
 * Who the shopper is and whether they are signed in.
 */
public interface TaltelinUserManagerComponent {

    /**
     * @return true while the user holds credentials
     */
    boolean isAuthenticated();

    @Nullable
    TaltelinUser getUser();
}

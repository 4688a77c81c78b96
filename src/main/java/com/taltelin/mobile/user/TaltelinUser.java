package com.taltelin.mobile.user;

import androidx.annotation.Nullable;

import com.taltelin.mobile.user.impl.credentials.OAuthCredentials;

/**
 * The shopper using the app, and the credentials they are signed in with, if any.
 */
public interface TaltelinUser {

    @Nullable
    OAuthCredentials getCredentials();

    void putCredentials(@Nullable OAuthCredentials oAuthCredentials);

    void removeCredentials();
}

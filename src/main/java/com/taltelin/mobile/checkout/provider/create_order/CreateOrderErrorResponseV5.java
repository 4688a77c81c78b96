/*
 * Describes the error body returned when creating an order fails, adding a userInfo object to the
 * title, message, code and help-desk tag held by BaseErrorResponse. Gson fills userInfo from the
 * JSON key "userInfo". Equality, hashing and the string form all look at userInfo alone.
 */
package com.taltelin.mobile.checkout.provider.create_order;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.util.app.BaseErrorResponse;

import java.util.Objects;

public class CreateOrderErrorResponseV5 extends BaseErrorResponse {

    @Expose
    @SerializedName("userInfo")
    private UserInfo userInfo;

    public CreateOrderErrorResponseV5(final UserInfo userInfo, final String title, final String message,
                                      final int code, @Nullable final String helpDeskTag) {
        super(title, message, code, helpDeskTag);
        this.userInfo = userInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final CreateOrderErrorResponseV5 that = (CreateOrderErrorResponseV5) o;
        return Objects.equals(userInfo, that.userInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userInfo);
    }

    @Override
    public String toString() {
        return "CreateOrderErrorResponseV5{" +
                "userInfo=" + userInfo +
                "}";
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}

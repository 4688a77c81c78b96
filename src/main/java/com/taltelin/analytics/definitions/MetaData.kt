/*
 * Groups the fixed value sets used in record metadata as enums inside one object. Each enum maps a
 * constant to a lowercase string through Value. The object holds no state, only nested types.
 */
package com.taltelin.analytics.definitions

import com.taltelin.analytics.Value
import kotlinx.serialization.Serializable

/**
 * The value sets of the metadata that goes with each record.
 */
object MetaData {
    /**
     * These enums have no SerialName, so kotlinx.serialization writes and reads the constant name,
     * such as NotAsked, while toString and value give "not asked". Code that needs the lowercase
     * text must use value.
     */
    @Serializable
    enum class AllowLocation(override val value: String) : Value {
        Background("background"),
        Blocked("blocked"),
        Foreground("foreground"),
        NotAsked("not asked");

        override fun toString() = value
    }

    @Serializable
    enum class BuildType(override val value: String) : Value {
        CustomerRelease("customer release"),
        Debug("debug"),
        InternalRelease("internal release");

        override fun toString() = value
    }

    /**
     * Eight connection kinds, with None and Unknown kept as separate constants.
     */
    @Serializable
    enum class ConnectionType(override val value: String) : Value {
        Bluetooth("bluetooth"),
        Cellular("cellular"),
        Ethernet("ethernet"),
        None("none"),
        Other("other"),
        Unknown("unknown"),
        Wifi("wifi"),
        Wimax("wimax");

        override fun toString() = value
    }

    @Serializable
    enum class DeviceType(override val value: String) : Value {
        Phone("phone"),
        Tablet("tablet");

        override fun toString() = value
    }

    @Serializable
    enum class Environment(override val value: String) : Value {
        Development("development"),
        Production("production"),
        Stage("stage"),
        Test("test");

        override fun toString() = value
    }

    @Serializable
    enum class ModalityType(override val value: String) : Value {
        Delivery("delivery"),
        InStore("in store"),
        Pickup("pickup"),
        Ship("ship");

        override fun toString() = value
    }

    /**
     * Two roles only: a user is either guest or registered.
     */
    @Serializable
    enum class UserRole(override val value: String) : Value {
        Guest("guest"),
        Registered("registered");

        override fun toString() = value
    }

    /**
     * Valid is declared first, so it has ordinal 0 and Invalid has ordinal 1.
     */
    @Serializable
    enum class ValidToken(override val value: String) : Value {
        Valid("valid"),
        Invalid("invalid");

        override fun toString() = value
    }
}

package com.taltelin.mobile.checkout.impl.ui.scheduleorder.contactinfo

/**
 * A stubbed out, no-op implementation of the interface.
 *
 * @see ContactInfoInterface
 */
public object ContactInfoInterfaceStub : ContactInfoInterface {

    /**
     * Every argument is ignored and nothing is stored, so calls have no observable effect.
     */
    override fun setContactInfo(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        optIn: Boolean
    ) = Unit

    override fun clearContactInfo() = Unit

    override fun handleOptInCheckBoxClicked(isChecked: Boolean, phoneNumber: String) = Unit
}

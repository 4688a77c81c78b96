package com.taltelin.mobile.pharmacy.impl.checkout.ui

/**
 * Steps of the pharmacy checkout flow.
 */
enum class PharmacyCheckoutSteps {
    /**
     * A pharmacy selection screen.
     */
    PharmacySelector,

    /**
     * A prescription selection screen allowing user to choose what prescription items
     * they want to fulfill at a pharmacy.
     */
    PrescriptionSelector,

    /**
     * A review order screen allowing the user to see what prescriptions and
     * other items were chosen during the checkout process so far.
     */
    ReviewOrder,

    /**
     * A dialog submitting the payment.
     */
    SubmitPayment,

    /**
     * Close the activity.
     */
    Close,
}

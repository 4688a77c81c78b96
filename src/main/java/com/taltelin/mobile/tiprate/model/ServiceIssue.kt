package com.taltelin.mobile.tiprate.model

/**
 * Service complaints, each paired with its display label. The two DRIVER labels read as
 * statements, while the others read as titles.
 */
enum class ServiceIssue(val displayName: String) {
    SHOPPER_COMMUNICATION("Shopper Communication"),
    SHOPPER_PROFESSIONALISM("Shopper Professionalism"),
    SHOPPER_FRIENDLINESS("Shopper Friendliness"),
    ASSOCIATE_COMMUNICATION("Associate Communication"),
    ASSOCIATE_PROFESSIONALISM("Associate Professionalism"),
    ASSOCIATE_FRIENDLINESS("Associate Friendliness"),
    DRIVER_PROFESSIONALISM("Driver was unprofessional"),
    DRIVER_HANDOFF("Poor order handoff")
}

package com.welnemex.grip.cardmanagement.alertsandprotections

/**
 * Chooses which dialog to show; RETRY alone marks a failure that may succeed if repeated.
 */
enum class DialogType {
    /**
     * Indicates that failure could be temporary
     */
    RETRY,
    /**
     * Indicates general error with no path to success
     */
    GENERIC_FAILURE,
    /**
     * Indicates that one or more failures took place on a multi-step process, but the data may have been partially saved.
     */
    PARTIAL_UPDATE,
    /**
     * Indicates that the user will lose changes made earlier
     */
    CANCEL
}

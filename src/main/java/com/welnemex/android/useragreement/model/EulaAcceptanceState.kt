package com.welnemex.android.useragreement.model

/**
 * Where a user stands in the eula flow; each value names the next step, if any.
 */
enum class EulaAcceptanceState {
    /** An acceptance event has been posted to host, this feature's process is complete. */
    NO_ACTION_NEEDED,

    /** An eula has been posted more recently than a user agreement acceptance event**/
    USER_NEEDS_TO_ACCEPT,

    /** User has agreed to the eula, we need to manually persist the agreement to host and mark this user state as complete **/
    ACCEPTANCE_NEEDS_PERSISTED
}

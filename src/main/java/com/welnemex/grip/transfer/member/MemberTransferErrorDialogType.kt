package com.welnemex.grip.transfer.member

/**
 * Defines most common dialog behaviors like show retry button, or navigate back.
 */
enum class MemberTransferErrorDialogType {
    DEFAULT,
    RETRY_GET_ACCOUNTS,
    NAVIGATE_BACK,
    CONTACT_INSTITUTION
}

package com.welnemex.zelle.ui.acceptrequest.review

/**
 * Tags telling this step's dialogs apart; keep each value distinct.
 */
private const val TAG_CONFIRMATION_DIALOG = "confirmation_dialog"

private const val TAG_REG_D_NOTICE_DIALOG = "reg_d_notice"

private const val SENDING_DIALOG_TAG = "sending_dialog_tag"

private const val TAG_ACCOUNT_SELECTION_DIALOG = "account_selection_dialog"

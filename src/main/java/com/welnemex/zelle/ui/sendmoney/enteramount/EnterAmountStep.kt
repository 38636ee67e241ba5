package com.welnemex.zelle.ui.sendmoney.enteramount

/**
 * Fragment tags for this step's dialogs; each must stay unique.
 */
private const val TAG_ACCOUNT_SELECTION_DIALOG = "account_selection_dialog"

private const val TAG_CONFIRMATION_DIALOG = "confirmation_dialog"

private const val TAG_REG_D_NOTICE_DIALOG = "reg_d_notice"

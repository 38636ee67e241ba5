/*
 * A singleton error marker with no fields, so it carries no failure details.
 */
package com.welnemex.android.depositaccount.usecase

object FailedToGetDepositAccounts

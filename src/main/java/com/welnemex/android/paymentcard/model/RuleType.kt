/*
 * Enumerates three rule actions; CardRule stores one as its state.
 */
package com.welnemex.android.paymentcard.model

enum class RuleType { BLOCK, NOTIFY, NONE }

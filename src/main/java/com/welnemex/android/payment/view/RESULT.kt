/*
 * Declares two outcome values, Retry and Cancel.
 */
package com.welnemex.android.payment.view

enum class RESULT {
    Retry, Cancel
}

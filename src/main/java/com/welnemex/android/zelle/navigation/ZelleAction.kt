/*
 * Names the three actions that ZelleActions can group into a list.
 */
package com.welnemex.android.zelle.navigation

enum class ZelleAction {
    ACTIVITY, SEND_MONEY, REQUEST_MONEY
}

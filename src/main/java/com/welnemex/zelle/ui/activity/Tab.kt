/*
 * Enumerates the two activity tabs, payments and requests.
 */
package com.welnemex.zelle.ui.activity

enum class Tab {
    PAYMENTS,
    REQUESTS
}

/*
 * Bill-pay payee kind: company, person, or NONE as a third value.
 */
package com.welnemex.android.merchant.model

enum class PayeeClassificationType {
    NONE,
    COMPANY,
    PERSON
}

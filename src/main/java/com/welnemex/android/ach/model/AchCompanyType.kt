/*
 * ACH company types, including a NotRecognizedByClient constant beside the three named kinds.
 */
package com.welnemex.android.ach.model

enum class AchCompanyType {
    Balance, Difference, Offset, NotRecognizedByClient
}

/*
 * Task update body whose type is always "SelectedLoginOption".
 */
package com.welnemex.android.signin.network

class SelectLoginOption(
    val details: String,
    val loginOptionType: String
) {
    val type = "SelectedLoginOption"
}

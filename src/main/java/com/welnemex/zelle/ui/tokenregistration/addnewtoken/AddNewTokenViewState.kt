/*
 * Read-only state the screen renders: input text and whether submit is allowed.
 */
package com.welnemex.zelle.ui.tokenregistration.addnewtoken

import com.welnemex.android.common.ui.StringProvider

interface AddNewTokenViewState {
    val value: StringProvider
    val submitEnabled: Boolean
}

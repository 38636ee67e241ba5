/*
 * State the options screen reads: only the options model state.
 */
package com.welnemex.grip.login.option

interface SignInOptionsViewState {
    val optionsState: OptionsModelState
}

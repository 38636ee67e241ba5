/*
 * Drives AddNewTokenViewModel under Robolectric with a fake storage that records each token passed
 * to updateToken. It checks which typed values enable submit and what reaches storage on each
 * submit. Unconfined dispatchers run the view model's io and ui work inline, so viewState and the
 * recorded list are current as soon as each call returns.
 */
package com.welnemex.zelle.ui.tokenregistration.addnewtoken

import android.app.Application
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.testing.fake
import com.welnemex.zelle.core.token.data.TokenRegistrationFlowStorage
import com.welnemex.zelle.core.token.domain.StoreSelectedTokenUseCase
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddNewTokenEntryTest {

    @Test
    fun onlyAnEmailOrAFullPhoneNumberCanBeRegisteredAndPhonesAreStoredWithTheCountryCode() {
        val stored = mutableListOf<Token>()
        // The fake answers only updateToken, appending its first argument; the final assertion
        // reads this list.
        val storage = fake<TokenRegistrationFlowStorage>("updateToken" to { a -> stored += a[0] as Token; Unit })
        val dispatchers = object : DispatcherProvider { override val io = Dispatchers.Unconfined; override val ui = Dispatchers.Unconfined }
        val viewModel = AddNewTokenViewModel(dispatchers, StoreSelectedTokenUseCase(storage), NavigationLiveEvent())
        // Feeds one value and reads whether the new state allows submit; the !! needs viewState to
        // be set after every change.
        fun typed(value: String) = viewModel.onValueChanged(value).let { viewModel.viewState.value!!.submitEnabled }

        // Seven digits with no area code and an address with no domain suffix stay disabled, while
        // both ten-digit phone layouts are accepted.
        assertEquals(
            listOf(false, false, false, true, true, true),
            listOf("ann", "ann@example", "555-1234", "ann@example.com", "1 555 123 4567", "(555) 123-4567").map(::typed),
        )
        // Submits the last value typed above, the parenthesised phone, which must be stored as
        // +15551234567.
        viewModel.onSubmitClicked()
        typed("ann@example.com")
        // Each submit makes one updateToken call, so the list holds the phone first and then the
        // email.
        viewModel.onSubmitClicked()
        assertEquals(listOf(Token(TokenType.PHONE, "+15551234567"), Token(TokenType.EMAIL, "ann@example.com")), stored)
    }
}

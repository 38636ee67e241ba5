/*
 * Supplies the conversation bottom-sheet dialogs to a `FeatureFragmentFactory` by listing each
 * dialog class next to a lambda that builds it with its view-model factory. The constructor
 * parameters are not stored as properties; only the lambdas capture them. Each lambda therefore
 * produces a fresh dialog that receives its view-model factory through the constructor, with no
 * reflection involved.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.conversations.noun.NounDetailsDialogFragment
import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory
import com.welnemex.android.conversations.noun.account.AccountNounSearchDialogFragment
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory
import com.welnemex.android.conversations.noun.payment.PaymentNounDialogFragment
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchDialogFragment
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory

class BottomSheetDialogFragmentFactory(
    paymentNounViewModelFactory: PaymentNounViewModelFactory,
    accountNounSearchViewModelFactory: AccountNounSearchViewModelFactory,
    transactionNounSearchViewModelFactory: TransactionNounSearchViewModelFactory,
    nounDetailsViewModelFactory: NounDetailsViewModelFactory,
): FeatureFragmentFactory {

    /**
     * Each entry pairs a `Class` key with a builder lambda. A new bottom-sheet dialog that takes
     * constructor arguments needs its own entry here, keyed by its exact class.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<BaseBottomSheetDialogFragment>> =
        listOf(
            PaymentNounDialogFragment::class.java to {
                // This runs on every invocation, so recreating a dialog yields a new fragment that
                // shares the same captured view-model factory.
                PaymentNounDialogFragment(paymentNounViewModelFactory)
            },
            AccountNounSearchDialogFragment::class.java to {
                AccountNounSearchDialogFragment(accountNounSearchViewModelFactory)
            },
            TransactionNounSearchDialogFragment::class.java to {
                TransactionNounSearchDialogFragment(transactionNounSearchViewModelFactory)
            },
            NounDetailsDialogFragment::class.java to {
                NounDetailsDialogFragment(nounDetailsViewModelFactory)
            },
        )
}

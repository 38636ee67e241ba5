/*
 * Maps each fragment class in this feature to a lambda that builds a new instance of it. Each
 * pair's key is the fragment's Java class and its value is a deferred builder. No fragment is
 * created when the list is built; one is created only when its lambda runs. Fragments that need
 * dependencies get a Kodein from calling kodeinFactory inside their own lambda. The others use
 * their no-argument constructor.
 */
package com.welnemex.zelle.ui.di

import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.zelle.ui.acceptrequest.confirmation.AcceptRequestConfirmationStep
import com.welnemex.zelle.ui.acceptrequest.loading.AcceptRequestLoadingStep
import com.welnemex.zelle.ui.acceptrequest.review.AcceptRequestReviewStep
import com.welnemex.zelle.ui.activity.ActivityOverviewScreen
import com.welnemex.zelle.ui.activity.detail.ActivityDetailScreen
import com.welnemex.zelle.ui.common.dialog.SendingPaymentDialog
import com.welnemex.zelle.ui.common.view.bottomsheet.ZelleActionsBottomSheet
import com.welnemex.zelle.ui.enrollment.terms.TermsAndConditionsScreen
import com.welnemex.zelle.ui.enrollment.welcome.WelcomeScreen
import com.welnemex.zelle.ui.highrisk.HighRiskStep
import com.welnemex.zelle.ui.itemselection.ItemSelectionDialogFragment
import com.welnemex.zelle.ui.managerecipients.loading.ManageRecipientsLoadingStep
import com.welnemex.zelle.ui.managerecipients.viewrecipient.ViewRecipientStep
import com.welnemex.zelle.ui.profile.tokenmanagement.TokenManagementStep
import com.welnemex.zelle.ui.recipient.addrecipient.AddRecipientStep
import com.welnemex.zelle.ui.recipient.selectcontact.SelectContactStep
import com.welnemex.zelle.ui.recipient.selectrecipient.SelectRecipientStep
import com.welnemex.zelle.ui.requestmoney.confirmation.RequestMoneyConfirmationStep
import com.welnemex.zelle.ui.requestmoney.enteramount.EnterAmountStep
import com.welnemex.zelle.ui.requestmoney.loading.RequestMoneyLoadingStep
import com.welnemex.zelle.ui.requestmoney.reviewandsend.ReviewAndSendStep
import com.welnemex.zelle.ui.sendmoney.confirmation.SendMoneyConfirmationStep
import com.welnemex.zelle.ui.sendmoney.enteramount.RegDNoticeBottomSheet
import com.welnemex.zelle.ui.sendmoney.loading.SendMoneyLoadingStep
import com.welnemex.zelle.ui.tokenregistration.accountselection.AccountSelectionStep
import com.welnemex.zelle.ui.tokenregistration.addnewtoken.AddNewTokenStep
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.TokenConfirmationStep
import com.welnemex.zelle.ui.tokenregistration.tokenselection.TokenSelectionStep
import com.welnemex.zelle.ui.tokenregistration.tokenvalidation.TokenValidationStep
import org.kodein.di.Kodein

/**
 * kodeinFactory is kept as a function, not a Kodein value, and is called only inside the builder
 * lambdas. So each dependent fragment asks for the container when it is constructed, not when this
 * factory is created.
 */
class ZelleFragmentFactory(
    kodeinFactory: () -> Kodein,
) : FeatureFragmentFactory {

    /**
     * Each entry uses the infix to, so the class is on the left and the builder on the right. The
     * builder returns a fresh instance every time it runs. To add a fragment, add its import and a
     * pair here, passing kodeinFactory() only if its constructor takes one.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<Fragment>> = listOf(
        AcceptRequestConfirmationStep::class.java to {
            // This fragment takes no constructor arguments, so its builder needs nothing from the
            // enclosing factory.
            AcceptRequestConfirmationStep()
        },
        AcceptRequestLoadingStep::class.java to {
            // kodeinFactory() is called inside the lambda rather than once up front. This way
            // every new instance gets whatever container the function returns at that moment.
            AcceptRequestLoadingStep(kodeinFactory())
        },
        AcceptRequestReviewStep::class.java to {
            AcceptRequestReviewStep()
        },
        AccountSelectionStep::class.java to {
            AccountSelectionStep(kodeinFactory())
        },
        ActivityOverviewScreen::class.java to {
            ActivityOverviewScreen(kodeinFactory())
        },
        ActivityDetailScreen::class.java to {
            ActivityDetailScreen(kodeinFactory())
        },
        AddNewTokenStep::class.java to {
            AddNewTokenStep(kodeinFactory())
        },
        AddRecipientStep::class.java to {
            AddRecipientStep()
        },
        EnterAmountStep::class.java to {
            EnterAmountStep()
        },
        com.welnemex.zelle.ui.sendmoney.enteramount.EnterAmountStep::class.java to {
            com.welnemex.zelle.ui.sendmoney.enteramount.EnterAmountStep()
        },
        HighRiskStep::class.java to {
            HighRiskStep()
        },
        ItemSelectionDialogFragment::class.java to {
            ItemSelectionDialogFragment()
        },
        RegDNoticeBottomSheet::class.java to {
            RegDNoticeBottomSheet()
        },
        RequestMoneyConfirmationStep::class.java to {
            RequestMoneyConfirmationStep()
        },
        RequestMoneyLoadingStep::class.java to {
            RequestMoneyLoadingStep(kodeinFactory())
        },
        ReviewAndSendStep::class.java to {
            ReviewAndSendStep()
        },
        SelectContactStep::class.java to {
            SelectContactStep()
        },
        SelectRecipientStep::class.java to {
            SelectRecipientStep()
        },
        SendingPaymentDialog::class.java to {
            SendingPaymentDialog()
        },
        SendMoneyConfirmationStep::class.java to {
            SendMoneyConfirmationStep()
        },
        SendMoneyLoadingStep::class.java to {
            // Every loading step in the list takes a Kodein: accept request, request money, send
            // money and manage recipients. Every confirmation and review step uses a no-argument
            // constructor.
            SendMoneyLoadingStep(kodeinFactory())
        },
        TermsAndConditionsScreen::class.java to {
            TermsAndConditionsScreen(kodeinFactory())
        },
        TokenConfirmationStep::class.java to {
            TokenConfirmationStep()
        },
        TokenManagementStep::class.java to {
            TokenManagementStep(kodeinFactory())
        },
        TokenSelectionStep::class.java to {
            TokenSelectionStep(kodeinFactory())
        },
        TokenValidationStep::class.java to {
            TokenValidationStep(kodeinFactory())
        },
        WelcomeScreen::class.java to {
            WelcomeScreen(kodeinFactory())
        },
        ZelleActionsBottomSheet::class.java to {
            ZelleActionsBottomSheet(kodeinFactory())
        },
        ManageRecipientsLoadingStep::class.java to {
            ManageRecipientsLoadingStep(kodeinFactory())
        },
        ViewRecipientStep::class.java to {
            // The last entry closes the list. Entries are not alphabetical, so a new fragment can
            // go anywhere in the list without changing how the others are built.
            ViewRecipientStep(kodeinFactory())
        }
    )
}

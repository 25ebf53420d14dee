/*
 * Shows the transfers menu and turns taps into screen changes through the presenter. Each button
 * forwards its tap to a presenter method, and the six transfer-type rows first log an analytics
 * event. The presenter then decides where to go by calling back one of the TemplatesView methods,
 * each of which starts an activity. The "no templates" variants for mobile and budget pass request
 * codes that onActivityResult matches to open the matching list once creation succeeds. The
 * presenter is attached only after every listener is set, so no tap reaches it before it has a
 * view.
 */
package ge.lb.mobilebank.presentation.main.cards

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.main.automatic_payments.AutomaticPaymentsActivity
import ge.lb.mobilebank.presentation.main.cars.CarsActivity
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo
import ge.lb.mobilebank.presentation.main.p2p_cards.transfer.P2PMyCardsTransferActivity
import ge.lb.mobilebank.presentation.main.payment_orders.PaymentOrdersActivity
import ge.lb.mobilebank.presentation.main.remittance.RemittanceActivity
import ge.lb.mobilebank.presentation.main.remittance.send.create.CreateRemittanceActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.budget_template_details.BudgetTemplateDetailActivity
import ge.lb.mobilebank.presentation.main.templates.budget_templates.BudgetTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.MobileTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.details.MobileTemplateDetailsActivity
import ge.lb.mobilebank.presentation.main.templates.pan_templates.P2PPanTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateActivity

/**
 * Implements TemplatesView so the presenter can drive navigation while this class only turns each
 * callback into an activity start.
 */
class TransfersFragment : BaseFragment2<TemplatesPresenter>(), TemplatesView {

    override fun layoutId(): Int {
        return R.layout.fragment_transfers
    }

    companion object {
        fun newInstance(): TransfersFragment {
            return TransfersFragment()
        }
    }

    /**
     * initViews runs before presenter.attach so listeners and the title are in place before the
     * presenter can call back into this view; requireView is valid here because the view already
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        presenter.attach(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The six transfer-type rows each log an event and then delegate, while the five buttons after
     * them delegate without logging. Every view is looked up as a TextView, so a missing id or a
     * view that is not a TextView fails at lookup.
     */
    private fun initViews() {
        requireView().findViewById<TextView>(R.id.transferToMe).setOnClickListener {
            logEvent("app_transfers_to_me")
            presenter.onAccountClicked()
        }
        requireView().findViewById<TextView>(R.id.transferToUser).setOnClickListener {
            logEvent("app_transfers_to_user")
            presenter.onOtherAccountClicked()
        }
        requireView().findViewById<TextView>(R.id.transferToBudget).setOnClickListener {
            logEvent("app_transfers_to_budget")
            presenter.onBudgetClicked()
        }
        requireView().findViewById<TextView>(R.id.transferToMobile).setOnClickListener {
            logEvent("app_transfers_to_mobile")
            presenter.onMobilePaymentClicked()
        }
        requireView().findViewById<TextView>(R.id.transferToUtility).setOnClickListener {
            logEvent("app_transfers_to_utility")
            presenter.onCommunalPaymentsClicked()
        }
        requireView().findViewById<TextView>(R.id.transferToParking).setOnClickListener {
            logEvent("app_transfers_to_parling")
            presenter.onParkingClicked()
        }
        requireView().findViewById<TextView>(R.id.continueButton).setOnClickListener {
            presenter.onContinueClicked()
        }
        requireView().findViewById<TextView>(R.id.scheduleButton).setOnClickListener {
            presenter.onScheduleClicked()
        }

        requireView().findViewById<TextView>(R.id.sendRemittanceButton).setOnClickListener {
            presenter.onSendRemittanceClicked()
        }
        requireView().findViewById<TextView>(R.id.paymentsButton).setOnClickListener {
            presenter.onPaymentsClicked()
        }
        requireView().findViewById<TextView>(R.id.cardsButton).setOnClickListener {
            presenter.onCardsClicked()
        }
        requireView().findViewById<TextView>(R.id.historyButton).setOnClickListener {
            presenter.onHistoryClicked()
        }
        // The safe call skips setting the title when the fragment has no host activity.
        activity?.setTitle(R.string.transfers)

    }

    override fun openAutomaticPaymentsScreen() {
        // Casting activity to Context throws if the fragment is detached; the same holds for every
        // callback below that uses activity as Context.
        AutomaticPaymentsActivity.start(activity as Context)
    }

    override fun showTransferTemplates() {
        AccountTemplatesActivity.start(activity as Context)
    }

    override fun showNoMobileTemplates() {
        // Request code 1005 ties this launch to the first branch of onActivityResult, which
        // reopens the mobile template list with templateCreated set when the result is RESULT_OK.
        MobileTemplateDetailsActivity.start(requireActivity(), null, 1005)
    }

    override fun showMobileTemplates() {
        MobileTemplatesActivity.start(activity as Context)
    }

    override fun showBudgetTemplates() {
        BudgetTemplatesActivity.start(activity as Context)
    }

    override fun showNoBudgetTemplates() {
        // Request code 2036 leads onActivityResult to call showBudgetTemplates on RESULT_OK, so a
        // successful creation lands on the budget template list.
        BudgetTemplateDetailActivity.start(requireActivity(), true, 2036)
    }

    override fun showCommunalTemplates() {
        UtilityTemplatesActivity.start(activity as Context)
    }

    override fun showNoCommunalTemplates() {
        CreateUtilityTemplateActivity.start(requireActivity(), null)
    }

    override fun showNoOtherAccountTemplates() {
        ActivityCheckUserByPersonalInfo.launcher.start(requireActivity(), 1017, true)
    }

    override fun openAccountScreen() {
        SelectAccountActivity.start(requireActivity(), "TRN_OWN")
    }

    override fun openCardsScreen() {
        // Builds the intent with createIntent and starts it from the fragment, unlike the
        // callbacks around it that use a static start helper.
        startActivity(P2PMyCardsTransferActivity.createIntent(activity as Context))
    }

    override fun openPaymentsScreen() {
        PaymentOrdersActivity.start(activity as Context)
    }

    override fun openScheduleScreen() {
        RemittanceActivity.start(requireActivity())
    }

    override fun openHistoryScreen() {
        P2PPanTemplatesActivity.start(activity as Context)
    }

    override fun openRemittanceScreen() {
        RemittanceActivity.startRemittance(requireActivity())
    }

    override fun openCarsScreen() {
        CarsActivity.start(activity as Context)
    }

    /**
     * Only the request code and RESULT_OK select a branch; any other pairing, including a canceled
     * result, does nothing. For example, code 2036 with RESULT_OK calls showBudgetTemplates, which
     * starts BudgetTemplatesActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            MobileTemplatesActivity.start(activity as Context, templateCreated = true)
        } else if (requestCode == 2036 && resultCode == Activity.RESULT_OK) {
            showBudgetTemplates()
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            UtilityTemplatesActivity.start(activity as Context, needDownload = true)
        } else if (requestCode == 88 && resultCode == Activity.RESULT_OK) {
            // The "product" extra is read with getTransferAccount and passed as an AccountModel to
            // CreateRemittanceActivity. Each !! throws if data, its extras or that value is null,
            // and the cast throws if the value is not an AccountModel.
            CreateRemittanceActivity.start(requireActivity(), data!!.extras!!.getTransferAccount("product")!! as AccountModel, null)
        }
    }

}

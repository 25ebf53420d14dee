/*
 * Shows the outcome screen after a payment, order or request and routes the user onward from it.
 * showResult compares the status string of an ApproveResultModel against a fixed chain of values
 * and sets an icon, a headline, an optional subtitle and the label of the action button tvAction
 * to match. onViewCreated attaches the presenter and wires tvAction to presenter.handleStatus and
 * the trust-template link to a confirmation dialog. The presenter answers through
 * showErrorMessage, showFailure or showSuccess, and each of these starts another activity. Some
 * status branches call presenter.onFinishClicked at once; the others wait for the user to tap
 * tvAction.
 */
package ge.lb.mobilebank.presentation.main.transferresult

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R

import ge.lb.mobilebank.data.models.business.ApproveInitiatorType
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.UtilityTemplateApproveInitiator
import ge.lb.mobilebank.data.models.business.transaction.TaskStatus
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.setHtmlText
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.automatic_payments.AutomaticPaymentsActivity
import ge.lb.mobilebank.presentation.main.payment_orders.PaymentOrdersActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustActivity

/**
 * Implements TransferResultView so the presenter can push a result into this fragment and pick the
 * next screen. The presenter type is fixed by the BaseFragment2 type argument.
 */
class TransferResultFragment : BaseFragment2<TransferResultPresenter>(), TransferResultView {

    /**
     * The inflated layout must contain ivResult, tvResult, tvSubResult, tvAction, tvTrustTemplate
     * and ivGPay. Every branch below looks them up with findViewById and uses the result directly,
     * so a missing id fails at runtime and not at compile time.
     */
    override fun layoutId(): Int = R.layout.fragment_transfer_result

    /**
     * Each test is an exact, case-sensitive string equality, and only the first matching branch
     * runs. For example, "success" does not match "Success" and ends in the final fail branch.
     * requireView() throws outside the view's lifetime, so this must be called after onViewCreated
     * and before the view is destroyed. Properties a branch does not set keep whatever they held
     * before, such as the layout default or a value set by an earlier call.
     */
    override fun showResult(result: ApproveResultModel) {
        // The initiator check runs before and apart from the status chain, so the trust link can
        // appear on both success and failure screens.
        if (result.initiator != null) {
            when (result.initiator!!.approveInitiatorType) {
                // Only a UTILITY_TEMPLATE initiator whose isProviderTrusted is true reveals
                // tvTrustTemplate. The cast assumes that this type tag always comes with a
                // UtilityTemplateApproveInitiator; any other class throws ClassCastException here.
                // Every other initiator type leaves the link at its current visibility.
                ApproveInitiatorType.UTILITY_TEMPLATE -> if ((result.initiator as UtilityTemplateApproveInitiator).isProviderTrusted) {
                    requireView().findViewById<TextView>(R.id.tvTrustTemplate).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvTrustTemplate).text = getString(R.string.trusted_template_text)
                }
                else -> {}
            }
        }
        // PENDING is matched through its enum's server string rather than a literal. It gets the
        // success icon with processing texts, and then moves on through onFinishClicked without
        // waiting for a tap.
        if (result.status == TaskStatus.PENDING.server) {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.transfer_result_processing_text)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.transfer_result_processing_steps_text)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.payment_tasks)
            // Calling this inside showResult starts the presenter's follow-up as soon as the
            // result is drawn, in the same call.
            presenter.onFinishClicked()
        } else if (result.status == "Success"
            || result.status == TaskStatus.WAIT_BANK_APPROVAL.server
            || result.status == TaskStatus.SEND_BANK_APPROVAL.server
            || result.status == TaskStatus.WAIT_AML_SCAN.server
            || result.status == TaskStatus.WAIT_AML_CHECK.server
            || result.status == TaskStatus.SEND_TRAN_FILTER.server
            || result.status == TaskStatus.WAIT_TRAN_FILTER.server
        ) {
            // A literal "Success" and six bank, AML and transaction-filter waiting states all
            // share one success screen. The waiting states are compared through their server
            // strings.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.transfer_result_success_text)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.transfer_result_success_steps_text)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.payment_tasks)
            presenter.onFinishClicked()
        } else if (result.status == "card_modification_success") {
            // Neither card-modification branch calls onFinishClicked or changes tvAction
            // visibility, so the button keeps its current visibility and waits for a tap.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.card_modification_request_accepted)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.card_modification_request_accepted_info)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.main_page_go_to_text)
        } else if (result.status == "card_modification_fail") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.card_modification_request_not_accepted)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.card_modification_request_not_accepted_info)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.main_page_go_to_text)
        } else if (result.status == "direct_debit_created_success") {
            // Both automatic-payment branches set tvAction visible explicitly and label it with
            // the automatic payments title.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.direct_debit_creation_was_successful)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.direct_debit_creation_was_successful_info)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.automatic_payments_title)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "standing_order_created_success") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.standing_order_creation_was_successful)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.standing_order_creation_was_successful_info)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.automatic_payments_title)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "currency_priority_success") {
            // Neither currency-priority branch touches tvSubResult, so the subtitle stays as the
            // layout or an earlier call left it.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.currency_priority_success)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.main_page_go_to_text)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "currency_priority_fail") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.currency_priority_fail)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.main_page_go_to_text)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "consumer_loan_request_success") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.consumer_loan_result_success_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.consumer_loan_result_success_subtitle)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "consumer_loan_request_fail") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.consumer_loan_result_fail_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.consumer_loan_result_fail_subtitle)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "consumer_loan_request_scoring_reject") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            // A server errorText, when not null, replaces the default rejection text in the
            // headline. Any non-null value is shown as it is.
            requireView().findViewById<TextView>(R.id.tvResult).text = result.errorText ?: getString(R.string.consumer_loan_check_scoring_liberty_reject)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "mb_loan_request_success") {
            // This branch reuses the consumer-loan success title but pairs it with its own
            // subtitle string.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.consumer_loan_result_success_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.mb_loan_result_success_subtitle)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "mb_loan_request_fail") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            // The mb_loan failure branch shows the same mortgage failure title and subtitle as
            // loan_mortgage_request_fail.
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.mortgage_loan_result_fail_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.mortgage_loan_result_fail_subtitle)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "consumer_loan_request_scoring_reject") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            requireView().findViewById<TextView>(R.id.tvResult).text = result.errorText ?: getString(R.string.consumer_loan_check_scoring_liberty_reject)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "loan_mortgage_request_success") {
            // Mortgage success also reuses the consumer-loan success title, and only the subtitle
            // string differs.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.consumer_loan_result_success_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.mortgage_loan_result_success_subtitle)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "loan_mortgage_request_fail") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.mortgage_loan_result_fail_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.mortgage_loan_result_fail_subtitle)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "digital_card_order_request_success") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.digital_card_order_success_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.digital_card_order_success_subtitle)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.my_products)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "digital_card_order_request_fail") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.digital_card_order_fail_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            // Here the server errorText replaces the subtitle, not the headline, and the default
            // subtitle is used only when errorText is null.
            requireView().findViewById<TextView>(R.id.tvSubResult).text = result.errorText
                ?: getString(R.string.digital_card_order_fail_subtitle)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "loan_offer_order_request_success") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.pre_approved_loan_result_success_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.pre_approved_loan_result_success_subtitle)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.my_products)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "loan_offer_order_request_fail") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.pre_approved_loan_result_fail_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.pre_approved_loan_result_fail_subtitle)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)
            requireView().findViewById<TextView>(R.id.tvAction).visibility = View.VISIBLE
        } else if (result.status == "P2P_TRANSFER") {
            // This status always gets the success icon and continues at once through
            // onFinishClicked.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.transfer_result_p2p_text)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.transfer_sub_result_p2p_text)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.payment_tasks)

            presenter.onFinishClicked()
        } else if (result.status == "credit_card_status_error") {
            // Both credit-card rejection branches share the rejection headline, differ only in
            // their subtitle, and continue at once through onFinishClicked.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.Your_request_has_been_rejected)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.Your_data_does_not_meet_the_requirements_of_the_credit_card)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)

            presenter.onFinishClicked()
        } else if (result.status == "Disburse_Credit_Card_Step_Failed") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.Your_request_has_been_rejected)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.Disburse_Credit_Card_Step_Failed)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.offers)

            presenter.onFinishClicked()
        } else if (result.status == "credit_card_status_success") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.Credit_card_order_completed_successfully)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            // Even on this success branch, a non-null errorText replaces the default SMS notice in
            // the subtitle.
            requireView().findViewById<TextView>(R.id.tvSubResult).text =
                result.errorText ?: getString(R.string.When_the_card_will_ready_you_get_information_via_SMS)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.My_products)

            presenter.onFinishClicked()
        } else if (result.status == "debit_card_status_success") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            // The debit-card success branch mirrors the credit-card one, with its own headline and
            // a main-page label on tvAction.
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.debit_card_order_completed_successfully)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text =
                result.errorText ?: getString(R.string.When_the_card_will_ready_you_get_information_via_SMS)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.main_page_go_to_text)

            presenter.onFinishClicked()
        } else if (result.status == "ID_PHONE_TRANSFER") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.id_phone_transfer_result)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.id_phone_transfer_sub_result)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.payment_tasks)

            presenter.onFinishClicked()
        } else if (result.status == "TransactionCountLimit") {
            // Hitting the transaction count limit shows the generic failure headline with a
            // daily-limit subtitle, and then continues at once.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.transfer_result_fail_text)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.transactions_daily_limit)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.main_page_go_to_text)

            presenter.onFinishClicked()
        } else if (result.status == "piggy_bank_create_success") {
            // From this branch down to the refinance cases, no onFinishClicked is called, so
            // leaving the screen depends on the tvAction tap.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.transfer_result_piggy_bank_text)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.transfer_sub_result_piggy_bank_text)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.transfer_go_to_piggy_bank)
        } else if (result.status == "card_restriction_status_success") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.for_ukraine_succses_text)
            // The card-restriction branches hide the subtitle with GONE, so it takes no layout
            // space. Most other branches either show it or leave it as it was.
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.transfer_go_to_piggy_bank)
        } else if (result.status == "card_restriction_status_error") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.for_ukraine_error_text)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.transfer_go_to_piggy_bank)
        } else if (result.status == "gpay_provisioning_succeed") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_success)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.gpay_provisioning_success)

            // Checks whether the wallet app with this package name is installed. If it is, the
            // subtitle shows the plain success HTML. If not, the subtitle shows a download prompt,
            // and both it and ivGPay become links to the store.
            if (AppHelper.isPackageInstalled(requireContext(), "com.google.android.apps.walletnfcrel")) {
                requireView().findViewById<TextView>(R.id.tvSubResult).setHtmlText(R.string.gpay_provisioning_success_sub)
            } else {
                requireView().findViewById<TextView>(R.id.tvSubResult).setHtmlText(R.string.gpay_provisioning_success_sub_download)
                // Opens the store page for the package, then fires tvAction's click listener. That
                // listener was set in onViewCreated and calls presenter.handleStatus, so the
                // screen also moves on.
                requireView().findViewById<TextView>(R.id.tvSubResult).setOnClickListener {
                    AppHelper.openAppStore(requireContext(), "com.google.android.apps.walletnfcrel")
                    requireView().findViewById<TextView>(R.id.tvAction).callOnClick()
                }
                // ivGPay gets the same store-then-continue behaviour as the subtitle. It is only
                // clickable when the app is missing, yet it is shown in both cases below.
                requireView().findViewById<AppCompatImageView>(R.id.ivGPay).setOnClickListener {
                    AppHelper.openAppStore(requireContext(), "com.google.android.apps.walletnfcrel")
                    requireView().findViewById<TextView>(R.id.tvAction).callOnClick()
                }
            }

            // Visibility is set after the text so both outcomes of the install check end with a
            // visible subtitle.
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.p2p_cards)
            requireView().findViewById<AppCompatImageView>(R.id.ivGPay).visibility = View.VISIBLE
        } else if (result.status == "RefinanceCreditCardStepNeedsManualAction") {
            // Both refinance manual-action statuses use the processing icon rather than the
            // success or fail icon, and neither calls onFinishClicked.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_refinance_processing)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.refinance_manual_text_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.refinance_manual_text)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.transfer_go_to_piggy_bank)
        } else if (result.status == "CreditCardRegistrationSuceededSendCardApplicationStepFailed") {
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_refinance_processing)
            requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.refinance_failed_manual_text_title)
            requireView().findViewById<TextView>(R.id.tvSubResult).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubResult).text = getString(R.string.refinance_failed_manual_text)
            requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.transfer_go_to_piggy_bank)
        } else {
            // Every unmatched status ends up here, including a null status, since equality with
            // each literal is false. The fail icon is always set, and only the headline and action
            // label depend on paymentsId.
            requireView().findViewById<ImageView>(R.id.ivResult).setImageResource(R.drawable.ic_transfer_fail)
            // Any paymentsId other than the empty string selects the insufficient-funds text with
            // a link to accounts. An empty one gets the generic failure text with the payment
            // tasks label.
            if (result.paymentsId != "") {
                requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.insufficient_fund_result_text)
                requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.go_to_accounts)
            } else {
                requireView().findViewById<TextView>(R.id.tvResult).text = getString(R.string.transfer_result_fail_text)
                requireView().findViewById<TextView>(R.id.tvAction).text = getString(R.string.payment_tasks)
            }
        }
    }

    /**
     * The Int parameter is passed straight to UtilityApproveTrustActivity.start.
     * showTrustTemplateDialog sends a template id into the presenter's showErrorMessage. The cast
     * of activity to Context throws if the fragment is detached, so this callback and the two
     * below must arrive while it is attached.
     */
    override fun showErrorMessage(errorMessage: Int) {
        UtilityApproveTrustActivity.start(activity as Context, errorMessage)
    }

    override fun showFailure() {
        // Opens the payment orders screen with the flag set to true.
        PaymentOrdersActivity.start(activity as Context, true)
    }

    /**
     * Opens automatic payments with true, and passes openOrders through unchanged so the presenter
     * decides which part to show.
     */
    override fun showSuccess(openOrders: Boolean) {
        AutomaticPaymentsActivity.start(activity as Context, true, openOrders)
    }

    /**
     * super runs first so the base class finishes its setup. The title is only set when an
     * activity is present, because requireActivity throws otherwise. attach comes before the
     * listeners, so any tap reaches a presenter that already has this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            requireActivity().setTitle(R.string.transfer_result_title)
        }

        presenter.attach(this)
        // tvAction always delegates to handleStatus. showResult only changes its label and
        // visibility, never its listener.
        requireView().findViewById<TextView>(R.id.tvAction).setOnClickListener { presenter.handleStatus() }
        // The listener is set unconditionally, but the link can only be tapped once showResult has
        // made it visible for a trusted utility template.
        requireView().findViewById<TextView>(R.id.tvTrustTemplate).setOnClickListener { showTrustTemplateDialog() }
    }

    /**
     * Repeats the initiator type check against presenter.result rather than the model passed to
     * showResult, so both must hold the same initiator for the dialog to match the link.
     */
    private fun showTrustTemplateDialog() {
        val initiator = presenter.result.initiator
        if (initiator != null) {
            when (initiator.approveInitiatorType) {
                // The positive button, labelled continue, reads the template id and hands it to
                // presenter.showErrorMessage. The negative button, labelled close, has no handler
                // here.
                ApproveInitiatorType.UTILITY_TEMPLATE -> requireContext().showHtmlDialog(getString(R.string.trust_template_message),
                    DialogInterface.OnClickListener { _, _ ->
                        val templateId: Int = (initiator as UtilityTemplateApproveInitiator).templateId
                        presenter.showErrorMessage(templateId)
                    },
                    positiveTextRes = R.string.continue_,
                    negativeTextRes = R.string.close
                )
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Stores the result under the key "transfer_result". Whatever reads the arguments must use
         * the same key. putParcelable requires ApproveResultModel to be Parcelable.
         */
        fun newInstance(result: ApproveResultModel): TransferResultFragment {
            val fragment = TransferResultFragment()
            val args = Bundle()
            args.putParcelable("transfer_result", result)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows the details form for one provider: its name and icon, one `ParameterView` input per
 * parameter, and the results of a balance check. The screen moves through states: Check is shown
 * first, balances replace Check with Add, `onOtpSent` reveals the SMS code card and Confirm, and
 * any parameter edit returns to the Check state. While the fragment is attached, a local broadcast
 * receiver places a received SMS code into the code field. A finished or failed operation closes
 * the activity with `RESULT_OK`.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import app.feature.base.BaseFragment2

import app.ui.binding2.AddUtilityTemplateBinding

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.ParameterModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import ge.lb.mobilebank.presentation.custom.ParameterView
import ge.lb.mobilebank.presentation.custom.ProviderBalanceView
import ge.lb.mobilebank.presentation.helper.extractErrorCode
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.startSmsRetriever

class AddUtilityTemplateFragment : BaseFragment2<CreateTemplatePresenter>(), CreateTemplateView {

    /**
     * Set in `onCreateView` and cleared in `onDestroy`. `requireBinding` throws
     * `IllegalStateException` while it is null.
     */
    private var binding: AddUtilityTemplateBinding? = null
    private val requireBinding: AddUtilityTemplateBinding
        get() = binding ?: error("Cannot access _binding because it is null. Is the view visible?")

    /**
     * The code is read from a string extra whose key is the action name itself and passed through
     * `extractErrorCode`. A null result leaves the field unchanged.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val otpCode = intent.getStringExtra("ge.lb.mobilebank.READ_SMS_ACTION")?.extractErrorCode()
            otpCode?.let {
                requireBinding.editSms.setText(otpCode)
                hideKeyboard()
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_add_utility_template

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddUtilityTemplateBinding.inflate(layoutInflater, container, false)
        return requireBinding.root
    }

    /**
     * Called from `onViewCreated` before `presenter.attach`, so the listeners and the SMS field
     * are ready before the presenter can call back.
     */
    private fun initViews() {
        activity?.setTitle(R.string.add_payment)

        requireBinding.btnCheck.setOnClickListener {
            presenter.onCheckClicked()
        }

        requireBinding.btnAdd.setOnClickListener {
            logEvent("app_transfers_to_utility_templetcreat_btn")
            presenter.onAddClicked()
        }

        requireBinding.btnConfirm.setOnClickListener {
            presenter.validateOtp()
        }

        // Asking for a new code restarts SMS listening, asks the presenter to resend, and clears
        // the old code.
        requireBinding.tvNewSms.setOnClickListener {
            activity?.startSmsRetriever()
            presenter.resendOtp()
            requireBinding.editSms.setText("")
        }

        requireView().findViewById<ImageView>(R.id.ivExtraIcon).visibility = View.GONE

        // The length filter also applies to text set by `smsReceiver`, so longer codes are cut to
        // 4 characters.
        requireBinding.editSms.filters = arrayOf(InputFilter.LengthFilter(4))

        // SMS listening is started now and again 1000 ms later.
        requireBinding.editSms.postDelayed({ activity?.startSmsRetriever() }, 1000L)
        activity?.startSmsRetriever()

        requireBinding.tvExpandBalances.setOnClickListener { toggleSeeMore() }
    }

    /**
     * Reads `isExpanded()` after the toggle, so the label matches the new state.
     */
    private fun toggleSeeMore() {
        requireBinding.elProviderBalances.toggle()
        requireBinding.tvExpandBalances.text = getString(
            if (requireBinding.elProviderBalances.isExpanded()) {
                R.string.see_less_text
            } else R.string.see_more_text
        )
    }



    override fun showProviderName(providerName: String) {
        requireView().findViewById<TextView>(R.id.tvProviderName).setText(providerName)
    }

    override fun showProviderImage(imageUrl: String) {
        requireView().findViewById<ImageView>(R.id.ivIcon).loadImage(imageUrl)
    }

    /**
     * Views are appended to `llParameters` in list order. An edit in any field hides the extra
     * balances and returns the form to its Check state.
     */
    override fun showFields(parameters: List<ParameterModel>) {
        for (parameter in parameters) {
            val parameterView = ParameterView(requireContext(), parameter, onChanged = {
                hideMoreSection()
                showBalanceError()
            })
            parameterView.setPadding(parameterView.paddingLeft,
                resources.getDimensionPixelSize(R.dimen.container_dual_padding),
                parameterView.paddingRight,
                parameterView.paddingRight)
            requireBinding.llParameters.addView(parameterView)
        }
    }

    /**
     * Replaces Check with Add. With more than one balance, the first two appear as rows and the
     * rest go into the expandable list; for example, 5 balances give 2 visible rows and 3 under
     * "see more". With exactly one balance, its description and amount are shown as text. An empty
     * list reaches `first()`, which throws `NoSuchElementException`.
     */
    override fun showBalances(balances: List<ProviderBalanceResponse>) {
        requireBinding.btnAdd.isVisible = true
        requireBinding.btnCheck.isVisible = false

        requireBinding.tvDescriptionTitle.isVisible = true

        if (balances.size > 1) {
            // Clearing first means a repeated check replaces the earlier rows rather than adding
            // to them.
            requireBinding.llProviderBalances.removeAllViews()
            requireBinding.llProviderBalances.isVisible = true

            // Show first two items
            balances.take(2).forEach { balance ->
                requireBinding.llProviderBalances.addView(ProviderBalanceView(requireContext(), balance))
            }

            if (balances.size > 2) {
                // This list is cleared first, so repeated checks replace the earlier rows.
                requireBinding.llExpandableProviderBalances.removeAllViews()
                balances.drop(2).forEach { balance ->
                    requireBinding.llExpandableProviderBalances.addView(
                        ProviderBalanceView(requireContext(), balance)
                    )
                }
                requireBinding.clExpandBalances.isVisible = true
            }
        } else {
            requireBinding.tvDescription.isVisible = true
            requireBinding.tvDescription.text = balances.first().abonentInfo

            requireBinding.tvAmount.isVisible = true
            requireBinding.tvAmount.text = balances.first().amount.toString()
        }
    }

    private fun hideMoreSection() {
        requireBinding.clExpandBalances.isVisible = false
    }

    /**
     * Returns to the state before a check: hides the results, Add, the code card and Confirm, and
     * shows Check.
     */
    override fun showBalanceError() {
        requireBinding.tvDescriptionTitle.isVisible = false
        requireBinding.tvDescription.isVisible = false
        requireBinding.tvAmount.isVisible = false
        requireBinding.llProviderBalances.isVisible = false
        requireBinding.btnAdd.isVisible = false
        requireBinding.btnCheck.isVisible = true
        // Check is enabled only when every parameter is valid.
        requireBinding.btnCheck.isEnabled = areFieldsValid()
        requireBinding.cardApprove.isVisible = false
        requireBinding.btnConfirm.isVisible = false
    }

    /**
     * Dismissing the dialog calls `close`, so an operation error also ends the activity with
     * `RESULT_OK`.
     */
    override fun showOperationError(message: String) {
        (activity as Context).showHtmlDialog(message, dismissListener = { close() })
    }

    override fun onOtpSent() {
        requireBinding.cardApprove.isVisible = true
        requireBinding.btnConfirm.isVisible = true
        requireBinding.btnAdd.isVisible = false
    }

    /**
     * Every child of `llParameters` must be a `ParameterView`. With no parameters the range is
     * empty and the result is true.
     */
    override fun areFieldsValid(): Boolean {
        return (0 until requireBinding.llParameters.childCount)
            .all { !(requireBinding.llParameters.getChildAt(it) as ParameterView).isInvalid() }
    }

    /**
     * Entries are keyed by each view's `key`, so if two views share a key, the later view's value
     * wins.
     */
    override fun getFieldValues(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        for (i in 0 until requireBinding.llParameters.childCount) {
            val parameterView = requireBinding.llParameters.getChildAt(i) as ParameterView
            result[parameterView.key] = parameterView.value
        }
        return result
    }

    /**
     * Surrounding whitespace is trimmed before the presenter receives the code.
     */
    override fun getOtpCode(): String = requireBinding.editSms.text.toString().trim()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        presenter.attach(this)
    }

    /**
     * Reports `RESULT_OK` to the activity that called `Starter.start`, then finishes the host
     * activity.
     */
    override fun close() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * `binding` is released only here, so it keeps pointing at the old views between
     * `onDestroyView` and `onDestroy`.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The receiver is registered on the host activity's local broadcast manager from
        // `onAttach` until `onDetach`. `activity!!` throws if there is no host activity.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity!!)
            .registerReceiver(smsReceiver, IntentFilter("ge.lb.mobilebank.READ_SMS_ACTION"))
    }

    override fun onDetach() {
        super.onDetach()
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(smsReceiver)
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(provider: ProviderModel) = AddUtilityTemplateFragment().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_PROVIDER", provider)
            }
        }
    }
}

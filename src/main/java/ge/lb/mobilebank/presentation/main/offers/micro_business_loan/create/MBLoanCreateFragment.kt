/*
 * Hosts the loan creation form: an amount field plus period and due-day spinners, each wrapped
 * with a nothing-selected hint row. The binding is inflated in onCreateView. onViewCreated then
 * attaches the presenter and wires the listeners. Every input change asks the presenter to recheck
 * the next button, and the button triggers submit. The presenter calls back to fill the spinners,
 * show hints and errors, or move on through the host activity. Back asks for confirmation first.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import ge.lb.mobilebank.R
import app.ui.binding2.MbLoanCreateBinding
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.data.models.business.loan.DurationDTO
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.NothingSelectedSpinnerAdapter
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity

/**
Please open this Fragment via companion function newInstance()
Fragment Arguments:
    "mb_loan_request_model" : Optional : MBLoanRequestModel : An already started request
    "mb_loan_operation_id" : Optional : Long : Required when no request is passed

    "mb_loan_config_model" : Optional : LoanRequestConfigModel : Used instead of the request's config when passed.
        Required when no request is passed
 */

class MBLoanCreateFragment() : BaseFragment2<LoanCreatePresenter>(), LoanCreateView {

    /**
     * Non-null only between onCreateView and onDestroy; requireBinding throws when used outside
     * that window.
     */
    private var _mbInfoBinding: MbLoanCreateBinding? = null
    private fun requireBinding(): MbLoanCreateBinding =
        _mbInfoBinding ?: throw IllegalStateException("Cannot access _mbInfoBinding because it is null. Is the view visible?")


    /**
     * Only non-null values become arguments, so a missing key means the caller passed null.
     */
    companion object Factory {
        fun newInstance(
            loanRequestModel: MBLoanRequestModel?,
            operationId: Long?,
            loanConfig: LoanRequestConfigModel?
        ): MBLoanCreateFragment {

            val loanCreateFragment = MBLoanCreateFragment()

            val args = Bundle()
            if (loanRequestModel != null)
                args.putParcelable("mb_loan_request_model", loanRequestModel)
            if (operationId != null)
                args.putLong("mb_loan_operation_id", operationId)
            if (loanConfig != null)
                args.putParcelable("mb_loan_config_model", loanConfig)

            loanCreateFragment.arguments = args

            return loanCreateFragment
        }

    }

    /**
     * Fires on every keystroke in the amount field, so the next button follows the text.
     */
    private val amountWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.refreshNextButton()
        }
    }

    // Groups the digits in threes with commas as thousands separators
    private fun Int.formatAmount() = this.toString().trim().reversed().chunked(3).joinToString(",").reversed().trim()

    /**
     * Called from onViewCreated for each new view. It makes the binding's toolbar the action bar
     * with an up arrow, then installs the back, touch, selection, focus and click handlers.
     */
    fun initViews() {

        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(requireBinding().toolbar)

        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)

        // Override onBackPressed using OnBackPressedCallback
        val callback = object : OnBackPressedCallback(true) {
            // Consumes the back press and asks first; only the yes answer finishes the activity.
            // The callback is tied to the view lifecycle owner, so it is removed with the view.
            override fun handleOnBackPressed() {
                requireActivity().showConfirmDialog(getString(R.string.mb_Loan_exit_create_dialog), { dialog, which ->
                    this@MBLoanCreateFragment.requireActivity().finish()
                }, null, positiveTextRes = R.string.yes, negativeTextRes = R.string.no)

            }
        }
        // Attach the callback to the activity's onBackPressedDispatcher
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        val binding = requireBinding()

        // Hides the keyboard on touch and returns false, so the spinner still handles the touch
        // itself.
        binding.spinnerPeriod.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    hideKeyboard()
                    false
                }

                else -> false
            }
        }

        binding.spinnerDay.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    hideKeyboard()
                    false
                }

                else -> false
            }
        }

        // Each selection rechecks the next button through the presenter.
        binding.spinnerPeriod.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.refreshNextButton()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.spinnerDay.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.refreshNextButton()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // The placeholder shows only while the field lacks focus: it is cleared on focus and
        // restored on blur.
        binding.etMBLoanAmount.hint = getString(R.string.mb_loan_create_amount_InputHint)
        binding.etMBLoanAmount.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.etMBLoanAmount.hint = ""
                } else {
                    binding.etMBLoanAmount.hint = getString(R.string.mb_loan_create_amount_InputHint)
                }
            }

        binding.etMBLoanAmount.addTextChangedListener(amountWatcher)

        // Validation and navigation both happen in the presenter's submit.
        binding.btnNext.setOnClickListener { presenter.submit() }

    }

    override fun layoutId(): Int = R.layout.fragment_mb_loan_create

    /**
     * Creates the binding that every requireBinding call depends on and returns its root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _mbInfoBinding = MbLoanCreateBinding.inflate(layoutInflater, container, false)

        return requireBinding().root
    }

    /**
     * Drops the binding, so later requireBinding calls throw rather than reach a stale view.
     */
    override fun onDestroy() {
        super.onDestroy()
        _mbInfoBinding = null
    }

    /**
     * The presenter is attached to this view before initViews wires the listeners that call into
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attach(this)
        initViews()
    }

    override fun setDurations(dto: DurationDTO?) {
        // Periods run from 3 to 60; with a config they run from dto.min to dto.max, e.g. min 6
        // and max 24 give 6..24.
        var periods = (3..60).toList()

        if (dto != null) {
            periods = (dto.min..dto.max).toList()
        }

        // The wrapper below gets the hint text for the nothing-selected row, which fillLoanRequest
        // skips at position 0.
        val adapter = ArrayAdapter(requireActivity(), R.layout.item_spinner_no_arrow, periods)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        requireBinding().spinnerPeriod.apply {
            this.adapter = NothingSelectedSpinnerAdapter(
                adapter,
                R.layout.mb_loan_spinner_nothing_selected_no_arrow_hint,
                requireActivity(),
                getString(R.string.mb_loan_create_period_InputHint)
            )
        }
    }

    override fun setupDueDates() {
        // Payment days are fixed at 1 to 20 whatever the config says, and this spinner is rebuilt
        // on every attach.
        val dayOptions = (1..20).toList()

        val adapter = ArrayAdapter(requireActivity(), R.layout.item_spinner_no_arrow, dayOptions)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        requireBinding().spinnerDay.apply {
            this.adapter = NothingSelectedSpinnerAdapter(
                adapter,
                R.layout.mb_loan_spinner_nothing_selected_no_arrow_hint,
                requireActivity(),
                getString(R.string.mb_loan_create_due_date_InputHint)
            )
        }
    }

    /**
     * This uses the private Int.formatAmount, which as a member extension wins over the imported
     * helper. For 1500000 it reverses to 0000051, chunks into 000, 005 and 1, then joins and
     * reverses to 1,500,000.
     */
    override fun showAmountHint(min: Int, max: Int) {
        requireBinding().tvMBLoanAmountHint.text =
            getString(R.string.mb_loan_create_amount_hint, min.formatAmount(), max.formatAmount())
    }

    override fun showPeriodHint(min: Int, max: Int) {
        requireBinding().tvMBLoanPeriodHint.text = getString(R.string.mb_loan_create_period_hint, min.toString(), max.toString())
    }

    /**
     * The Double bound goes through the imported helper formatAmount with 2 as its argument, not
     * the Int grouping above.
     */
    override fun showMaxAmountError(maxAmount: Double) {
        requireActivity().showHtmlDialog(getString(R.string.mb_create_max_amount_error, maxAmount.formatAmount(2)))
    }

    override fun showMinAmountError(minAmount: Double) {
        requireActivity().showHtmlDialog(getString(R.string.mb_create_min_amount_error, minAmount.formatAmount(2)))
    }

    /**
     * The host must be MBLoanActivity or the cast throws. The next step is added to the back stack
     * without clearing it.
     */
    override fun openNextStep(loanRequestModel: MBLoanRequestModel) {
        (requireActivity() as MBLoanActivity).openSelectRevenue(loanRequestModel, addToBackStack = true, clearBackStack = false)
    }

    override fun openRevenues(loanRequestModel: MBLoanRequestModel) {
        TODO("This will be implemented if project decides that going back to this fragment" +
                "should not remove already created revenues")
    }

    override fun getAmount(): String {
        return requireBinding().etMBLoanAmount.text.toString()
    }

    override fun getPeriod(): String {
        // Gives empty text when nothing is selected, which refreshNextButton treats as missing
        // input.
        return requireBinding().spinnerPeriod.selectedItem?.toString() ?: ""
    }

    override fun getDueDate(): String {
        return requireBinding().spinnerDay.selectedItem?.toString() ?: ""
    }

    override fun fillLoanRequest(loanRequestModel: MBLoanRequestModel) {
        // The period is selected by finding the row that shows the stored value, skipping the
        // nothing-selected row first.
        val periodSpinner = requireView().findViewById<Spinner>(R.id.spinnerPeriod)
        val periodPosition = (1 until periodSpinner.count).firstOrNull {
            periodSpinner.getItemAtPosition(it)?.toString() == loanRequestModel.loanDuration.toString()
        }
        if (periodPosition != null) periodSpinner.setSelection(periodPosition)
        // Day positions equal day numbers because days 1 to 20 follow the nothing-selected row at
        // position 0: payment day 5 selects position 5.
        requireView().findViewById<Spinner>(R.id.spinnerDay).setSelection(loanRequestModel.paymentDay)

        // The fraction is dropped for display: 1500.75 shows as 1500.
        requireBinding().etMBLoanAmount.setText(loanRequestModel.loanAmount.toInt().toString())
    }

    override fun setNextEnabled(enabled: Boolean) {
        requireBinding().btnNext.isEnabled = enabled
    }
}

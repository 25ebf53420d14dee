/*
 * Renders the penalty or parking payment form and passes user actions to PenaltyPresenter, which
 * calls back the view methods here to fill the form in. The presenter is attached in onViewCreated
 * before any listener is set. Most methods just show, hide or fill views, looking each one up
 * again by id on every call. Input returns to the presenter through the entries, parameters,
 * amountText and identifier getters and through isAgreementChecked, all read from the current
 * layout. Account choice goes out to SelectAccountActivity and comes back through
 * onActivityResult, and confirmation is handed to the hosting PenaltyActivity.
 */
package ge.lb.mobilebank.presentation.main.penalty.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout

import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.EntryModel
import ge.lb.mobilebank.data.models.business.billing.ParameterModel
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse
import ge.lb.mobilebank.presentation.custom.ParameterView
import ge.lb.mobilebank.presentation.helper.bindAccount
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.main.penalty.PenaltyActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

class PenaltyFragment : BaseFragment2<PenaltyPresenter>(),
    PenaltyView,
    AdapterView.OnItemSelectedListener {
    /**
     * Set in initViews and replaced by showParkingMode; showProviders appends it to the provider
     * list, so it must be assigned before that call or the lateinit read throws.
     */
    private lateinit var placeholderText: String

    // The last item is the placeholder and is hidden from the dropdown
    private class ProviderAdapter(
        private val providers: MutableList<String>,
        context: Context,
    ) : ArrayAdapter<String>(context, R.layout.item_spinner, providers) {
        /**
         * The appended placeholder is always the last item, so the dropdown lists only real
         * providers while setSelection can still pick the placeholder. For example, two providers
         * plus the placeholder make three items, getCount returns 2 and index 2 stays selectable.
         */
        override fun getCount(): Int = super.getCount() - 1
    }

    companion object {
        /**
         * onActivityResult matches the account picker's result by this code.
         */
        private const val REQUEST_CODE_SELECT_ACCOUNT = 69

        fun create(): PenaltyFragment = PenaltyFragment()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching first means the presenter already has its view when the listeners set below
        // start calling it.
        presenter.attach(this)
        initViews()
    }

    override fun layoutId(): Int = R.layout.fragment_find_penalty

    /**
     * Looks the view up on every call through requireView, which throws if the fragment's view is
     * not created or has already been destroyed.
     */
    private fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    private fun initViews() {
        findViewById<AppCompatCheckBox>(R.id.agreementCheckBox)
            .setOnCheckedChangeListener { _, isChecked ->
                presenter.setAgreementAccepted(isChecked)
                // Recomputes the form state after each change to the agreement flag, and the flag
                // must be stored before that recomputation reads it.
                presenter.updateState()
            }

        findViewById<Button>(R.id.fetchButton)
            .setOnClickListener { presenter.fetchData() }

        findViewById<FrameLayout>(R.id.noAccountLayout)
            .setOnClickListener { presenter.openAccountPicker() }

        findViewById<ConstraintLayout>(R.id.accountLayout)
            .setOnClickListener { presenter.openAccountPicker() }

        findViewById<Button>(R.id.payButton)
            .setOnClickListener { presenter.pay() }

        placeholderText = getString(R.string.select_penalty)
    }

    override fun showAccount(account: AccountModel) {
        findViewById<ConstraintLayout>(R.id.accountLayout).visibility = View.VISIBLE

        bindAccount(
            account,
            findViewById(R.id.accountNameText),
            findViewById(R.id.accountIbanText),
            findViewById(R.id.accountBalanceText),
            findViewById(R.id.primaryAccountIcon),
            listOf(
                findViewById<AppCompatImageView>(R.id.accountIconFirst),
                findViewById<AppCompatImageView>(R.id.accountIconSecond),
                findViewById<AppCompatImageView>(R.id.accountIconThird),
            )
        )

        // Runs after bindAccount so that the icon ends up hidden for non-primary accounts.
        if (!account.primary) {
            findViewById<ImageView>(R.id.primaryAccountIcon).visibility = View.GONE
        }
    }

    override fun setAccountActionsEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.payButton).isEnabled = enabled
    }

    override fun setDebtAmount(debtSum: Double) {
        // Formats the amount with two decimal places before it is placed in the editable amount
        // field.
        findViewById<EditText>(R.id.amountInput).setText(debtSum.formatAmount(2))
    }

    /**
     * The safe cast means nothing happens when the host activity is not a PenaltyActivity.
     */
    override fun goToConfirmation(
        account: AccountModel,
        penaltyType: String,
        identifier: String,
        description: String,
        commission: BillingCommissionResponse?,
        payment: RegisterCarPaymentsResponse?,
    ) {
        (activity as? PenaltyActivity)?.openConfirmation(
            account,
            penaltyType,
            identifier,
            description,
            commission,
            payment
        )
    }

    /**
     * Swaps the provider placeholder text, so this must run before showProviders for the parking
     * text to appear in the spinner.
     */
    override fun showParkingMode() {
        placeholderText = getString(R.string.select_company)
        findViewById<TextView>(R.id.providerLabel)
            .setText(R.string.parking_company)
        activity?.setTitle(R.string.buy_parking_permit)
        findViewById<TextView>(R.id.descriptionLabel).setText(R.string.parking_info)
        findViewById<TextView>(R.id.amountLabel).setText(R.string.parking_amount_label)
    }

    override fun showParkingNames(balances: List<String>) {
        findViewById<LinearLayout>(R.id.parkingNamesLayout).visibility = View.VISIBLE
        // Spinner positions match the indexes of balances, and that position is what selectParking
        // receives.
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            balances
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<AppCompatSpinner>(R.id.parkingSpinner).adapter = adapter
        findViewById<AppCompatSpinner>(R.id.parkingSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    presenter.selectParking(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    override fun showNoAccount() {
        findViewById<FrameLayout>(R.id.noAccountLayout).visibility = View.VISIBLE
    }

    /**
     * The caller's list is changed in place. For example, ["A", "B"] becomes ["A", "B",
     * placeholder] and index 2 is selected, so the spinner opens on the placeholder. The listener
     * is attached only after that selection is set.
     */
    override fun showProviders(providers: MutableList<String>) {
        findViewById<ProgressBar>(R.id.providersProgress).visibility = View.GONE
        providers.add(placeholderText)
        val adapter = ProviderAdapter(providers, requireContext())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<AppCompatSpinner>(R.id.providerSpinner).adapter = adapter
        findViewById<AppCompatSpinner>(R.id.providerSpinner)
            .setSelection(providers.size - 1)
        findViewById<AppCompatSpinner>(R.id.providerSpinner).onItemSelectedListener = this
    }

    override fun showAbonent(description: String) {
        findViewById<TextView>(R.id.descriptionLabel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.descriptionText).visibility = View.VISIBLE
        findViewById<TextView>(R.id.descriptionText).text = description
    }

    /**
     * Builds one entry per child of parametersLayout, in layout order, and returns an empty list
     * when no fields are shown. Every child is cast to ParameterView, so any other view added
     * there would make this throw ClassCastException.
     */
    override val entries: List<EntryModel> get() {
        val result = mutableListOf<EntryModel>()

        for (i in 0 until findViewById<LinearLayout>(R.id.parametersLayout).childCount) {
            val child = findViewById<LinearLayout>(R.id.parametersLayout).getChildAt(i) as ParameterView
            result.add(EntryModel(child.parameterId, child.value))
        }

        return result
    }

    override fun clearError() {
        findViewById<TextView>(R.id.descriptionLabel).visibility = View.GONE
        findViewById<TextView>(R.id.descriptionText).visibility = View.GONE
    }

    override fun hideFields() {
        findViewById<LinearLayout>(R.id.detailsLayout).visibility = View.GONE
    }

    override fun hideAgreement() {
        findViewById<LinearLayout>(R.id.parkingNamesLayout).visibility = View.GONE
    }

    override fun onAccountSelected() {
        findViewById<FrameLayout>(R.id.noAccountLayout).visibility = View.GONE
    }

    /**
     * The agreement block and its checkbox are hidden whatever the argument is. The argument only
     * sets the checked state, and a change in that state fires the checkbox listener, which passes
     * the new value to the presenter and calls updateState.
     */
    override fun setAgreementVisible(selected: Boolean) {
        findViewById<ConstraintLayout>(R.id.agreementLayout).visibility = View.GONE
        findViewById<AppCompatCheckBox>(R.id.agreementCheckBox).visibility = View.GONE
        findViewById<AppCompatCheckBox>(R.id.agreementCheckBox).isChecked = selected
    }

    /**
     * Empties the field list before showFields adds new fields, since showFields only appends.
     */
    override fun clearFields() {
        findViewById<LinearLayout>(R.id.parametersLayout).removeAllViews()
    }

    override fun showAccountPicker() {
        SelectAccountActivity.start(
            requireActivity(),
            "PENALTY",
            false,
            REQUEST_CODE_SELECT_ACCOUNT
        )
    }

    /**
     * The lint warning is suppressed because the currency sign is joined to the amount in code
     * rather than taken from a string resource.
     */
    @SuppressLint("SetTextI18n")
    override fun setAmount(debtSum: Double) {
        findViewById<TextView>(R.id.amountLabel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.amountText).visibility = View.VISIBLE
        findViewById<TextView>(R.id.amountText).text =
            "${debtSum.formatAmount(2)} ₾"
    }

    /**
     * A field counts as filled when its text differs from its hint. Each ParameterView gets a
     * callback that makes the presenter recompute the form state when that field changes.
     */
    override fun showFields(parameters: List<ParameterModel>) {
        parameters.forEach { field ->
            val hasValue = field.text != field.hint
            findViewById<LinearLayout>(R.id.parametersLayout).addView(
                ParameterView(
                    requireContext(),
                    field,
                    hasValue
                ) { presenter.updateState() }
            )
        }
    }

    override fun setPayEnabled(enable: Boolean) {
        findViewById<Button>(R.id.fetchButton).isEnabled = enable
    }

    override fun showAgreement(agreement: String) {
        findViewById<ConstraintLayout>(R.id.agreementLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.agreementText).text = agreement
        findViewById<AppCompatCheckBox>(R.id.agreementCheckBox).visibility = View.VISIBLE
    }

    override fun showDetails() {
        findViewById<LinearLayout>(R.id.detailsLayout).visibility = View.VISIBLE
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<Button>(R.id.fetchButton).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Reads the text that showAbonent put into descriptionText, so the result is empty or stale
     * until that call has run.
     */
    override val identifier: String get() =
        findViewById<TextView>(R.id.descriptionText).text.toString()

    /**
     * Stops at the first invalid parameter view and returns false. It returns true when every
     * field is valid and also when no fields are shown.
     */
    override fun isAgreementChecked(): Boolean {
        for (i in 0 until findViewById<LinearLayout>(R.id.parametersLayout).childCount) {
            val child = findViewById<LinearLayout>(R.id.parametersLayout).getChildAt(i) as ParameterView
            if (child.isInvalid()) {
                return false
            }
        }

        return true
    }

    override val amountText: String get() =
        findViewById<EditText>(R.id.amountInput).text.toString()

    /**
     * Keyed by each field's key, so when two fields share a key, the value from the later one in
     * the layout wins.
     */
    override val parameters: Map<String, String> get() {
        val result = mutableMapOf<String, String>()

        for (i in 0 until findViewById<LinearLayout>(R.id.parametersLayout).childCount) {
            val child = findViewById<LinearLayout>(R.id.parametersLayout).getChildAt(i) as ParameterView
            result[child.key] = child.value
        }

        return result
    }

    override fun showLoadError() {
        findViewById<TextView>(R.id.amountLabel).visibility = View.GONE
        findViewById<TextView>(R.id.amountText).visibility = View.GONE
    }

    /**
     * The position indexes the list passed to showProviders, and the placeholder's index, one past
     * the last real provider, can also reach selectProvider.
     */
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        presenter.selectProvider(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles only a successful result carrying the account picker's code. The intent must hold an
     * account under "product", because the non-null assertions throw NullPointerException if the
     * intent, its extras or that account are missing.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_ACCOUNT -> {
                    presenter.selectAccount(
                        data!!.extras!!.getTransferAccount("product")!! as AccountModel
                    )
                }
            }
        }
    }

    /**
     * An empty selection needs no action, so the provider spinner ignores it.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

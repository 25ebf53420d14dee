/*
 * Hosts the contact-person step of the pre-approved loan flow. launch packs the registration
 * request and three strings into extras, onCreate binds the layout and attaches the presenter, and
 * each edit to the three inputs asks the presenter to revalidate. Next triggers the presenter's
 * submit check, which calls back either navigateToInsurance to open
 * PreApprovedLoanInsuranceActivity or setNextButtonState to show an error.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.contact_person

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.ui.binding2.ContactPersonBinding
import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.insurance.PreApprovedLoanInsuranceActivity

class PreApprovedLoanContactPersonActivity : BaseActivity<ContactPersonPresenter>(), ContactPersonView {
    private lateinit var binding: ContactPersonBinding

    /**
     * These extra keys must match the ones ContactPersonBundleReader reads.
     */
    companion object Launcher {
        fun launch(context: Context, offerRegisterRequest: LoanOfferRegisterRequest,
                   paymentDay: String, iBan: String, loanDue: String) {
            with(Intent(context, PreApprovedLoanContactPersonActivity::class.java)) {
                putExtra("register_loan_extra_insurance", offerRegisterRequest)
                putExtra("payment_day_extra_extra_insurance", paymentDay)
                putExtra("account_iban_extra_insurance", iBan)
                putExtra("loan_due_extra_insurance", loanDue)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactPersonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Attached before the listeners are added, so text changes always reach a presenter that
        // has a view.
        presenter.attach(this)
        setupViews()
    }

    /**
     * Shared by all three inputs, so every keystroke in any of them revalidates the whole form.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateFieldsAndValidate()
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.nameInput.addTextChangedListener(textWatcher)
        binding.lastNameInput.addTextChangedListener(textWatcher)
        binding.phoneNumberInput.addTextChangedListener(textWatcher)
        binding.btnNext.setOnClickListener { presenter.submitContactPerson() }
    }

    override fun navigateToInsurance(registrationRequest: LoanOfferRegisterRequest,
                                     paymentDay: String, iBan: String, loanDue: String) {
        PreApprovedLoanInsuranceActivity.start(this, registrationRequest, paymentDay, iBan, loanDue)
    }

    /**
     * Error keys are mapped to strings here: the length and own-number errors are shown as
     * messages, and the first-digit error is set on the phone field itself. An unknown key does
     * nothing.
     */
    override fun setNextButtonState(enabled: Boolean, errorMessage: String) {
        if (!enabled && errorMessage != "") {
            when (errorMessage) {
                "contact_person_phone_length_error" -> {(showMessage(getString(R.string.consumer_loan_contact_person_phone_length_error)))}
                "contact_person_phone_match_error" -> {(showMessage(getString(R.string.consumer_loan_contact_person_phone_match_error)))}
                "contact_person_phone_first_char_error" -> {binding.phoneNumberInput.error = getString(R.string.consumer_loan_contact_person_phone_first_char_error)}
            }
        } else {
            // Only this branch changes the button's enabled state, so an error report leaves Next
            // as it was.
            binding.btnNext.isEnabled = enabled}
    }

    /**
     * Values are trimmed, so leading or trailing spaces never reach the letters-only or
     * phone-length checks.
     */
    override fun getFirstName() = binding.nameInput.text.toString().trim()
    override fun getLastName() = binding.lastNameInput.text.toString().trim()
    override fun getPhoneNumber() = binding.phoneNumberInput.text.toString().trim()
}

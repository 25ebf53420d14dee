/*
 * Screen where the user enters a loan contact person's first name, last name and phone number,
 * with ContactPersonPresenter doing the checks. Every edit in any of the three inputs asks the
 * presenter to revalidate, and the presenter answers through setNextButtonState. Pressing Next
 * asks the presenter to run the phone rules and fetch liabilities. It then calls back
 * navigateToLiabilities or navigateToConfirm with the updated LoanRequestModel.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding2.ContactPersonBinding
import app.feature.base.BaseActivity
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanActivity
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities.LoanLiabilitiesActivity
import ge.lb.mobilebank.R

class ContactPersonActivity : BaseActivity<ContactPersonPresenter>(), ContactPersonView {

    /**
     * Values are trimmed before the presenter sees them, so surrounding spaces never count against
     * the letters-only or length checks.
     */
    override val contactName: String
        get() = binding.nameInput.text.toString().trim()

    override val lastName: String
        get() = binding.lastNameInput.text.toString().trim()

    override val phoneNumber: String
        get() = binding.phoneNumberInput.text.toString().trim()

    companion object {
        fun start(context: Context, loanRequestModel: LoanRequestModel) {
            val intent = Intent(context, ContactPersonActivity::class.java)
            // ContactPersonArgs reads the model back under this same key, so changing one requires
            // changing the other.
            intent.putExtra("consumer_loan_request_model", loanRequestModel)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ContactPersonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactPersonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Attached before any listener is registered, so no text change or click reaches the
        // presenter before it has a view.
        presenter.attach(this)
        setUpViews()
    }

    private fun setUpViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.nameInput.addTextChangedListener(textWatcher)
        binding.lastNameInput.addTextChangedListener(textWatcher)
        binding.phoneNumberInput.addTextChangedListener(textWatcher)

        binding.btnNext.setOnClickListener {
            presenter.onNextClicked()
        }
    }

    override fun navigateToConfirm(loanRequestModel: LoanRequestModel) {
        ConfirmLoanActivity.start(this, loanRequestModel)
    }

    override fun navigateToLiabilities(loanRequestModel: LoanRequestModel) {
        LoanLiabilitiesActivity.start(this, loanRequestModel)
    }

    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.validateInput()
        }
    }

    override fun setNextButtonState(enabled: Boolean, errorMessage: String) {
        // An empty message means a plain enable/disable request from validateInput. A non-empty
        // one is an error key from onNextClicked: it shows an error and leaves the button as it
        // is, and a key not listed below shows nothing.
        if (!enabled && errorMessage != "") {
            when (errorMessage) {
                "contact_person_phone_first_char_error" -> {
                    binding.phoneNumberInput.error =
                        getString(R.string.consumer_loan_contact_person_phone_first_char_error)
                }
                "contact_person_phone_match_error" -> {
                    showMessage(getString(R.string.consumer_loan_contact_person_phone_match_error))
                }
                "contact_person_phone_length_error" -> {
                    showMessage(getString(R.string.consumer_loan_contact_person_phone_length_error))
                }
            }
        } else {
            binding.btnNext.isEnabled = enabled
        }
    }
}

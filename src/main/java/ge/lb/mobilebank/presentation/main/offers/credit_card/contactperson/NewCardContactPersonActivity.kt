/*
 * Screen that collects the contact person's first name, last name and phone for a new credit card
 * application. Each text change in any of the three inputs asks the presenter to revalidate and
 * toggle the next button. Pressing next runs the stricter phone check, which either shows an error
 * or opens the design screen with the updated request. start writes the extras that
 * ContactPersonArguments reads back under the same keys.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.feature.base.BaseActivity
import app.ui.binding2.NewCardContactPersonBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign.NewCardDesignActivity

class NewCardContactPersonActivity : BaseActivity<ContactPersonPresenter>(), ContactPersonView {

    private lateinit var binding: NewCardContactPersonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewCardContactPersonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Attached before setupViews registers the watchers, so later text changes reach a
        // presenter that already holds this view.
        presenter.attach(this)
        setupViews()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.nameInput.addTextChangedListener(textWatcher)
        binding.lastNameInput.addTextChangedListener(textWatcher)
        binding.phoneNumberInput.addTextChangedListener(textWatcher)
        binding.nextButton.setOnClickListener {
            presenter.validatePhoneAndProceed()
        }
    }

    override fun getFirstName(): String {
        // Trimmed, so a name of only spaces reads as blank and fails validation.
        return binding.nameInput.text.toString().trim()
    }

    override fun getLastName(): String {
        return binding.lastNameInput.text.toString().trim()
    }

    override fun getPhone(): String {
        return binding.phoneNumberInput.text.toString().trim()
    }

    override fun setNextButtonState(state: Boolean, errorMessage: String) {
        // A false state with an error key shows that error and leaves the button as it is. A false
        // state with no key falls through to the else branch and disables the button. An unknown
        // key does nothing.
        if (!state && errorMessage != "") {
            when (errorMessage) {
                "contact_person_phone_length_error" -> {
                    showMessage(getString(R.string.consumer_loan_contact_person_phone_length_error))
                }
                "contact_person_phone_match_error" -> {
                    showMessage(getString(R.string.consumer_loan_contact_person_phone_match_error))
                }
                "contact_person_phone_first_char_error" -> {
                    // This error is set on the phone field itself, while the other two appear as
                    // general messages.
                    binding.phoneNumberInput.error =
                        getString(R.string.consumer_loan_contact_person_phone_first_char_error)
                }
            }
        } else {
            binding.nextButton.isEnabled = state
        }
    }

    override fun navigateToDesign() {
        NewCardDesignActivity.start(
            this,
            presenter.registerRequest,
            presenter.commissionValue,
            presenter.isRefinance,
            presenter.productId
        )
    }

    /**
     * Initialized when the activity is constructed, so it already exists when setupViews adds it
     * to the inputs during onCreate.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.validateFields()
        }
    }

    companion object {
        fun start(
            context: Context,
            newCreditCardRegisterRequest: NewCreditCardRegisterRequest,
            fixedCommission: String,
            isRefinance: Boolean,
            productId: String
        ) {
            // These keys must match the ones ContactPersonArguments reads, or its !! getters throw
            // on the next screen.
            val intent = Intent(context, NewCardContactPersonActivity::class.java)
            intent.putExtra("New_Credit_Card_Register_Request", newCreditCardRegisterRequest)
            intent.putExtra("Monthly_Service_Commission_Value", fixedCommission)
            intent.putExtra("is_refinance", isRefinance)
            intent.putExtra("product_id", productId)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows three inputs for a contact person (name, surname and phone) and leaves all checking to
 * ContactPersonPresenter. Each text change asks the presenter to recompute the Next button.
 * Pressing Next runs the presenter's validation, which calls back either setNextButtonState with
 * an error key or setLoanRequest to move on. The presenter reads the inputs only through
 * getPeriod, getAmount and getDueDate.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.ui.binding2.MbLoanContactPersonBinding
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.MBLoanActivity

/**
 * Fragment where user inputs name, surname and phone number of the contact person
 */
class ContactPersonFragment : BaseFragment2<ContactPersonPresenter>(), LoanStepView {

    /**
     * Holds the view binding from onCreateView until onDestroy; read it through mbInfoBinding.
     */
    private var _mbInfoBinding: MbLoanContactPersonBinding? = null

    /**
     * Non-null accessor.
     *
     * Touching it before [onCreateView] or after [onDestroy]
     * will throw an informative [IllegalStateException].
     */
    private val mbInfoBinding get() = checkNotNull(_mbInfoBinding) {
        "Cannot access _mbInfoBinding because it is null. Is the view visible?"
    }

    override fun layoutId() = R.layout.fragment_mb_loan_contact_person

    /**
     * One watcher is shared by all three fields. It ignores the change details and only
     * re-evaluates the Next button, so typing in any field can enable or disable it.
     */
    private val textWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.updateNextButtonState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before presenter.attach, so any view call made during attach
        // finds it set.
        _mbInfoBinding = MbLoanContactPersonBinding.inflate(layoutInflater, container, false)
        presenter.attach(this)
        return mbInfoBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _mbInfoBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() = with(mbInfoBinding) {
        // Requires the host to be an AppCompatActivity; the cast throws otherwise.
        with(requireActivity() as AppCompatActivity) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        toolbar.title = getString(R.string.mb_loan_toolbar_title_contact_person)

        etName.hint = getString(R.string.mb_loan_contact_person_name_hint)
        etLastName.hint = getString(R.string.mb_loan_contact_person_surnname_hint)
        etPhoneNumber.hint = getString(R.string.mb_loan_contact_person_phone_number_hint)
        // Each field hides its hint while focused and restores the same string resource when focus
        // leaves.
        etName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etName.hint = ""
            } else {
                etName.hint = getString(R.string.mb_loan_contact_person_name_hint)
            }
        }
        etLastName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etLastName.hint = ""
            } else {
                etLastName.hint = getString(R.string.mb_loan_contact_person_surnname_hint)
            }
        }
        etPhoneNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etPhoneNumber.hint = ""
            } else {
                etPhoneNumber.hint = getString(R.string.mb_loan_contact_person_phone_number_hint)
            }
        }

        etName.addTextChangedListener(textWatcher)
        etLastName.addTextChangedListener(textWatcher)
        etPhoneNumber.addTextChangedListener(textWatcher)

        btnNext.setOnClickListener {
            presenter.validateAndProceed()
        }
    }

    /**
     * Moves to the next step by handing the updated request to the host, which must be an
     * MBLoanActivity.
     */
    override fun setLoanRequest(loanRequestModel: MBLoanRequestModel) {
        (requireActivity() as MBLoanActivity).openUserDistributionPlace(loanRequestModel, true)
    }

    /**
     * An error is shown only for a disabled state with an error key, and in that case btnNext is
     * left as it was. The first-character error is set on the phone field, the length and match
     * keys show a message, and any other key does nothing. Without an error key the button simply
     * follows enabled.
     */
    override fun setNextButtonState(enabled: Boolean, errorType: String?) {
        if (!enabled && errorType != null) {
            when (errorType) {
                "mb_loan_contact_person_phone_first_char_error" -> {
                    mbInfoBinding.etPhoneNumber.error = getString(R.string.mb_loan_contact_person_phone_first_char_error)
                }
                "mb_loan_contact_person_phone_length_error" -> showMessage(getString(R.string.mb_loan_contact_person_phone_length_error))
                "mb_loan_contact_person_phone_match_error" -> showMessage(getString(R.string.mb_loan_contact_person_phone_match_error))
            }
        } else {
            mbInfoBinding.btnNext.isEnabled = enabled
        }
    }

    /**
     * Returns the name field. getDueDate returns the phone and getAmount the surname, matching how
     * ContactPersonPresenter reads them.
     */
    override fun getPeriod(): String = mbInfoBinding.etName.text.toString()
    override fun getDueDate(): String = mbInfoBinding.etPhoneNumber.text.toString()
    override fun getAmount(): String = mbInfoBinding.etLastName.text.toString()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showTransferShortcut(iban: String) {
        // Explicitly runs the body that LoanStepView supplies.
        super<LoanStepView>.showTransferShortcut(iban)
    }

    companion object {
        /**
         * Stores the request under the key that ContactPersonArgsReader reads.
         */
        fun newInstance(loanRequestModel: MBLoanRequestModel) = ContactPersonFragment().apply {
            arguments = bundleOf("mb_loan_request_model" to loanRequestModel)
        }
    }
}

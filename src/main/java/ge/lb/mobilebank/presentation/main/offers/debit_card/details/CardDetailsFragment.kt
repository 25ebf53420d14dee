/*
 * Hosts the debit card details form. It inflates the binding, attaches the presenter, starts the
 * account load and forwards name edits, order-option and account choices and the submit tap to the
 * presenter. The presenter calls back to prefill the name, fill both spinners and toggle the
 * continue button. Order option titles are turned back into presenter indices by comparing them
 * with the same string resources used to build the list, so the order in showOrderOptions must
 * match the presenter's meaning of 0, 1 and 2.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.details

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.DebitCardDetailsBinding
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.NameCharFilter
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class CardDetailsFragment : BaseFragment2<CardDetailsPresenter>(), CardDetailsView {

    companion object {
        fun newInstance(debitCardData: DebitCardData) = CardDetailsFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one read in CardDetailsArguments.getCardData.
                putParcelable("CARD_DATA", debitCardData)
            }
        }
    }

    /**
     * Non-null only after onCreateView has run; reading it earlier throws.
     */
    private val binding get() = _binding!!
    private var _binding: DebitCardDetailsBinding? = null

    /**
     * Maps a spinner title to the presenter's option index: option 1 text becomes 0 (new account),
     * option 2 becomes 1 (package) and option 3 becomes 2 (payroll); any other title is ignored.
     */
    private fun selectOrderOption(option: String) {
        when (option) {
            getString(R.string.debit_card_order_option_1) -> presenter.selectOption(0)
            getString(R.string.debit_card_order_option_2) -> presenter.selectOption(1)
            getString(R.string.debit_card_order_option_3) -> presenter.selectOption(2)
        }
    }

    override fun layoutId(): Int =
        R.layout.fragment_debit_card_details

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DebitCardDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaching comes before loadAccounts because loadAccounts passes the view to its observer
        // and calls back into it.
        presenter.attach(this)

        activity?.setTitle(R.string.Application)

        presenter.loadAccounts()

        // Text watcher, spinner and button listeners
        binding.nameOnCardInput.addTextWatcher(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.updateContinueButton()
            }
        })
        binding.methodSpinner.setOnItemSelectedListener { _, title ->
            selectOrderOption(title)
        }
        // The index is shifted down by one before it reaches the presenter. A spinner index of 0
        // arrives as -1, which matches no entry in filteredAccounts, so no account is taken.
        binding.accountsSpinner.setOnItemSelectedListener { index, _ ->
            presenter.onAccountSelected(
                index - 1
            )
        }
        binding.submitButton.setOnClickListener {
            presenter.onNextClicked()
        }
    }

    override fun setAccountsVisible(visible: Boolean) {
        binding.accountsSpinner.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun showUserName(userFullName: String) {
        binding.nameOnCardInput.setText(userFullName)
        // Typed names are upper-cased, capped at 24 characters and passed through NameCharFilter.
        binding.nameOnCardInput.setFilter(
            arrayOf(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(24),
                NameCharFilter()
            )
        )
    }

    override fun showAccounts(data: List<String>) {
        binding.accountsSpinner.setItems(data, requireContext().getString(R.string.select_account))
        // With only one account, it is preselected and locked, and the continue state is
        // recomputed because no user pick will follow.
        if (data.size == 1) {
            binding.accountsSpinner.setSelection(0)
            binding.accountsSpinner.disable()
            presenter.updateContinueButton()
        }
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    override fun getDefaultOptionName() = getString(R.string.digital_card_order_option_1)

    override fun showOrderOptions(hasPayroll: Boolean, hasNewAccount: Boolean, hasPackage: Boolean) {
        val orderOptions = mutableListOf<String>()
        if (hasNewAccount) {
            orderOptions.add(getString(R.string.debit_card_order_option_1))
        }
        if (hasPackage) {
            orderOptions.add(getString(R.string.debit_card_order_option_2))
        }
        if (hasPayroll) {
            orderOptions.add(getString(R.string.debit_card_order_option_3))
        }
        binding.methodSpinner.setItems(
            orderOptions,
            requireContext().getString(R.string.digital_card_order_option_label)
        )
        // Any previous account list is emptied whenever the order options are rebuilt.
        binding.accountsSpinner.setItems(emptyList(), "")
        // A single option is selected, locked and applied at once. For example, a user with only
        // payroll products gets index 2 applied without touching the spinner.
        if (orderOptions.size == 1) {
            binding.methodSpinner.setSelection(0)
            binding.methodSpinner.disable()
            selectOrderOption(orderOptions.first())
        }
    }

    override fun getUserName() =
        binding.nameOnCardInput.text

}

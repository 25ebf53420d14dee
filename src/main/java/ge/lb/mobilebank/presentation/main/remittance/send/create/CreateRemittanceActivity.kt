/*
 * Screen where the user picks a source account, a destination country, a city, an optional state
 * and an amount before continuing a remittance. It is a passive view: every click, country
 * selection, search query and text edit is forwarded to CreateRemittancePresenter. The presenter
 * calls back through CreateRemittanceView to fill in the account, the country list and the search
 * results, to show or hide the state field and to enable the continue button. Country indexes are
 * shifted by one between the spinner and the presenter, because the adapter puts an empty
 * placeholder first.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceCountryModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.DecimalInputFilter
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.main.remittance.RemittanceActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import kotlinx.android.synthetic.main.activity_create_remittance.*

class CreateRemittanceActivity : BaseActivity<CreateRemittancePresenter>(), CreateRemittanceView {

    companion object {
        /**
         * Puts the account and the nullable template in the extras under the same keys that
         * RemittanceArgsReader reads back.
         */
        fun start(context: Context, account: AccountModel, template: RemittanceTemplateModel?) {
            val intent = Intent(context, CreateRemittanceActivity::class.java)
            intent.putExtra("send_remittance_selected_account_key", account)
            intent.putExtra("template_key", template)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_remittance)

        presenter.attach(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        setupListeners()
    }

    private fun setupListeners() {
        // Account selection opens another screen, and its result comes back in onActivityResult.
        llSendRemittanceSelectedAccount.setOnClickListener {
            presenter.onSelectAccountClicked()
        }

        etSendRemittanceAmount.filters = arrayOf(DecimalInputFilter(13, 2))

        spnSendRemittanceCountry.setPositiveButton(getString(R.string.close))
        spnSendRemittanceCountry.setPlaceholder(getString(R.string.wrong_country_name))
        spnSendRemittanceCountry.setOnItemSelectedListener(object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // The first adapter entry is the empty placeholder
                presenter.onCountrySelected(pos - 1)
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) = Unit
        })
        spnSendRemittanceCountry.setOnSearchTextChangedListener { query ->
            presenter.onSearchCountriesTextChanged(query)
        }

        // A single watcher is shared by the city, amount and state fields, so any edit in them
        // makes the presenter check the continue button again.
        val textWatcher = object : CallbackTextWatcher() {
            override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onAmountChanged()
            }
        }

        etSendRemittanceCity.addTextChangedListener(textWatcher)
        etSendRemittanceAmount.addTextChangedListener(textWatcher)
        etSendRemittanceState.addTextChangedListener(textWatcher)

        btnSendRemittanceContinue.setOnClickListener {
            presenter.onContinueClicked()
        }
    }

    override fun showAccountSelection() {
        // Request code 88 has to match the branch in onActivityResult that reads the chosen
        // account.
        SelectAccountActivity.start(this, "MT_SEND", false, 88)
    }

    override fun showAccount(account: AccountModel) {
        AccountViewHelper.bindAccount(
            account,
            tvSendRemittanceSelectedAccountName,
            tvSendRemittanceSelectedAccountCurrency,
            tvSendRemittanceSelectedAccountAmount,
            ivSendRemittanceSelectedAccountIcon,
            listOf(
                ivSendRemittanceSelectedAccountCardCurrency,
                ivSendRemittanceSelectedAccountCardAMEX,
                ivSendRemittanceSelectedAccountCardMC
            )
        )
        // The currency symbol next to the amount follows the selected account, so it changes
        // whenever a new account is bound.
        tvSendRemittanceCurrency.text = AppHelper.currencyToSymbol(account.currency)
    }

    override fun openRemittance(sendRemittance: SendRemittanceModel, account: AccountModel, template: RemittanceTemplateModel?) {
        RemittanceActivity.Companion.start(this, sendRemittance, account, template)
    }

    override fun showCountries(countries: List<RemittanceCountryModel>) {
        // The names keep the order of the presenter's sorted list, so adapter position n
        // corresponds to countries[n - 1].
        val adapter = ArrayAdapter(
            this,
            R.layout.item_remittance_spinner_country,
            // Empty first entry stands for "no country selected"
            countries.map { it.name }.toMutableList().apply { add(0, "") }
        )
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        spnSendRemittanceCountry.setTitle(getString(R.string.choose_country))
        spnSendRemittanceCountry.setAdapter(adapter)
    }

    override fun showSearchResults(countries: List<RemittanceCountryModel>) {
        // Only names are passed on, so search results come from a separate query and not from the
        // presenter's countries list.
        spnSendRemittanceCountry.setSearchResults(countries.map { it.name }.toMutableList())
    }

    override fun setStateFieldVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        tvSendRemittanceState.visibility = visibility
        etSendRemittanceState.visibility = visibility
    }

    override fun setContinueEnabled(tmp: Boolean) {
        btnSendRemittanceContinue.isEnabled = tmp
    }

    override fun getCity(): String {
        return etSendRemittanceCity.text.toString()
    }

    override fun getAmount(): Double {
        // Example: "" and ".5" both give 0.0 because of the explicit checks, "12.50" gives 12.5,
        // and any text that cannot be parsed also falls back to 0.0.
        val amount = etSendRemittanceAmount.text.toString().trim()
        return if (amount == "" || amount.startsWith(".")) 0.0 else amount.toDoubleOrNull() ?: 0.0
    }

    override fun getState(): String {
        return etSendRemittanceState.text.toString()
    }

    override fun getSelectedCountryPosition(): Int {
        val position = spnSendRemittanceCountry.selectedItemPosition
        // The placeholder at position 0, or no selection at all, maps to -1; otherwise the value
        // is shifted down by one to index the presenter's list.
        return if (position <= 0) -1 else position - 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed selection leaves the current account unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            88 -> {
                // For request 88 the result must carry extras with a "product" account; if either
                // is missing, the !! operators throw.
                val extras = data!!.extras!!
                presenter.onAccountSelected(extras.getTransferAccount("product")!! as AccountModel)
            }
        }
    }
}

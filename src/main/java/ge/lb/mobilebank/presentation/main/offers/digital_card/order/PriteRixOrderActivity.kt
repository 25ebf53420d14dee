/*
 * Runs the digital card order screen and passes taps and spinner choices to
 * PriteRixOrderPresenter, which drives the widgets back through the PriteRixOrderView methods.
 * Account picking goes out to SelectAccountActivity under request code 2029 and returns through
 * onActivityResult to the presenter. Continue hands the presenter's confirm model to
 * PriteRixConfirmActivity. The spinner, both account rows and the continue button all report to
 * the presenter, so the activity holds no order state of its own.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.bumptech.glide.Glide

import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.custom.NothingSelectedSpinnerAdapter
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmActivity
import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmViewModel as PriteRixConfirmModel
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsViewItem
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

import kotlinx.android.synthetic.main.activity_digital_card_order.*

class PriteRixOrderActivity : BaseActivity<PriteRixOrderPresenter>(), PriteRixOrderView {

    // Opens the order screen for one product; the product rides in the intent under
    // "digital_card_product", the same key PriteRixExtrasReader reads back.
    companion object {
        fun start(context: Context, product: PriteRixProductsViewItem) {
            context.startActivity(Intent(context, PriteRixOrderActivity::class.java).also {
                it.putExtra("digital_card_product", product)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must exist before attach, since the presenter's callbacks such as showProduct
        // and showPhoneNumber write into these views.
        setContentView(R.layout.activity_digital_card_order)
        presenter.attach(this)
        setUpListeners()
    }

    private fun setUpListeners() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // Both account rows ask for the same picker: the top row is the empty one shown before a
        // pick, and showAccount swaps it for the bottom row once an account is chosen.
        textInput_priteRixOrderScreen_top.setOnClickListener(this::onTopCardClick)
        textInput_priteRixOrderScreen_bottom.setOnClickListener(this::onBottomCardClick)
        button_priteRixOrderScreen_main.setOnClickListener(this::onContinueClick)
    }

    private fun onTopCardClick(view: View) {
        presenter.onAccountSelectionRequested()
    }

    private fun onBottomCardClick(view: View) {
        presenter.onAccountSelectionRequested()
    }

    private fun onContinueClick(view: View) {
        presenter.onConfirmClicked()
    }

    // Fills the header from the product; the presenter may call this only after it has fetched a
    // missing icon.
    @SuppressLint("SetTextI18n")
    override fun showProduct(model: PriteRixProductsViewItem) {
        //background data//////////////////////////////////////////////////////////////////////////////////////////////
        Glide.with(this).load(model.iconBase64).into(imageView_priteRixOrderScreen_icon)
        textView_priteRixOrderScreen_title.text = model.title
        //limit info
        val limitModel = model.limits?.singleOrNull { it.isMain }
        if (limitModel == null) {
            textView_priteRixOrderScreen_limit.visibility = View.GONE
        } else {
            val amount = limitModel.amount.formatAmount(2) + AppHelper.currencyToSymbol(limitModel.currency)
            textView_priteRixOrderScreen_limit.text = limitModel.name + ":" + " " + amount
        }
        //fee info
        val feeModel = model.fees?.singleOrNull { it.isMain }
        if (feeModel == null) {
            textView_priteRixOrderScreen_fee.visibility = View.GONE
        } else {
            val amount = feeModel.amount.formatAmount(2) + AppHelper.currencyToSymbol(feeModel.currency)
            textView_priteRixOrderScreen_fee.text = feeModel.name + ":" + " " + amount
        }
        //cards chooser//////////////////////////////////////////////////////////////////////////////////////////////////
        val values = mutableListOf<String>()
        // The new-card option is listed only when allowNew is true, so the presenter's index 0
        // means the new-card option in that case and the existing-card option otherwise.
        if (model.allowNew) {
            values.add(getString(R.string.digital_card_order_option_1))
        }
        values.add(getString(R.string.digital_card_order_option_2))

        val adapter = ArrayAdapter(
            this,
            R.layout.special_spinner_arrow_no_padding,
            values
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The wrapper puts a hint row at position 0; with allowNew true, positions 1 and 2 reach
        // the presenter as indices 0 and 1.
        spinner_priteRixOrderScreen_optionChooser.adapter = NothingSelectedSpinnerAdapter(
            adapter,
            R.layout.special_spinner_nothing_selected_arrow_hint_style,
            this, getString(R.string.digital_card_order_option_hint)
        )
        spinner_priteRixOrderScreen_optionChooser.onItemSelectedListener = object : AdapterView
        .OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // If the hint row is reported, the presenter gets -1, which matches no branch, clears
            // the chosen account and disables continue.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // the first row is the hint
                presenter.onOptionSelected(position - 1)
            }
        }
    }

    // The product's per-account card limit arrives in selectedIndex and is passed as
    // dcMaxAllowedCards. dependencies must be an ArrayList at runtime for the cast to succeed. The
    // result returns under request code 2029.
    override fun openAccountSelection(dependencies: List<Int>, selectedIndex: Int?, accountNames: List<String>?) {
        SelectAccountActivity.start(
            this, "TRN_DEPO_DIGITAL_CARD_ORDER", false, 2029,
            dcDependencies = dependencies as ArrayList<Int>,
            dcMaxAllowedCards = selectedIndex,
            restrictedAccounts = accountNames
        )
    }

    // Used for the new-card option, which needs no account, so both rows and their title are
    // hidden.
    override fun hideAccount() {
        textInput_priteRixOrderScreen_top.visibility = View.GONE
        textInput_priteRixOrderScreen_bottom.visibility = View.GONE
        textView_priteRixOrderScreen_accountTitle.visibility = View.GONE
    }

    // Hides the empty picker row and fills the bottom row. The arrow is hidden after binding, so
    // this row never shows one, whatever bindAccount set.
    override fun showAccount(account: AccountModel) {
        textInput_priteRixOrderScreen_top.visibility = View.GONE
        textInput_priteRixOrderScreen_bottom.visibility = View.VISIBLE
        AccountViewHelper.bindAccount(
            account,
            textView_priteRixOrderScreen_friendlyName,
            textView_priteRixOrderScreen_number,
            textView_priteRixOrderScreen_balance,
            imageView_priteRixOrderScreen_rightArrow,
            listOf(
                imageView_priteRixOrderScreen_gel,
                imageView_priteRixOrderScreen_usd,
                imageView_priteRixOrderScreen_eur
            )
        )
        imageView_priteRixOrderScreen_rightArrow.visibility = View.GONE
    }

    // Shows the empty picker row and its title; the bottom row keeps whatever visibility it had.
    override fun showCards() {
        textInput_priteRixOrderScreen_top.visibility = View.VISIBLE
        textView_priteRixOrderScreen_accountTitle.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful picks for request 2029 are handled; a missing intent, extras or
        // "product" account throws at the !! checks.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2029 -> {
                    presenter.onAccountSelected(data!!.extras!!.getTransferAccount("product")!! as AccountModel)
                }
            }
        }
    }

    override fun openConfirmScreen(model: PriteRixConfirmModel) {
        PriteRixConfirmActivity.start(this, model)
    }

    // A null number leaves the field empty.
    override fun showPhoneNumber(phoneNumber: String?) {
        textInput_priteRixOrderScreen_main.setText(phoneNumber)
    }

    override fun showTransferShortcut(iban: String) {
        // Passes to the interface default, which in turn calls BaseView's version.
        super<PriteRixOrderView>.showTransferShortcut(iban)
    }

    override fun setContinueEnabled(enabled: Boolean) {
        button_priteRixOrderScreen_main.isEnabled = enabled
    }
}

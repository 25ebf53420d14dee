/*
 * Screen for topping up a mobile number from a saved template. It shows the paying account, the
 * template's name, number and photo, an optional services spinner and an amount field, and it
 * forwards clicks and amount edits to TopupPresenter. The presenter pushes data in through the
 * TopupView methods and reads the current service and amount back through getSelectedService and
 * getAmount. Choosing a service either fixes the amount or frees it for typing, and each amount
 * change makes the presenter re-check the pay button. The account picker reports back through
 * onActivityResult, which swaps the presenter's account and rebinds the account card.
 */
package ge.lb.mobilebank.presentation.main.topup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ParameterValueModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.DecimalInputFilter
import ge.lb.mobilebank.presentation.helper.AccountViewHelper
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmActivity
import ge.lb.mobilebank.presentation.main.transactions.adapter.ParameterValueAdapter

class TopupActivity : BaseActivity<TopupPresenter>(), TopupView {

    /**
     * Holds views already looked up, keyed by id, so repeated lookups of the same id return the
     * stored view instead of searching the layout again.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private lateinit var servicesSpinnerAdapter: ParameterValueAdapter

    /**
     * The cast is unchecked, so asking for the wrong view type for an id fails with a
     * ClassCastException at the caller's use.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewByIdEfficient(id: Int): T =
        viewCache.getOrPut(id) { findViewById<View>(id) } as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topup)
        // The presenter is attached before initViews, so the listeners set up there always have a
        // presenter to call.
        presenter.attach(this)
        title = getString(R.string.top_up_mobile)
        setSupportActionBar(findViewByIdEfficient<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        initViews()
    }

    private fun initViews() {
        findViewByIdEfficient<ConstraintLayout>(R.id.accountContainer).setOnClickListener {
            presenter.onSelectAccountClick()
        }
        findViewByIdEfficient<Spinner>(R.id.spServices).apply {
            servicesSpinnerAdapter = ParameterValueAdapter(this@TopupActivity, this)
            adapter = servicesSpinnerAdapter
        }
        findViewByIdEfficient<Spinner>(R.id.spServices).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, childView: View?, position: Int, id: Long) {
                servicesSpinnerAdapter.getItem(position).let {
                    // A changeable service clears the amount and lets the user type it. Any other
                    // service, or a null item, locks the field and fills in the service's amount
                    // to two decimals, so a fixed amount of 5.0 shows as the formatted "5.00".
                    // Either setText call fires the text watcher, so the pay button follows the
                    // new amount.
                    if (it?.isChangeable == true) {
                        findViewByIdEfficient<TextInputEditText>(R.id.etAmount).apply {
                            isEnabled = true
                            setText("")
                        }
                    } else {
                        findViewByIdEfficient<TextInputEditText>(R.id.etAmount).apply {
                            isEnabled = false
                            setText(it?.amount?.formatAmount(2))
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Losing the selection keeps whatever amount and enabled state the field had.
                return
            }
        }
        findViewByIdEfficient<Button>(R.id.btnPay).setOnClickListener {
            presenter.onPayClick()
        }
        findViewByIdEfficient<TextInputEditText>(R.id.etAmount).apply {
            filters = arrayOf<InputFilter>(DecimalInputFilter(13, 2))
        }
        // Every text change, typed or set by the spinner listener, re-runs the presenter's amount
        // check on the pay button.
        findViewByIdEfficient<TextInputEditText>(R.id.etAmount).addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.updatePayButton()
            }
        })
    }

    override fun showServices(list: List<ParameterValueModel>?) {
        // A null list leaves the title and spinner visibility untouched, which is what makes
        // getSelectedService return null later.
        list?.let {
            findViewByIdEfficient<TextView>(R.id.tvServicesTitle).visibility = View.VISIBLE
            findViewByIdEfficient<Spinner>(R.id.spServices).visibility = View.VISIBLE
            servicesSpinnerAdapter.setItems(it)
            // Selecting index 0 first means the first option stays selected when no option matches
            // the template's saved service.
            findViewByIdEfficient<Spinner>(R.id.spServices).setSelection(0)
            // Preselect the first option matching the template's saved service
            for ((index, parameterValueModel) in it.withIndex()) {
                if (parameterValueModel.value == presenter.mobileTemplate.service) {
                    findViewByIdEfficient<Spinner>(R.id.spServices).setSelection(index)
                    break
                }
            }
        }
    }

    override fun showTemplate(mobileTemplate: MobileTemplateModel) {
        findViewByIdEfficient<TextView>(R.id.tvName).text = mobileTemplate.name
        findViewByIdEfficient<TextView>(R.id.tvPhoneNumber).text = mobileTemplate.phoneNumber
        // For the user's own number the photo comes from the session through the presenter. Other
        // numbers use the template's photo address, or the default user icon when that address is
        // null or blank.
        if (mobileTemplate.isMyPhone) {
            presenter.loadPhotoIfMine()
        } else {
            if (mobileTemplate.photoAddress.isNullOrBlank()) {
                findViewByIdEfficient<ImageView>(R.id.ivPhoto).setImageResource(R.drawable.ic_default_item_user)
            } else {
                findViewByIdEfficient<ImageView>(R.id.ivPhoto).loadImage(
                    mobileTemplate.photoAddress!!.toAbsoluteImageUrl(findViewByIdEfficient<ImageView>(R.id.ivPhoto).context), diskCacheStrategy = true, placeHolder = R.drawable.ic_default_item_user)
            }
        }
    }

    override fun openAccountPicker() {
        // 1025 is the request code that onActivityResult matches to take the picked account.
        SelectAccountActivity.start(this, "TRN_MOBILE", false, 1025)
    }

    override fun navigateToConfirm(topUpsCommissionResponse: TopUpsCommissionResponse, account: AccountModel, mobileTemplate: MobileTemplateModel, provider: ProviderModel) {
        TopupConfirmActivity.start(this, account, topUpsCommissionResponse, mobileTemplate, provider)
    }

    override fun getSelectedService(): ParameterValueModel? {
        // A hidden spinner means no services were shown, so the payment request is sent without a
        // service value.
        return if (findViewByIdEfficient<Spinner>(R.id.spServices).visibility == View.VISIBLE)
            findViewByIdEfficient<Spinner>(R.id.spServices).selectedItem as ParameterValueModel else null
    }

    override fun getAmount(): Double? {
        // Trimmed text that is empty or not a number gives null; "12.50" gives 12.5.
        return findViewByIdEfficient<TextInputEditText>(R.id.etAmount).text.toString().trim().let {
            it.toDoubleOrNull() }
    }

    override fun setPayEnabled(enabled: Boolean) {
        findViewByIdEfficient<Button>(R.id.btnPay).isEnabled = enabled
    }

    override fun showAccount(account: AccountModel) {
        AccountViewHelper.bindAccount(
            account = account,
            balance = findViewByIdEfficient<TextView>(R.id.tvAccountBalance),
            secondarySubName = findViewByIdEfficient<TextView>(R.id.tvAccountAvailable),
            name = findViewByIdEfficient<TextView>(R.id.tvAccountName),
            starredIcon = findViewByIdEfficient<ImageView>(R.id.ivAccountIcon),
            imageViews = listOf(
                findViewByIdEfficient<ImageView>(R.id.ivFirstStatus),
                findViewByIdEfficient<ImageView>(R.id.ivSecondStatus),
                findViewByIdEfficient<ImageView>(R.id.ivThirdStatus)
            ),
        )
        // Shows the symbol for the account's currency, which is the currency the commission
        // request uses.
        findViewByIdEfficient<TextView>(R.id.tvCurrency).text = AppHelper.currencyToSymbol(account.currency)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1025 -> {
                // A cancelled picker leaves the current account in place. Only RESULT_OK replaces
                // the presenter's account and redraws the card.
                if (resultCode == Activity.RESULT_OK) {
                    presenter.account = (data?.extras?.getTransferAccount("product") as AccountModel?)!!
                    showAccount(presenter.account)
                }
            }
        }
    }

    override fun showPhoto(avatar: String) {
        findViewByIdEfficient<ImageView>(R.id.ivPhoto).loadImage(avatar, diskCacheStrategy = true, placeHolder = R.drawable.ic_default_item_user)
    }

    companion object {

        /**
         * Packs the template under "mobile_template" and the account under "from", the keys
         * TopupArgumentReader reads back.
         */
        fun start(context: Context, mobileTemplateModel: MobileTemplateModel, model: AccountModel?) {
            val parames = Bundle()
            parames.apply {
                putParcelable("mobile_template", mobileTemplateModel)
                putParcelable("from", model)
            }
            context.startActivity(Intent(context, TopupActivity::class.java).putExtras(parames))
        }
    }
}

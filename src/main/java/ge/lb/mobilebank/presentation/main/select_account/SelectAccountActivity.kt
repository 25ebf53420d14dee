/*
 * Lets the user pick an account for an operation named by a code string, or skips the picker when
 * a suitable primary account already exists. The companion's start either opens the product screen
 * at once or packs the caller's arguments into Intent extras and launches this activity for a
 * result. In onCreate the adapter is built from presenter state before the presenter is attached.
 * The presenter then drives the screen through showAccounts, returnSelectedAccount,
 * openSelectedProduct and showPrimaryAccountSuggestion. Taps go to the presenter, or to a
 * confirmation dialog for disabled rows, and a chosen account is handed back under the "product"
 * extra with RESULT_OK.
 */
package ge.lb.mobilebank.presentation.main.select_account

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.putTransferAccount
import ge.lb.mobilebank.presentation.helper.showStyledDialog

class SelectAccountActivity : BaseActivity<SelectAccountPresenter>(), RegisterCreditCardView {

    /**
     * Lateinit, so showAccounts and showPrimaryConfirmation would throw if they ran before
     * setupAdapter.
     */
    private lateinit var adapter: SelectAccountAdapter

    companion object Launcher {
        /**
         * The caller later receives the chosen account in its result callback under requestCode,
         * which defaults to 0.
         */
        fun start(
            activityResultCaller: ActivityResultCaller,
            code: String,
            isPrimary: Boolean = true,
            requestCode: Int = 0,
            receiverAccount: TransferAccountModel? = null,
            amount: Double? = null,
            orderIds: List<Int>? = null,
            senderAccount: AccountModel? = null,
            supportedCurrencies: ArrayList<String>? = null,
            isFavoriteVisible: Boolean = true,
            isFavoriteChangeable: Boolean = true,
            penalties: ArrayList<PenaltyModel>? = null,
            dcDependencies: ArrayList<Int>? = null,
            dcMaxAllowedCards: Int? = null,
            isPiggyBankDeposit: Boolean? = false,
            singleAccountIban: String? = null,
            isFromTransactionAction: Boolean = false,
            isUtilityProviderTrusted: Boolean = false,
            restrictedAccounts: List<String>? = null,
            ) {

            // When a primary account matches the filter, open the product screen directly instead of the picker
            if (isPrimary && activityResultCaller is android.app.Activity) {
                val activity = activityResultCaller
                val component = (activity.application as App).component()
                val allAccounts = component.accountRepository().getStoredAccounts()

                // A phone transfer is filtered as an internal transfer limited to GEL. For
                // example, code "ID_PHONE_TRANSFER" ignores supportedCurrencies and uses
                // "TRN_INTERNAL" with ["GEL"].
                val filteredAccounts = if (code == "ID_PHONE_TRANSFER") {
                    AccountUtils.filterAccountList(allAccounts, "TRN_INTERNAL", senderAccount, receiverAccount, arrayListOf("GEL"))
                } else {
                    AccountUtils.filterAccountList(allAccounts, code, senderAccount, receiverAccount, supportedCurrencies)
                }

                // Takes the first match in filter order that may be primary, is marked primary and
                // is not being closed. Any other account falls through to the picker.
                val primaryAccount = filteredAccounts.firstOrNull { 
                    (it.canBePrimary && it.primary) && !it.closingInitialized
                }
                
                if (primaryAccount != null) {
                    AccountUtils.openProductScreen(activity, code, primaryAccount, receiverAccount, amount, orderIds?.let { ArrayList(it) }, isFromTransactionAction, penalties, isUtilityProviderTrusted)
                    return
                }
            }
            
            // The phone-transfer substitution is repeated in the extras below: filter
            // "TRN_INTERNAL", is_primary false and allowed_currencies ["GEL"].
            val isPhoneIsUrl = code == "ID_PHONE_TRANSFER"

            val isActivity = activityResultCaller is FragmentActivity
            // Resolves the host activity from either kind of caller; a Fragment contributes its
            // attached activity.
            val activity = if (activityResultCaller is FragmentActivity) {
                activityResultCaller
            } else if (activityResultCaller is Fragment) {
                activityResultCaller.requireActivity()
            } else {
                null
            }
            val intent = Intent(activity, SelectAccountActivity::class.java)

            intent.putExtra("filter", if (isPhoneIsUrl) "TRN_INTERNAL" else code)
            intent.putExtra("is_primary", if (isPhoneIsUrl) false else isPrimary)
            intent.putTransferAccount("receiver_key", receiverAccount)
            intent.putExtra("sender_key", senderAccount)
            intent.putExtra("SELECT_ACCOUNT_AMOUNT_KEY", amount)
            intent.putExtra("from_transaction_action", isFromTransactionAction)
            intent.putExtra("is_favorite_visible", isFavoriteVisible)
            intent.putExtra("is_favorite_changeable", isFavoriteChangeable)
            if (restrictedAccounts != null) {
                intent.putStringArrayListExtra("restricted_accounts", ArrayList(restrictedAccounts))
            }
            // For phone transfers the GEL list is written even when supportedCurrencies is null.
            if (supportedCurrencies != null || isPhoneIsUrl) {
                intent.putStringArrayListExtra("allowed_currencies", if (isPhoneIsUrl) arrayListOf("GEL") else supportedCurrencies)
            }
            // The default is false rather than null, so this extra is written unless the caller
            // passes null explicitly.
            if (isPiggyBankDeposit != null) {
                intent.putExtra("is_piggy_bank_deposit", isPiggyBankDeposit)
            }
            if (supportedCurrencies != null && !isPhoneIsUrl) {
                intent.putStringArrayListExtra("allowed_currencies", supportedCurrencies)
            }
            // The ids are copied into an ArrayList, so any list type the caller passes is kept.
            if (orderIds != null) {
                intent.putIntegerArrayListExtra("utility_orders", ArrayList(orderIds))
            }
            if (penalties != null) {
                intent.putParcelableArrayListExtra("penalties_key", penalties)
            }
            if (dcDependencies != null) {
                intent.putIntegerArrayListExtra("dc_dependencies", dcDependencies)
            }
            if (dcMaxAllowedCards != null) {
                intent.putExtra("dc_max_allowed_cards", dcMaxAllowedCards)
            }
            // An empty IBAN is treated the same as no IBAN, and the extra is left out.
            if (!singleAccountIban.isNullOrEmpty()) {
                intent.putExtra("single_account_iban", singleAccountIban)
            }
            intent.putExtra("utility_provider_trusted", isUtilityProviderTrusted)
            // The launch goes through the caller's own startActivityForResult, so the result comes
            // back to that activity or fragment.
            if (isActivity) {
                (activityResultCaller as FragmentActivity).startActivityForResult(intent, requestCode)
            } else if (activityResultCaller is Fragment) {
                activityResultCaller.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_account)
        setupAdapter()
        // setupAdapter runs first, so the adapter exists before any presenter callback can use it.
        presenter.attach(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.select_account)

        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun setupAdapter() {
        val recyclerView = findViewById<RecyclerView>(R.id.accountsRecycler)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Marks the current account as selected, or otherwise the transfer account if it is an
        // AccountModel. In any other case no row is marked.
        val selectedId = if (presenter.currentAccount != null) {
            (presenter.currentAccount as AccountModel).id
        } else {
            (presenter.transferAccount as? AccountModel)?.id
        }
        adapter = SelectAccountAdapter(accountClickListener,
            selectedId,
            presenter.currentAccount == null,
            presenter.selectable,
            presenter.allowsTransfer,
            presenter.selectable,
            presenter.isLoadDeposits
        )
        recyclerView.adapter = adapter
    }

    /**
     * Rows whose closing has started do nothing when tapped. A disabled row asks to make the
     * account primary instead of selecting it.
     */
    private val accountClickListener = { product: AccountModel, isDisabled: Boolean ->
        if (!product.closingInitialized) {
            if (!isDisabled) {
                presenter.onAccountClicked(product)
            } else {
                showPrimaryConfirmation(product)
            }
        }
    }

    private fun showPrimaryConfirmation(product: AccountModel) {
        // The negative button only dismisses the dialog; the positive button hands the product to
        // onPrimaryAccountClicked.
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, ge.lb.mobilebank.R.style.AlertDialogStyle))
            .setNegativeButton(R.string.cancel) { _, _ ->
            }.setPositiveButton(R.string.yes) { _, _ ->
                presenter.onPrimaryAccountClicked(product)
            }
        // The title depends on whether the adapter already shows a primary account; the message
        // depends on whether this product is the primary one.
        builder.setTitle(if (adapter.hasPrimarySelected()) R.string.main_account_is_selected else R.string.main_select_primary_account)
        if (product.primary) {
            builder.setMessage(R.string.primary_account_selected_text)
        } else {
            builder.setMessage(R.string.primary_account_select_text)
        }


        val dialog = builder.create()
        dialog.show()

        // AlertDialog creates its buttons only when shown, so the colour is set after show().
        val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setTextColor(ContextCompat.getColor(this, ge.lb.mobilebank.R.color.primary_red))
    }

    override fun showAccounts(products: List<AccountModel>) {
        // For an empty list the adapter is not cleared; the recycler is only hidden behind the
        // empty view.
        if (products.isNotEmpty()) {
            adapter.setItems(products)
            findViewById<RecyclerView>(R.id.accountsRecycler).visibility = View.VISIBLE
            findViewById<View>(R.id.emptyView).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.accountsRecycler).visibility = View.GONE
            findViewById<View>(R.id.emptyView).visibility = View.VISIBLE
        }
    }

    /**
     * Finishes at once with the picked account, so the caller's result handler reads it from the
     * "product" extra.
     */
    override fun returnSelectedAccount(product: AccountModel) {
        val intent = Intent()
        intent.putExtra("product", product)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun openSelectedProduct(
        code: String,
        accountModel: AccountModel,
        transferAccountModel: TransferAccountModel?,
        amount: Double?,
        orderIds: ArrayList<Int>?,
        penalties: ArrayList<PenaltyModel>?,
        trusted: Boolean
    ) {
        // Adds presenter.allowsCardProducts to the values the presenter supplies.
        AccountUtils.openProductScreen(
            this, code, accountModel, transferAccountModel, amount, orderIds, presenter.allowsCardProducts, penalties,
            trusted
        )
    }

    override fun showPrimaryAccountSuggestion() {
        // Skipped while an error is already shown, so the hint never stacks on top of it.
        if (isErrorShown) {
            return
        }
        val message = getString(ge.lb.mobilebank.R.string.select_main_product_hint_text)
        // The one supplied listener clears the presenter's details flag, and the other listener
        // slot is null.
        showStyledDialog(message, { _, _ -> presenter.clearDetailsFlag() },
            null,
            R.string.dont_show_text, R.string.close)
    }
}

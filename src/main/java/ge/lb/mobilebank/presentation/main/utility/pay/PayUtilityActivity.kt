/*
 * Lets the user enter amounts for utility templates and pick a debit account, then hands the
 * orders to the presenter for a commission quote. The adapter's callbacks drive the flow:
 * submitting reads orders back through collectUtilityOrders and opens ConfirmUtilitiesActivity on
 * success. Account selection returns through onActivityResult, which updates both
 * presenter.selectedAccount and the adapter.
 */
package ge.lb.mobilebank.presentation.main.utility.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.network.billing.UtilityCommissionsResponse
import ge.lb.mobilebank.data.models.network.billing.UtilityPaymentOrder
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.putTransferAccount
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity
import ge.lb.mobilebank.presentation.main.utility.confirm.ConfirmUtilitiesActivity
import kotlinx.android.synthetic.main.activity_pay_utility.*

class PayUtilityActivity : BaseActivity<PayUtilityPresenter>(), PayUtilityView {
    // The first lambda submits the payment and the second opens account selection; both go through
    // the presenter.
    val adapter = UtilityPayAdapter({ requestTransfer() }, { onSelectAccount() })

    override fun collectUtilityOrders(): List<UtilityPaymentOrder> = with(mutableListOf<UtilityPaymentOrder>()) {
        // The index counts only template rows, so amounts are looked up by position among
        // templates. A template with no amount entered is sent as 0.0, and a null abonentInfo is
        // sent as an empty string.
        adapter.items.filterIsInstance<UtilityTemplateModel>().forEachIndexed { index, template ->
            add(UtilityPaymentOrder(
                    templateId = template.id,
                    amount = adapter.amounts[index] ?: 0.0,
                    providerId = template.providerId,
                    paymentProviderId = template.paymentProviderId,
                    abonentInfo = template.balances[template.selectedIndex].abonentInfo ?: "",
                    postBalanceParameters = template.balances[template.selectedIndex].parameters))
        }

        // The with block returns its receiver, so the filled list is the result.
        this
    }

    override fun onBackPressed() {
        // Dismisses the soft keyboard while this window still has it, before the default back
        // handling closes the screen.
        hideKeyboard()

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pay_utility)
        presenter.attach(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        setupRecyclerView()

        title = getString(R.string.pay_bill_text)
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.adapter = adapter
    }

    override fun showUtilityTemplates(list: List<UtilityTemplateModel>) {
        adapter.setUtilityTemplates(list)
    }

    override fun openAccountSelection() {
        // Request code 1025 must match the branch in onActivityResult that reads the chosen
        // account.
        SelectAccountActivity.Launcher.start(this, "TRN_UTILITY", false, 1025)
    }

    override fun showConfirmation(
        account: AccountModel,
        commissions: UtilityCommissionsResponse,
        productId: Int?,
        providerTrusted: Boolean
    ) {
        ConfirmUtilitiesActivity.start(this, account, commissions, productId, providerTrusted)
    }

    override fun showAccount(accountModel: AccountModel) {
        adapter.setAccount(accountModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            1025 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only a RESULT_OK reply is used. The selector must return the account under
                    // "product", or the non-null assertion throws.
                    presenter.selectedAccount = data?.extras?.getTransferAccount("product")!!

                    // The cast requires the chosen account to be an AccountModel.
                    showAccount(presenter.selectedAccount as AccountModel)
                }
            }

        }
    }

    private fun onSelectAccount() {
        presenter.openAccountSelection()
    }

    companion object Launcher {
        /**
         * Writes the extras that PayUtilityArgs reads back. The orders list must be an ArrayList
         * at runtime, because it is cast for putIntegerArrayListExtra.
         */
        fun start(context: Context, accountModel: TransferAccountModel, orders: List<Int>, providerTrusted: Boolean = false) {
            val intent = Intent(context, PayUtilityActivity::class.java)
            intent.putTransferAccount("from", accountModel)
            intent.putIntegerArrayListExtra("utility_orders", orders as ArrayList<Int>)
            intent.putExtra("utility_provider_trusted", providerTrusted)

            context.startActivity(intent)
        }
    }

    private fun requestTransfer() {
        presenter.submitTransfer()
    }
}

/*
 * Screen where the user reviews penalties chosen earlier and pays them from an account. start
 * packs the penalties and the source account into the intent, and the presenter keeps the state
 * and answers through the PayPenaltiesView methods, which pass data to the adapter or open the
 * next screen. Changing the account goes through SelectAccountActivity, whose result returns
 * through onActivityResult. Pressing pay asks the presenter to register the payments and then
 * opens ConfirmPenaltiesActivity.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse
import ge.lb.mobilebank.presentation.helper.getTransferAccount
import ge.lb.mobilebank.presentation.helper.putTransferAccount
import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

class PayPenaltiesActivity : BaseActivity<PayPenaltiesPresenter>(), PayPenaltiesView {

    companion object {
        /**
         * The extra keys "key_pay_penalties" and "from" must match the ones PayPenaltiesArguments
         * reads back.
         */
        fun start(context: Context, accountModel: TransferAccountModel, penalties: ArrayList<PenaltyModel>) {
            val intent = Intent(context, PayPenaltiesActivity::class.java)
            intent.putParcelableArrayListExtra("key_pay_penalties", penalties)
            intent.putTransferAccount("from", accountModel)
            context.startActivity(intent)
        }
    }

    /**
     * The adapter gets this activity's pay and account-row handlers, so taps inside list rows
     * reach the presenter.
     */
    private val penaltiesAdapter = PayPenaltiesAdapter(
        ::onPayClicked,
        ::onAccountClicked
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_penalties)
        setupViews()
        // Views are set up before the presenter is attached, so any view call it makes from then
        // on finds the toolbar and the list already in place.
        presenter.attach(this)

    }

    private fun setupViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        findViewById<RecyclerView>(R.id.rvPenalties).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvPenalties).adapter = penaltiesAdapter
    }

    private fun onAccountClicked() {
        presenter.onChangeAccountClicked()
    }

    private fun onPayClicked() {
        presenter.onPayClicked()
    }

    override fun showPenalties(list: List<PenaltyModel>) {
        penaltiesAdapter.setPenalties(list)
    }

    override fun openAccountSelection() {
        // Request code 2 is the same value onActivityResult checks for.
        SelectAccountActivity.start(this, "PENALTY", false, 2)
    }

    override fun openConfirmation(account: AccountModel, carPayments: RegisterCarPaymentsResponse) {
        ConfirmPenaltiesActivity.start(this, account, carPayments)
    }

    override fun showAccount(accountModel: AccountModel) {
        penaltiesAdapter.setAccount(accountModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 2 is handled. The chosen account comes back as
        // a transfer account under "product" and is cast to AccountModel before it reaches the
        // presenter.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onAccountSelected(data!!.extras!!.getTransferAccount("product")!! as AccountModel)
            }
        }
    }
}

/*
 * Screen where the user edits the name of a standing order or direct debit. The companion start
 * puts whichever models are non-null into the intent and launches for a result. onCreate attaches
 * the presenter, which fills in the current name, sends each text edit to the save-button check
 * and sends the confirm tap to saveName. When the rename succeeds, the presenter calls
 * finishWithResult, which returns the new name to the caller and closes the screen.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsActivity
import kotlinx.android.synthetic.main.activity_p2p_card_rename.*

class RenameAutomaticPaymentActivity : BaseActivity<RenameAutomaticPaymentPresenter>(), RenameAutomaticPaymentView {

    companion object {
        // Keys match RenameArgsReader; request code 1 is what AutomaticPaymentDetailsActivity expects.
        fun start(activity: Activity, standingOrder: StandingOrderModel?, directDebit: DirectDebitModel?) {
            val intent = Intent(activity, RenameAutomaticPaymentActivity::class.java)
            // A null model adds no extra, so the reader later gets null for that key.
            standingOrder?.let { intent.putExtra("standing_order", it) }
            directDebit?.let { intent.putExtra("direct_debit", it) }
            activity.startActivityForResult(intent, 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p2p_card_rename)
        presenter.attach(this)
        setTitle(getString(R.string.rename))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        etRenameCard.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke re-evaluates the save button from the text now in the field.
                presenter.updateSaveButton()
            }
        })
        bRenameConfirm.setOnClickListener { presenter.saveName() }
    }

    override fun showName(name: String) {
        etCardName.text = name
    }

    override fun finishWithResult(name: String) {
        // Leaving without saving sets no result, so the caller receives RESULT_CANCELED and no
        // name.
        setResult(Activity.RESULT_OK, Intent().putExtra(AutomaticPaymentDetailsActivity.EXTRA_RENAME_AUTOMATIC_PAYMENT_NAME, name))
        finish()
    }

    override fun setSaveEnabled(enabled: Boolean) {
        bRenameConfirm.isEnabled = enabled
    }

    // Read when called, so the presenter always sees the field's current contents.
    override fun getEnteredName(): String = etRenameCard.text.toString()
}

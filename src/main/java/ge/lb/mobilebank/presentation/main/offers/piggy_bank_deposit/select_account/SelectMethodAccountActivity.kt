/*
 * Shows the presenter's account names as a multiple-choice list and restores the checks it
 * receives. On confirm it hands the check state of each row back to the presenter, which answers
 * through finishWithAccounts with the chosen ids.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R

/**
 * Picks the accounts a piggy bank save-up method works with; returns their ids under "product".
 */
class SelectMethodAccountActivity : BaseActivity<SelectAccountState>(), SelectMethodAccountView {

    companion object {
        fun start(activity: Activity, requestCode: Int, accountIds: ArrayList<Int?>) {
            val intent = Intent(activity, SelectMethodAccountActivity::class.java)
            // SelectMethodAccountExtrasReader reads the ids back under this key.
            intent.putIntegerArrayListExtra("account_ids", accountIds)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_method_account)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Multiple-choice mode lets isItemChecked and setItemChecked keep one state per row.
        findViewById<ListView>(R.id.lvAccounts).choiceMode = ListView.CHOICE_MODE_MULTIPLE
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            val list = findViewById<ListView>(R.id.lvAccounts)
            // Rows follow adapter order, which is the presenter's account order, so index i maps
            // to the same account on both sides.
            presenter.onConfirmClicked((0 until list.count).map { list.isItemChecked(it) })
        }
        presenter.attach(this)
    }

    override fun showAccounts(names: List<String>, checked: List<Boolean>) {
        val list = findViewById<ListView>(R.id.lvAccounts)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, names)
        checked.forEachIndexed { i, isChecked -> list.setItemChecked(i, isChecked) }
    }

    override fun finishWithAccounts(accountIds: ArrayList<Int>) {
        // Only a confirm returns RESULT_OK with ids; leaving with Back sets no result here.
        setResult(Activity.RESULT_OK, Intent().putIntegerArrayListExtra("product", accountIds))
        finish()
    }
}

/*
 * Shows a rename screen for one product. onCreate attaches the presenter, which fills in the
 * current name, then wires the text field and the confirm button to it. Each text change asks the
 * presenter to re-check the name, and the answer comes back through setSaveEnabled. Confirm
 * triggers saveName, which reads the text through getEnteredName and calls finishWithResult once
 * the rename succeeds.
 */
package ge.lb.mobilebank.presentation.main.rename_product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.ProductModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher

/**
 * Renames a product; the layout is the shared rename layout. RenameProductArgs reads the
 * "product" extra written by start.
 */
class RenameProductActivity : BaseActivity<RenameProductPresenter>(), RenameProductView {

    companion object {
        fun start(fragment: Fragment, product: ProductModel) {
            fragment.startActivity(
                Intent(fragment.requireContext(), RenameProductActivity::class.java).putExtra("product", product)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p2p_card_rename)
        // Attached before the listeners are set; the presenter's first attach writes the current
        // name into etCardName.
        presenter.attach(this)

        setTitle(getString(R.string.rename))
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Fires on every change, including clearing the field, so the button turns off as soon as
        // the text becomes empty.
        findViewById<EditText>(R.id.etRenameCard).addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.updateSaveButton()
            }
        })
        findViewById<android.view.View>(R.id.bRenameConfirm).setOnClickListener { presenter.saveName() }
    }

    override fun showProductName(name: String) {
        findViewById<TextView>(R.id.etCardName).text = name
    }

    override fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setSaveEnabled(enabled: Boolean) {
        findViewById<android.view.View>(R.id.bRenameConfirm).isEnabled = enabled
    }

    override fun getEnteredName(): String = findViewById<EditText>(R.id.etRenameCard).text.toString()
}

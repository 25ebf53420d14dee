/*
 * Lets the user enter a new name for a P2P card and returns it to the caller. createIntent packs
 * the current name and id as extras. onCreate attaches the presenter and then wires the listeners.
 * After that, each keystroke asks the presenter to refresh the save button, and a save click hands
 * off to the presenter, which calls finishWithResult once the update succeeds.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.rename

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import kotlinx.android.synthetic.main.activity_p2p_card_rename.*

class P2PCardRenameActivity : BaseActivity<RenameCardPresenter>(), RenameCardView {
    companion object {
        /**
         * The keys must match those ExtrasReader reads back, where a missing id falls back to -1
         * and a missing name to an empty string.
         */
        fun createIntent(context: Context, cardName: String, cardId: Long): Intent {
            return Intent(context, P2PCardRenameActivity::class.java).apply {
                putExtra("p2p_card_name", cardName)
                putExtra("p2p_card_id", cardId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p2p_card_rename)

        presenter.attach(this)

        setTitle(getString(R.string.rename))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        setupListeners()
    }

    override fun showCardName(name: String) {
        etCardName.setText(name)
    }

    override fun finishWithResult() {
        val intent = Intent()
        // The edited text goes back under "p2p_card_name", the same key used for the incoming
        // name, so the caller reads one key in both directions.
        intent.putExtra("p2p_card_name", getEnteredName())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setSaveEnabled(enabled: Boolean) {
        bRenameConfirm.isEnabled = enabled
    }

    override fun getEnteredName(): String  = etRenameCard.text.toString()

    fun setupListeners() {
        etRenameCard.addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.updateSaveButton()
            }
        })
        // Input is capped at 30 characters, so a saved name typed or pasted here never exceeds
        // that length.
        etRenameCard.filters = arrayOf(InputFilter.LengthFilter(30))
        bRenameConfirm.setOnClickListener { onSaveClicked(it) }
    }

    private fun onSaveClicked(view: View) {
        presenter.saveName()
    }
}

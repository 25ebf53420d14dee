/*
 * Hosts the screen for moving money between the user's own cards, acting as the passive view for
 * P2PTransferPresenter. Clicks and amount edits go to the presenter, which keeps the chosen cards,
 * the amount and the card list. The presenter then calls back through P2PTransferView to fill each
 * card row, the limit text and the button state. Cards are chosen in P2PSelectCardActivity:
 * request code 2 picks the source card and 3 picks the destination, and onActivityResult routes
 * the returned card by that code. Cards saved during the session go back to the caller when the
 * user presses back.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmTransferActivity
import ge.lb.mobilebank.presentation.main.p2p_cards.select.P2PSelectCardActivity

class P2PMyCardsTransferActivity : BaseActivity<P2PTransferPresenter>(), P2PTransferView {

    /**
     * Opens the picker for the destination card under request code 3. Nothing happens while the
     * presenter's card list is still null, for example before the cards have loaded.
     */
    private fun onCardToClicked(v: View) {
        val list = presenter.cardList
        if (list != null) {
            startActivityForResult(
                P2PSelectCardActivity.createIntent(
                    this, list,
                    false, presenter.cardFrom, presenter.cardTo
                ),
                3
            )
        }
    }

    /**
     * Opens the same picker with the source flag set to true and request code 2. Both current
     * selections are passed along with the list.
     */
    private fun onCardFromClicked(v: View) {
        val list = presenter.cardList
        if (list != null) {
            startActivityForResult(
                P2PSelectCardActivity.createIntent(
                    this, list,
                    true, presenter.cardFrom, presenter.cardTo
                ),
                2
            )
        }
    }

    /**
     * Once a card is shown, its row replaces the selector, which is set to GONE. performClick
     * still runs the selector's click listener, so tapping the row reopens the same picker.
     */
    private fun onCardToRowClicked(v: View) {
        findViewById<ConstraintLayout>(R.id.select_card_to).performClick()
    }

    private fun onCardFromRowClicked(v: View) {
        findViewById<ConstraintLayout>(R.id.select_card_from).performClick()
    }

    /**
     * The button is enabled only when both cards are chosen and the amount is positive. transfer()
     * depends on that, because it asserts that both card ids are non-null.
     */
    private fun onTransferClicked(v: View) {
        presenter.transfer()
    }

    override fun showTransferConfirmation(
        transferResponse: P2PTransferResponse,
        cardFrom: P2PCardModel,
        cardTo: P2PCardModel
    ) {
        P2PConfirmTransferActivity.start(
            this,
            transferResponse,
            cardFrom,
            cardTo
        )
    }

    /**
     * The text is the localized label, then the limit with two decimals, then the symbol for the
     * presenter's fixed currency, separated by single spaces.
     */
    override fun showTransactionLimit(limit: Double) {
        findViewById<TextView>(R.id.limit_text).text =
            getString(R.string.limit) + " " + limit.formatAmount(
                2
            ) + " " + AppHelper.currencyToSymbol(presenter.currency)
    }

    /**
     * Swaps the empty selector for the filled row. The balance line is blank when the card has no
     * account or no balanceInCurrency. INVISIBLE keeps the favorite icon's space, so the row
     * layout does not shift.
     */
    override fun showCardFrom(card: P2PCardModel) {
        findViewById<ConstraintLayout>(R.id.select_card_from).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.card_from_layout).visibility = View.VISIBLE
        Glide.with(this)
            .load(card.imageUrl)
            .into(findViewById<ImageView>(R.id.icon_card_from))
        findViewById<TextView>(R.id.sub_name_card_from).text = card.subName
        findViewById<TextView>(R.id.mask_card_from).text = card.mask
        findViewById<TextView>(R.id.balance_card_from).text =
            card.account?.balanceInCurrency?.let {
                it.availableBalance.formatAmount(2) + " " + AppHelper.currencyToSymbol(it.currency)
            } ?: ""
        if (card.favorite) {
            findViewById<ImageView>(R.id.favorite_card_from).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.favorite_card_from).visibility = View.INVISIBLE
        }
    }

    /**
     * The presenter calls this when no source card can be chosen automatically. It reuses request
     * code 2, so the picked card comes back as the source.
     */
    override fun showCardPicker() {
        val list = presenter.cardList
        if (list != null) {
            startActivityForResult(
                P2PSelectCardActivity.createIntent(
                    this, list,
                    true, presenter.cardFrom, presenter.cardTo
                ),
                2
            )
        }
    }


    fun setupListeners() {
        findViewById<ConstraintLayout>(R.id.select_card_to).setOnClickListener { onCardToClicked(it) }

        findViewById<ConstraintLayout>(R.id.select_card_from).setOnClickListener { onCardFromClicked(it) }

        findViewById<ConstraintLayout>(R.id.card_to_layout).setOnClickListener { onCardToRowClicked(it) }

        findViewById<ConstraintLayout>(R.id.card_from_layout).setOnClickListener { onCardFromRowClicked(it) }

        findViewById<Button>(R.id.transfer_button).setOnClickListener { onTransferClicked(it) }
        // Each edit sends the whole text to the presenter, which parses it. A null Editable
        // becomes the string "null", which fails parsing and counts as an amount of 0.0.
        findViewById<TextInputEditText>(R.id.transfer_acc_transfer_amount).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    presenter.onAmountTextChanged(s.toString())
                }
            }
        )
    }

    override fun showCardTo(card: P2PCardModel) {
        findViewById<ConstraintLayout>(R.id.select_card_to).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.card_to_layout).visibility = View.VISIBLE
        Glide.with(this)
            .load(card.imageUrl)
            .into(findViewById<ImageView>(R.id.icon_card_to))
        // When subName is empty, friendlyName on the passed card object is set to the card type's
        // string before subName is read for display. The change stays on that card model.
        if (card.subName.isEmpty()) {
            card.friendlyName = card.type.toString()
        }
        findViewById<TextView>(R.id.sub_name_card_to).text = card.subName
        findViewById<TextView>(R.id.mask_card_to).text = card.mask
        findViewById<TextView>(R.id.balance_card_to).text =
            card.account?.balanceInCurrency?.let {
                it.availableBalance.formatAmount(2) + " " + AppHelper.currencyToSymbol(it.currency)
            } ?: ""
        if (card.favorite) {
            findViewById<ImageView>(R.id.favorite_card_to).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.favorite_card_to).visibility = View.INVISIBLE
        }

    }

    override fun setTransferEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.transfer_button).isEnabled = enabled
    }

    /**
     * Ignores cancelled results and results without data. The card extra can still be null; the
     * presenter's select methods then keep the old card and only recheck the button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val p2PCardModel = data.getParcelableExtra<P2PCardModel>("p2p_card")
            val savedValue = data.getBooleanExtra("p2p_card_save", false)
            when (requestCode) {
                2 -> presenter.onCardFromSelected(p2PCardModel, savedValue)
                3 -> presenter.onCardToSelected(p2PCardModel, savedValue)
            }
        }
    }

    /**
     * Replaces the default back handling. If cards were saved during this session, they are
     * returned under p2p_added_cards with RESULT_OK; otherwise no result is set before the
     * activity finishes.
     */
    override fun onBackPressed() {
        if (presenter.addedCards.isNotEmpty()) {
            val intent = Intent()
            intent.putParcelableArrayListExtra("p2p_added_cards", presenter.addedCards)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p2p_my_cards_transfer)
        title = getString(R.string.between_my_cards)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The listeners and toolbar are set up before the presenter gets this view, so anything it
        // triggers on attach finds a ready screen.
        setupListeners()
        presenter.attach(this)
    }

    companion object {
        /**
         * The keys match the ones P2PTransferIntentExtractor reads. A non-null list must be an
         * ArrayList at runtime, because it is cast before it is stored.
         */
        fun createIntent(
            context: Context, list: List<P2PCardModel>? = null, model: P2PCardModel? = null
        ): Intent {
            val intent = Intent(context, P2PMyCardsTransferActivity::class.java)
            list?.let { intent.putParcelableArrayListExtra("p2p_card_list", it as ArrayList<out Parcelable>) }
            model?.let { intent.putExtra("p2p_card", it) }
            return intent
        }
    }

}

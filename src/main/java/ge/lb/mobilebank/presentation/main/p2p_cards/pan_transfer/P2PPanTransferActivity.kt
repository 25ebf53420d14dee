/*
 * Screen for sending money from one of the user's cards to a saved card-number template. Layout
 * and toolbar are set up and listeners bound before the presenter is attached, because the
 * presenter writes straight into these views. Input, meaning taps, amount edits and the
 * card-selection result, is forwarded to P2PPanTransferPresenter. The presenter calls back through
 * P2PPanTransferView to fill the template, limit and card, to toggle the transfer button, and to
 * move to card selection or confirmation.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.feature.base.BaseActivity
import com.bumptech.glide.Glide
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse
import ge.lb.mobilebank.presentation.helper.AppHelper.currencyToSymbol
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatMonthYearShort
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmTransferActivity
import ge.lb.mobilebank.presentation.main.p2p_cards.select.P2PSelectCardActivity
import kotlinx.android.synthetic.main.activity_p2p_pan_transfer.*

class P2PPanTransferActivity: BaseActivity<P2PPanTransferPresenter>(), P2PPanTransferView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p2p_pan_transfer)
        title = getString(R.string.transfer_by_card_number)

        setSupportActionBar(tb_transfer)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        bindListeners()

        presenter.attach(this)
    }

    private fun bindListeners() {
        cl_select_card.setOnClickListener {
            // Taps do nothing until the presenter holds a card list, which comes from the launch
            // extras or from the fetch it runs.
            if (presenter.cards != null) {
                openCardSelection()
            }
        }

        cl_card.setOnClickListener {
            // Tapping the shown card reopens selection through the same guarded handler.
            cl_select_card.performClick()
        }

        et_amount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Raw text goes to the presenter on every edit; it parses the text and treats
                // unparsable input as 0.0, which disables the transfer button.
                presenter.onAmountChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        b_transfer.setOnClickListener {
            presenter.transfer()
        }
    }

    override fun showTemplate(templateModel: P2PPanTemplateModel) {
        // A null or blank image id falls back to the default top-up icon; the same icon is the
        // placeholder when loading a URL.
        if (templateModel.imageId.isNullOrBlank()) {
            ivPhoto.setImageResource(R.drawable.ic_top_up)
        } else {
            ivPhoto.loadImage(templateModel.imageId.toAbsoluteImageUrl(this), true, R.drawable.ic_top_up)
        }
        tv_template_name.text = templateModel.name
        tv_pan.text = templateModel.mask
    }

    override fun showLimit(limit: Double) {
        // The currency symbol comes from the presenter's fixed currency, not from the card.
        tv_available_limit.text =
            "${getString(R.string.limit)} ${limit.formatAmount(2)} ${currencyToSymbol(presenter.currency)}"
    }

    override fun showCard(card: P2PCardModel) {
        // The selection placeholder is replaced by the filled card view once a card is chosen.
        cl_select_card.visibility = View.GONE
        cl_card.visibility = View.VISIBLE

        Glide.with(this)
        .load(card.imageUrl)
        .into(iv_card)

        tv_card_name.text = card.subName
        tv_card_unmasked_pan.text = card.mask
        // Missing expiry or balance data leaves the field empty rather than showing stale text.
        tv_card_validity.text = card.expirationDate?.formatMonthYearShort() ?: ""
        tv_card_available_balance.text = card.account?.balanceInCurrency?.let { balance ->
            "${balance.availableBalance.formatAmount(2)} ${currencyToSymbol(balance.currency)}"
        } ?: ""

        // INVISIBLE rather than GONE keeps the star's space, so the layout does not shift between
        // favorite and other cards.
        iv_start_icon.visibility = if (card.favorite) View.VISIBLE else View.INVISIBLE
    }

    override fun openCardSelection() {
        presenter.cards?.let {
            // request code 2: card selection
            startActivityForResult(P2PSelectCardActivity.createIntent(this, it, true, presenter.selectedCard, null, true), 2)
        }
    }

    override fun openConfirmation(transferResponse: P2PTransferResponse, cardFrom: P2PCardModel, beneficiary: P2PPanTemplateModel) {
        // No destination card is passed, because the destination is the beneficiary template.
        P2PConfirmTransferActivity.start(this, transferResponse, cardFrom, null, beneficiary, true)
    }

    override fun setTransferEnabled(enabled: Boolean) {
        b_transfer.isEnabled = enabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data are ignored, leaving the current selection
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    data?.run {
                        val card = getParcelableExtra<P2PCardModel>("p2p_card")
                        val saveToFav = getBooleanExtra("p2p_card_save", false)
                        // The card extra may be null; the presenter then only refreshes the button
                        // state.
                        presenter.onCardSelected(card, saveToFav)
                    }
                }
            }
        }
    }

    companion object Launcher {

        /**
         * The extra keys written here are the ones P2PPanTransferArgs reads back; the list and
         * card extras are skipped when null.
         */
        fun start(context: Context, templateModel: P2PPanTemplateModel, cards: List<P2PCardModel>?, card: P2PCardModel?) {
            val intent = Intent(context, P2PPanTransferActivity::class.java).apply {
                if (cards != null) {
                    putParcelableArrayListExtra("p2p_card_list", cards as ArrayList<P2PCardModel>)
                }
                if (card != null) {
                    putExtra("p2p_card", card)
                }
                putExtra("p2p_pan_template", templateModel)
            }

            context.startActivity(intent)
        }

    }
}

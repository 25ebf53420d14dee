/*
 * Shows a list of P2P cards to pick a source or destination card from and returns the choice to
 * the caller. createIntent packs the list, the current from and to cards and the mode flags as
 * extras. setupCards builds the adapter from presenter values before the presenter is attached.
 * Picking a listed card, or adding a temporary card through P2PAddCardFragment, ends in
 * returnSelectedCard, which finishes with the card and a save flag.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import ge.lb.mobilebank.presentation.main.offers.digital_card.info.PriteRixInfoActivity
import ge.lb.mobilebank.presentation.main.addcard.CardType
import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_p2p_select_card.*

class P2PSelectCardActivity : BaseActivity<P2PSelectCardPresenter>(), P2PSelectCardView, HasAndroidInjector {
    companion object {
        /**
         * cardsList is cast to ArrayList, so the passed list must be an ArrayList at runtime or
         * the cast throws; cardsFromConstraint travels under the "P2P_TRANSFER_BY_PAN" key.
         */
        fun createIntent(
            context: Context,
            cardsList: List<P2PCardModel>,
            selectingFromCard: Boolean,
            cardFrom: P2PCardModel? = null,
            cardTo: P2PCardModel? = null,
            cardsFromConstraint: Boolean = false
        ): Intent {
            return Intent(context, P2PSelectCardActivity::class.java).apply {
                putParcelableArrayListExtra("p2p_card_list", cardsList as ArrayList<out Parcelable?>)
                putExtra("p2p_card_from", cardFrom)
                putExtra("p2p_card_to", cardTo)
                putExtra("selecting_from_card", selectingFromCard)
                putExtra("P2P_TRANSFER_BY_PAN", cardsFromConstraint)
            }
        }
    }

    // Set only when the presenter has a card list; with a null list it stays unset and must not be
    // read.
    lateinit var cardsAdapter: P2PCardSelectAdapter

    // Returned by androidInjector so that fragments opened here, such as the add-card dialog, can
    // be injected through Dagger.
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p2p_select_card)

        // Runs before presenter.attach, so the presenter's cards, cardFrom, cardTo and flags must
        // already be available at this point.
        setupCards()

        presenter.attach(this)

        setTitle(getString(R.string.select_card))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

    }

    override fun closeScreen() {
        // Closing this screen opens PriteRixInfoActivity rather than finishing with a result.
        PriteRixInfoActivity.start(this)
    }

    override fun showNoCardsMessage() {
        llNoCards.visibility = View.VISIBLE
        rvCardsList.visibility = View.GONE
    }

    fun setupCards() {
        // Adds the underline flag with a bitwise or, which keeps any paint flags already set.
        tvAddAnotherCard.setPaintFlags(tvAddAnotherCard.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        val list = presenter.cards
        if (list != null) {
            // Tapping a row returns that card with save left false.
            cardsAdapter = P2PCardSelectAdapter(
                this,
                list,
                presenter.cardFrom,
                presenter.cardTo,
                presenter.selectingFromCard,
                presenter.panTransfer
            ) { card ->
                returnSelectedCard(
                    card
                )
            }
            rvCardsList.setLayoutManager(LinearLayoutManager(this))
            rvCardsList.setAdapter(cardsAdapter)
        }
        fabAddCard.setOnClickListener { view -> onAddCardClick(view) }
        // This link calls presenter.finishSelection rather than opening the card picker.
        tvAddAnotherCard.setOnClickListener { view -> onContinueClick(view) }
    }

    private fun openCardPicker() {
        // The dialog adds a temporary card, and its save choice is passed through to the result,
        // unlike list taps, which always send false.
        val dialog = P2PAddCardFragment.newInstance(CardType.TEMPORARY_CARD)
        dialog.setListener(
            object : P2PAddCardFragment.OnCardAddedListener {
                public override fun onCardAdded(card: P2PCardModel, save: Boolean) {
                    returnSelectedCard(card, save)
                }
            })
        dialog.show(supportFragmentManager.beginTransaction(), dialog.getTag())
    }

    // Both selection paths end here, putting the card under "p2p_card" and the save flag under
    // "p2p_card_save" with RESULT_OK before finishing.
    private fun returnSelectedCard(card: P2PCardModel, save: Boolean = false) {
        val intent = Intent()
        intent.putExtra("p2p_card", card)
        intent.putExtra("p2p_card_save", save)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onAddCardClick(view: View) {
        openCardPicker()
    }

    private fun onContinueClick(view: View) {
        presenter.finishSelection()
    }
}

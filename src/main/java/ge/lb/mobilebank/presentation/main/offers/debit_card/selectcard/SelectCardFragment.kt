/*
 * Shows the active physical cards of one account so the user can pick one. SelectCardPresenter
 * decides on first attach whether the list is needed; when it is, it calls showCards, which fills
 * a CardListAdapter. A tap on a row sends that card back through presenter.selectCard with
 * selected set to true.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseFragment2
import app.ui.binding2.SelectCardBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.main.transactions.adapter.CardListAdapter

class SelectCardFragment : BaseFragment2<SelectCardPresenter>(), SelectCardView {

    private var binding: SelectCardBinding? = null
    private val getBinding: SelectCardBinding
        get() = binding!!

    private val onCardClick: (CardModel) -> Unit = {
        presenter.selectCard(it, true)
    }
    /**
     * Created with the fragment, before any view exists; the recycler receives it in
     * setupRecycler.
     */
    private val adapter = CardListAdapter(onCardClick = onCardClick, showGPayWidget = false)

    override fun layoutId(): Int = R.layout.activity_select_card

    override fun showCards(cards: List<CardModel>?) {
        // A null list (no account or no cards) shows as an empty list.
        adapter.setCards(cards.orEmpty())
    }

    fun setupRecycler() {
        getBinding.rvCards.layoutManager = LinearLayoutManager(context)
        getBinding.rvCards.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectCardBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.select_card)
        presenter.attach(this)
        // The screen's own toolbar is hidden; the title is set on the host activity instead.
        getBinding.toolbar.visibility = View.GONE
        setupRecycler()
    }

    override fun showTransferShortcut(iban: String) = super<SelectCardView>.showTransferShortcut(iban)

    /**
     * The account is read back by SelectCardArgs.getAccount under the same key.
     */
    companion object Factory {
        fun newInstance(account: AccountModel) = SelectCardFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable("card_account_key", account)
            }
        }
    }
}

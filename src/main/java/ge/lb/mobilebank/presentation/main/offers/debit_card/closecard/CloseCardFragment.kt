/*
 * Lets the user choose which debit cards to close, up to a count the presenter supplies.
 * onViewCreated attaches the presenter, asks it to load accounts and builds the list; the
 * presenter answers through showAccountsToClose, which narrows accounts to eligible cards and
 * hands them to CardSelectAdapter. Each selection change goes back to presenter.onCardsSelected,
 * and the submit button, whose enabled state the presenter sets, calls openCardDetails.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.closecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseFragment2
import app.ui.binding2.SelectCardToCloseBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class CloseCardFragment : BaseFragment2<CardsToClosePresenter>(),
    CardsToCloseView {

    private var binding: SelectCardToCloseBinding? = null
    private val getBinding: SelectCardToCloseBinding
        get() = binding!!

    private lateinit var adapter: CardSelectAdapter

    override fun layoutId(): Int = R.layout.activity_select_card_to_close

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectCardToCloseBinding.inflate(inflater, container, false)
        return getBinding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.close_card)
        presenter.attach(this)
        presenter.loadAccounts()

        initViews()
    }

    private fun onConfirmClick(view: View) {
        presenter.openCardDetails()
    }

    private fun initViews() {
        adapter = CardSelectAdapter { presenter.onCardsSelected(it) }
        getBinding.tvCardLimitDetailedInfo.text = getString(
            R.string.must_close_card_alert,
            presenter.getCardsToCloseCount()
        )
        getBinding.cardsList.layoutManager = LinearLayoutManager(requireContext())
        getBinding.cardsList.adapter = adapter
        getBinding.cardsList.itemAnimator = null
        getBinding.btnSubmit.setOnClickListener(::onConfirmClick)
    }

    override fun showAccountsToClose(
        accounts: List<AccountModel>,
        availableCardsToClose: Array<String>,
        selectionLimit: Int
    ) {
        // Keeps the first account per IBAN, drops repeated card ids within each account, then
        // keeps only cards whose id is in availableCardsToClose. For example, an account with
        // cards a, a, b and an allowed list [a] contributes a single a. The adapter still receives
        // the full account list for its IBAN lookups.
        accounts.asSequence()
            .distinctBy { it.iban }
            .map {
                // A fresh set per account, so the same card id under two different accounts is not
                // dropped here.
                val hashSet = HashSet<String>()
                it.cards.filter { card -> hashSet.add(card.id) }
            }
            .map { it.filter { card -> card.id in availableCardsToClose } }
            .flatten()
            .toList()
            .also { adapter.setData(accounts, it, selectionLimit) }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        getBinding.btnSubmit.isEnabled = enabled
    }


    override fun showTransferShortcut(iban: String) = super<CardsToCloseView>.showTransferShortcut(iban)


    /**
     * Stores the card data, close count and allowed ids under the keys CloseCardArgs reads back.
     */
    companion object Factory {
        fun newInstance(
            debitCardData: DebitCardData,
            numberOfCards: Int,
            availableCardsToClose: List<String>
        ) =
            CloseCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("CARD_DATA", debitCardData)
                    putInt("NUMBER_OF_CARDS_TO_CLOSE", numberOfCards)
                    putStringArray("AVAILABLE_CARDS_TO_CLOSE", availableCardsToClose.toTypedArray())
                }
            }
    }
}

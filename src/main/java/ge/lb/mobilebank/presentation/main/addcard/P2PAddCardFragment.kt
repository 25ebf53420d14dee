/*
 * Dialog that takes a card through three presenter modes: ADD shows the payment page in a WebView,
 * BANKS shows a bank spinner and RESULT shows the save outcome. Each show method sets the
 * presenter's mode as it draws. onDismiss uses that mode to tell the presenter how the flow ended,
 * unless the closed flag says onCardAdded or showError already ended it. The presenter is attached
 * after the widgets get their listeners and detached when the view is destroyed.
 */
package ge.lb.mobilebank.presentation.main.addcard

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import app.feature.base.BaseDialogFragment
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel
import kotlinx.android.synthetic.main.fragment_p2p_add_card.*

/**
 * Bottom sheet that adds a card through the bank's payment page, then lets the user pick the
 * card's bank and save it. The result goes to the listener when the sheet closes.
 */
class P2PAddCardFragment : BaseDialogFragment<P2PAddCardPresenter>(), P2PAddCardView {

    interface OnCardAddedListener {
        fun onCardAdded(card: P2PCardModel, isNew: Boolean)
    }

    companion object {
        fun newInstance(cardType: CardType): P2PAddCardFragment = P2PAddCardFragment().apply {
            // The card type travels in the arguments, so it survives re-creation of the fragment.
            arguments = Bundle().apply { putSerializable("p2p_add_card_Type", cardType) }
        }
    }

    // Not kept in the fragment's state, so a re-created fragment has no listener until setListener
    // is called again, and results then go nowhere.
    private var listener: OnCardAddedListener? = null

    // Set once the listener or an error has ended the flow, so the dismissal does not end it again.
    private var closed = false

    fun setListener(listener: OnCardAddedListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_p2p_add_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addCardWebView.settings.javaScriptEnabled = true
        addCardBanks.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // Also fires for the hint position that showBankList preselects, e.g. 3 when there
                // are three banks.
                presenter.selectBank(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        addCardBankButton.setOnClickListener { presenter.updateCardBank() }
        addCardSaveButton.setOnClickListener { presenter.saveCard() }
        addCardCloseButton.setOnClickListener { dismiss() }
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The mode tells which step was open when the sheet closed: the payment page, the bank
        // list or the result.
        if (!closed) when (presenter.mode) {
            P2PAddCardPresenter.Mode.ADD -> presenter.onDismissAddMode()
            P2PAddCardPresenter.Mode.BANKS -> presenter.onBanksClosed()
            P2PAddCardPresenter.Mode.RESULT -> presenter.showResult()
        }
        super.onDismiss(dialog)
    }

    override fun showPaymentPage(url: String) {
        presenter.mode = P2PAddCardPresenter.Mode.ADD
        val host = Uri.parse(url).host
        addCardWebView.webViewClient = object : WebViewClient() {
            // Leaving the payment page's host means the page has finished with the card.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Same-host links load in the WebView (false). The first link to another host is
                // swallowed (true), hides the page and asks the presenter for the added card.
                if (Uri.parse(url).host == host) return false
                addCardWebView.visibility = View.GONE
                presenter.loadCardDetails()
                return true
            }
        }
        addCardWebView.visibility = View.VISIBLE
        addCardWebView.loadUrl(url)
    }

    override fun showProgress() {
        addCardProgress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        addCardProgress.visibility = View.GONE
    }

    override fun showBankMissing() {
        addCardWebView.visibility = View.GONE
        addCardSaveButton.visibility = View.GONE
        addCardResultText.visibility = View.GONE
    }

    override fun showBankList() {
        presenter.mode = P2PAddCardPresenter.Mode.BANKS
        val names = presenter.banks.orEmpty().map { it.name }
        // The adapter hides its last item, which stays selected as an empty hint.
        addCardBanks.adapter = HintSpinnerAdapter(names + "", requireContext())
        addCardBanks.setSelection(names.size)
        addCardBanks.visibility = View.VISIBLE
        addCardBankButton.visibility = View.VISIBLE
    }

    override fun setBankSelectionEnabled(enabled: Boolean) {
        addCardBankButton.isEnabled = enabled
    }

    override fun showResult(result: P2PAddCardPresenter.SaveResult, message: String?) {
        presenter.mode = P2PAddCardPresenter.Mode.RESULT
        hideProgress()
        addCardWebView.visibility = View.GONE
        addCardBanks.visibility = View.GONE
        addCardBankButton.visibility = View.GONE
        addCardResultText.text = message
        addCardResultText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Save is offered only after a successful result for a temporary card; any other type or
        // result hides it.
        addCardSaveButton.visibility =
            if (result == P2PAddCardPresenter.SaveResult.SUCCESS && presenter.cardType == CardType.TEMPORARY_CARD) View.VISIBLE else View.GONE
        addCardCloseButton.visibility = View.VISIBLE
    }

    override fun showCardSaved() {
        addCardSaveButton.visibility = View.GONE
    }

    override fun showCardBankUpdated() {
        // Reuses the result layout with no message, then hides the Save button that showResult may
        // have shown.
        showResult(P2PAddCardPresenter.SaveResult.SUCCESS, null)
        addCardSaveButton.visibility = View.GONE
    }

    override fun onCardAdded(card: P2PCardModel, isAddedToList: Boolean) {
        listener?.onCardAdded(card, isAddedToList)
        // Marked closed before dismissing so that onDismiss does not report the ending a second
        // time; the dismiss is skipped if the sheet is no longer attached or showing.
        closed = true
        // dismissAllowingStateLoss lets this run even after the state is saved, e.g. when the
        // response arrives while the app is in the background.
        if (isAdded && dialog?.isShowing == true) dismissAllowingStateLoss()
    }

    override fun showError() {
        showDefaultError()
        closed = true
        if (isAdded && dialog?.isShowing == true) dismissAllowingStateLoss()
    }
}

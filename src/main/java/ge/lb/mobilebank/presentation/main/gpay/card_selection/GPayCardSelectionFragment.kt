/*
 * Lists the cards held by CardSelectionPresenter in a vertical RecyclerView and reports a tapped
 * card to the presenter of the hosting GPayActivity. Once the view exists, the presenter is
 * attached, then the adapter is built with the selection callback and filled with the presenter's
 * cards. The back button finishes the whole activity instead of popping only this fragment.
 */
package ge.lb.mobilebank.presentation.main.gpay.card_selection

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.main.gpay.GPayActivity

class GPayCardSelectionFragment : BaseFragment2<CardSelectionPresenter>(), CardSelectionView {
    /**
     * Casts the host to GPayActivity at tap time, so hosting this fragment in another activity
     * throws ClassCastException on the first selection.
     */
    private val onCardSelected: (CardModel) -> Unit = { card ->
        (requireActivity() as GPayActivity).presenter.onCardSelected(card)
    }

    companion object {
        fun newInstance(): GPayCardSelectionFragment {
            return GPayCardSelectionFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        setupViews()
    }

    private fun setupViews() {
        requireView().findViewById<AppCompatImageButton>(R.id.cardSelectionBackButton)
            .setOnClickListener(::onBackClicked)
        requireView().findViewById<RecyclerView>(R.id.cardsRecyclerView).also { rv ->
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = GPayCardSelectionRVAdapter(onCardSelected)
            (rv.adapter as GPayCardSelectionRVAdapter).setCards(presenter.getCards())
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().finish()
    }

    override fun layoutId() = R.layout.fragment_gpay_card_selection
}

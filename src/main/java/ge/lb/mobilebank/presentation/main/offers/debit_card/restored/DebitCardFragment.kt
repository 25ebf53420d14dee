/*
 * Hosts the card-picker screen. newInstance stores DebitCardData in the arguments, the view
 * binding inflates the list layout, and onViewCreated attaches the presenter and wires the
 * RecyclerView. The presenter pushes cards back through showCards, and a tapped row goes from the
 * adapter to presenter.selectCard.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.restored

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.DebitCardDesignBinding
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.debit_card.Product
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

class DebitCardFragment : BaseFragment2<DebitCardPresenter>(), DebitCardView {

    companion object {
        fun newInstance(debitCardData: DebitCardData): DebitCardFragment {
            val args = Bundle()
            args.putParcelable("CARD_DATA", debitCardData)
            val fragment = DebitCardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: DebitCardDesignBinding? = null
    /**
     * Throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Built when the fields are initialised, so showCards can hand items to it whether or not the
     * RecyclerView is wired yet.
     */
    private val adapter = CardListAdapter { card -> presenter.selectCard(card) }

    override fun layoutId(): Int = R.layout.fragment_debit_card_design

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DebitCardDesignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attach runs before the recycler is set up, and any items delivered in between still land
        // in the adapter.
        presenter.attach(this)
        activity?.setTitle(R.string.card_select)
        setupRecycler(binding)
    }

    private fun setupRecycler(binding: DebitCardDesignBinding) = with(binding) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    override fun showCards(cards: List<Product>) = adapter.setItems(cards)
}

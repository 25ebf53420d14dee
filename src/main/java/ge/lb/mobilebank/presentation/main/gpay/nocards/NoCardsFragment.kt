/*
 * Fragment screen whose three offer views (text, image and link) each open PriteRixInfoActivity
 * and then finish the host activity, while the close button only finishes it. onViewCreated calls
 * initViews, which looks views up through findCachedViewById. That cache holds view references by
 * id and is emptied in onDestroyView, so a recreated view hierarchy is searched afresh.
 */
package ge.lb.mobilebank.presentation.main.gpay.nocards

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.presentation.main.offers.digital_card.info.PriteRixInfoActivity

class NoCardsFragment : BaseFragment2<NoCardsPresenter>(), NoCardsView {
    companion object Factory {
        fun newInstance(): NoCardsFragment {
            return NoCardsFragment()
        }
    }

    val viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun layoutId(): Int = R.layout.fragment_gpay_no_cards

    /**
     * Delegates to the implementation that NoCardsView inherits from BaseView.
     */
    override fun showTransferShortcut(iban: String) {
        super<NoCardsView>.showTransferShortcut(iban)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Returns the cached view if there is one, else searches the fragment's root view; only
     * non-null results are stored, so a missing id is searched again on the next call, and before
     * the view exists the result is null.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    private fun openPriteRixInfo(view: View) {
        PriteRixInfoActivity.start(requireActivity())
        requireActivity().finish()
    }

    private fun closeFragmentActivity(view: View) {
        requireActivity().finish()
    }

    /**
     * The casts are non-null, so this must run after the layout is inflated, which onViewCreated
     * ensures.
     */
    fun initViews() {
        listOf(
            findCachedViewById(R.id.priteRixOfferText) as TextView,
            findCachedViewById(R.id.priteRixOfferImage) as AppCompatImageView,
            findCachedViewById(R.id.priteRixOfferLink) as TextView,
        ).forEach {
            it.setOnClickListener { view ->
                openPriteRixInfo(view)
            }
        }
        (findCachedViewById(R.id.noCardsCloseButton) as AppCompatImageButton).setOnClickListener { view ->
            closeFragmentActivity(view)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }
}

/*
 * Shows the offer screen and routes its three taps. Continue asks the hosting GPayActivity's
 * presenter to select a card, and back finishes the activity. Tapping the acceptance text goes
 * through OfferPresenter, which stores the acceptance and then calls close() back on this
 * fragment, ending the activity.
 */
package ge.lb.mobilebank.presentation.main.gpay.injections

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.presentation.main.gpay.GPayActivity

class OfferFragment : BaseFragment2<OfferPresenter>(), OfferView {

    override fun layoutId(): Int =
        R.layout.fragment_gpay_offer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        view.findViewById<AppCompatImageButton>(R.id.continueButton)
            .setOnClickListener { onContinueClicked(it) }
        view.findViewById<AppCompatImageButton>(R.id.backButton)
            .setOnClickListener { onCancelClicked(it) }
        view.findViewById<TextView>(R.id.acceptOfferText)
            .setOnClickListener { onOfferAccepted(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onContinueClicked(view: View) {
        val activity =
            requireActivity() as GPayActivity
        activity.presenter.selectCard()
    }

    private fun onCancelClicked(view: View) {
        requireActivity().finish()
    }

    private fun onOfferAccepted(view: View) {
        // Always passes true; the presenter saves it and then calls close() on this fragment.
        presenter.acceptOffer(true)
    }

    /**
     * Uses activity? so a close arriving after detachment does nothing, unlike requireActivity()
     * in onCancelClicked, which throws.
     */
    override fun close() {
        activity?.finish()
    }

    companion object Factory {

        /**
         * Create a new OfferFragment.
         */
        fun newInstance(): OfferFragment {
            return OfferFragment()
        }
    }
}

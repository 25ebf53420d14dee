/*
 * The add-user screen's view, handing both button clicks to RalriVelViewPresenter and answering
 * its queries by reading the layout on demand. Nothing is cached: each query looks the input up
 * again through requireView.
 */
package ge.lb.mobilebank.presentation.digipass.presenter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper

/**
 * The Digipass add-user screen (RalriVelViewPresenter): the texted confirmation number and its
 * button.
 */
open class RalriVelFragment : BaseFragment2<RalriVelViewPresenter>(), RalriVelFragmentView {

    override fun layoutId(): Int = R.layout.fragment_digipass_add_user

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.digipass_add_user_title)
        // The buttons only forward to the presenter, which does the checking and the navigation.
        view.findViewById<Button>(R.id.confirmButton).setOnClickListener { presenter.onConfirmClicked() }
        view.findViewById<Button>(R.id.cancelButton).setOnClickListener { presenter.onCancelClicked() }
        // The presenter's handlers use view!!, so they rely on this attach.
        presenter.attach(this)
    }

    /**
     * Read again at each access; requireView throws if the fragment's view has already been
     * destroyed.
     */
    override val confirmationNumber: String
        get() = requireView().findViewById<EditText>(R.id.confirmationNumberInput).text.toString()

    override fun showNumberRequired() {
        requireView().findViewById<EditText>(R.id.confirmationNumberInput).error =
            getString(R.string.digipass_confirmation_number_required)
    }

    /**
     * The presenter offers fingerprint set-up only when this is true and the offer has not been
     * made before.
     */
    override fun canSuggestBiometric(): Boolean = KeyStoreHelper.isBiometricAvailable(requireContext())
}

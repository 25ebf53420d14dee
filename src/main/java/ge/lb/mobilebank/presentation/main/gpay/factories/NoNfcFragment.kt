/*
 * Shows a static screen from the fragment_gpay_no_nfc layout whose only wired control, the back
 * button, finishes the hosting activity. The fragment attaches itself to its presenter once the
 * view exists. The back button is looked up after that, when requireView() can return the created
 * view.
 */
package ge.lb.mobilebank.presentation.main.gpay.factories

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2

class NoNfcFragment : BaseFragment2<NoNfcPresenter>(), NoNfcView {

    override fun layoutId() =
        R.layout.fragment_gpay_no_nfc

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        setupBackButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupBackButton() {
        requireView().findViewById<AppCompatImageButton>(R.id.backButton)
            .setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        // Uses activity? so a tap arriving after the fragment is detached does nothing instead of
        // throwing.
        activity?.finish()
    }

    companion object Factory {

        fun newInstance(): NoNfcFragment {
            return NoNfcFragment()
        }
    }
}

/*
 * Shows ATMs in a RecyclerView. newInstance puts the optional ATM into the arguments, and
 * onViewCreated sets up the list and attaches the presenter, which fills the list through
 * showAtms. Row clicks go back to the presenter.
 */
package app.feature.atm.model

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.atm.list.ATMsRVAdapter
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.atm.ATMModel

/**
 * One ATM, or all ATMs of the parent's current list when opened with null; AtmModule reads the
 * "atm_model" argument.
 */
class AtmDetailFragment : BaseFragment2<AtmPresenter>(), AtmView, ATMsRVAdapter.OnAtmClickListener {

    companion object {
        fun newInstance(atmModel: ATMModel?) = AtmDetailFragment().apply {
            arguments = Bundle().apply { putParcelable("atm_model", atmModel) }
        }
    }

    override fun layoutId() = R.layout.fragment_atms_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.atms_rv).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.atms_rv).adapter = ATMsRVAdapter(this)
        // Attaching comes after the adapter is set, because the presenter may call showAtms
        // straight away.
        presenter.attach(this)
    }

    override fun showAtms(atms: List<ATMModel>) {
        // Hides the progress overlay before filling the adapter. The cast holds because
        // onViewCreated installed an ATMsRVAdapter, and requireView throws if this runs without a
        // view.
        requireView().findViewById<View>(R.id.progress_overlay).visibility = View.GONE
        (requireView().findViewById<RecyclerView>(R.id.atms_rv).adapter as ATMsRVAdapter).setAtms(atms)
    }

    override fun onAtmSelected(atmModel: ATMModel) = presenter.onAtmSelected(atmModel)
}

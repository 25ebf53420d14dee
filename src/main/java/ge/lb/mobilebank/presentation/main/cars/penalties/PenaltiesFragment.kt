/*
 * Shows one car's penalties as a checkable list and passes user actions to PenaltiesPresenter,
 * which drives the screen through the PenaltiesView methods. newInstance packs the car id and
 * penalty ids into the fragment's arguments. initViews creates the adapter, and the view methods
 * that cast rvPenalties.adapter rely on that. Loaded batches are appended to the adapter, the
 * footer is hidden when loading ends, and the checked penalties are handed to account selection
 * for payment.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.feature.base.BaseFragment2

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.presentation.main.penalty.PenaltyActivity
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity

import kotlinx.android.synthetic.main.fragment_penalties.*

class PenaltiesFragment : BaseFragment2<PenaltiesPresenter>(),
    PenaltiesView
{

    companion object
    {
        fun newInstance(carId: Int, penalties:List<Int>):PenaltiesFragment
        {
            val frg = PenaltiesFragment()
            val args = Bundle()
            args.putInt("key_car_id", carId)
            // An empty penalty list is stored as an empty array, which PenaltiesArgs reads back as
            // an empty list.
            args.putIntArray("key_penalties", penalties.toIntArray())
            frg.arguments = args
            return frg
        }
    }

    private fun initViews()
    {
        rvPenalties.layoutManager = LinearLayoutManager(activity)
        // The callback gets whether any row is checked, not the toggled row's own state, so the
        // pay button stays visible while at least one penalty is selected.
        rvPenalties.adapter = PenaltiesRVAdapter {checked  -> presenter.onSelectionChanged(checked) }
        btnPay.setOnClickListener { presenter.continueWithSelected() }
        tvPenaltiesLink.setOnClickListener { presenter.openPenaltyInfo() }
        tvNoPenaltiesLink.setOnClickListener { presenter.openPenaltyInfo() }
    }

    override fun openPenaltyActivity()
    {
        PenaltyActivity.start(requireActivity())
    }

    override fun refreshList()
    {
        (rvPenalties.adapter as PenaltiesRVAdapter).hideFooter()
    }

    override fun setPayButtonVisible(visible:Boolean)
    {
        btnPay.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun openSelectAccount(penalties:List<PenaltyModel>)
    {
        // The code and primary flag are fixed here, and the selection is copied into an ArrayList
        // for the call.
        SelectAccountActivity.start(
            requireActivity(),
            code="PENALTY",
            isPrimary=true,
            penalties=ArrayList(penalties)
        )
    }

    override fun layoutId():Int
    {
        return R.layout.fragment_penalties
    }

    override fun getSelectedPenalties():List<PenaltyModel>
    {
        return (rvPenalties.adapter as PenaltiesRVAdapter).getCheckedPenalties()
    }

    // Shows the no-penalties message and its info link, not the list title.
    override fun showContent()
    {
        clContent.visibility = View.VISIBLE
        tvNoPenalties.visibility = View.VISIBLE
        tvNoPenaltiesLink.visibility = View.VISIBLE
    }

    override fun showPenalties(penalties:List<PenaltyModel>)
    {
        clContent.visibility = View.VISIBLE
        tvPenaltiesTitle.visibility = View.VISIBLE
        tvPenaltiesLink.visibility = View.VISIBLE
        (rvPenalties.adapter as PenaltiesRVAdapter).addPenalties(penalties)
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Attaching comes after initViews so that any presenter callback finds the adapter and
        // listeners already set.
        presenter.attach(this)
    }
}

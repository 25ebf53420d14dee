/*
 * Hosts the parking list for one car. It builds the list with a ParkingRVAdapter and then attaches
 * the presenter, which pushes loaded parkings, the end of loading and the empty state back through
 * the ParkingView methods. The penalties row forwards clicks to the presenter, which answers by
 * asking the fragment to open the penalty screen with the same car id and providers. newInstance
 * stores those two values in the arguments under the keys that ParkingArgs reads back.
 */
package ge.lb.mobilebank.presentation.main.cars.parking

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.ParkingModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.presentation.main.penalty.PenaltyActivity
import kotlinx.android.synthetic.main.fragment_parking.*

class ParkingFragment : BaseFragment2<ParkingPresenter>(), ParkingView {

    override fun layoutId(): Int {
        return R.layout.fragment_parking
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Attach comes after initViews so the adapter exists before the presenter can push results
        // into it.
        presenter.attach(this)
    }

    // The cast holds because initViews always installs a ParkingRVAdapter.
    override fun showParkings(parking: List<ParkingModel>) {
        (rvParking.adapter as ParkingRVAdapter).addParkings(parking)
    }

    override fun hideProgress() {
        (rvParking.adapter as ParkingRVAdapter).hideLoadingItem()
    }

    override fun showEmptyState() {
        clEmptyState.visibility = View.VISIBLE
    }

    override fun openPenaltyScreen(carId: Int, services: ArrayList<ProviderModel>) {
        PenaltyActivity.start(requireActivity(), carId, services)
    }

    private fun initViews() {
        rvParking.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ParkingRVAdapter()
        }

        clPenalties.setOnClickListener(::onActionClicked)
    }

    private fun onActionClicked(view: View) {
        presenter.onPenaltyRequested()
    }

    companion object Factory {
        fun newInstance(
            carId: Int,
            services: ArrayList<ProviderModel>
        ): ParkingFragment {
            val fragment = ParkingFragment()
            val bundle = Bundle()
            bundle.putInt("key_car_id", carId)
            bundle.putParcelableArrayList("KEY_PARKING", services)
            fragment.arguments = bundle
            return fragment
        }
    }
}

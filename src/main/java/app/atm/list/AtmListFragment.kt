/*
 * Shows the ATM list screen and passes row taps and the map menu action to the presenter.
 * `onCreate` creates the location client before `onViewCreated` calls `initViews`, which uses it.
 * `initViews` installs the adapter, then asks for fine location access. If access is granted and a
 * last known location exists, that location is handed to the adapter, which re-sorts the rows by
 * distance. `showAtms` fills the adapter and switches the progress and empty views.
 */
package app.atm.list

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.atm.ATMModel
import app.feature.base.BaseFragment2
import kotlinx.android.synthetic.main.fragment_atms_list.*

class AtmListFragment
    :
    BaseFragment2<AtmListPresenter>(),
    AtmListView,
    ATMsRVAdapter.OnAtmClickListener {

    // Assigned in `onCreate`, which runs before `initViews` reads it.
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    @SuppressLint("MissingPermission", "CheckResult")
    private fun initViews() {
        atms_rv.layoutManager = LinearLayoutManager(requireContext())
        atms_rv.adapter = ATMsRVAdapter(this@AtmListFragment)

        val permissionRequester = RxPermissions(this)

        // Once location access is granted, the list is re-sorted by distance from the last known location
        permissionRequester
            .request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe {
                // `it` is the grant result. If access is denied, the list keeps the order the
                // presenter supplied.
                if (it) {
                    // The last location can be null when the device has no cached fix, and then
                    // the list is not re-sorted.
                    fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                        if (location != null) {
                            (atms_rv.adapter as ATMsRVAdapter).updateLocation(location)
                        }
                    }
                }
            }
    }

    override fun showAtms(atms: List<ATMModel>) {
        progress_overlay.visibility = View.GONE
        // `INVISIBLE` hides the placeholder but keeps its layout space.
        empty_placeholder.visibility = if (atms.isEmpty()) View.VISIBLE else View.INVISIBLE
        (atms_rv.adapter as ATMsRVAdapter).setAtms(atms)
    }

    override fun onAtmSelected(atmModel: ATMModel) {
        presenter.selectAtm(atmModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.atm_list, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.map) {
            presenter.openMap()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `initViews` runs before `attach`, so the adapter exists before the presenter can push
        // ATMs into the view.
        initViews()
        presenter.attach(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_atms_list
    }

    companion object {
        fun newInstance(): AtmListFragment {
            return AtmListFragment()
        }
    }
}

/*
 * Shows one car's name and number with an operations menu, as a passive view for
 * CarDetailsPresenter. The operations button asks the presenter, which calls back
 * showOperationsMenu. A chosen item goes back to the presenter, which either opens the edit screen
 * or asks for delete confirmation, and a confirmed dialog triggers the delete.
 */
package ge.lb.mobilebank.presentation.main.cars.details

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu

import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.CarModel
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.cars.add_edit.AddEditCarActivity

class CarDetailsFragment : BaseFragment2<CarDetailsPresenter>(), CarDetailsView,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Creates instances of the CarDetailsFragment.
     */
    companion object Factory {
        /**
         * The car travels as a Parcelable under CarDetailsArgs.KEY_CAR, the key that
         * CarDetailsArgs.readCar looks up.
         */
        fun newInstance(car: CarModel): CarDetailsFragment {
            val result = CarDetailsFragment()
            val args = Bundle()
            args.putParcelable(CarDetailsArgs.KEY_CAR, car)
            result.arguments = args
            return result
        }
    }

    override fun layoutId() = R.layout.fragment_car

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Attaching in onViewCreated means the presenter's first showCar call finds the layout
        // through requireView.
        presenter.attach(this)
    }

    private fun initViews() {
        requireView().findViewById<ImageButton>(R.id.operationsButton).setOnClickListener {
            presenter.onMenuRequested()
        }
    }

    override fun showDeleteConfirmation() {
        requireActivity().showConfirmDialog(
            getString(R.string.delete_car_confirm_text),
            DialogInterface.OnClickListener { _, _ ->
                presenter.onDeleteConfirmed()
            }
        )
    }

    override fun openEditScreen(car: CarModel) {
        // Started from the host activity, so the edit screen's result is delivered to that
        // activity.
        AddEditCarActivity.start(requireActivity(), car)
    }

    override fun showCar(car: CarModel) {
        requireView().findViewById<TextView>(R.id.carNameText).setText(car.name)
        requireView().findViewById<TextView>(R.id.carNumberText).setText(car.number)
        // Only active parking changes the indicators' visibility; otherwise they keep the layout's
        // setting.
        if (car.isActiveParking) {
            requireView().findViewById<ImageView>(R.id.parkingIcon).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.activeParkingText).visibility = View.VISIBLE
        }
    }

    override fun showOperationsMenu() {
        val menu = PopupMenu(requireActivity(), requireView().findViewById<ImageButton>(R.id.operationsButton))
        menu.setOnMenuItemClickListener(this)
        menu.menuInflater.inflate(R.menu.car_operations, menu.menu)
        menu.show()
    }

    /**
     * Returns true for the handled edit and delete items, and false for any other id, leaving it
     * unhandled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.edit -> {
                presenter.onEditRequested()
                true
            }
            R.id.delete -> {
                presenter.onDeleteRequested()
                true
            }
            else -> {
                false
            }
        }
    }
}

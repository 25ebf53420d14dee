/*
 * Drives the car form: a null car means add mode, otherwise the car is bound for editing. The form
 * is re-validated by reading the view's fields on every change. Saving sends the form through the
 * add or update use case.
 */
package ge.lb.mobilebank.presentation.main.cars.add_edit

import app.billing.payments.AddCar
import app.billing.payments.UpdateCarUseCase
import f.a.a.e.a.session.GetSessionInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.billing.CarModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver

class AddEditCarPresenter(
    private val car: CarModel?,
    private val getSessionInteractor: GetSessionInteractor,
    private val addCarInteractor: AddCar,
    private val updateCarInteractor: UpdateCarUseCase
) : BasePresenter<AddEditCarView>() {

    override fun onFirstAttach() {
        if (car == null) {
            onMineToggled(false)
        } else {
            view?.bindCar(car)
            view?.showEditTitle()
        }
    }

    fun onInputChanged() {
        updateSaveButton()
    }

    fun onMineToggled(isMine: Boolean) {
        // Without a session nothing is filled, and the field keeps its current text and state.
        if (isMine) {
            getSessionInteractor.getSession()?.let {
                view?.fillOwnerIdentifier(it.userCredentials.personalNumber)
            }
        } else {
            view?.clearOwnerIdentifier()
        }
    }

    /**
     * Enabled only when all four text fields are non-blank after trimming; isMine plays no part.
     */
    private fun updateSaveButton() {
        val v = view!!
        val enabled = v.number.isNotBlank() &&
                v.techPassport.isNotBlank() &&
                v.name.isNotBlank() &&
                v.ownerIdentifier.isNotBlank()
        view?.setSaveEnabled(enabled)
    }

    fun onSaveClicked() {
        // A new car is sent with id 0, while an edited one keeps its id so the update targets it.
        val id = car?.id ?: 0
        val v = view!!
        val carModel = CarModel(id, v.name, v.number, v.techPassport, v.ownerIdentifier, v.isMine)
        val req = if (car == null) {
            addCarInteractor.addCar(carModel)
        } else {
            updateCarInteractor.updateCar(carModel)
        }
        // The screen closes only on a successful response.
        addDisposable(req.subscribeWith(object : ResponseObserver(v) {
            override fun onSuccessResponse() {
                view?.close()
            }
        }))
    }
}

/*
 * Contract between AddEditCarPresenter and its screen: the properties expose the current form
 * input, and the methods set the title, fields and save button, or close.
 */
package ge.lb.mobilebank.presentation.main.cars.add_edit

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.billing.CarModel

interface AddEditCarView : BaseView {
    val number: String
    val techPassport: String
    val name: String
    val isMine: Boolean
    val ownerIdentifier: String

    fun showEditTitle()
    fun bindCar(car: CarModel)
    fun fillOwnerIdentifier(personalNumber: String)
    fun clearOwnerIdentifier()
    fun setSaveEnabled(enabled: Boolean)
    fun close()
}

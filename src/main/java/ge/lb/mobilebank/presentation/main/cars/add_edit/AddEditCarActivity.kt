/*
 * Hosts the add-or-edit car form as a passive view for AddEditCarPresenter. Launcher.start puts
 * the optional car into the intent. The presenter is attached only after the widgets are wired, so
 * its first calls that set text or the checkbox already reach the listeners. Clicks, toggles and
 * edits are forwarded to the presenter. It reads field values back through the property getters
 * and pushes state, such as the save button and owner field, back through the view methods.
 */
package ge.lb.mobilebank.presentation.main.cars.add_edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.CarModel
import ge.lb.mobilebank.presentation.custom.AlphanumericUpperFilter
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher

class AddEditCarActivity : BaseActivity<AddEditCarPresenter>(), AddEditCarView {

    companion object Launcher {
        /**
         * A null model means add mode. The extra is put even when null, so the started activity
         * always has an extras bundle. Request code 1, together with RESULT_OK from close, lets
         * the caller react to a saved car.
         */
        fun start(activity: Activity, model: CarModel? = null) {
            val intent = Intent(activity, AddEditCarActivity::class.java)
            intent.putExtra(AddEditCarArgs.KEY_CAR, model)
            activity.startActivityForResult(intent, 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_edit_car)
        initViews()
        // Must follow initViews: the presenter's first calls change fields and the checkbox, and
        // this reaches the listeners installed there.
        presenter.attach(this)
    }

    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<AppCompatCheckBox>(R.id.mineCheckBox).setOnCheckedChangeListener { _, isChecked ->
            presenter.onMineToggled(isChecked)
        }

        findViewById<Button>(R.id.saveButton).setOnClickListener {
            presenter.onSaveClicked()
        }

        // One watcher is shared by all four inputs. Any change, including setText from bindCar or
        // fillOwnerIdentifier, makes the presenter re-check the save button.
        val watcher = object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onInputChanged()
            }
        }

        findViewById<EditText>(R.id.carNumberInput).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.techPassportInput).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.carNameInput).addTextChangedListener(watcher)
        findViewById<EditText>(R.id.ownerIdentifierInput).addTextChangedListener(watcher)

        // Assigning the array replaces any filters declared in the layout for these two fields.
        findViewById<EditText>(R.id.carNumberInput).filters = arrayOf(AlphanumericUpperFilter())
        findViewById<EditText>(R.id.techPassportInput).filters = arrayOf(AlphanumericUpperFilter())
    }

    override fun showEditTitle() {
        setTitle(R.string.car_edit_title)
    }

    /**
     * The checkbox is set before the owner field. If switching it on runs onMineToggled and fills
     * the session's personal number, the car's stored identifier then overwrites that text while
     * the field stays disabled.
     */
    override fun bindCar(car: CarModel) {
        findViewById<EditText>(R.id.carNumberInput).setText(car.number)
        findViewById<EditText>(R.id.techPassportInput).setText(car.techPassport)
        findViewById<EditText>(R.id.carNameInput).setText(car.name)
        findViewById<AppCompatCheckBox>(R.id.mineCheckBox).isChecked = car.isMine
        findViewById<EditText>(R.id.ownerIdentifierInput).setText(car.ownerIdentifier)
    }

    /**
     * Each getter reads its widget live and trims it, so the presenter's blank checks ignore
     * surrounding spaces.
     */
    override val number: String
        get() = findViewById<EditText>(R.id.carNumberInput).text.toString().trim()

    override val techPassport: String
        get() = findViewById<EditText>(R.id.techPassportInput).text.toString().trim()

    override val name: String
        get() = findViewById<EditText>(R.id.carNameInput).text.toString().trim()

    override val isMine: Boolean
        get() = findViewById<AppCompatCheckBox>(R.id.mineCheckBox).isChecked

    override val ownerIdentifier: String
        get() = findViewById<EditText>(R.id.ownerIdentifierInput).text.toString().trim()

    /**
     * Disabling the field keeps the session value fixed while the car is marked as the user's.
     */
    override fun fillOwnerIdentifier(personalNumber: String) {
        findViewById<EditText>(R.id.ownerIdentifierInput).setText(personalNumber)
        findViewById<EditText>(R.id.ownerIdentifierInput).isEnabled = false
    }

    override fun clearOwnerIdentifier() {
        findViewById<EditText>(R.id.ownerIdentifierInput).text?.clear()
        findViewById<EditText>(R.id.ownerIdentifierInput).isEnabled = true
    }

    override fun setSaveEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.saveButton).isEnabled = enabled
    }

    override fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}

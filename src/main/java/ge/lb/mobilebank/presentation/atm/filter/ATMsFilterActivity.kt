/*
 * Shows the ATM filter form and sends the user's choices back to the caller. onCreate wires the
 * region spinner and the search button, then attaches the presenter. The presenter fills the form
 * through the show and select methods and reads it back through the getters. Each spinner carries
 * a blank first row, so a spinner position is one more than the list index. Check boxes are
 * matched to types by their position.
 */
package ge.lb.mobilebank.presentation.atm.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.Fragment
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.atm.ATMFilterModel
import ge.lb.mobilebank.data.models.business.atm.ATMTypeModel

/**
 * ATM filter: types as check boxes, region and district as spinners whose first row is "none".
 * The chosen filter goes back under "ATM_FILTER_PARAM" with request code 1.
 */
class ATMsFilterActivity : BaseActivity<AtmFilterPresenter>(), AtmFilterView {

    companion object {
        /**
         * Puts the current filter, possibly null, under "filter_model", the key that
         * ATMFilterModule reads.
         */
        fun start(fragment: Fragment, filterModel: ATMFilterModel?) {
            val intent = Intent(fragment.requireContext(), ATMsFilterActivity::class.java)
            intent.putExtra("filter_model", filterModel)
            // Started from the fragment, so the result comes back to that fragment's
            // onActivityResult with request code 1.
            fragment.startActivityForResult(intent, 1)
        }
    }

    /**
     * Kept in the same order as the views built from them. Types match check boxes by index;
     * regions and districts are at spinner position minus one.
     */
    private var types: List<ATMTypeModel> = emptyList()
    private var regions: List<String> = emptyList()
    private var districts: List<String> = emptyList()

    // A visitor opens the filter from the login screen's ATMs, without a session.
    override fun isAuthorized() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_atms_filter)
        findViewById<Spinner>(R.id.regionSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the blank row. For example, position 3 maps to regions[2].
                if (position > 0) presenter.onRegionSelected(regions[position - 1]) else presenter.onInputChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        findViewById<Button>(R.id.searchButton).setOnClickListener { presenter.search() }
        // Attached after the listeners are set, so the presenter's first calls find the form
        // already wired.
        presenter.attach(this)
    }

    private fun Spinner.setChoices(choices: List<String>) {
        // The empty string at the front is the "none" row, which is why every lookup subtracts
        // one.
        adapter = ArrayAdapter(this@ATMsFilterActivity, android.R.layout.simple_spinner_dropdown_item, listOf("") + choices)
    }

    override fun showRegions(regions: List<String>) {
        this.regions = regions
        findViewById<Spinner>(R.id.regionSpinner).setChoices(regions)
    }

    override fun showDistricts(districts: List<String>) {
        this.districts = districts
        findViewById<Spinner>(R.id.districtSpinner).setChoices(districts)
    }

    override fun showAtmTypes(types: List<ATMTypeModel>) {
        this.types = types
        val container = findViewById<LinearLayout>(R.id.typesContainer)
        // Clears the boxes from any earlier call, so the boxes stay one per type and index
        // matching holds.
        container.removeAllViews()
        types.forEach { type ->
            container.addView(CheckBox(this).apply {
                text = type.typeName
                // Checking or unchecking a box lets the presenter check the form again.
                setOnCheckedChangeListener { _, _ -> presenter.onInputChanged() }
            })
        }
    }

    override fun selectAtmTypes(types: List<ATMTypeModel>) {
        val container = findViewById<LinearLayout>(R.id.typesContainer)
        // Checks box i when types[i] equals a member of the given list. This needs showAtmTypes to
        // have run first, because boxes are found by their index in this.types.
        this.types.forEachIndexed { index, type -> (container.getChildAt(index) as CheckBox).isChecked = type in types }
    }

    override fun getSelectedAtmTypes(): Array<ATMTypeModel> {
        val container = findViewById<LinearLayout>(R.id.typesContainer)
        return types.filterIndexed { index, _ -> (container.getChildAt(index) as CheckBox).isChecked }.toTypedArray()
    }

    /**
     * With the blank row or no selection (position -1), this returns an empty string instead of a
     * region.
     */
    override fun getSelectedRegion(): String =
        findViewById<Spinner>(R.id.regionSpinner).selectedItemPosition.let { if (it > 0) regions[it - 1] else "" }

    override fun getSelectedDistrict(): String =
        findViewById<Spinner>(R.id.districtSpinner).selectedItemPosition.let { if (it > 0) districts[it - 1] else "" }

    override fun selectRegion(index: Int) {
        // index is a list index. Adding 1 skips the blank row, so an index of -1 selects "none".
        findViewById<Spinner>(R.id.regionSpinner).setSelection(index + 1)
    }

    override fun selectDistrict(index: Int) {
        findViewById<Spinner>(R.id.districtSpinner).setSelection(index + 1)
    }

    override fun setSearchEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.searchButton).isEnabled = enabled
    }

    override fun applyFilter(filter: ATMFilterModel) {
        // finish() closes the screen right away, so the caller gets this filter with RESULT_OK.
        setResult(Activity.RESULT_OK, Intent().putExtra("ATM_FILTER_PARAM", filter))
        finish()
    }
}

/*
 * Collects a mortgage request (phone, email, region and district) and passes it on to the confirm
 * screen. Field edits and spinner selections go to the presenter, which validates the input, loads
 * regions and districts, and builds the request. The activity answers the presenter's getters from
 * the current field and spinner values and renders the lists it receives. The floating labels of
 * the phone and email fields change colour depending on whether the field is empty.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.DistrictModel
import ge.lb.mobilebank.data.models.business.RegionModel
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel
import ge.lb.mobilebank.presentation.custom.NothingSelectedSpinnerAdapter
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.UsernameInputFilter
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm.ConfirmMortgageLoanActivity
import kotlinx.android.synthetic.main.activity_create_mortgage_loan.*

class CreateMortgageLoanActivity : BaseActivity<CreateMortgageLoanPresenter>(), CreateMortgageLoanView {
    private fun setupViews() {
        // Needed for supportActionBar to exist
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Every region selection triggers a district load; the presenter reads the chosen region
        // back through getRegion instead of receiving the position.
        sp_region.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.loadDistricts()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // Both fields share inputWatcher, so every edit to either one re-runs the presenter's
        // validation.
        et_email.addTextChangedListener(inputWatcher)
        et_phone.addTextChangedListener(inputWatcher)

        (btn_submit_request.setOnClickListener {
            presenter.submitRequest()
        })

        // A non-empty field gets the loan_mortgage_til_label colours and an empty one gets the
        // collapsed variant; for example, deleting the last character switches the label back to
        // the collapsed colours.
        et_phone.addTextChangedListener(object: CallbackTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty())
                        til_phone.setDefaultHintTextColor(ContextCompat.getColorStateList(
                            this@CreateMortgageLoanActivity,
                            R.color.loan_mortgage_til_label))
                    else
                        til_phone.setDefaultHintTextColor(ContextCompat.getColorStateList(
                            this@CreateMortgageLoanActivity,
                            R.color.loan_mortgage_til_label_collapsed))

                }
            }
        })

        et_email.addTextChangedListener(object: CallbackTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty())
                        til_email.setDefaultHintTextColor(ContextCompat.getColorStateList(
                            this@CreateMortgageLoanActivity,
                            R.color.loan_mortgage_til_label))
                    else
                        til_email.setDefaultHintTextColor(ContextCompat.getColorStateList(
                            this@CreateMortgageLoanActivity,
                            R.color.loan_mortgage_til_label_collapsed))

                }
            }
        })

        // Assigning the array replaces any earlier filters, so UsernameInputFilter is the only
        // filter on the email field.
        et_email.filters = arrayOf<InputFilter>(UsernameInputFilter())
    }

    // Although it is declared after setupViews, this property is initialised when the activity is
    // constructed, so it already exists when onCreate calls setupViews.
    private val inputWatcher = object : CallbackTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter.validateInputs()
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        btn_submit_request.isEnabled = enabled
    }

    override fun getPhoneNumber(): String {
        return et_phone.text.toString()
    }

    // Returns the selected entry's text, or null when the spinner has no selected item.
    override fun getRegion(): String? {
        return sp_region.selectedItem?.toString()
    }

    override fun getEmail(): String {
        return et_email.text.toString()
    }

    override fun getDistrict(): String? {
        return sp_district.selectedItem?.toString()
    }

    override fun showUserInfo(phone: String, email: String) {
        et_email.setText(email)
        et_phone.setText(phone)
    }

    // Only region names reach the spinner. The adapter is wrapped in
    // NothingSelectedSpinnerAdapter, with select_region as its hint text.
    override fun showRegions(regions: ArrayList<RegionModel>) {
        val regionNames = regions.map { it.name }
        val regionsAdapter = ArrayAdapter(this, R.layout.special_spinner_arrow_no_padding, regionNames)
        regionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        sp_region.adapter = NothingSelectedSpinnerAdapter(
                regionsAdapter,
                R.layout.special_spinner_nothing_selected_arrow_hint_style,
                this,
                getString(R.string.select_region))
    }

    // Makes the district spinner and its label visible; the spinner's current adapter is not
    // changed here.
    override fun clearDistricts() {
        sp_district.visibility = View.VISIBLE
        tv_district_lbl.visibility = View.VISIBLE
    }

    // Uses the same wrapping as showRegions, with the district hint; setting a new adapter
    // replaces the earlier district list.
    override fun showDistricts(districts: ArrayList<DistrictModel>) {
        val districtNames = districts.map { it.name }
        val districtsAdapter = ArrayAdapter(this, R.layout.special_spinner_arrow_no_padding, districtNames)
        districtsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        sp_district.adapter = NothingSelectedSpinnerAdapter(
                districtsAdapter,
                R.layout.special_spinner_nothing_selected_arrow_hint_style,
                this,
                getString(R.string.mortgage_loan_create_select_district))
    }

    override fun sendRequest(mortgageRequest: MortgageRequestModel) {
        // This screen is not finished, so it stays underneath the confirm screen.
        ConfirmMortgageLoanActivity.launch(this, mortgageRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set and the listeners wired before attaching, so the presenter's calls
        // such as showUserInfo or showRegions find their views.
        setContentView(R.layout.activity_create_mortgage_loan)
        setupViews()
        presenter.attach(this)
    }

    companion object CreateMortgageLauncher {
        /**
         * Starts the screen with no extras.
         */
        fun launch(context: Context) {
            val intent = Intent(context, CreateMortgageLoanActivity::class.java)

            context.startActivity(intent)
        }
    }

}

/*
 * Screen that builds a treasury code in three steps. It shows a list of codes and forwards each
 * tap to the presenter, which fills one of three input fields per step. The final code joins the
 * beneficiary, region and tax type fields. That code is returned to the caller as the "code" extra
 * with RESULT_OK. Launcher starts the screen for a result under the caller's request id.
 */
package ge.lb.mobilebank.presentation.main.templates.treasury_code

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseActivity

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.TreasuryCodeModel
import ge.lb.mobilebank.presentation.main.templates.treasury_code.adapter.TreasuryCodeAdapter

class TreasuryCodeActivity : BaseActivity<TreasuryCodePresenter>(), TreasuryCodeView {

    /**
     * Each row tap goes through requestCode to presenter.selectCode, whose stage decides which
     * field the chosen code fills.
     */
    private val adapter = TreasuryCodeAdapter { treasuryCodeModel ->
        requestCode(treasuryCodeModel)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_treasury_code)
        // Attaching starts the presenter's first-attach load of tax beneficiaries, whose list
        // comes back through showTreasuryCodes.
        presenter.attach(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        title = getString(R.string.build_code)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {

        findViewById<RecyclerView>(R.id.treasuryCodesList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.treasuryCodesList).adapter = adapter
    }


    private fun requestCode(treasuryCode: TreasuryCodeModel) {
        presenter.selectCode(treasuryCode)
    }


    /**
     * Replaces the rows with the list for the presenter's current step; an error delivers an empty
     * list.
     */
    override fun showTreasuryCodes(list: List<TreasuryCodeModel>) {
        adapter.setItems(list)
    }

    /**
     * Joins the fields with no separator in the order beneficiary, region, tax type: "12", "34"
     * and "567" give "1234567".
     */
    override fun getBuiltCode(): String {
        return "${findViewById<EditText>(R.id.taxBeneficiaryInput).text}${findViewById<EditText>(R.id.regionInput).text}${
            findViewById<EditText>(
                R.id.taxTypeInput
            ).text
        }"
    }

    /**
     * The red tint is applied only on API 23 and above, where this getColorStateList overload
     * exists; older devices get only the text.
     */
    override fun setRegion(region: String) {
        findViewById<EditText>(R.id.regionInput).setText(region)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<EditText>(R.id.regionInput).backgroundTintList =
                resources.getColorStateList(R.color.red_indicator, theme)
        }
    }

    /**
     * The presenter reads this at the region step to request tax types for the chosen beneficiary.
     */
    override fun getTaxBeneficiary(): String {
        return findViewById<EditText>(R.id.taxBeneficiaryInput).text.toString()
    }

    override fun setTaxType(taxType: String) {
        findViewById<EditText>(R.id.taxTypeInput).setText(taxType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<EditText>(R.id.taxTypeInput).backgroundTintList =
                resources.getColorStateList(R.color.red_indicator, theme)
        }
    }

    override fun setTaxBeneficiary(taxBeneficiary: String) {
        findViewById<EditText>(R.id.taxBeneficiaryInput).setText(taxBeneficiary)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<EditText>(R.id.taxBeneficiaryInput).backgroundTintList =
                resources.getColorStateList(R.color.red_indicator, theme)
        }
    }

    override fun setHeaderTitle(title: String) {
        findViewById<TextView>(R.id.headerTitle).text = title
    }

    /**
     * The caller gets the result in onActivityResult under the request id given to start and reads
     * it from the "code" extra.
     */
    override fun finishWithCode(code: String) {
        val intent = Intent()
        intent.putExtra("code", code)
        setResult(RESULT_OK, intent)
        finish()
    }



    companion object Launcher {
        /**
         * Starting for a result lets finishWithCode hand the built code back to the calling
         * activity.
         */
        fun start(activity: Activity, requestId: Int) {
            activity.startActivityForResult(
                Intent(activity, TreasuryCodeActivity::class.java),
                requestId
            )
        }
    }
}

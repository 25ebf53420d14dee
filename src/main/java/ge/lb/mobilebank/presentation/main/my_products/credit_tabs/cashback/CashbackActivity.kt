/*
 * Shows a credit card's cashback summary: a percentage pie chart, a total in GEL, a list of
 * accumulated amounts and a list of selectable categories. onCreate prepares the chart and both
 * adapters, and after that the presenter fills them through the CashbackView callbacks. Checking a
 * category in the list stores its title and id here and reveals the update button. Confirming the
 * update dialog sends that id to the presenter and sets RESULT_OK for the calling screen.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.feature.base.BaseActivity
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.cashback.CashbackAccumulatedAmountModel
import ge.lb.mobilebank.data.models.business.cashback.Category
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.showCloseDialog
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback.l.CashbackAmountAdapter
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback.l.CashbackCategoryAdapter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class CashbackActivity : BaseActivity<CashbackPresenter>(),
    CashbackView,
    CashbackCategoryAdapter.Listener {

    companion object Launcher {
        /**
         * The extra key must match the one CashbackArgs.provideIban reads back.
         */
        fun createIntent(context: Context, iban: String): Intent {
            val intent = Intent(context, CashbackActivity::class.java)
            intent.putExtra("cashback_account_iban", iban)
            return intent
        }
    }

    /**
     * The title of the last category toggled in the list, shown in the update confirmation text.
     */
    private var categoryTitle = ""
    /**
     * The id of the last checked category. While it is null, confirming the update does nothing.
     */
    private var categoryId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cashback)
        presenter.attach(this)

        setTitle(getString(R.string.credit_cards_cashback))
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupListeners()
    }

    private fun setupPieChart() {
        val chart = findViewById<PieChart>(R.id.pieChart)
        // Slices show percentages of the total and the hole takes 60 percent of the radius. Touch
        // and tap highlights are off, so the chart is display-only.
        chart.setUsePercentValues(true)
        chart.description.setText("")
        chart.setDrawHoleEnabled(true)
        chart.setHoleRadius(60f)
        chart.setTouchEnabled(false)
        chart.setDrawEntryLabels(false)
        chart.description.setEnabled(false)
        chart.setHighlightPerTapEnabled(false)
        chart.legend.setEnabled(false)
        chart.setTransparentCircleRadius(1f)
    }

    /**
     * The adapters are created here and later cast back by showCategories and showAmountsChart, so
     * this must run before the presenter delivers data.
     */
    private fun setupRecyclerViews() {
        findViewById<RecyclerView>(R.id.accumulatedAmountsList).run {
            layoutManager = LinearLayoutManager(this@CashbackActivity, LinearLayoutManager.VERTICAL, false)
            adapter = CashbackAmountAdapter(this@CashbackActivity)
        }
        findViewById<RecyclerView>(R.id.categoriesList).run {
            layoutManager = LinearLayoutManager(this@CashbackActivity, LinearLayoutManager.VERTICAL, false)
            adapter = CashbackCategoryAdapter(this@CashbackActivity)
        }
    }

    override fun setClearButtonVisible(visible: Boolean) {
        // False shows the empty placeholder in place of the selected-category card, and true does
        // the reverse.
        if (!visible) {
            findViewById<ConstraintLayout>(R.id.emptyCategoryLayout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.categoryLayout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.emptyCategoryLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.categoryLayout).visibility = View.VISIBLE
        }
    }

    private fun setupListeners() {
        setupRecyclerViews()
        setupPieChart()
        // toggles the category description
        findViewById<ConstraintLayout>(R.id.categoryLayout).setOnClickListener {
            // The expand arrow is visible only while the description is collapsed.
            if (findViewById<TextView>(R.id.categoryDescriptionText).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.categoryDescriptionText).visibility = View.GONE
                findViewById<ImageView>(R.id.expandImage).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.categoryDescriptionText).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.expandImage).visibility = View.GONE
            }
        }
    }

    override fun showChart(dataEntries: ArrayList<PieEntry>, colors: ArrayList<Int>) {
        val dataSet = PieDataSet(dataEntries, "")
        val data =  PieData(dataSet)
        dataSet.setColors(colors)
        // Slice values are hidden, slices are separated by a gap of 1, and invalidate redraws the
        // chart with the new data.
        dataSet.setDrawValues(false)
        dataSet.setSliceSpace(1f)
        findViewById<PieChart>(R.id.pieChart).data = data
        findViewById<PieChart>(R.id.pieChart).invalidate()
    }

    @SuppressLint("SetTextI18n")
    override fun showTotalAmount(totalAmount: Double) {
        // Two decimal places are requested from formatAmount before the currency symbol is
        // appended.
        findViewById<TextView>(R.id.totalAmountText).text =
            totalAmount.formatAmount(2) + " " + getString(R.string.gel_symbol)
    }

    /**
     * The adapter receives the list first, and then this activity is registered as its listener.
     */
    override fun showCategories(categories: List<Category>) {
        (findViewById<RecyclerView>(R.id.categoriesList).adapter as CashbackCategoryAdapter).setCategories(categories)
        (findViewById<RecyclerView>(R.id.categoriesList).adapter as CashbackCategoryAdapter).setListener(this)
    }

    override fun showAmountsChart(categories: List<CashbackAccumulatedAmountModel>) {
        (findViewById<RecyclerView>(R.id.accumulatedAmountsList).adapter as CashbackAmountAdapter).setAmounts(categories)
    }

    @SuppressLint("SetTextI18n")
    override fun selectCategory(category: Category) {
        findViewById<TextView>(R.id.categoryTitleText).text = category.title
        // The percent is truncated, so 2.9 is shown as 2%.
        findViewById<TextView>(R.id.categoryPercentText).text =
            getString(R.string.cashback_3) + " " + category.percent.toInt() + "%"
        Glide.with(this).load(category.photoUrl).into(findViewById<ImageView>(R.id.categoryImage))
        findViewById<TextView>(R.id.categoryDescriptionText).text = category.description
    }

    override fun showChangeDays(changeDate: Long, nextChangeDate: Long, isPositive: Boolean) {
        val cal: Calendar = Calendar.getInstance()
        // changeDate is treated as a day of the current month and then moved forward one month, so
        // a value of 15 gives day 15 of next month, formatted as dd/MM/yyyy for the update
        // dialogs.
        cal.set(Calendar.DATE, changeDate.toInt())
        cal.add(Calendar.MONTH, 1)
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val nextDateChange: String = sdf.format(cal.time)
        // The info dialog shows the raw changeDate and nextChangeDate values, not the computed
        // nextDateChange string.
        findViewById<ImageView>(R.id.infoImage).setOnClickListener {
            showCloseDialog(
                
                String.format(
                    getString(R.string.category_update_info),
                    changeDate,
                    nextChangeDate
                )
            )
        }
        // current day of month; the value is not used
        Calendar.getInstance().get(Calendar.DATE)
        findViewById<TextView>(R.id.updateCategoryButton).setOnClickListener {
            // isPositive chooses between a dialog that applies the chosen category and an
            // informational dialog whose only action cancels.
            if (isPositive) {
                // Confirming calls the presenter only when a category id has been stored, and it
                // also sets RESULT_OK so the launching screen knows an update was requested.
                showConfirmDialog(
                    
                    String.format(getString(R.string.category_update_positiv), categoryTitle, nextDateChange),
                    { _, _ ->
                        categoryId?.let { id -> presenter.updateCategory(id); setResult(Activity.RESULT_OK) }
                    },
                    positiveTextRes = R.string.apply,
                    negativeTextRes = R.string.cancel,
                    title = getString(R.string.category_update_title)
                )
            } else {
                // With an empty listener and an empty negative label, this dialog only dismisses.
                showConfirmDialog(
                    
                    String.format(getString(R.string.category_update_negativ), nextDateChange),
                    { _, _ ->},
                    positiveTextRes = R.string.cancel,
                    negativeTextRes = R.string.empty,
                    title = getString(R.string.category_update_title)
                )
            }
        }
    }

    override fun showUpdateSuccess() {
        // The button stays hidden until another category is checked.
        findViewById<TextView>(R.id.updateCategoryButton).visibility = View.GONE
    }

    override fun hideProgress() {
        // Reveals the content views. The category card, its placeholder and the update button keep
        // whatever visibility other callbacks gave them.
        findViewById<PieChart>(R.id.pieChart).visibility = View.VISIBLE
        findViewById<TextView>(R.id.chartTitleText).visibility = View.VISIBLE
        findViewById<TextView>(R.id.categoriesTitleText).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.chartContainer).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.categoriesList).visibility = View.VISIBLE
        findViewById<TextView>(R.id.totalAmountText).visibility = View.VISIBLE
        findViewById<TextView>(R.id.categoryPercentText).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.accumulatedAmountsList).visibility = View.VISIBLE
    }

    override fun onCategoryChosen(isChecked: Boolean, title: String, id: Int) {
        // The title changes on both check and uncheck. After an uncheck, categoryId keeps the last
        // checked id and only the button is hidden.
        categoryTitle = title
        if (isChecked) {
            categoryId = id
            findViewById<TextView>(R.id.updateCategoryButton).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.updateCategoryButton).visibility = View.GONE
        }
    }
}

/*
 * Lets the user pick one tag for a template and save it. start passes the template id as the
 * "template_id" extra and waits for a result. onCreate wires the spinner and button before
 * attaching the presenter, which then fills the spinner through showTags and reveals the content
 * through showTagsContent. Saving hands the selected TagModel to the presenter, and its success
 * path calls close, which returns RESULT_OK.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.TagModel
import ge.lb.mobilebank.presentation.custom.NothingSelectedSpinnerAdapter

class SetTagActivity : BaseActivity<SetTagPresenter>(), SetTagView {

    companion object {
        /**
         * The caller gets RESULT_OK under requestCode only after a tag is saved, and the extra key
         * must match the one SetTagArguments reads.
         */
        fun start(context: Activity, templateId: Int, requestCode: Int) {
            val intent = Intent(context, SetTagActivity::class.java)
            intent.putExtra("template_id", templateId)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_tag)

        setTitle(R.string.set_tag_text)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Listeners are registered before attach, so they are in place when the presenter starts
        // pushing tags into the view.
        setupListeners()
        presenter.attach(this)
    }

    private fun setupListeners() {
        findViewById<AppCompatButton>(R.id.setTagButton).setOnClickListener {
            // The cast relies on the button being enabled only for a position above 0, which the
            // listener below enforces.
            presenter.saveTag(findViewById<Spinner>(R.id.tagSpinner).selectedItem as TagModel)
        }

        findViewById<Spinner>(R.id.tagSpinner).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 of the wrapping adapter keeps the button disabled, and any later
                // position enables it: position 0 disables, position 2 enables.
                findViewById<AppCompatButton>(R.id.setTagButton).isEnabled =
                    findViewById<Spinner>(R.id.tagSpinner).selectedItemPosition > 0
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    override fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showTags(tags: List<TagModel>) {
        val adapter =
            ArrayAdapter(this, R.layout.item_tag_spinner, tags)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.tagSpinner).adapter =
            NothingSelectedSpinnerAdapter(adapter, R.layout.item_tag_spinner, this)
    }

    override fun showTagsContent() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.contentLayout).visibility = View.VISIBLE
    }
}

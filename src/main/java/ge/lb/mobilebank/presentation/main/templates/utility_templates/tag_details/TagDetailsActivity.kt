/*
 * Screen for naming a new utility tag or renaming an existing one. start can carry a TagModel and,
 * when a request code is given, asks for a result; the presenter picks the titles and prefilled
 * text from that model. Each edit of the name field asks the presenter to recompute the save
 * button. Saving hides the keyboard and hands off to the presenter, which calls close on success.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.billing.TagModel
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.WhitespaceInputFilter

class TagDetailsActivity : BaseActivity<TagDetailsPresenter>(), TagDetailsView {

    companion object {
        fun start(context: Activity, model: TagModel? = null, requestCode: Int? = null) {
            // Both branches store the same extra, and without a requestCode the screen is started
            // without any result expected.
            if (requestCode == null) {
                val intent = Intent(context, TagDetailsActivity::class.java)
                intent.putExtra("tag_model", model)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, TagDetailsActivity::class.java)
                intent.putExtra("tag_model", model)
                context.startActivityForResult(intent, requestCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tag_details)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        setupListeners()
        presenter.attach(this)
    }

    private fun setupListeners() {
        findViewById<EditText>(R.id.nameEditText).addTextChangedListener(object : CallbackTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                // The presenter rereads the trimmed name through getName, so the setText call in
                // setName also triggers this recheck.
                presenter.updateSaveButton()
            }
        })

        findViewById<EditText>(R.id.nameEditText).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val name = findViewById<EditText>(R.id.nameEditText)
                // Places the cursor at the trimmed text length, so "abc " puts it at 3, before the
                // trailing space.
                name.setSelection(name.text.toString().trim().length)
            }
        }

        // Caps input at 20 characters, well above the three-character minimum the presenter needs
        // to enable saving.
        findViewById<EditText>(R.id.nameEditText).filters = arrayOf(
            InputFilter.LengthFilter(20),
            WhitespaceInputFilter()
        )

        findViewById<AppCompatButton>(R.id.saveButton).setOnClickListener {
            hideKeyboard()
            presenter.save()
        }
    }

    override fun setTitles(titleRes: Int, descriptionRes: Int) {
        supportActionBar?.setTitle(getString(titleRes))
        findViewById<TextView>(R.id.descriptionTextView).text = getString(descriptionRes)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        findViewById<AppCompatButton>(R.id.saveButton).isEnabled = enabled
    }

    override fun setName(name: String) {
        findViewById<EditText>(R.id.nameEditText).run {
            setText(name)
            // The cursor lands one character before the end of the trimmed text, so "Home" (length
            // 4) puts it at 3.
            setSelection(getName().length - 1, getName().length - 1)
        }
    }

    override fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The name is trimmed, so surrounding spaces never count toward the presenter's length check
     * or the saved name.
     */
    override fun getName() = findViewById<EditText>(R.id.nameEditText).text.toString().trim()

    override fun onBackPressed() {
        // Hides the keyboard before the activity finishes, as the save click does.
        hideKeyboard()
        super.onBackPressed()
    }
}

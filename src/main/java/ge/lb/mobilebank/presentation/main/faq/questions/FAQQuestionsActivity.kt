/*
 * Screen that lists FAQ questions and is opened through start with an optional category. onCreate
 * inflates the layout, sets up the toolbar and the list, and then attaches the presenter. The
 * presenter calls back through the FAQQuestionsView methods to set the title and supply the
 * questions. Each list of questions becomes a new expandable adapter.
 */
package ge.lb.mobilebank.presentation.main.faq.questions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.faq.FAQCategoryModel
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel
import kotlinx.android.synthetic.main.activity_faqquestions.*

class FAQQuestionsActivity : BaseActivity<FAQQuestionsPresenter>(), FAQQuestionsView {

    companion object {
        /**
         * model may be null. It is stored under FAQ_CATEGORY_PARAM, the key FAQArgsReader reads it
         * back from.
         */
        fun start(context: Context, model: FAQCategoryModel?) {
            val intent = Intent(context, FAQQuestionsActivity::class.java).also {
                it.putExtra(FAQArgsReader.FAQ_CATEGORY_PARAM, model)
            }

            context.startActivity(intent)
        }
    }

    private var authorized: Boolean = false

    private fun setupViews() {
        setSupportActionBar(toolbar)

        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        // A layout manager must be set before any adapter can lay out its rows.
        rvQuestions.layoutManager = LinearLayoutManager(this)
    }

    override fun showDefaultTitle() {
        supportActionBar?.setTitle(getString(R.string.faq))
    }

    override fun showTitle(name: String) {
        supportActionBar?.setTitle(name)
    }

    override fun showQuestions(questions: List<FAQContentModel>) {
        // Each call replaces the whole adapter, so rows that were expanded collapse again whenever
        // a new list arrives.
        rvQuestions.adapter = FAQAnswersAdapter(questions.map {
            FAQGroup(it)
        })
    }

    override fun isAuthorized(): Boolean {
        return authorized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faqquestions)
        setupViews()
        // Attaching comes after setupViews, so presenter callbacks find the toolbar and
        // rvQuestions already configured.
        presenter.attach(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

}

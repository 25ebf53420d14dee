package ge.lb.mobilebank.presentation.main.templates.mobile_templates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.details.MobileTemplateDetailsActivity
import ge.lb.mobilebank.presentation.main.topup.TopupActivity
import kotlinx.android.synthetic.main.activity_mobile_templates.*

/**
 * Mobile top-up templates. With an account a tap pays the template from it, without one it opens
 * the template.
 */
class MobileTemplatesActivity : BaseActivity<MobileTemplatesPresenter>(), MobileTemplatesView {

    companion object {
        /**
         * The keys must match those TemplatesIntentHelper reads; a new template or payment flag
         * asks for a fresh download.
         */
        fun start(context: Context, from: AccountModel? = null, withMobilePayment: Boolean = false, templateCreated: Boolean = false) {
            val intent = Intent(context, MobileTemplatesActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("need_download", withMobilePayment || templateCreated)
            context.startActivity(intent)
        }

        private const val REQUEST_DETAILS = 1005
    }

    private val adapter = TemplatesAdapter { presenter.onTemplateClicked(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobile_templates)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        rvMobileTemplates.layoutManager = LinearLayoutManager(this)
        rvMobileTemplates.adapter = adapter
        btnAddTemplate.setOnClickListener { presenter.openNewTemplateDetails() }
        presenter.attach(this)
    }

    override fun showTemplates(templates: List<MobileTemplateModel>) = adapter.setItems(templates)

    override fun selectTab(i: Int) {}

    override fun getSelectedIds(): List<Int> = emptyList()

    override fun showIcon(iconPath: String) {}

    override fun openDetails(templateForPayment: MobileTemplateModel?) =
        MobileTemplateDetailsActivity.start(this, templateForPayment, REQUEST_DETAILS)

    override fun openTemplatePayment(mobileTemplate: MobileTemplateModel, account: AccountModel) =
        TopupActivity.start(this, mobileTemplate, account)

    override fun openTemplateDetails(mobileTemplate: MobileTemplateModel) =
        MobileTemplateDetailsActivity.start(this, mobileTemplate, REQUEST_DETAILS)

    override fun showProgress() {
        pbMobileTemplates.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        pbMobileTemplates.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DETAILS && resultCode == RESULT_OK) presenter.onRetry()
    }

    private class TemplatesAdapter(
        private val onClick: (MobileTemplateModel) -> Unit
    ) : RecyclerView.Adapter<TemplatesAdapter.Holder>() {
        private var items: List<MobileTemplateModel> = emptyList()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(android.R.id.text1)
            val phone: TextView = view.findViewById(android.R.id.text2)
        }

        fun setItems(templates: List<MobileTemplateModel>) {
            items = templates
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val template = items[position]
            holder.name.text = template.name
            holder.phone.text = template.phoneNumber
            holder.itemView.setOnClickListener { onClick(template) }
        }
    }
}

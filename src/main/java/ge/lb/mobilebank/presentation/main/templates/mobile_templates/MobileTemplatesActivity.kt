/*
 * Lists mobile top-up templates and lets the user add, open, pay or bulk-delete them. Row clicks
 * go from the private TemplatesAdapter to the presenter, which answers with openTemplatePayment or
 * openTemplateDetails. Selection changes retitle the screen and rebuild the options menu so that
 * delete shows only while something is selected. Detail screens start for a result, and an OK
 * result makes the presenter load again.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.selection.adapter.SelectableAdapter
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.details.MobileTemplateDetailsActivity
import ge.lb.mobilebank.presentation.main.topup.TopupActivity
import kotlinx.android.synthetic.main.activity_mobile_templates.*

/**
 * Mobile top-up templates. With an account a tap pays the template from it, without one it opens
 * the template. A long press selects templates, as the card and budget template lists do; the
 * selected ones are deleted from the menu.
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
            // One need_download flag covers both cases, so the target can't tell a payment flag
            // from a new template; start(ctx, templateCreated = true) writes true.
            intent.putExtra("need_download", withMobilePayment || templateCreated)
            context.startActivity(intent)
        }

        /**
         * Both detail launches share this code, so a result from a new template and from an edited
         * one trigger the same reload.
         */
        private const val REQUEST_DETAILS = 1005
    }

    // The lambdas reach presenter only when a row is clicked or selected, which is after onCreate
    // has run.
    private val adapter = TemplatesAdapter({ presenter.onTemplateClicked(it) }, ::onSelectionChanged)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobile_templates)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.mobile_phone)
        rvMobileTemplates.layoutManager = LinearLayoutManager(this)
        rvMobileTemplates.adapter = adapter
        btnAddTemplate.setOnClickListener { presenter.openNewTemplateDetails() }
        presenter.attach(this)
    }

    override fun showTemplates(templates: List<MobileTemplateModel>) = adapter.setItems(templates)

    /**
     * Back to the list's i-th row with nothing selected, as after each download of the templates.
     */
    override fun selectTab(i: Int) {
        adapter.clearSelection()
        rvMobileTemplates.scrollToPosition(i)
    }

    override fun getSelectedIds(): List<Int> = adapter.getSelectedItemIds()

    /**
     * The customer's own picture, shown on the template of the customer's own phone.
     */
    override fun showIcon(iconPath: String) = adapter.setUserIcon(iconPath)

    private fun onSelectionChanged(count: Int) {
        // With 3 selected the title becomes the selected_ string formatted with "3"; at 0 it goes
        // back to the screen name.
        title = if (count > 0) String.format(getString(R.string.selected_), count.toString())
        else getString(R.string.mobile_phone)
        // Makes onPrepareOptionsMenu run again, so the delete item's visibility follows the new
        // count.
        invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // findItem gives null when the menu lacks the item, and the safe calls then skip it.
        menu.findItem(R.id.menu_search)?.isVisible = false
        menu.findItem(R.id.menu_delete)?.isVisible = adapter.getSelectedCount() > 0
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every other item, the up arrow included, goes to the base handling.
        if (item.itemId != R.id.menu_delete) return super.onOptionsItemSelected(item)
        // Deletion runs only from the yes button; the no button has a null listener and only
        // closes the dialog.
        showConfirmDialog(getString(R.string.delete_template_warning_text),
            { _, _ -> presenter.deleteSelectedTemplates() }, null, R.string.yes, R.string.no)
        return true
    }

    // Back first leaves selection mode; only with nothing selected does it close the screen.
    override fun onBackPressed() {
        if (adapter.getSelectedCount() > 0) adapter.clearSelection()
        else super.onBackPressed()
    }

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
        // Cancelled details screens leave the list as it is; an OK result reloads through onRetry.
        if (requestCode == REQUEST_DETAILS && resultCode == RESULT_OK) presenter.onRetry()
    }

    /**
     * Rows as the card templates' list draws them: a selected template shows the check mark instead
     * of its picture.
     */
    private class TemplatesAdapter(
        onClick: (MobileTemplateModel) -> Unit,
        onSelected: (Int) -> Unit
    ) : SelectableAdapter<TemplatesAdapter.Holder, MobileTemplateModel>(onClick, onSelected) {
        /**
         * Empty means no customer picture, so my-phone rows fall through to the template's own
         * photo.
         */
        private var userIcon: String = ""

        inner class Holder(view: View) : ItemViewHolder(view) {
            val name: TextView = view.findViewById(R.id.tvName)
            val phone: TextView = view.findViewById(R.id.tvMask)
            val photo: ImageView = view.findViewById(R.id.ivPhoto)
        }

        fun setUserIcon(iconPath: String) {
            userIcon = iconPath
            // Every row rebinds, because any of them may be the customer's own phone.
            notifyDataSetChanged()
        }

        // The selected ids are the templates' own ids.
        override fun getItemId(position: Int): Long = getItems()[position].id?.toLong() ?: RecyclerView.NO_ID

        /**
         * Reuses the item_pan_template row layout; its tvMask field shows the phone number.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_pan_template, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val template = getItems()[position]
            holder.name.text = template.name
            holder.phone.text = template.phoneNumber
            val photo = template.photoAddress
            // The checks run in order: selection beats the customer picture, which beats the
            // template photo. A selected my-phone row therefore shows the check mark.
            when {
                getSelection()[position] -> holder.photo.setImageResource(R.drawable.ic_selected_item_redesign)
                template.isMyPhone && userIcon.isNotEmpty() ->
                    holder.photo.loadImage(userIcon, true, R.drawable.ic_default_item_user)
                !photo.isNullOrBlank() -> holder.photo.loadImage(
                    if (photo.contains("/")) photo else photo.toAbsoluteImageUrl(holder.itemView.context),
                    true, R.drawable.ic_external_transfer_redesign
                )
                else -> holder.photo.setImageResource(R.drawable.ic_external_transfer_redesign)
            }
        }
    }
}

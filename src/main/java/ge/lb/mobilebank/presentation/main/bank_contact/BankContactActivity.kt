/*
 * Shows one bank contact and turns its phone, email and link views into actions through the helper
 * extensions. onCreate attaches the presenter, sets up the toolbar, then setupViews binds clicks
 * and decides visibility from presenter.response as it is at that moment. showContact later fills
 * the texts and avatar but changes no visibility. Every click handler reads presenter.response
 * when tapped, so taps do nothing while it is null.
 */
package ge.lb.mobilebank.presentation.main.bank_contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.widget.BankContactResponse
import ge.lb.mobilebank.presentation.helper.dialNumber
import ge.lb.mobilebank.presentation.helper.findViewsOfType
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.openUrl
import ge.lb.mobilebank.presentation.helper.openViber
import ge.lb.mobilebank.presentation.helper.openWhatsapp
import ge.lb.mobilebank.presentation.helper.sendEmail

class BankContactActivity : BaseActivity<BankContactPresenter>(), BankContactView {


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_bank_contact)
    presenter.attach(this)
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)

    setupViews()
  }
  /**
   * Runs after presenter.attach, so visibility uses whatever response exists then; nothing here
   * reruns when a fetched contact arrives.
   */
  private fun setupViews(){
    // The call icon and the mobile number text both dial mobilePhone; the Viber and WhatsApp icons
    // also open chats with mobilePhone.
    findViewById<AppCompatImageView>(R.id.ivPhoneCall).setOnClickListener(::dialMobilePhone)
    findViewById<AppCompatImageView>(R.id.ivViber).setOnClickListener(::sendSmsToPhone)
    findViewById<AppCompatImageView>(R.id.ivWhatsapp).setOnClickListener(::openPhoneChat)
    findViewById<TextView>(R.id.tvMobilePhone).setOnClickListener(::dialMobilePhoneAlt)
    findViewById<TextView>(R.id.tvBankPhone).setOnClickListener(::callBankPhone)
    findViewById<TextView>(R.id.tvEmail).setOnClickListener(::sendEmail)
    findViewById<TextView>(R.id.tvBankEmail).setOnClickListener(::sendBankEmail)
    findViewById<TextView>(R.id.tvBankLink).setOnClickListener(::openBankLink)
    // The checks compare with false, so nulls fall through. If pbFound is false, "lb" views show.
    // If pbFound is true or null and isSubstitute is false, "contact" views show. Otherwise
    // "subContact" views show, and that includes a null response.
    if (presenter.response?.pbFound == false) showViewsWithTag("lb")
    else if (presenter.response?.isSubstitute == false) showViewsWithTag("contact")
    else showViewsWithTag("subContact")

    // A null mobilePhone hides the number, its title, the call/chat icons row and its divider
    // together.
    if (presenter.response?.mobilePhone == null) {
      this.findViewById<TextView>(R.id.tvMobilePhone).visibility = View.GONE
      this.findViewById<TextView>(R.id.tvMobilePhoneTitle).visibility = View.GONE
      this.findViewById<LinearLayout>(R.id.llPhoneActions).visibility = View.GONE
      this.findViewById<android.view.View>(R.id.mobilePhoneDivider).visibility = View.GONE
    }
    if (presenter.response?.email == null) {
      this.findViewById<TextView>(R.id.tvEmail).visibility = View.GONE
      this.findViewById<TextView>(R.id.tvEmailTitle).visibility = View.GONE
      this.findViewById<android.view.View>(R.id.emailDivider).visibility = View.GONE
    }
    if (presenter.response?.bankEmail == null) {
      // Contact info is hidden only when both bankEmail and mobilePhone are null.
      if (presenter.response?.mobilePhone == null) this.findViewById<TextView>(R.id.tvContactInfo).visibility = View.GONE
    }

  }
  // Makes visible every view in the content layout whose tag contains the given marker
  private fun showViewsWithTag(tag:String){
    // Views with no tag give null and are skipped. The match is a substring test, so any tag
    // containing the marker counts. Views are only made visible here and never hidden.
    this.findViewById<ConstraintLayout>(R.id.clContent).findViewsOfType(android.view.View::class.java)
      ?.mapNotNull { if(it.tag?.toString()?.contains(tag) == true) it else null }
      ?.forEach { it.visibility = View.VISIBLE }
  }

  /**
   * The View parameter exists only to fit the click-listener signature. The ?. chain makes a tap a
   * no-op when the response or its field is null.
   */
  private fun dialMobilePhone(view: android.view.View) = presenter.response?.mobilePhone?.dialNumber(this)
  private fun sendEmail(view: android.view.View) = presenter.response?.email?.sendEmail(this)
  private fun sendBankEmail(view: android.view.View) = presenter.response?.bankEmail?.sendEmail(this)
  private fun openBankLink(view: android.view.View) = presenter.response?.bankLink?.openUrl(this)
  private fun sendSmsToPhone(view: android.view.View) = presenter.response?.mobilePhone?.openViber(this)
  private fun openPhoneChat(view: android.view.View) = presenter.response?.mobilePhone?.openWhatsapp(this)
  private fun dialMobilePhoneAlt(view: android.view.View) = presenter.response?.mobilePhone?.dialNumber(this)
  /**
   * Unlike the mobile number, the bank number is dialed with an extra "032" argument.
   */
  private fun callBankPhone(view: android.view.View) = presenter.response?.bankPhoneNumber?.dialNumber(this, "032")


  override fun showContact(bankContactResponse: BankContactResponse) {
    // A null lastName becomes an empty string, so the name then ends with a trailing space.
    val name = "${bankContactResponse.firstName} ${bankContactResponse.lastName ?: ""}"
    findViewById<TextView>(R.id.tvName).text = name
    findViewById<TextView>(R.id.tvPosition).text = bankContactResponse.position
    findViewById<TextView>(R.id.tvMobilePhone).text = bankContactResponse.mobilePhone
    findViewById<TextView>(R.id.tvEmail).text = bankContactResponse.email
    findViewById<TextView>(R.id.tvBankEmail).text = bankContactResponse.bankEmail
    findViewById<TextView>(R.id.tvBankPhone).text = bankContactResponse.bankPhoneNumber
    findViewById<TextView>(R.id.tvBankLink).text = bankContactResponse.bankLink
    findViewById<TextView>(R.id.tvContactInfo).text = bankContactResponse.contactInfo

    // pbFound true loads imageUrl. False or null loads bankImageUrl. ic_user_with_bg is passed as
    // the drawable argument.
    findViewById<AppCompatImageView>(R.id.ivAvatar).loadImage(if(bankContactResponse.pbFound == true) bankContactResponse.imageUrl else bankContactResponse.bankImageUrl, true, R.drawable.ic_user_with_bg, true)
  }

  companion object {
    /**
     * The extra key must match the one BankContactExtras.fromBundle reads back.
     */
    fun start(context: Context, bankContactResponse: BankContactResponse) {
      val intent = Intent(context, BankContactActivity::class.java).apply {
        putExtra("bank_contact_extras_key", bankContactResponse)
      }
      context.startActivity(intent)
    }
  }
}

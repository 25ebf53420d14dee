/*
 * Shows one attachment as a row with an underlined name, an optional size and a delete icon, and
 * reports taps to a Listener supplied by its owner. The init block inflates the layout, fills in
 * the label, wires the clicks, then picks one of two styles from the attached flag. The attached
 * style shows the delete icon with red text and a red clip, and the plain style hides it and uses
 * black. Opening is gated by a storage-write permission request below Android 10 (API 29).
 */
package ge.lb.mobilebank.presentation.custom

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import kotlinx.android.synthetic.main.attachment_view.view.*

@SuppressLint("ViewConstructor", "CheckResult")
class AttachmentView(context: Context, val attachmentViewModel: AttachmentViewModel, val listener: Listener, attached: Boolean = true) : LinearLayout(context) {
    // Both callbacks receive this view itself, so the owner can tell which attachment was tapped.
    interface Listener {
        fun onDeleteClicked(mediaView: AttachmentView)
        fun onOpenClicked(mediaView: AttachmentView)
    }

    init {
        LinearLayout.inflate(context, R.layout.attachment_view, this)
        attachmentNameTextView.paintFlags = attachmentNameTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        bindFileInfo(attachmentViewModel)

        deleteImageView.setOnClickListener { listener.onDeleteClicked(this@AttachmentView) }
        // A tap anywhere on the row opens the file. From API 29 on no permission is asked. Below
        // it, the open callback fires only once WRITE_EXTERNAL_STORAGE is granted, and a denial
        // does nothing.
        setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listener.onOpenClicked(this@AttachmentView)
            } else {
                // Requires the context to be a FragmentActivity; any other context makes this cast
                // throw a ClassCastException on a tap below API 29.
                val rxPermissions = RxPermissions(context as FragmentActivity)
                rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) listener.onOpenClicked(this)
                    }
            }
        }

        if (attached) {
            applyAttachedStyle()
        } else {
            applyPlainStyle()
        }
    }

    private fun applyPlainStyle() {
        deleteImageView.visibility = View.GONE

        val attachmentTextColor = ContextCompat.getColor(context, R.color.black_text_color)
        attachmentNameTextView.setTextColor(attachmentTextColor)

        paperClipImageView.setImageResource(R.drawable.ic_attach_black)
    }

    private fun applyAttachedStyle() {
        deleteImageView.visibility = View.VISIBLE

        val attachmentTextColor = ContextCompat.getColor(context, R.color.primary_red)
        attachmentNameTextView.setTextColor(attachmentTextColor)

        paperClipImageView.setImageResource(R.drawable.ic_attachment_red)
    }


    private fun bindFileInfo(model: AttachmentViewModel) {
        // A size of exactly 0 shows the name alone. Otherwise the size is formatted with two
        // decimals in the default locale, e.g. name "a.pdf" and size 12.5 give "a.pdf   12.50 kb".
        if (model.size != 0f) {
            attachmentNameTextView.text = "${model.name}   ${String.format("%.2f", model.size)} kb"
        } else {
            attachmentNameTextView.text = model.name
        }
    }
}

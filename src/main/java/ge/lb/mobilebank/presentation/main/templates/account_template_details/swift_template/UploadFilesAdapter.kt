/*
 * Lists uploaded files by name and reports taps on them through a PublishSubject. Items are
 * appended with addItem and removed by file id with removeItem. Each change is notified as a
 * single-item insert or removal, and each row's text view carries its file id as its tag.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.FileUploadModel

class UploadFilesAdapter : RecyclerView.Adapter<UploadFilesAdapter.UploadFilesViewHolder>() {

    private val items = ArrayList<FileUploadModel>()
    var onItemClickObservable: PublishSubject<FileUploadModel> = PublishSubject.create()

    fun addItem(fileUploadModel: FileUploadModel) {
        items.add(fileUploadModel)
        // The new item is last, so its position is size minus one; with 3 items it is 2.
        notifyItemInserted(itemCount - 1)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun removeItem(id: String) {
        // Only the first entry whose fileId matches is removed; later duplicates stay.
        val removingPosition = items.indexOfFirst { item -> item.fileId == id }

        items.removeAt(removingPosition)
        notifyItemRemoved(removingPosition)
    }

    override fun onBindViewHolder(holder: UploadFilesViewHolder, position: Int) {

        val item = items[position]
        holder.fileName.text = item.name
        holder.fileName.tag = item.fileId

        // Items are clickable only while someone observes the clicks
        if (onItemClickObservable.hasObservers()) {
            // Observers are checked when the row is bound, so rows bound before anyone subscribes
            // get no listener until they are bound again.
            holder.fileName.setOnClickListener { onItemClickObservable.onNext(item) }
        } else {
            // Without an observer the name also loses its compound drawables.
            holder.fileName.setCompoundDrawables(null, null, null, null)
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadFilesViewHolder {
        // Inflated with no parent, so the root's layout_ attributes from XML are not applied
        // against the RecyclerView.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_upload_file_item, null, false)
        return UploadFilesViewHolder(v)
    }

    inner class UploadFilesViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fileName: AppCompatTextView = itemView.findViewById(R.id.fileName)
    }
}

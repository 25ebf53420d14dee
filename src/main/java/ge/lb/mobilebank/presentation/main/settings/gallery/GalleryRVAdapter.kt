/*
 * Binds a list of image URLs into grid cells and loads each one into ivImage. It reports the
 * tapped URL through the listener. A cell counts as selected when its URL equals selectedImageId,
 * so the selection id is the URL itself.
 */
package ge.lb.mobilebank.presentation.main.settings.gallery

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.loadImage

class GalleryRVAdapter(
    private val listener: (String) -> Unit
) : RecyclerView.Adapter<GalleryRVAdapter.GalleryViewHolder>() {

    private var images: List<String> = listOf()
    /**
     * setImages leaves this value unchanged. Only setImagesWithSelection replaces it.
     */
    private var selectedImageId: String = ""

    class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun setImages(images: List<String>) {
        this.images = images
        /**
         * The whole list is swapped, so every visible row is rebound.
         */
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setImagesWithSelection(images: List<String>, imageId: String) {
        this.images = images
        // The selection is compared against each URL in onBindViewHolder, so it must be given in
        // the same URL form.
        this.selectedImageId = imageId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gallery, parent, false)
        return GalleryViewHolder(view)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val imageUrl = images[position]
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivImage)
            .loadImage(imageUrl)
        // Each bind replaces the click listener, so a recycled cell reports the URL it is
        // currently showing.
        holder.itemView.setOnClickListener { onImageClick(imageUrl, it) }

        // This is an exact string comparison: the URL must match selectedImageId character for
        // character.
        if (imageUrl == selectedImageId)
            holder.itemView.findViewById<View>(R.id.vSelected).visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        return images.size
    }

    private fun onImageClick(imageUrl: String, view: View) {
        listener(imageUrl)
    }
}

/*
 * Shows a three-column grid of twelve server-hosted images and returns the tapped image's URL to
 * the fragment that opened it. The fragment starts it with launchForResult. onCreate builds the
 * grid and its adapter, then attaches the presenter, whose onFirstAttach calls loadImageUrls to
 * fill the adapter. A tap goes from the adapter's listener to presenter.onImageSelected and back
 * to returnImageId, which sets RESULT_OK and finishes.
 */
package ge.lb.mobilebank.presentation.main.settings.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R

class GalleryActivity : BaseActivity<GalleryPresenter>(), GalleryView {

    companion object {
        /**
         * The result comes back to this fragment's onActivityResult under the same requestCode.
         */
        fun launchForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.activity, GalleryActivity::class.java), requestCode)
        }
    }

    override fun loadImageUrls() {
        val images = mutableListOf<String>()
        // Builds exactly twelve URLs on the bank's server by formatting indices 1 to 12 into the
        // gallery_image_url string resource (a path).
        for (imageIndex in 1..12) {
            // For example, index 3 gives BASE_URL followed by the resource text formatted with 3.
            images.add(ge.lb.mobilebank.BuildConfig.BASE_URL + this.getString(R.string.gallery_image_url, imageIndex))
        }
        (findViewById<RecyclerView>(R.id.rvGallery).adapter as GalleryRVAdapter).setImages(images)
    }

    /**
     * The value passed here is the full image URL that the adapter reports, not a numeric index.
     */
    override fun returnImageId(imageId: String) {
        val intent = Intent()
        // The caller must read the result under this exact key.
        intent.putExtra("GALLERY_IMAGE_ID_PARAM", imageId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        setupViews()
        // The presenter is attached after setupViews so that the adapter exists when loadImageUrls
        // casts and fills it.
        presenter.attach(this)
    }

    private fun setupViews() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<RecyclerView>(R.id.rvGallery).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvGallery)
            .adapter = GalleryRVAdapter(listener = { presenter.onImageSelected(it) })
    }
}

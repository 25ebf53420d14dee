/*
 * Shows a three-column grid of piggy bank images and returns the one the user taps to the caller.
 * start launches the screen for a result, with the current image in the extras. onCreate builds
 * the grid before attaching the presenter, which loads the list and calls showImages. A tap goes
 * to the presenter, which calls finishWithImage; that sets RESULT_OK with the chosen id under the
 * same extra key the caller sent.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import app.feature.base.BaseActivity
import ge.lb.mobilebank.presentation.main.settings.gallery.GalleryRVAdapter

class PiggyBankGalleryActivity : BaseActivity<PiggyBankGalleryPresenter>() ,PiggyBankGalleryView{

    companion object{

        fun start(activity: Activity, requestCode: Int, imageUrl: String){
            val intent = Intent(activity, PiggyBankGalleryActivity::class.java)
            intent.putExtra("GALLERY_IMAGE_ID_PARAM", imageUrl)
            // The caller receives the choice in onActivityResult under the given requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        setupViews()
        // The adapter has to be set before the presenter can call showImages, which casts it to
        // GalleryRVAdapter.
        presenter.attach(this)
    }

    private fun setupViews() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = GalleryRVAdapter {
            presenter.selectImage(it)
        }
    }

    /**
     * imageId marks which entry in the list is shown as selected.
     */
    override fun showImages(imageId: String, imageUrlList: List<String>) {
        (findViewById<RecyclerView>(R.id.recyclerView).adapter as GalleryRVAdapter)
            .setImagesWithSelection(imageUrlList, imageId)
    }

    override fun finishWithImage(imageId: String) {
        val data = Intent()
        data.putExtra("GALLERY_IMAGE_ID_PARAM", imageId)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}

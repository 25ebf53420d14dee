/*
 * Custom layout that, for one card, asks a GpayCardTokenFilter for the card's tokens, then shows a
 * progress bar, a devices list or an add button that opens GPayActivity. Loading starts only in
 * loadTokens, which is called by inflateLayout, setCard, the interactor setter and reattachment,
 * and which disposes any earlier subscription first. With no card, no interactor, or
 * canHaveGooglePay equal to false, the widget is hidden. Detaching cancels a running load and sets
 * reloadOnAttach so the load restarts on the next attach.
 */
package ge.lb.mobilebank.presentation.main.gpay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import ge.lb.mobilebank.R
import app.account.usecase.GpayCardTokenFilter
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.main.gpay.GPayActivity
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class GPayWidgetView : ConstraintLayout {

    val viewCache: MutableMap<Int, View?> = mutableMapOf()
    private var card: CardModel? = null
    lateinit var disposable: Disposable
    /**
     * Set only when detaching cancelled a subscription that was not yet disposed;
     * onAttachedToWindow clears it once and reloads.
     */
    private var reloadOnAttach = false

    private var walletInteractor: GpayCardTokenFilter? = null

    var gPayGetWalletTokensInteractor: GpayCardTokenFilter?
        get() = walletInteractor
        set(value) {
            // The new interactor is stored before tokens load.
            walletInteractor = value
            loadTokens()
        }

    constructor(context: Context, card: CardModel, interactor: GpayCardTokenFilter?) : super(context) {
        this.card = card
        // Stored directly; inflateLayout loads tokens once the layout exists.
        walletInteractor = interactor
        inflateLayout()
    }

    /**
     * Layout constructor: with no card yet, the loadTokens call in inflateLayout hides the widget
     * until setCard is called.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    /**
     * Hides all three parts, then shows the add button only for an active card; an inactive card
     * leaves all three parts hidden.
     */
    private fun updateCardButton() {
        (findCachedViewById(R.id.gpayWidgetProgress) as ProgressBar).visibility = View.GONE
        (findCachedViewById(R.id.gpayDevicesContainer) as LinearLayout).visibility = View.GONE
        (findCachedViewById(R.id.gpayAddButton) as AppCompatImageButton).visibility = View.GONE

        if (card != null && card!!.active) {
            (findCachedViewById(R.id.gpayDevicesContainer) as LinearLayout).visibility = View.GONE
            (findCachedViewById(R.id.gpayAddButton) as AppCompatImageButton).visibility = View.VISIBLE
            (findCachedViewById(R.id.gpayAddButton) as AppCompatImageButton).setOnClickListener {
                openGPayActivity()
            }
        }
    }

    private fun openGPayActivity() {
        GPayActivity.start(context, arrayListOf(card!!))
    }

    private fun showDevices(devices: ArrayList<String>?) {
        (findCachedViewById(R.id.gpayWidgetProgress) as ProgressBar).visibility = View.GONE
        (findCachedViewById(R.id.gpayDevicesContainer) as LinearLayout).visibility = View.GONE
        (findCachedViewById(R.id.gpayAddButton) as AppCompatImageButton).visibility = View.GONE

        val card = card
        if (card == null) {
            return
        }

        (findCachedViewById(R.id.gpayAddButton) as AppCompatImageButton).visibility = View.GONE
        (findCachedViewById(R.id.gpayDevicesContainer) as LinearLayout).visibility = View.VISIBLE

        // Child 0 is kept and all later rows are removed, so repeated calls don't stack rows; 4
        // children give removeViews(1, 3), leaving one.
        if ((findCachedViewById(R.id.gpayDevicesContainer) as LinearLayout).childCount > 1) {
            (findCachedViewById(R.id.gpayDevicesContainer) as LinearLayout).removeViews(
                1,
                (findCachedViewById(R.id.gpayDevicesContainer) as LinearLayout).childCount - 1,
            )
        }

        devices?.forEach {
            val view = inflate(context, R.layout.item_gpay_device, null)
            view.findViewById<TextView>(R.id.gpayDeviceName).text = it
            (findCachedViewById(R.id.gpayDevicesContainer) as LinearLayout).addView(view)
        }
    }

    private fun loadTokens() {
        // The isInitialized check is needed because reading an unassigned lateinit property
        // throws.
        if (this::disposable.isInitialized) {
            disposable.dispose()
        }
        this.card?.let {
            // Only an explicit false takes the hiding branch; any other value goes on to load
            // tokens.
            if (it.canHaveGooglePay != false) {
                // With a null interactor this let yields null, so the outer let yields null too
                // and the run block below runs.
                walletInteractor?.let {
                    visibility = View.VISIBLE
                    showProgress()
                    // Any earlier load was disposed above before this one replaces it.
                    disposable = it.getTokensForCard(card)
                        .subscribe(
                            { tokens -> onTokensLoaded(tokens) },
                            { error -> onTokensError(error) })
                }
            } else {
                visibility = View.GONE
            }
        } ?: run {
            // no card, or no interactor set yet
            visibility = View.GONE
        }
    }

    /**
     * Zero tokens lead to the add-button state; any non-empty list shows the devices container
     * with no rows added, leaving only its first child.
     */
    private fun onTokensLoaded(tokens: List<*>) {
        if (tokens.isEmpty()) {
            updateCardButton()
        } else {
            showDevices(ArrayList())
        }
    }

    /**
     * An error forces the widget visible and falls back to the same add-button state as an empty
     * token list.
     */
    private fun onTokensError(error: Throwable) {
        visibility = View.VISIBLE
        updateCardButton()
    }

    fun inflateLayout() {
        inflate(context, R.layout.layout_gpay_widget, this)
        loadTokens()
    }

    fun showProgress() {
        (findCachedViewById(R.id.gpayWidgetProgress) as ProgressBar).visibility = View.VISIBLE
        (findCachedViewById(R.id.gpayAddButton) as AppCompatImageButton).visibility = View.GONE
    }

    fun setCard(card: CardModel?) {
        this.card = card;
        loadTokens();
    }

    override fun onDetachedFromWindow() {
        // A subscription that is already disposed does not schedule a reload.
        if (this::disposable.isInitialized && !disposable.isDisposed) {
            disposable.dispose()
            reloadOnAttach = true
        }
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (reloadOnAttach) {
            reloadOnAttach = false
            loadTokens()
        }
    }

    /**
     * Hits are cached for the widget's whole lifetime, since nothing here clears viewCache; misses
     * are not stored, so a missing id is searched again on each call.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}

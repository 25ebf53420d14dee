/*
 * Shows a time-based one-time code that TwilioAuth produces through the presenter, and refreshes
 * it every 30 seconds with a countdown arc and clock. Two timers cooperate. A main-thread Handler
 * runs ticker to request a new code each period, and TokenTimer ticks every 250 ms to redraw the
 * countdown; each request resets that countdown. onStart starts both timers and onStop stops them.
 * onResume sends an unregistered device to registration, otherwise it rechecks authorization.
 * Codes and errors come back through the TOTPCallback methods.
 */
package ge.lb.mobilebank.presentation.digipass.tokens

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.feature.base.BaseFragment2
import com.authy.commonandroid.external.TwilioException
import com.twilio.auth.external.TOTPCallback
import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.digipass.TokenTimer
import ge.lb.mobilebank.presentation.digipass.settings.DigipassSettingsActivity
import ge.lb.mobilebank.presentation.helper.copyToClipboard
import kotlinx.android.synthetic.main.fragment_tokens.*

class TokensFragment : BaseFragment2<TokensPresenter>(), TokensView, TOTPCallback, TokenTimer.TokenTimerListener {

    // Created once in onCreate with this fragment as its listener, then started and stopped in
    // onStart and onStop.
    private var tokenTimer: TokenTimer? = null

    // One period serves as the code refresh interval, the TokenTimer length and the arc's total
    // time.
    private val timeoutMillis = 30000L // 30 seconds
    // 30000 / 250 gives 120 countdown redraws per code.
    private val tickIntervalMillis = 250L //250ms

    // Bound to the main looper, so ticker and its requestTotp calls run on the UI thread.
    private val handler = Handler(Looper.getMainLooper())

    private var navigatedAway = false

    companion object {
        fun newInstance() = TokensFragment()
    }

    // The host activity must implement this, because onPause and onResume cast the activity to it
    // and would throw otherwise.
    interface OnPauseWasCalled {
        fun setPaused(paused: Boolean)
    }

    override fun layoutId(): Int = R.layout.fragment_tokens

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The views are set up before the presenter is attached.
        setupViews()
        presenter.attach(this)
    }

    // Requests a new code every timeout period
    private var ticker: Runnable = object : Runnable {
        // Each run schedules itself again, so requests repeat every period until stopTimer removes
        // the callback.
        override fun run() {
            requestTotp()
            handler.postDelayed(this, timeoutMillis)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Done once per fragment instance, so repeated start and stop cycles reuse one timer and
        // one listener.
        createTimer()
        attachTimerListener()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.menu_settings)?.isVisible = true
        menu.findItem(R.id.menu_settings).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    // Settings opens DigipassSettingsActivity and consumes the event. FAQ returns false, leaving
    // the item for other handlers. Any other item goes to super.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_settings -> {
                navigatedAway = true
                DigipassSettingsActivity.start(requireActivity())
            }
            R.id.menu_faq -> {
                navigatedAway = true
                return false
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    // Stores the pause time in App and tells the host that the screen is paused.
    override fun onPause() {
        super.onPause()
        val time = System.currentTimeMillis()
        val app = requireActivity().application as App
        app.setPreviousCheckTime(time)

        (activity as OnPauseWasCalled).setPaused(true)

    }
    override fun onResume() {
        super.onResume()
        (activity as OnPauseWasCalled).setPaused(false)
        // A registered device rechecks authorization through the navigator; an unregistered one
        // goes to registration.
        if (!presenter.isRegistered()) presenter.openRegistration() else presenter.openTokens()

    }

    override fun onStart() {
        super.onStart()
        startTimer()
    }

    override fun onStop() {
        // The timers stop before super.onStop, so no request is posted once the fragment is
        // stopped.
        stopTimer()
        super.onStop()
    }

    // A TwilioException that reports the device deleted triggers logout, which clears local data.
    // Any exception thrown by that check or by logout is printed and swallowed, so openFallback
    // still runs for every error.
    override fun onTOTPError(exception: java.lang.Exception) {
        try {
            if (exception is TwilioException && exception.isDeviceDeleted()) {
                presenter.logout()
            }
        } catch (error: java.lang.Exception) {
            error.printStackTrace()
        }
        presenter.openFallback()
    }

    override fun onTOTPReceived(totp: String?) {
        // The callback can arrive after the view is gone; in that case the code is dropped.
        val tokenText = view?.findViewById<AppCompatEditText>(R.id.tokenText) ?: return

        if (totp == null) {
            // A null code shows the placeholder text instead.
            tokenText.setText(R.string.your_code)
        } else {
            tokenText.setText(totp)
        }
    }

    private fun createTimer() {
        tokenTimer = TokenTimer(tickIntervalMillis, timeoutMillis)
    }

    private fun attachTimerListener() {
        tokenTimer?.addListener(this)
    }

    private fun setupViews() {
        timer_lt.setArcColor(ContextCompat.getColor(requireContext(), R.color.primary_red))
        timer_lt.setArcBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        timer_lt.setDotColor(ContextCompat.getColor(requireContext(), R.color.yellow))
        timer_lt.setTimerBackgroundColor(ContextCompat.getColor(requireContext(), R.color.digital_pass_circle_border))
        copy_button_iv.setOnClickListener{ copyCodeToClipboard() }
        activity?.setTitle(getString(R.string.digital_pass_code_generation_title))
    }

    private fun copyCodeToClipboard() {
        // Copies whatever the field shows, which can be the placeholder.
        val code = tokenText.text.toString()
        requireActivity().copyToClipboard(code)
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }


    private fun stopTimer() {
        tokenTimer?.stop()
        handler.removeCallbacks(ticker)
    }

    private fun startTimer() {

        // The first code is requested at once and the next after one period. Starting at t=0 gives
        // requests at 0 s, 30 s, 60 s and so on.
        requestTotp()
        tokenTimer?.start()
        handler.postDelayed(ticker, timeoutMillis)
    }


    private fun requestTotp() {
        presenter.requestTotp(this)
        // The countdown restarts when a code is requested, not when it arrives.
        tokenTimer?.reset()
    }

    override fun onTimerTick(tokenTimer: TokenTimer) {
        timer_lt.setCurrentTime(tokenTimer.getCurrentTime().toInt())
        timer_lt.setTotalTime(timeoutMillis.toInt())
        // Remaining seconds are split into minutes and seconds. For example, 75 gives 75 / 60 % 60
        // = 1 and 75 % 60 = 15; within a 30-second period the minutes are always 0.
        timerTextClock.text = getString(R.string.digital_pass_clock, tokenTimer.getRemainingSeconds() / 60 % 60, tokenTimer.getRemainingSeconds() % 60)
    }

    override fun onTimerExpired(tokenTimer: TokenTimer) {
        // On expiry the countdown restarts by itself, so the display keeps running even if the
        // ticker's request lands slightly later.
        tokenTimer.reset()
    }
}

package ge.lb.mobilebank.presentation.digipass

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts totalMillis down on the main thread: listeners hear every tickMillis, and once when the
 * time is up. A reset from onTimerExpired starts the count again.
 */
class TokenTimer(private val tickMillis: Long, private val totalMillis: Long) {

    interface TokenTimerListener {
        fun onTimerTick(tokenTimer: TokenTimer)
        fun onTimerExpired(tokenTimer: TokenTimer)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<TokenTimerListener>()
    private var startTime = SystemClock.elapsedRealtime()

    private val tick = object : Runnable {
        override fun run() {
            listeners.toList().forEach { it.onTimerTick(this@TokenTimer) }
            if (millisLeft() == 0L) {
                listeners.toList().forEach { it.onTimerExpired(this@TokenTimer) }
                if (millisLeft() == 0L) return
            }
            handler.postDelayed(this, tickMillis)
        }
    }

    fun addListener(listener: TokenTimerListener) {
        listeners.add(listener)
    }

    fun start() {
        handler.removeCallbacks(tick)
        startTime = SystemClock.elapsedRealtime()
        handler.post(tick)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }

    fun reset() {
        startTime = SystemClock.elapsedRealtime()
    }

    /** Milliseconds elapsed since the start or the last reset, at most totalMillis. */
    fun getCurrentTime(): Long = minOf(SystemClock.elapsedRealtime() - startTime, totalMillis)

    fun millisLeft(): Long = totalMillis - getCurrentTime()

    fun getRemainingSeconds(): Long = (millisLeft() + 999) / 1000
}

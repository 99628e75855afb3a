/*
 * Shows elapsed time against a target as "mm:ss / mm:ss" in a horizontal row. init reads the
 * target from styled attributes, styles the row and builds three text children. start runs a
 * one-second RxJava interval that increments a shared AtomicInteger off the main thread and
 * updates the text on the main thread. The timer stops once the count reaches the target.
 * Detaching pauses a running timer and attaching resumes it from the same count.
 */
package pl.dormevia.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.TextViewCompat
import app.attribution.TimerStyleable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import pl.dormevia.R

class DormeviaTimer : LinearLayoutCompat {


    private lateinit var currentTimeTextView: AppCompatTextView
    private lateinit var maxTimeTextView: AppCompatTextView
    /**
     * The current interval subscription; start replaces it, and stop and detach dispose it.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Set only when a running timer is detached, so onAttachedToWindow knows to restart it.
     */
    private var resumeOnAttach = false
    /**
     * Elapsed seconds, written on the io scheduler and read on the main thread; it survives detach
     * so a resumed timer continues counting, and only stop resets it.
     */
    private val lastTick = AtomicInteger(0)
    private var timerSize = 0
    /**
     * Target in seconds, 300 by default, overridable through the first entry of
     * TimerStyleable.timerAttributes.
     */
    var timeToReachInSeconds: Int = 5 * 60

    /**
     * Invoked from stop, which runs both when the target is reached and on any direct stop call.
     */
    var onTimerFinishedListener: OnTimerFinishedListener? = null

    interface OnTimerFinishedListener {
        fun onTimerFinished()
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    /**
     * Adds the elapsed, separator and target views in that order. It runs after the attributes are
     * read, so the target text shows the configured value.
     */
    private fun generateVisualRepresentation() {
        currentTimeTextView =
            AppCompatTextView(context).apply {
                TextViewCompat.setTextAppearance(this, R.style.Dormevia10Text)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                text = getFormattedTime(0)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

        val slash = AppCompatTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Dormevia10MediumText)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = " / "
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        maxTimeTextView =
            AppCompatTextView(context).apply {
                TextViewCompat.setTextAppearance(this, R.style.Dormevia10MediumText)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                text = getFormattedTime(timeToReachInSeconds)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }


        addView(currentTimeTextView)
        addView(slash)
        addView(maxTimeTextView)
    }

    /**
     * Zero-pads both parts, e.g. 75 gives 01:15 and 7 gives 00:07; minutes above 99 print in full,
     * so 6000 gives 100:00.
     */
    private fun getFormattedTime(timeToFormat: Int): String {
        val formatStringBuilder = StringBuilder()
        if (timeToFormat >= 60) {
            val mins = timeToFormat / 60
            val secs = timeToFormat % 60
            if (mins < 10) formatStringBuilder.append("0")
            formatStringBuilder.append(mins)
            formatStringBuilder.append(":")
            if (secs < 10) formatStringBuilder.append("0")
            formatStringBuilder.append(secs)
        } else {
            formatStringBuilder.append("00:")
            if (timeToFormat < 10) formatStringBuilder.append("0")
            formatStringBuilder.append(timeToFormat)
        }
        return formatStringBuilder.toString()
    }


    private fun init(attrs: AttributeSet?) {
        // In the layout preview, attribute reading and child creation are skipped.
        if (isInEditMode) return
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                TimerStyleable.timerAttributes,
                0,
                0
            ).run {
                // A missing attribute falls back to 300 seconds.
                timeToReachInSeconds = getInt(0, 5 * 60)
                recycle()
            }
        }
        setupLayout()
        generateVisualRepresentation()

    }

    private fun setupLayout() {
        setBackgroundResource(R.drawable.dormevia_timer_background)
        setPadding(12, 12, 12, 12)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        timerSize = context.resources.getDimension(R.dimen.dormevia_timer_size).toInt()
    }

    fun start() {
        // Disposing first keeps two intervals from running at once; lastTick is not reset, so
        // start continues from the current count.
        timerDisposable?.dispose()
        timerDisposable = Observable
            .interval(1L, TimeUnit.SECONDS)
            .map {
                // getAndIncrement returns the old value, but the subscriber reads the new one, so
                // the first emission one second after start shows 00:01.
                lastTick.getAndIncrement()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                currentTimeTextView.text = getFormattedTime(lastTick.get())
                // With the default 300, the 300th tick shows 05:00 and stop then resets the
                // display to 00:00.
                if (lastTick.get() >= timeToReachInSeconds) {
                    stop()
                }
            }
    }

    fun stop() {
        // The listener is notified before the counter and text are reset.
        onTimerFinishedListener?.onTimerFinished()
        currentTimeTextView.text = getFormattedTime(0)
        lastTick.set(0)
        resumeOnAttach = false
        timerDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            start()
        }
    }

    /**
     * Only a timer that is still running is marked for resume; a stopped one stays stopped after
     * reattach.
     */
    override fun onDetachedFromWindow() {
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                resumeOnAttach = true
            }
        }
        super.onDetachedFromWindow()
    }
}

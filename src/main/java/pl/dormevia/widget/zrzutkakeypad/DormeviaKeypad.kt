/*
 * Builds its twelve keys once, in either constructor, as data-bound items in a three-column grid.
 * Each click routes by key code to whichever listener is set at that moment, so listeners may be
 * set or cleared at any time. The forgot key's view is kept so it can be shown or hidden later.
 */
package pl.dormevia.widget.zrzutkakeypad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.gridlayout.widget.GridLayout
import app.databinding.KeypadBinding
import app.databinding.KeypadNumberItemBinding

/**
 * The PIN keypad: digits 1-9, "forgot PIN", 0 and delete in a 3-column grid. A digit or delete
 * (-1) goes to the number-chosen listener, "forgot PIN" to the pin-forgotten listener.
 */
class DormeviaKeypad : FrameLayout {
    private var onNumberChosenListener: OnNumberChosenListener? = null
    private var onPinForgottenListener: OnPinForgottenListener? = null
    /**
     * Assigned in init when code -2 comes up; both constructors run init, so it is set before
     * setDontRememberEnabled can be called.
     */
    private lateinit var forgottenKey: View

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        val grid = KeypadBinding.inflate(inflater, this, true).root as GridLayout
        grid.columnCount = 3
        // Order fixes the placement: with 3 columns, 1-3 fill the first row, and -2, 0 and -1 fill
        // the last, so forgot sits left of 0 and delete sits right of it.
        for (number in intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, -2, 0, -1)) {
            val item = KeypadNumberItemBinding.inflate(inflater, grid, false)
            item.setItem(KeypadNumber(number))
            item.executePendingBindings()
            item.root.setOnClickListener {
                if (number == -2) onPinForgottenListener?.onPinForgotten() else onNumberChosenListener?.onNumberChosen(number)
            }
            if (number == -2) forgottenKey = item.root
            // UNDEFINED lets the grid place items in the order they are added; column weight 1f
            // spreads the three keys evenly across the width.
            grid.addView(item.root, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)))
        }
    }

    fun setOnNumberChosenListener(listener: OnNumberChosenListener?) {
        onNumberChosenListener = listener
    }

    fun setOnPinForgottenListener(listener: OnPinForgottenListener?) {
        onPinForgottenListener = listener
    }

    /** Shows or hides the "forgot PIN" key (hidden while a new PIN is set up). */
    fun setDontRememberEnabled(enabled: Boolean) {
        // INVISIBLE rather than GONE keeps the cell's space, so 0 and delete stay where they are.
        forgottenKey.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    interface OnNumberChosenListener {
        fun onNumberChosen(number: Int)
    }

    interface OnPinForgottenListener {
        fun onPinForgotten()
    }
}

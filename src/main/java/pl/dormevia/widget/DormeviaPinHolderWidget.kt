/*
 * Shows a row of PIN_NUMBER_LENGTH dots that animate as digits are typed, and collects the digits
 * into the shared PIN array. init reads the drawable and sizes, sets up a centered horizontal
 * layout, then adds one image per slot; that order matters because the children use the sizes just
 * read. addNextPinNumber fills slots left to right and fires the listener on the last one, while
 * -1 and reset clear slots through removeNumber.
 */
package pl.dormevia.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import pl.dormevia.R

class DormeviaPinHolderWidget : LinearLayoutCompat
{
    private var pinHolderItemSize: Int = 0
    private var pinHolderSpaceBetweenItems: Int = 0

    private var numberDrawable: Drawable? = null

    // Count of filled slots, from 0 to PIN_NUMBER_LENGTH; it is also the index of the next child
    // view to animate.
    private var pinNumbersAdded: Int = 0

    var onPinEnteredListener: OnPinEnteredListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()

    }

    private fun init() {
        retrieveResources()

        setupLayout()

        generateVisualRepresentation()
    }

    private fun generateVisualRepresentation() {
        for (i in 0 until PIN_NUMBER_LENGTH) {
            val appCompatImageView = AppCompatImageView(context)
            // Each slot gets its own drawable copy so transitions run per slot; the casts below
            // need it to be a TransitionDrawable.
            appCompatImageView.setImageDrawable(numberDrawable?.constantState?.newDrawable())

            var width = pinHolderItemSize

            // Spacing is padding inside the later items: with size 40 and spacing 8, the first
            // view is 40 wide and the rest are 48.
            if (i > 0) {
                appCompatImageView.setPadding(pinHolderSpaceBetweenItems, 0, 0, 0)
                width += pinHolderSpaceBetweenItems
            }

            val layoutParams = LinearLayout.LayoutParams(width, pinHolderItemSize)
            layoutParams.gravity = Gravity.CENTER
            appCompatImageView.layoutParams = layoutParams

            addView(appCompatImageView)
        }
    }

    private fun retrieveResources() {
        context.apply {
            numberDrawable = getDrawable(R.drawable.background_pin_number_representation)
            pinHolderItemSize = resources.getDimension(R.dimen.pin_holder_item_size).toInt()
            pinHolderSpaceBetweenItems = resources.getDimension(R.dimen.pin_holder_space_between_items).toInt()
        }
    }

    private fun setupLayout() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        minimumHeight = context.resources.getDimension(R.dimen.pin_holder_height).toInt()
        layoutTransition = LayoutTransition()
    }

    /**
     * Nieujemne wartości to kolejne numery PIN, -1 usuwa ostatnio dodany numer.
     */
    fun addNextPinNumber(number: Int) {
        // Once all slots are full, further digits are ignored until one is removed; negatives
        // other than -1 do nothing.
        if (number >= 0) {
            if (pinNumbersAdded < PIN_NUMBER_LENGTH) {
                PIN[pinNumbersAdded] = number

                val imageView = getChildAt(pinNumbersAdded) as AppCompatImageView
                val transitionDrawable = imageView.drawable as TransitionDrawable
                transitionDrawable.startTransition(300)

                pinNumbersAdded++

                if (pinNumbersAdded == PIN_NUMBER_LENGTH) {
                    // The listener gets the shared PIN array itself, so a reset or a deletion
                    // zeroes what it holds.
                    onPinEnteredListener?.onPinEntered(this, PIN)
                }
            }
        }
        else if (number == -1) {
            if (pinNumbersAdded > 0) {
                pinNumbersAdded--

                removeNumber(pinNumbersAdded)
            }
        }
    }

    // Zeroes and reverses every slot, then sets the count back to 0.
    public fun reset() {
        for (i in PIN.indices) {
            removeNumber(i)
        }

        pinNumbersAdded = 0
    }

    private fun removeNumber(i: Int) {
        PIN[i] = 0

        val imageView = getChildAt(i) as AppCompatImageView
        val transitionDrawable = imageView.drawable as TransitionDrawable
        transitionDrawable.reverseTransition(300)
    }

    interface OnPinEnteredListener {
        fun onPinEntered(pinViewHolder: DormeviaPinHolderWidget, pin: IntArray)
    }
}

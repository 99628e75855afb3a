/*
 * Data-binding adapters and view helpers for RecyclerViews, images, spinners, text fields,
 * segmented buttons and tabs. Functions marked @BindingAdapter are applied by generated bindings
 * from layout attributes. The ViewHelpers object gives Java callers static entry points that
 * forward to the top-level functions, several of them under two names with the same result.
 * Several helpers act only when a flag is true or a value is set and otherwise leave the view as
 * it was. The @file annotations put these top-level functions under the Java class ViewHelpersKt.
 */
@file:JvmName("ViewHelpersKt")
@file:JvmMultifileClass

package app.ui.helpers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.common.TextChangeCallback
import app.form.AutoFocusTextWatcher
import app.form.CallbackTextWatcher
import app.form.CompanyCountrySpinnerListener
import app.form.FieldFilledListener
import app.form.PersonCountrySpinnerListener
import com.google.android.material.tabs.TabLayout
import pl.dormevia.model.BaseItemBinding
import pl.dormevia.model.verification.VerificationCompanyStep2Binding
import pl.dormevia.model.verification.VerificationPersonStep2Binding
import android.net.Uri
import android.text.TextUtils
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.util.pagination.PagedSnapHelper
import app.util.pagination.SnapCallback
import com.facebook.drawee.view.SimpleDraweeView
import pl.dormevia.R
import pl.dormevia.model.chipinedit.MarginItemDecorator

/**
 * The view helpers that callers reach as ViewHelpers.x(...), from Java and Kotlin; each hands on to
 * the top-level helper below.
 */
object ViewHelpers {
    /**
     * Both getNonNull and get return the field's value and throw NullPointerException when it
     * holds null.
     */
    @JvmStatic
    fun <T> getNonNull(field: ObservableField<T>): T = field.getNonNull()

    @JvmStatic
    fun <T> get(field: ObservableField<T>): T = field.getNonNull()

    /**
     * setItemDecoration and applyItemDecoration do the same thing.
     */
    @JvmStatic
    fun setItemDecoration(view: RecyclerView, enableMarginDecoration: Boolean?, smallMargins: Boolean) =
        enableMarginDecorations(view, enableMarginDecoration, smallMargins)

    @JvmStatic
    fun applyItemDecoration(view: RecyclerView, enableMarginDecoration: Boolean?, smallMargins: Boolean) =
        enableMarginDecorations(view, enableMarginDecoration, smallMargins)

    @JvmStatic
    fun setImageUrlOrUri(view: SimpleDraweeView, url: String?, uri: Uri?) =
        app.ui.helpers.setImageUrlOrUri(view, url, uri)

    @JvmStatic
    fun setSpinnerSelection(spinner: Spinner, position: Int) = app.ui.helpers.setSpinnerSelection(spinner, position)

    /**
     * setNestedScrollingEnabled and setNestedScrollingIfNotNull behave alike, including a null
     * flag disabling nested scrolling.
     */
    @JvmStatic
    fun setNestedScrollingEnabled(view: RecyclerView?, enabled: Boolean?) = setNestedScrolling(view, enabled)

    @JvmStatic
    fun setNestedScrollingIfNotNull(view: RecyclerView?, enabled: Boolean?) = setNestedScrolling(view, enabled)

    @JvmStatic
    fun clearTextIf(text: EditText, clear: Boolean) = clearText(text, clear)

    @JvmStatic
    fun setTabBackgrounds(tabLayout: TabLayout, first: Drawable, middle: Drawable, last: Drawable) =
        app.ui.helpers.setTabBackgrounds(tabLayout, first, middle, last)

    @JvmStatic
    fun setImageTint(view: AppCompatImageView, color: Int) = app.ui.helpers.setImageTint(view, color)

    @JvmStatic
    fun attachSnapHelper(view: RecyclerView, enableSnap: Boolean?, listener: SnapCallback?) =
        snapHelperCentralized(view, enableSnap, listener)
}

/**
 * Each call with the flag set adds one more MarginItemDecorator to the list; the decorators
 * already on it stay.
 */
@BindingAdapter("enableMarginDecorations", "smallMargins")
fun enableMarginDecorations(view: RecyclerView, enableMarginDecoration: Boolean?, smallMargins: Boolean){
    // A null flag counts as false.
    if (enableMarginDecoration != null
            && enableMarginDecoration) {

        if (smallMargins) {
            // getDimension returns pixels as a float, and toInt truncates it, e.g. 8.75 px becomes
            // 8.
            val verticalSpaceHeight = view.context.resources.getDimension(R.dimen.rv_item_decorator_width_8).toInt()
            view.addItemDecoration(MarginItemDecorator(verticalSpaceHeight))
        } else {
            val verticalSpaceHeight = view.context.resources.getDimension(R.dimen.rv_item_decorator_width_4).toInt()
            view.addItemDecoration(MarginItemDecorator(verticalSpaceHeight))
        }
    }
}

fun setImageUrlOrUri(view: SimpleDraweeView, url: String?, uri: Uri?) {
    // A non-empty url wins; a null or empty url falls back to the uri, and Uri.EMPTY leaves the
    // current image as it is.
    if (!TextUtils.isEmpty(url)) {
        view.setImageURI(url)
    } else if (Uri.EMPTY != uri) {
        view.setImageURI(uri!!.toString())
    }
}

/**
 * Throws NullPointerException when the field holds null.
 */
fun <T> ObservableField<T>.getNonNull(): T = get()!!

fun setAmountText(view: TextView, amount: String?) {
    // The amount is put into the amount_format string, and the result replaces the whole text.
    view.text = view.context.getString(R.string.amount_format, amount)
}

@BindingAdapter("spinnerPosition")
fun setSpinnerSelection(spinner: Spinner, position: Int){
    // A negative position means nothing is selected, and the spinner is left as it is.
    if (position > -1 ) {
            spinner.setSelection(position)
    }
}

@BindingAdapter("enableSnap", "snapListener")
fun snapHelperCentralized(view: RecyclerView, enableSnap: Boolean?, listener: SnapCallback?) {
    if (enableSnap != null
            && enableSnap) {
        // A new PagedSnapHelper is made on each call with the flag set; a null listener is stored
        // as null.
        val snapHelper = PagedSnapHelper()
        snapHelper.snapListener = listener
        snapHelper.attachToRecyclerView(view)
    }
}

fun setNestedScrolling(view: RecyclerView?, enabled: Boolean?) {
    // A null flag disables nested scrolling, and a null view is ignored.
    view?.isNestedScrollingEnabled = enabled != null && enabled
}

fun clearText(text: EditText, clear: Boolean) {
    if (clear) {
        // A false flag keeps the typed text.
        text.setText("")
    }
}

@BindingAdapter("setTextWatcher", "setMaxLen", "onTextChanged")
fun addTextWatcher(text: EditText,
                   maxLen: Int,
                   listener: FieldFilledListener?) {
    // Each call adds one more AutoFocusTextWatcher, built from the field, the maximum length and
    // the listener; earlier watchers stay on the field.
    text.addTextChangedListener(AutoFocusTextWatcher(text, maxLen, listener))
}

@BindingAdapter("position", "selected")
fun updateSeg(button: Button, position: Int, selected: Int) {
    // For example, position 1 with selected 1 gets white text and bg_left_selected; with selected
    // 2 it gets pink text and bg_left_unselected.
    if (position == selected) {
        button.setTextColor(Color.WHITE)
        // Only positions 0 to 2 have backgrounds; any other position changes just the text colour.
        when (position) {
            0 -> button.background =
                button.context.getDrawable(R.drawable.bg_center_selected)
            1 -> button.background =
                button.context.getDrawable(R.drawable.bg_left_selected)
            2 -> button.background =
                button.context.getDrawable(R.drawable.bg_right_selected)
        }
    } else {
        button.setTextColor(ContextCompat.getColor(button.context, R.color.dormevia_pink))
        when (position) {
            0 -> button.background =
                button.context.getDrawable(R.drawable.bg_center_unselected)
            1 -> button.background =
                button.context.getDrawable(R.drawable.bg_left_unselected)
            2 -> button.background =
                button.context.getDrawable(R.drawable.bg_right_unselected)
        }
    }
}

@BindingAdapter(value = ["bindSpinnerSelectionListener"], requireAll = false)
fun bindSpinnerSelectionListener(spinner: Spinner,
                                 item: BaseItemBinding?) {

    // Any other binding type, or null, leaves the current listener in place.
    when (item) {
        is VerificationPersonStep2Binding -> {
             // The new listener gets both the step's item and the spinner it is set on.
             spinner.onItemSelectedListener = PersonCountrySpinnerListener(item, spinner)
        }
        is VerificationCompanyStep2Binding -> {
            spinner.onItemSelectedListener = CompanyCountrySpinnerListener(item, spinner)
        }
    }
}

@BindingAdapter("backgroundPos1", "backgroundPos2", "backgroundPos3")
fun setTabBackgrounds(tabLayout: TabLayout, tabBackgroundFirstDrawable: Drawable, tabBackgroundMiddleDrawable: Drawable, tabBackgroundLastDrawable: Drawable) {
    val tabsCount = tabLayout.tabCount
    for (i in 0 until tabsCount) {
        // The tabs are children of the TabLayout's first child, not of the TabLayout itself.
        val child = tabLayout.getChildAt(0) as ViewGroup
        val tab = child.getChildAt(i)

        // Index 0 is matched first, so a single tab gets the first drawable.
        val drawable = when (i) {
            0 -> {
                tabBackgroundFirstDrawable
            }
            // For example, three tabs get the first drawable, a copy of the middle one and the
            // last; two tabs get first and last, with no middle copy.
            tabLayout.tabCount - 1 -> {
                tabBackgroundLastDrawable
            }
            else -> {
                // Each middle tab gets its own copy so they do not share drawable state. When
                // constantState is null, the background is cleared.
                tabBackgroundMiddleDrawable.constantState?.newDrawable()
            }
        }
        tab.background = drawable
    }
}

fun setImageTint(view: AppCompatImageView, color: Int) {
    view.drawable.setTint(color)
}

/**
 * A false flag adds nothing, so the callback is never told of edits to that field.
 */
fun addConditionalTextWatcher(text: EditText, enabled: Boolean, callback: TextChangeCallback) {
    if (enabled) {
        text.addTextChangedListener(CallbackTextWatcher(callback))
    }
}

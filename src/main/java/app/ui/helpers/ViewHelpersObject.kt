@file:JvmName("ViewHelpersKt")
@file:JvmMultifileClass

package app.ui.helpers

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
    @JvmStatic
    fun <T> getNonNull(field: ObservableField<T>): T = field.getNonNull()

    @JvmStatic
    fun <T> get(field: ObservableField<T>): T = field.getNonNull()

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

    @JvmStatic
    fun setNestedScrollingEnabled(view: RecyclerView?, enabled: Boolean?) = setNestedScrolling(view, enabled)

    @JvmStatic
    fun setNestedScrollingIfNotNull(view: RecyclerView?, enabled: Boolean?) = setNestedScrolling(view, enabled)

    @JvmStatic
    fun clearTextIf(text: EditText, clear: Boolean) = clearText(text, clear)

    @JvmStatic
    fun attachSnapHelper(view: RecyclerView, enableSnap: Boolean?, listener: SnapCallback?) =
        snapHelperCentralized(view, enableSnap, listener)
}

@BindingAdapter("enableMarginDecorations", "smallMargins")
fun enableMarginDecorations(view: RecyclerView, enableMarginDecoration: Boolean?, smallMargins: Boolean){
    // A null flag counts as false.
    if (enableMarginDecoration != null
            && enableMarginDecoration) {

        if (smallMargins) {
            val verticalSpaceHeight = view.context.resources.getDimension(R.dimen.rv_item_decorator_width_8).toInt()
            view.addItemDecoration(MarginItemDecorator(verticalSpaceHeight))
        } else {
            val verticalSpaceHeight = view.context.resources.getDimension(R.dimen.rv_item_decorator_width_4).toInt()
            view.addItemDecoration(MarginItemDecorator(verticalSpaceHeight))
        }
    }
}

fun setImageUrlOrUri(view: SimpleDraweeView, url: String?, uri: Uri?) {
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
        text.setText("")
    }
}

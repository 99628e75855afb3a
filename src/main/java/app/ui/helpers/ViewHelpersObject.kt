@file:JvmName("ViewHelpersKt")
@file:JvmMultifileClass

package app.ui.helpers

import android.net.Uri
import android.text.TextUtils
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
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

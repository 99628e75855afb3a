/*
 * Builds an HTML iframe snippet that embeds a fundraising widget, using observable view state. The
 * layout and button styles pick a widget style number for the URL path. The width option picks
 * either fixed iframe dimensions or a responsive wrapper. setWidth stores a choice and rebuilds
 * the snippet at once, but a change to layoutStyle or buttonStyle reaches embedCode only after
 * updateEmbedCode runs. ProgressUpdater writes the progress fields.
 */
package e.a.a.chipin

import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import app.base.BaseViewModel
import pl.dormevia.api.model.chipin.ChipinData

class ChipinViewModel2 : BaseViewModel() {

    /**
     * Must hold a value before updateEmbedCode runs, because its id is read with !! and a null
     * throws NullPointerException.
     */
    val chipinData = ObservableField<ChipinData>()
    val layoutStyle = ObservableField(1)
    val widgetWidth = ObservableField(1)
    val buttonStyle = ObservableField(1)
    val embedCode = ObservableField("")
    val progressPercent = ObservableFloat()
    val balanceRatio = ObservableDouble()
    val progressText = ObservableField("")

    /**
     * Rebuilds embedCode from the current choices. For example, layoutStyle 2, buttonStyle 1 and
     * widgetWidth 1 give a 300 by 419 iframe whose URL ends in /widget/14.
     */
    fun updateEmbedCode() {
        // Stays 0 when either style is outside 1 and 2, and the URL then ends in /widget/0.
        var bStyle = 0

        if (layoutStyle.get() != null && layoutStyle.get() == 1) {
            if (buttonStyle.get() != null && buttonStyle.get() == 1) {
                bStyle = 13
            } else if (buttonStyle.get() != null && buttonStyle.get() == 2) {
                bStyle = 23
            }
        } else if (layoutStyle.get() != null && layoutStyle.get() == 2) {
            if (buttonStyle.get() != null && buttonStyle.get() == 1) {
                bStyle = 14
            } else if (buttonStyle.get() != null && buttonStyle.get() == 2) {
                bStyle = 24
            }
        }

        var codeWidth = 0
        var codeHeight = 0
        // Option 1 gives 300 by 419 and option 0 gives 400 by 435. Any other value except 2 leaves
        // both sizes at 0.
        if (widgetWidth.get() != null && widgetWidth.get() == 1) {
            codeWidth = 300
            codeHeight = 419
        } else if (widgetWidth.get() != null && widgetWidth.get() == 0) {
            codeWidth = 400
            codeHeight = 435
        } else if (widgetWidth.get() != null && widgetWidth.get() == 2) {
            // Option 2 wraps the iframe in a div whose bottom padding is 92% of its width, so the
            // frame scales with the page. The early return keeps the fixed-size snippet below from
            // overwriting it.
            embedCode.set("<div style=\"position: relative;padding-bottom: 92%;height: 0;overflow: hidden;\">" +
                    "<iframe style=\"position: absolute;top:0;left: 0;width: 100%;height: 100%;\" " +
                    "width=\"445\" height=\"411\" " +
                    "src=\"https://fundraiser.example/" + chipinData.get()!!.id + "/widget/" + bStyle + "\" " +
                    "frameborder=\"0\" scrolling=\"no\"></iframe></div>")
            return
        }
        embedCode.set("<iframe width=\"$codeWidth\" height=\"$codeHeight\" src=\"https://fundraiser.example/" + chipinData.get()!!.id + "/widget/$bStyle\" frameborder=\"0\" scrolling=\"no\"></iframe>")
    }

    fun setWidth(idx: Int) {
        widgetWidth.set(idx)
        updateEmbedCode()
    }
}

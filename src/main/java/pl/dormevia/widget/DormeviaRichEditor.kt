/*
 * Extends the rich text editor with video embedding and HTML clean-up. insertVideo first inserts a
 * marker image into the document. It then turns a YouTube or Vimeo link into an embed URL. After a
 * 120 ms delay it rewrites the editor HTML, swapping the marker tag for an iframe. Reading html
 * goes through the editor's getter, and assigning it goes through the overridden setHtml, so the
 * rewritten content is also normalized.
 */
package pl.dormevia.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import jp.wasabeef.richeditor.RichEditor

class DormeviaRichEditor : RichEditor {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    // Inserts a placeholder image first, then swaps it for an embedded video iframe once the HTML is updated.
    fun insertVideo(videoUrl: String) {
        insertImage("https://toremove.com/toremove", "toRemove")
        // Accumulates the embed URL; it stays empty when the link matches neither YouTube nor
        // Vimeo, and the marker then becomes an iframe with an empty src.
        var youtubeIdOrVideoLink = ""
        when {
            videoUrl.contains("youtube.com") || videoUrl.contains("youtu.be") -> {
                youtubeIdOrVideoLink += "https://www.youtube.com/embed/"
                when {
                    // For short links the id is whatever follows the host, e.g. youtu.be/abc123
                    // gives youtube.com/embed/abc123.
                    videoUrl.contains("youtu.be") -> youtubeIdOrVideoLink += videoUrl.split("youtu.be/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                    // This branch must come before the plain watch?v= one, which would keep the
                    // suffix; e.g. youtube.com/watch?v=abc&feature=related yields abc.
                    videoUrl.contains("youtube.com/watch?v=") && videoUrl.contains("&feature=related") -> youtubeIdOrVideoLink +=
                        videoUrl.split("youtube.com/watch\\?v=".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[1].split("&feature=related".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0]
                    videoUrl.contains("youtube.com/watch?v=") -> youtubeIdOrVideoLink +=
                        videoUrl.split("youtube.com/watch\\?v=".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[1]
                    // For embed links, takes the text after &v= when present, otherwise everything
                    // after embed/.
                    videoUrl.contains("www.youtube.com/embed/") -> youtubeIdOrVideoLink +=
                        videoUrl.substringAfter("&v=", videoUrl.substringAfter("www.youtube.com/embed/"))
                    else -> youtubeIdOrVideoLink += videoUrl.split("youtube.com/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                }
                youtubeIdOrVideoLink += "?showinfo=0"
            }

            videoUrl.contains("vimeo.com") -> {
                youtubeIdOrVideoLink += "https://player.vimeo.com/video/"
                when {
                    // Player links keep the text after video/, e.g. player.vimeo.com/video/123
                    // gives video/123; other links keep what follows vimeo.com/.
                    videoUrl.contains("player.vimeo.com/video") -> youtubeIdOrVideoLink += videoUrl.split("video/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                    else -> youtubeIdOrVideoLink += videoUrl.split("vimeo.com/".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                }
            }
        }

        // Escapes quotes and angle brackets so the URL can sit inside the src="..." attribute.
        val encodedVideoLink = TextUtils.htmlEncode(youtubeIdOrVideoLink)
        // Runs 120 ms later on the view's message queue, giving the insertImage call that time to
        // reach the HTML read back through html.
        postDelayed({
            // Each replace handles one spelling of the marker tag: with or without a space before
            // the close, self-closing or not; a form not listed stays an image.
            var htmlText = html.replace("<img src=\"https://toremove.com/toremove\" alt=\"toRemove\" />", "<iframe class=\"ql-video\" frameborder=\"0\" allowfullscreen=\"\" src=\"" + encodedVideoLink +
                    "\"></iframe>")
            htmlText = htmlText.replace("<img src=\"https://toremove.com/toremove\" alt=\"toRemove\"/>", "<iframe class=\"ql-video\" frameborder=\"0\" allowfullscreen=\"\" src=\"" + encodedVideoLink +
                    "\"></iframe>")
            htmlText = htmlText.replace("<img src=\"https://toremove.com/toremove\" alt=\"toRemove\" >", "<iframe class=\"ql-video\" frameborder=\"0\" allowfullscreen=\"\" src=\"" + encodedVideoLink +
                    "\"></iframe>")
            htmlText = htmlText.replace("<img src=\"https://toremove.com/toremove\" alt=\"toRemove\">", "<iframe class=\"ql-video\" frameborder=\"0\" allowfullscreen=\"\" src=\"" + encodedVideoLink +
                    "\"></iframe>")
            // Assigning html calls setHtml below, so the iframe content passes through the same
            // rewriting.
            html = htmlText
        }, 120)
    }


    /**
     * Adds width 100% and a max-width of the current measured width in pixels (0 before layout) to
     * every img tag, turns data-src into src and strips all backslashes; null contents stay null.
     */
    override fun setHtml(contents: String?) {
        val newContents = contents?.replace("<img", "<img width=\"100%\" max-width=\"$measuredWidth\"")
            ?.replace("data-src=", "src=")
            ?.replace("\\", "")
        super.setHtml(newContents)
    }
}

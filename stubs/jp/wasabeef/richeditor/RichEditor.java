// Stand-in for jp.wasabeef.richeditor.RichEditor (richeditor-android, not served here). The library edits
// HTML in a WebView through JavaScript; this plain stand-in edits the HTML source as text: the toolbar
// actions wrap the selection in tags or insert them at the cursor, undo/redo step through the edits, and
// every change of the content reaches the OnTextChangeListener with the current HTML.
package jp.wasabeef.richeditor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

public class RichEditor extends AppCompatEditText {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private final List<String> history = new ArrayList<>();
    private int historyIndex = -1;
    private boolean restoring;
    private OnTextChangeListener textChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        history.add("");
        historyIndex = 0;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String html = s.toString();
                if (!restoring && !html.equals(history.get(historyIndex))) {
                    while (history.size() > historyIndex + 1) {
                        history.remove(history.size() - 1);
                    }
                    history.add(html);
                    historyIndex++;
                }
                if (textChangeListener != null) {
                    textChangeListener.onTextChange(html);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setHtml(String contents) {
        setText(contents == null ? "" : contents);
    }

    public String getHtml() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }

    public void setEditorFontColor(int color) {
        setTextColor(color);
    }

    public void setEditorFontSize(int px) {
        // The size is taken in density-independent units, while the library passes the number to
        // the page's CSS as pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, px);
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void setInputEnabled(Boolean inputEnabled) {
        setEnabled(inputEnabled);
        setFocusable(inputEnabled);
        setFocusableInTouchMode(inputEnabled);
    }

    public void undo() {
        if (historyIndex > 0) {
            historyIndex--;
            restore();
        }
    }

    public void redo() {
        if (historyIndex < history.size() - 1) {
            historyIndex++;
            restore();
        }
    }

    private void restore() {
        restoring = true;
        setText(history.get(historyIndex));
        restoring = false;
        setSelection(length());
    }

    /**
     * Each call adds the tags around the selection again, so bold applied twice nests two sets of
     * b tags rather than turning bold off, as the library's editing command does.
     */
    public void setBold() {
        wrapSelection("<b>", "</b>");
    }

    public void setItalic() {
        wrapSelection("<i>", "</i>");
    }

    public void setAlignLeft() {
        wrapSelection("<div style=\"text-align: left;\">", "</div>");
    }

    public void setAlignCenter() {
        wrapSelection("<div style=\"text-align: center;\">", "</div>");
    }

    public void setAlignRight() {
        wrapSelection("<div style=\"text-align: right;\">", "</div>");
    }

    public void insertImage(String url, String alt) {
        insertAtCursor("<img src=\"" + url + "\" alt=\"" + alt + "\" />");
    }

    public void insertLink(String href, String title) {
        insertAtCursor("<a href=\"" + href + "\">" + title + "</a>");
    }

    private void wrapSelection(String open, String close) {
        Editable text = getText();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        if (start < 0) {
            start = text.length();
            end = start;
        }
        text.insert(end, close);
        text.insert(start, open);
        setSelection(start + open.length(), end + open.length());
    }

    private void insertAtCursor(String html) {
        Editable text = getText();
        int position = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
        text.insert(position, html);
        setSelection(position + html.length());
    }
}

/*
 * Runs the one-time setup of the chipin screen after the recycler view's first global layout. It
 * finds the data binding that owns the list's first child and configures that binding's
 * description WebView. Then it reads the chipin id from the launch intent into the view model and
 * starts the load. Last, it unregisters itself so it runs only once.
 */
package app.chipin;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.databinding.ChipinActivityBinding;
import app.databinding.ContainerChipinBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;

public class WebViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChipinActivity activity;

    public WebViewLayoutListener(ChipinActivity chipinActivity) {
        this.activity = chipinActivity;
    }

    @Override
    public void onGlobalLayout() {
        ChipinActivity chipinActivity = this.activity;
        int state = ChipinActivity.INITIAL_STATE;
        // The first child is read only after layout, because before layout the layout manager may
        // hold no children.
        View view = ((ChipinActivityBinding) chipinActivity.getBinding()).recyclerView.getLayoutManager().getChildAt(0);
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        ViewDataBinding viewFindBinding;
        // walks up from the first list child to the view that owns its data binding
        while (true) {
            viewFindBinding = null;
            if (view == null) {
                break;
            }
            ViewDataBinding binding = DataBindingUtil.getBinding(view);
            if (binding != null) {
                viewFindBinding = binding;
                break;
            }
            Object tag = view.getTag();
            // Only String tags ending in "_0" that start with "layout" are checked as a possible
            // root layout tag.
            if (tag instanceof String) {
                String tagString = (String) tag;
                if (tagString.startsWith("layout") && tagString.endsWith("_0")) {
                    char nextChar = tagString.charAt(6);
                    int slashIndex = tagString.indexOf(47, 7);
                    int unboundRoot;
                    // If the character after "layout" is '/', the tag counts as a root only when
                    // no code-47 character follows from index 7. After '-', one such character is
                    // needed from index 7, and none may follow it.
                    if (nextChar == '/') {
                        if (slashIndex != -1) {
                            unboundRoot = 0;
                        } else {
                            unboundRoot = 1;
                        }
                    } else if (nextChar != '-' || slashIndex == -1) {
                        unboundRoot = 0;
                    } else {
                        slashIndex++;
                        if (tagString.indexOf(47, slashIndex) != -1) {
                            unboundRoot = 0;
                        } else {
                            unboundRoot = 1;
                        }
                    }
                    if (unboundRoot != 0) {
                        break;
                    }
                }
            }
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        // The found binding is cast to ContainerChipinBinding, so the first list child must come
        // from the container_chipin layout.
        WebView webView = ((ContainerChipinBinding) viewFindBinding).descriptionWeb;
        // ChipinWebViewClient hands every link to an outside app and re-lays out the view when a
        // page finishes.
        webView.setWebViewClient(new ChipinWebViewClient(chipinActivity, webView));
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(true);
        // Background color 0 is fully transparent, so the list behind the WebView shows through.
        webView.setBackgroundColor(0);
        // Long clicks are both consumed and turned off, and haptic feedback is off, so long
        // presses on the description have no effect.
        webView.setOnLongClickListener(ConsumeLongClickListener.instance);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
        ChipinViewModel chipinViewModel = (ChipinViewModel) chipinActivity.getViewModel();
        // The slug comes from the launch intent and is set before loading. The 404 fallback in
        // ChipinLoadErrorListener reads it from the view model.
        chipinViewModel.slug = chipinActivity.getIntent().getStringExtra("ChipinActivity:CHIPIN_ID_EXTRA");
        // After the load starts, the listener removes itself from the recycler view's observer, so
        // later layouts do not repeat this setup.
        chipinViewModel.loadChipin();
        ((ChipinActivityBinding) this.activity.getBinding()).recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}

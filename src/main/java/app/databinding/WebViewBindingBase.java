/*
 * Binds activity_webview, which exposes a single WebView, to a WithdrawBaseViewModel set through
 * the subclass's setViewModel. The static factories inflate or bind that layout through
 * ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import e.a.a.base.WithdrawBaseViewModel;
import pl.dormevia.R;

public abstract class WebViewBindingBase extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @Bindable
  public WithdrawBaseViewModel viewModel;

  public WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WithdrawBaseViewModel viewModel);

  @Nullable
  public WithdrawBaseViewModel getViewModel() {
    // Returns the viewModel field as is; it is null until assigned.
    return viewModel;
  }

  @NonNull
  public static WebViewBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards a null binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static WebViewBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root now or left to the caller.
    // When it is left to the caller, root only gives layout parameters.
    return (WebViewBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WebViewBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards to the two-argument form with a null component, which inflates without a parent and
    // without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static WebViewBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (WebViewBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, bindingComponent);
  }

  public static WebViewBindingBase bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WebViewBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast requires the view's layout binding to be a subclass of this type.
    return (WebViewBindingBase)bind(bindingComponent, view, R.layout.activity_webview);
  }
}

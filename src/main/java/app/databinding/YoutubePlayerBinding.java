/*
 * Holds the media views of item_chipin_media: a PlayerView, a WebView, a YouTubePlayerView and a
 * SimpleDraweeView. It also carries a bindable ChipinMediaBinding item and a ChipinViewModel.
 * Subclasses implement setItem and setViewModel, and the getters return the fields directly. The
 * static factories inflate or bind that layout through ViewDataBinding and cast the result to this
 * type.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import pl.dormevia.R;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.model.chipinedit.ChipinMediaBinding;

public abstract class YoutubePlayerBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  @NonNull
  public final SimpleDraweeView imageView;

  @Bindable
  public ChipinMediaBinding item;

  @Bindable
  public ChipinViewModel viewModel;

  public YoutubePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView, WebView webView, YouTubePlayerView youTubePlayerView,
      SimpleDraweeView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each media view is stored as passed. All four fields are final, so the set of views cannot
    // change after construction.
    this.playerView = playerView;
    this.webView = webView;
    this.youTubePlayerView = youTubePlayerView;
    this.imageView = imageView;
  }

  public abstract void setItem(@Nullable ChipinMediaBinding item);

  @Nullable
  public ChipinMediaBinding getItem() {
    return item;
  }

  public abstract void setViewModel(@Nullable ChipinViewModel viewModel);

  @Nullable
  public ChipinViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static YoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Forwards with a null binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static YoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated root to root; false leaves adding it to the caller, with
    // root giving only layout parameters.
    return (YoutubePlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chipin_media, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static YoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, through the two-argument form.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static YoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (YoutubePlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chipin_media, null, false, bindingComponent);
  }

  public static YoutubePlayerBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static YoutubePlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the binding for an existing view. The view must come from item_chipin_media with a
    // subclass of this type, or the cast throws.
    return (YoutubePlayerBinding)bind(bindingComponent, view, R.layout.item_chipin_media);
  }
}

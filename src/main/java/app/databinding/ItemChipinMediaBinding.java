package app.databinding;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import pl.dormevia.api.model.chipin.Media;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.model.chipinedit.ChipinMediaBinding;

/**
 * Binds one media tile of the fundraiser carousel: the picture (or the video's thumbnail) while
 * item.showImage is set, and a Vimeo video's embedded player once the picture is hidden. The
 * YouTube and ExoPlayer views are shown and hidden by MediaBindingAdapter. Dirty bits: 0x1
 * item.showImage, 0x2 item, 0x4 view model, 0x8 full rebind.
 */
public class ItemChipinMediaBinding extends YoutubePlayerBinding {

    @NonNull
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1;

    public ItemChipinMediaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four views of the base, all found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    public ItemChipinMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is item.showImage.
        super(bindingComponent, root, 1
                , (PlayerView) bindings[1]
                , (WebView) bindings[2]
                , (YouTubePlayerView) bindings[3]
                , (SimpleDraweeView) bindings[4]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playerView.setTag(null);
        this.webView.setTag(null);
        this.youTubePlayerView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the item, 83 the view model; any other id is not bound here.
        if (36 == variableId) {
            setItem((ChipinMediaBinding) variable);
        } else if (83 == variableId) {
            setViewModel((ChipinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ChipinMediaBinding Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChipinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChipinMediaBinding item = this.item;
        Media media = item != null ? item.getMedia() : null;
        String imageUrl = null;
        boolean vimeo = false;
        boolean showImage = false;

        // 0xb: showImage, the item or a full rebind.
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableBoolean itemShowImage = item != null ? item.getShowImage() : null;
            // Slot 0 follows the current item's flag; no item unregisters it.
            updateRegistration(0, itemShowImage);
            showImage = itemShowImage != null && itemShowImage.get();
            if (media != null) {
                // A video shows its thumbnail, a picture its own address.
                imageUrl = media.getType() == Media.MediaType.Video ? media.getThumbnailUrl() : media.getUrl();
                vimeo = media.getType() == Media.MediaType.Video && "vimeo".equals(media.getService());
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.imageView.setImageURI(imageUrl == null ? null : Uri.parse(imageUrl));
            this.imageView.setVisibility(showImage ? View.VISIBLE : View.GONE);
            // The embedded Vimeo page stays hidden until the picture gives way to it.
            this.webView.setVisibility(vimeo && !showImage ? View.VISIBLE : View.GONE);
        }
    }
}

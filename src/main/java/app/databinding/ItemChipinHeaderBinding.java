/*
 * Binds the item_chipin_header layout. It exposes its single TextView as headerTitle and keeps a
 * nullable ChipinHeaderBinding item that a concrete subclass sets through setItemChipinsHeader.
 * The static bind and inflate overloads all pass R.layout.item_chipin_header to ViewDataBinding's
 * bind or inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import pl.dormevia.R;
import pl.dormevia.model.ChipinHeaderBinding;

public abstract class ItemChipinHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerTitle;

    /**
     * Returned as is by getItemChipinsHeader and may be null.
     */
    @Nullable
    public ChipinHeaderBinding itemChipinsHeader;

    /**
     * Stores the only view the layout hands over; no included bindings need registering.
     */
    public ItemChipinHeaderBinding(@NonNull Object component, @NonNull View view, int index, @NonNull TextView textView) {
        super(component, view, index);
        headerTitle = textView;
    }

    @NonNull
    public static ItemChipinHeaderBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ItemChipinHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachParent, null);
    }

    @Nullable
    public ChipinHeaderBinding getItemChipinsHeader() {
        return itemChipinsHeader;
    }

    /**
     * getItemChipinsHeader reads the public itemChipinsHeader field, so an implementation has to
     * store the value there.
     */
    public abstract void setItemChipinsHeader(@Nullable ChipinHeaderBinding header);

    @NonNull
    @Deprecated
    public static ItemChipinHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view built from item_chipin_header, since the layout id
        // decides which binding class is created.
        return (ItemChipinHeaderBinding) bind(component, view, R.layout.item_chipin_header);
    }

    @NonNull
    @Deprecated
    public static ItemChipinHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachParent, @Nullable Object component) {
        return (ItemChipinHeaderBinding) inflateInternal(inflater, R.layout.item_chipin_header, parent, attachParent, component);
    }

    @NonNull
    public static ItemChipinHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attachment, as a list adapter would before handing the
        // root to its holder.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemChipinHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemChipinHeaderBinding) inflateInternal(inflater, R.layout.item_chipin_header, null, false, component);
    }
}

/*
 * Holds typed references to the views of the chipin edit screen and the view model bound to it,
 * and creates that binding from a layout inflater or attaches it to a view that already exists.
 * Every inflate and bind overload ends in the library's inflateInternal or bind, with the layout
 * fixed to activity_chipin_edit; the short overloads supply the default binding component. The
 * constructor receives the views by position and stores some of them under field names of its own.
 * It also links the two included layouts to this binding. The concrete subclass implements
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chipin.edit.ChipinEditViewModel;

import com.flipboard.bottomsheet.BottomSheetLayout;

import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;
import pl.dormevia.widget.DormeviaRichEditor;

public abstract class ChipinEditBinding extends ViewDataBinding {

    /**
     * The bound view model. getViewModel returns it unchanged, and it stays null until a
     * setViewModel implementation stores one.
     */
    @Bindable
    public ChipinEditViewModel mViewModel;

    @NonNull
    public final TextView addRewardButton;

    @NonNull
    public final BottomSheetLayout bottomSheet;

    @NonNull
    public final TextView turnOffButton;

    @NonNull
    public final DormeviaRichEditor descriptionEditor;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final DormeviaRecyclerView htmlActionsRecycler;

    @NonNull
    public final LoadingItemBinding loadingLayout;

    @NonNull
    public final EditText perPersonInput;

    @NonNull
    public final DormeviaRecyclerView mediaRecycler;

    @NonNull
    public final CheckBox awardsAfterEndCheckBox;

    @NonNull
    public final DormeviaRecyclerView rewardsRecycler;

    @NonNull
    public final EditText subjectInput;

    @NonNull
    public final EditText targetInput;

    @NonNull
    public final ToolbarOldBinding toolbarLayout;

    @NonNull
    public final CheckBox indexableCheckBox;

    public ChipinEditBinding(Object bindingComponent, View root, int localFieldCount
            , TextView balanceView
            , BottomSheetLayout bottomSheet
            , TextView earTag
            , RelativeLayout buttonsLayout
            , TextView subtitleView
            , TextView descriptionTag
            , DormeviaRichEditor descriptionEditor
            , FrameLayout contentFrame
            , DormeviaRecyclerView paymentsRecycler
            , RelativeLayout payRootButton
            , TextView payText
            , LoadingItemBinding chipinInfo
            , RelativeLayout nameLayout
            , EditText nameInput
            , TextView itemTag
            , DormeviaRecyclerView itemsRecycler
            , CheckBox agreeCheckBox
            , TextView agreeText
            , TextView rewardsTag
            , DormeviaRecyclerView rewardsRecycler
            , View rewardsStrike
            , View rewardsDotted
            , EditText amountInput
            , TextView amountTag
            , EditText messageInput
            , TextView messageTag
            , ToolbarOldBinding toolbar
            , TextView notifyText
            , CheckBox notifyCheckBox
            , TextView scrollView
    ) {
        // Parameters are matched to fields by the assignments below, not by name. For example, the
        // view passed as balanceView becomes addRewardButton and the one passed as subtitleView
        // becomes turnOffButton. Changing the argument order at the caller therefore changes which
        // view each field holds.
        super(bindingComponent, root, localFieldCount);
        this.addRewardButton = balanceView;
        this.bottomSheet = bottomSheet;
        this.turnOffButton = subtitleView;
        this.descriptionEditor = descriptionEditor;
        this.contentFrame = contentFrame;
        this.htmlActionsRecycler = paymentsRecycler;
        this.loadingLayout = chipinInfo;
        // Registers the included loading layout's binding as contained in this one, so the library
        // handles its rebinds through this binding.
        setContainedBinding(this.loadingLayout);
        this.perPersonInput = nameInput;
        this.mediaRecycler = itemsRecycler;
        this.awardsAfterEndCheckBox = agreeCheckBox;
        this.rewardsRecycler = rewardsRecycler;
        this.subjectInput = amountInput;
        this.targetInput = messageInput;
        this.toolbarLayout = toolbar;
        // The toolbar include gets the same containment, so the toolbar updates together with this
        // screen's binding.
        setContainedBinding(this.toolbarLayout);
        this.indexableCheckBox = notifyCheckBox;
    }

    /**
     * Implemented by the concrete subclass. getViewModel only reads back the field that
     * implementation keeps.
     */
    public abstract void setViewModel(@Nullable ChipinEditViewModel viewModel);

    @Nullable
    public ChipinEditViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChipinEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChipinEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChipinEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view returned here is never attached to a parent.
        return ViewDataBinding.<ChipinEditBinding>inflateInternal(inflater, R.layout.activity_chipin_edit, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ChipinEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChipinEditBinding>inflateInternal(inflater, R.layout.activity_chipin_edit, root, attachToRoot, component);
    }

    /**
     * Binds a view that was already inflated from activity_chipin_edit. The cast in the overload
     * below relies on the library returning this type for that layout.
     */
    public static ChipinEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChipinEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChipinEditBinding) bind(component, view, R.layout.activity_chipin_edit);
    }
}

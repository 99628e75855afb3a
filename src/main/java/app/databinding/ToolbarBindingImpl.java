/*
 * Drives a toolbar from six variables: back and close flags, a middle title, a big title, a
 * subtitle and a BaseViewModel. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose input bits are set. It chooses visibilities so that at most one title and
 * at most one button show. The view model is observed as local field 0 and is read only when a
 * back or close click arrives through the ClickAdapter listeners built in the constructor.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import app.base.BaseViewModel;
import app.binding.FormViewsKt;
import app.ui.callback.ClickAdapter;
import pl.dormevia.R;

public class ToolbarBindingImpl extends ToolbarOldBinding implements ClickAdapter.ClickCallback {

    /**
     * Only the Toolbar is found by id, landing in slot 7 of the 8 slots mapBindings fills; slots 0
     * to 6 are the other views cast in the constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 7);
    }

    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView closeButton;
    public final View.OnClickListener backListener;
    public final View.OnClickListener closeListener;
    /**
     * Bit meanings: 0x1 viewModel, 0x2 allowBack, 0x4 titleMiddle, 0x8 allowClose, 0x10 titleBig,
     * 0x20 subtitle, 0x40 full invalidate. Bits from 0x80 up are only ever set on the local copy
     * inside executeBindings.
     */
    public long mDirtyFlags = -1;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the view model registered in setViewModel; the
        // five views after it go to the parent's fields by position.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (Toolbar) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.appBar = (AppBarLayout) bindings[0];
        // Clears the tags on the mapped views once mapBindings has used them; setRootTag then
        // links root back to this binding.
        this.appBar.setTag(null);
        this.backButton = (AppCompatImageView) bindings[2];
        this.backButton.setTag(null);
        this.closeButton = (AppCompatImageView) bindings[3];
        this.closeButton.setTag(null);
        this.rootView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleBigView.setTag(null);
        this.titleMiddleView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the back and close cases in _internalCallbackOnClick.
        this.backListener = new ClickAdapter(this, 1);
        this.closeListener = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every mask executeBindings tests (0x4a, 0x54, 0x50, 0x60,
                // 0x44), so the next pass refreshes every view and attaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter sends to notifyPropertyChanged, and an unknown id returns
        // false. A null for id 3 or 4 throws NullPointerException when unboxed to boolean.
        if (3 == variableId) {
            setAllowBack((boolean) variable);
        }
        else if (79 == variableId) {
            setTitleMiddle((String) variable);
        }
        else if (4 == variableId) {
            setAllowClose((boolean) variable);
        }
        else if (78 == variableId) {
            setTitleBig((String) variable);
        }
        else if (75 == variableId) {
            setSubtitle((String) variable);
        }
        else if (83 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this pattern: store the value, set its one bit under the lock, notify
     * observers of the property id, request a rebind. Bits from several setters accumulate until
     * one executeBindings pass consumes them.
     */
    @Override
    public void setAllowBack(boolean allowBack) {
        this.mAllowBack = allowBack;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTitleMiddle(@Nullable String titleMiddle) {
        this.mTitleMiddle = titleMiddle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setAllowClose(boolean allowClose) {
        this.mAllowClose = allowClose;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTitleBig(@Nullable String titleBig) {
        this.mTitleBig = titleBig;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseViewModel viewModel) {
        // Observes the new view model as local field 0, replacing any earlier registration, so its
        // change notices arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseViewModel) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeViewModel(BaseViewModel viewModel, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other property change on the view model returns false
        // and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of having them wiped.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean allowBack = this.mAllowBack;
        String titleMiddle = this.mTitleMiddle;
        boolean allowClose = this.mAllowClose;
        String titleBig = this.mTitleBig;
        String subtitle = this.mSubtitle;

        // Branch outcomes are recorded as high bits on the local copy; later steps read 0x100000,
        // 0x1000000, 0x4000 and 0x400000 back. Example: allowBack true with bit 0x2 set adds
        // 0x100000.
        if ((dirtyFlags & 0x4aL) != 0) {
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (allowBack) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (allowClose) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
        }

        boolean titleMiddleNotNull = false;
        boolean titleBigNotNull = false;
        float bigSpacing = 0f;
        // Runs when either title changed or on a full invalidate, turning their null checks into
        // bits for the visibility step.
        if ((dirtyFlags & 0x54L) != 0) {
                titleMiddleNotNull = titleMiddle != null;
                titleBigNotNull = titleBig != null;
                if ((dirtyFlags & 0x54L) != 0) {
                    if (titleMiddleNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if (titleBigNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    if (titleBigNotNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    // The spacing depends only on titleBig being non-null, not on the big title
                    // being shown, so with both titles set the big title is hidden yet the app bar
                    // still gets toolbar_big_spacing.
                    bigSpacing = titleBigNotNull ? appBar.getResources().getDimension(R.dimen.toolbar_big_spacing) : 0f;
                }
        }

        int subtitleVisibility = 0;
        if ((dirtyFlags & 0x60L) != 0) {
                boolean subtitleNotNull = subtitle != null;
                if ((dirtyFlags & 0x60L) != 0) {
                    if (subtitleNotNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            // A null subtitle hides both subtitleView and rootView; an empty string still counts
            // as present and shows them.
            subtitleVisibility = subtitleNotNull ? View.VISIBLE : View.GONE;
        }

        // Only one title is shown: the middle one without a big one, the big one without a middle one
        boolean showTitleMiddle = (dirtyFlags & 0x4000L) != 0 && titleBig == null;
        // Only one button is shown: back without close, close without back
        boolean showBack = (dirtyFlags & 0x100000L) != 0 && !allowClose;
        boolean showClose = (dirtyFlags & 0x1000000L) != 0 && !allowBack;
        boolean showTitleBig = (dirtyFlags & 0x400000L) != 0 && titleMiddle == null;

        int titleMiddleVisibility = 0;
        int titleBigVisibility = 0;
        // Net rule: middle shows only when titleMiddle is non-null and titleBig null, and big only
        // when titleBig is non-null and titleMiddle null. Example: titleMiddle "Edit" with
        // titleBig null gives middle VISIBLE and big GONE; with both set, both are GONE.
        if ((dirtyFlags & 0x54L) != 0) {
                if (!titleMiddleNotNull) {
                    showTitleMiddle = false;
                }
                if (!titleBigNotNull) {
                    showTitleBig = false;
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    if (showTitleMiddle) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    if (showTitleBig) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            titleMiddleVisibility = showTitleMiddle ? View.VISIBLE : View.GONE;
            titleBigVisibility = showTitleBig ? View.VISIBLE : View.GONE;
        }

        int backVisibility = 0;
        int closeVisibility = 0;
        // Buttons follow the same rule: allowBack true with allowClose false shows back and hides
        // close, while both true or both false hides both.
        if ((dirtyFlags & 0x4aL) != 0) {
                if (!allowBack) {
                    showBack = false;
                }
                if (!allowClose) {
                    showClose = false;
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (showBack) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (showClose) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            backVisibility = showBack ? View.VISIBLE : View.GONE;
            closeVisibility = showClose ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x50L) != 0) {
            // bigSpacing, which is 0 without a big title, is handed to FormViewsKt for the app
            // bar's top and bottom margins.
            FormViewsKt.setTopMargin(this.appBar, bigSpacing);
            FormViewsKt.setBottomMargin(this.appBar, bigSpacing);
            TextViewBindingAdapter.setText(this.titleBigView, titleBig);
        }
        // Runs only on a full invalidate, so listeners are attached on the first pass after
        // construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backButton.setOnClickListener(backListener);
            this.closeButton.setOnClickListener(closeListener);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.backButton.setVisibility(backVisibility);
            this.closeButton.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.rootView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.titleBigView.setVisibility(titleBigVisibility);
            this.titleMiddleView.setVisibility(titleMiddleVisibility);
        }
        // Middle title text is updated whenever titleMiddle changes, even while that view stays
        // hidden.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.titleMiddleView, titleMiddle);
        }
    }

    // Both the back and the close button go back
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // sourceId 1 comes from backListener and 2 from closeListener; with no view model set, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                BaseViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onBackClick(view);
                }
                break;
            }
            case 2: {
                BaseViewModel viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onBackClick(view);
                }
                break;
            }
        }
    }
}

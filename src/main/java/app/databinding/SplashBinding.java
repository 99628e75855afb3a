/*
 * Binds the splash screen's layout: the logo image comes from slot 1 of the mapped views and the
 * container from slot 0. The class keeps a view model reference and the usual dirty-flag
 * bookkeeping, but executeBindings only clears the flags. As a result, no view is updated from the
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.dormevia.R;
import pl.dormevia.feature.splash.SplashViewModel;

public class SplashBinding extends SplashActivityBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Only the logo has an id entry. mapBindings places it in slot 1 of a two-slot array, and
        // the constructor reads slot 0 as the container.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logo, 1);
    }
    // views
    @NonNull
    public final RelativeLayout logoContainer;

    public SplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }
    public SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.logoContainer = (RelativeLayout) bindings[0];
        this.logoContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules a pass, which only clears
        // them again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is accepted. Any other id returns false.
        if (83 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        // Only stores the model. It marks no flag, registers no observer and requests no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one handled. A whole-object change sets 0x1, and the next pass
        // simply clears it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SplashViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SplashViewModel ViewModel, int fieldId) {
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
        // Clears the flags under the same lock the handlers use. hasPendingBindings then returns
        // false until another change marks a flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

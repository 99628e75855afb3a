package cz.garberix.jakub.viewmodelbinding;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Keeps a screen's view model in the screen's androidx ViewModelStore, so the same instance comes
 * back after a configuration change, and is told it is destroyed when the store is cleared.
 */
public final class ViewModelHolder extends androidx.lifecycle.ViewModel {
    ViewModel viewModel;

    static ViewModelHolder of(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                return (T) new ViewModelHolder();
            }
        }).get(ViewModelHolder.class);
    }

    /**
     * The held view model, made from its class on first use; the flag tells whether it was new.
     */
    @SuppressWarnings("unchecked")
    <S extends ViewModel> S obtain(Class<S> viewModelClass, boolean[] created) {
        if (viewModel == null) {
            try {
                viewModel = viewModelClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Cannot create " + viewModelClass.getName(), e);
            }
            created[0] = true;
        }
        return (S) viewModel;
    }

    @Override
    protected void onCleared() {
        if (viewModel != null) {
            viewModel.onViewModelDestroyed();
        }
    }
}

/*
 * A single-method callback that receives a view model of the bound type T.
 */
package cz.garberix.jakub.viewmodelbinding;

public interface OnViewModelInitializedCallback<T extends ViewModel> {
    void onViewModelInitialized(T viewModel);
}

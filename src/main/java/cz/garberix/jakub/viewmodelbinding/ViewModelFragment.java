/*
 * Gives a fragment a view model that outlives configuration changes. onCreate obtains it from a
 * ViewModelHolder in the fragment's store and binds the fragment as its view, and each
 * onCreateView inflates a fresh binding. Because the view can be destroyed and rebuilt while the
 * fragment lives, creation and attachment are split across these callbacks. Lifecycle, activity
 * result and permission callbacks are forwarded to the view model.
 */
package cz.garberix.jakub.viewmodelbinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * The fragment form of {@link ViewModelActivity}: setupViewModel before super.onCreate; the view
 * model is made in onCreate and kept in the fragment's ViewModelStore; onCreateView inflates the
 * layout, sets BR.viewModel and BR.view, calls onViewModelInitialized, then onViewAttached.
 */
public abstract class ViewModelFragment<T extends ViewDataBinding, S extends ViewModel> extends Fragment
        implements ViewInterface<T, S>, OnViewModelInitializedCallback<S> {
    private int layoutId;
    private Class<S> viewModelClass;
    private T binding;
    private S viewModel;
    /**
     * Records whether onCreate made a new view model; the next onCreateView reads it and then
     * clears it.
     */
    private boolean created;
    private PermissionsManager permissionsManager;

    public void setupViewModel(int layoutId, Class<S> viewModelClass) {
        this.layoutId = layoutId;
        this.viewModelClass = viewModelClass;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewModelClass == null) {
            throw new IllegalStateException("setupViewModel() must be called before super.onCreate()");
        }
        // Built with the fragment, so requests go through fragment.requestPermissions and answers
        // arrive in this fragment's onRequestPermissionsResult.
        permissionsManager = new PermissionsManager(this);
        boolean[] made = {false};
        // The fragment is the store owner here, so the view model is scoped to this fragment
        // rather than to its activity.
        viewModel = ViewModelHolder.of(this).obtain(viewModelClass, made);
        viewModel.bindView(this, permissionsManager);
        created = made[0];
        if (created) {
            viewModel.onViewModelCreated();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setVariable(BR.viewModel, viewModel);
        binding.setVariable(BR.view, this);
        onViewModelInitialized(viewModel);
        viewModel.onViewAttached(created);
        // Cleared so that a view rebuilt later while the fragment lives reports
        // onViewAttached(false).
        created = false;
        return binding.getRoot();
    }

    @Override
    public void onViewModelInitialized(S viewModel) {
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        viewModel.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Detachment is final when the fragment is being removed or its activity is missing or
        // finishing. On a rotation none of these hold.
        viewModel.onViewDetached(isRemoving() || getActivity() == null || getActivity().isFinishing());
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public PermissionsManager getPermissionsManager() {
        return permissionsManager;
    }

    public S getViewModel() {
        return viewModel;
    }

    @Override
    public T getBinding() {
        return binding;
    }

    @Override
    public Bundle getBundle() {
        // Returns the fragment's arguments, which are null if none were set.
        return getArguments();
    }
}

/*
 * Gives an activity a view model that outlives configuration changes and forwards lifecycle,
 * activity results and permission answers to it. The view model comes from a ViewModelHolder in
 * the activity's store. The activity binds itself to the view model as its view and owns the
 * PermissionsManager that the view model hands out.
 */
package cz.garberix.jakub.viewmodelbinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * An activity whose content is the layout given to {@link #setupViewModel} (called before
 * super.onCreate), bound to a view model of the given class that survives configuration changes.
 * Order in onCreate: view model made, layout inflated with BR.viewModel and BR.view set,
 * onViewModelCreated (the first time; the binding is there), onViewModelInitialized, then onViewAttached.
 */
public abstract class ViewModelActivity<T extends ViewDataBinding, S extends ViewModel> extends AppCompatActivity
        implements ViewInterface<T, S>, OnViewModelInitializedCallback<S> {
    private int layoutId;
    private Class<S> viewModelClass;
    private T binding;
    private S viewModel;
    private PermissionsManager permissionsManager;

    public void setupViewModel(int layoutId, Class<S> viewModelClass) {
        this.layoutId = layoutId;
        this.viewModelClass = viewModelClass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs after super.onCreate, so a subclass must call setupViewModel before it
        // calls super.onCreate.
        if (viewModelClass == null) {
            throw new IllegalStateException("setupViewModel() must be called before super.onCreate()");
        }
        permissionsManager = new PermissionsManager(this);
        // A one-element array acts as an out-parameter; obtain sets it to true only when it makes
        // a new view model.
        boolean[] created = {false};
        viewModel = ViewModelHolder.of(this).obtain(viewModelClass, created);
        // The view model is bound before the layout is set, so every hook that follows can reach
        // the screen through it.
        viewModel.bindView(this, permissionsManager);
        binding = DataBindingUtil.setContentView(this, layoutId);
        binding.setVariable(BR.viewModel, viewModel);
        binding.setVariable(BR.view, this);
        if (created[0]) {
            viewModel.onViewModelCreated();
        }
        onViewModelInitialized(viewModel);
        // After a configuration change the holder returns the same instance, so this receives
        // false.
        viewModel.onViewAttached(created[0]);
    }

    @Override
    public void onViewModelInitialized(S viewModel) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        // The view model pauses before the activity does, the reverse of the order in onResume.
        viewModel.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // isFinishing is false when the activity is only recreated, for example on rotation, so
        // only a real exit gives a final detachment.
        viewModel.onViewDetached(isFinishing());
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, callbacks waiting in the PermissionsManager never receive their
        // answer.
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
        // Returns the intent's extras, which can be null when none were put.
        return getIntent().getExtras();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}

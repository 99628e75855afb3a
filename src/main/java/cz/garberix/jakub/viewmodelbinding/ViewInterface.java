/*
 * Abstracts a screen for its view model: it exposes the typed data binding, a Bundle, the Context
 * and the Activity, and lets callers start activities for a result, with or without options.
 */
package cz.garberix.jakub.viewmodelbinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public interface ViewInterface<T extends ViewDataBinding, S extends ViewModel> {
    T getBinding();

    Bundle getBundle();

    Context getContext();

    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);

    void startActivityForResult(Intent intent, int requestCode, Bundle options);
}

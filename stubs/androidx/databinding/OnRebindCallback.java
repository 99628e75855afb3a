// Stand-in for androidx.databinding.OnRebindCallback (data-binding runtime, not served here):
// told before and after a binding runs its executeBindings; onPreBind returning false cancels that run.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}

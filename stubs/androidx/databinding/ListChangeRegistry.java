// Stand-in for androidx.databinding.ListChangeRegistry (data-binding runtime, not served here):
// tells ObservableList callbacks what changed.
package androidx.databinding;

/**
 * Builds a new ListChanges for every ranged notification and keeps none, whereas the data-binding
 * library's registry reuses ListChanges objects from a pool.
 */
public class ListChangeRegistry extends CallbackRegistry<ObservableList.OnListChangedCallback,
        ObservableList, ListChangeRegistry.ListChanges> {
    private static final int ALL = 0, CHANGED = 1, INSERTED = 2, MOVED = 3, REMOVED = 4;

    private static final NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ListChanges> NOTIFIER =
            new NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ListChanges>() {
                @SuppressWarnings("unchecked")
                @Override
                public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender,
                        int kind, ListChanges changes) {
                    switch (kind) {
                        case CHANGED: callback.onItemRangeChanged(sender, changes.start, changes.count); break;
                        case INSERTED: callback.onItemRangeInserted(sender, changes.start, changes.count); break;
                        case MOVED: callback.onItemRangeMoved(sender, changes.start, changes.to, changes.count); break;
                        case REMOVED: callback.onItemRangeRemoved(sender, changes.start, changes.count); break;
                        default: callback.onChanged(sender); break;
                    }
                }
            };

    static final class ListChanges {
        final int start, count, to;

        ListChanges(int start, int count, int to) {
            this.start = start;
            this.count = count;
            this.to = to;
        }
    }

    public ListChangeRegistry() {
        super(NOTIFIER);
    }

    public void notifyChanged(ObservableList list) {
        notifyCallbacks(list, ALL, null);
    }

    public void notifyChanged(ObservableList list, int start, int count) {
        notifyCallbacks(list, CHANGED, new ListChanges(start, count, 0));
    }

    public void notifyInserted(ObservableList list, int start, int count) {
        notifyCallbacks(list, INSERTED, new ListChanges(start, count, 0));
    }

    public void notifyMoved(ObservableList list, int from, int to, int count) {
        notifyCallbacks(list, MOVED, new ListChanges(from, count, to));
    }

    public void notifyRemoved(ObservableList list, int start, int count) {
        notifyCallbacks(list, REMOVED, new ListChanges(start, count, 0));
    }
}

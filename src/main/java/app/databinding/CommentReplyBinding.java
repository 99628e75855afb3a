/*
 * Binds one comment-reply row. setItemReply and setViewModel set dirty bits and request a rebind;
 * executeBindings snapshots and clears them, fills the avatar, the author line and the HTML-parsed
 * reply text from the Comment, and hides bodyText unless the view model's commentsEnabled flag is
 * true. Bit 0x4 tracks the reply, 0x2 the view model, 0x1 its commentsEnabled field and 0x8 a full
 * invalidation. A click on bodyText puts the author's name into the comment text, finds the parent
 * comment in the view model's related list and opens the reply dialog. A long click on the root
 * offers a delete dialog to the reply's author or the chipin organizer.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Iterator;

import app.chipin.DeleteReplyClickListener;
import app.chipin.FocusKeyboardRunnable;
import app.ui.callback.ClickAdapter;
import app.ui.callback.LongClickAdapter;
import com.orhanobut.hawk.Hawk;
import pl.dormevia.R;
import pl.dormevia.api.model.chipin.Comment;
import pl.dormevia.core.data.model.user.CommentAuthor;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.model.ChipinRelatedBinding;

public class CommentReplyBinding extends ItemReplyBinding implements ClickAdapter.ClickCallback, LongClickAdapter.LongClickCallback {
    /**
     * Lists the two connector views, which have no binding expression, so mapBindings places them
     * at slots 5 and 6.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout root;
    public final View.OnClickListener mCallback4;
    public final View.OnLongClickListener mCallback3;

    static {
        VIEW_IDS.put(R.id.reply_connector_vertical, 5);
        VIEW_IDS.put(R.id.reply_connector_horizontal, 6);
    }

    public CommentReplyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    public CommentReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the observable slots used below: 0 for commentsEnabled and 1 for the
        // view model.
        super(bindingComponent, root, 2, (View) bindings[6], (View) bindings[5], (SimpleDraweeView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.avatarImage.setTag(null);
        this.authorText.setTag(null);
        this.dateText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickAdapter(this, 2);
        mCallback3 = new LongClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both the 0xc and 0xb masks and alone gates listener wiring, so a
            // full invalidation rewrites every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 46 is the reply and 83 the view model; any other id is reported as not set.
        if (46 == variableId) {
            setItemReply((Comment) variable);
        } else if (83 == variableId) {
            setViewModel((ChipinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemReply(Comment ItemReply) {
        mItemReply = ItemReply;
        synchronized (this) {
            // Bit 0x4 is only in the 0xc mask, so a new reply refreshes the avatar and text views
            // but not bodyText visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ChipinViewModel ViewModel) {
        // Registered in slot 1 before storing, so a whole-object change on the view model sets 0x2
        // and makes commentsEnabled be read again.
        updateRegistration(1, ViewModel);
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCanAddComment((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((ChipinViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCanAddComment(ObservableBoolean ViewModelCanAddComment, int fieldId) {
        // Only fieldId 0 marks the row dirty; other property ids return false and request no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(ChipinViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so changes arriving during binding trigger
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Comment itemReply = mItemReply;
        ChipinViewModel viewModel = mViewModel;
        String itemReplyUserAvatar;
        Spanned itemReplyHtml;
        String authorLine;
        // Runs when the reply changed (0x4) or on full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0L) {
            CommentAuthor itemReplyUser;
            String itemReplyText;
            String itemReplyDateCreated;
            if (itemReply != null) {
                itemReplyUser = itemReply.getUser();
                itemReplyText = itemReply.getText();
                itemReplyDateCreated = itemReply.getDateCreated();
            } else {
                itemReplyDateCreated = null;
                itemReplyUser = null;
                itemReplyText = null;
            }
            String itemReplyUserName;
            if (itemReplyUser != null) {
                itemReplyUserName = itemReplyUser.getName();
                itemReplyUserAvatar = itemReplyUser.getAvatar();
            } else {
                itemReplyUserAvatar = null;
                itemReplyUserName = null;
            }
            itemReplyHtml = Html.fromHtml(itemReplyText);
            // "<name> • <date>"
            authorLine = itemReplyUserName + " \u2022 " + itemReplyDateCreated;
        } else {
            authorLine = null;
            itemReplyUserAvatar = null;
            itemReplyHtml = null;
        }
        // Starts as 0, which is View.VISIBLE; it becomes GONE whenever commentsEnabled is missing
        // or false.
        int viewModelCanAddCommentViewVisibleViewGone = 0;
        if ((dirtyFlags & 0xbL) != 0L) {
            ObservableBoolean viewModelCanAddComment;
            if (viewModel != null) {
                viewModelCanAddComment = viewModel.commentsEnabled;
            } else {
                viewModelCanAddComment = null;
            }
            // Slot 0 watches commentsEnabled so toggling it sets bit 0x1 and reruns this block.
            updateRegistration(0, viewModelCanAddComment);
            boolean viewModelCanAddCommentGet;
            if (viewModelCanAddComment != null) {
                viewModelCanAddCommentGet = viewModelCanAddComment.get();
            } else {
                viewModelCanAddCommentGet = false;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= viewModelCanAddCommentGet ? 0x20L : 0x10L;
            }
            if (!viewModelCanAddCommentGet) {
                viewModelCanAddCommentViewVisibleViewGone = View.GONE;
            }
        }
        // Both adapters are fixed objects, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.root.setOnLongClickListener(this.mCallback3);
            this.bodyText.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.avatarImage.setImageURI(itemReplyUserAvatar);
            TextViewBindingAdapter.setText(this.authorText, authorLine);
            TextViewBindingAdapter.setText(this.dateText, itemReplyHtml);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            this.bodyText.setVisibility(viewModelCanAddCommentViewVisibleViewGone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Comment itemReply = mItemReply;
        ChipinViewModel viewModel = mViewModel;
        // Does nothing unless both the view model and the reply are bound and the reply has a
        // user.
        if (viewModel != null && itemReply != null) {
            String parentId = itemReply.getParentId();
            CommentAuthor user = itemReply.getUser();
            if (user != null) {
                String name = user.getName();
                // The prefix is the author's name plus one space; it seeds the comment text and is
                // passed to the reply dialog.
                String replyPrefix = name + " ";
                viewModel.commentText.set(replyPrefix);
                ChipinActivity activity = (ChipinActivity) viewModel.getActivity();
                // find the comment this reply belongs to
                Iterator<ChipinRelatedBinding> iterator = viewModel.relatedList.iterator();
                Comment parentComment;
                while (true) {
                    if (!iterator.hasNext()) {
                        parentComment = null;
                        break;
                    }
                    ChipinRelatedBinding related = iterator.next();
                    if (!(related instanceof Comment)) {
                        continue;
                    }
                    parentComment = (Comment) related;
                    if (parentComment.getId().equals(parentId)) {
                        break;
                    }
                }
                activity.dialogDepository.showReplyDialog(itemReply, parentComment, replyPrefix);
                // Queued 50 ms later through the view model, after showReplyDialog has been
                // called.
                viewModel.postDelayed(new FocusKeyboardRunnable(viewModel), 50L);
            }
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {
        Comment itemReply = mItemReply;
        ChipinViewModel viewModel = mViewModel;
        // The long click counts as handled whenever a view model is bound, even when no dialog is
        // shown.
        boolean callbackOnLongClickI0 = true;
        // The stored USER_ID must equal either the reply author's id or the organizer id from
        // chipinData; a null reply never shows the dialog.
        if (viewModel != null) {
            // only the reply's author or the chipin organizer may act on it
            if (itemReply != null && (itemReply.getUser() != null
                    && itemReply.getUser().getId() != null
                    && itemReply.getUser().getId().equals((String) Hawk.get("USER_ID", null))
                    || (String) Hawk.get("USER_ID", null) != null
                    && ((String) Hawk.get("USER_ID", null)).equals(viewModel.chipinData.get().getOrganizer().getId()))) {
                ((ChipinActivity) viewModel.getActivity()).dialogDepository.showDeleteCommentDialog(new DeleteReplyClickListener(viewModel, itemReply));
            }
        } else {
            // With no view model the long click is reported as not handled.
            callbackOnLongClickI0 = false;
        }
        return callbackOnLongClickI0;
    }
}

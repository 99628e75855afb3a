/*
 * Binds one comment row from a Comment and a ChipinViewModel: the avatar, a "name • date" line,
 * the comment body, a nested list of replies and a reply view whose visibility follows
 * commentsEnabled. Setters and observable callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The view model and its commentsEnabled flag are observed but the Comment is not,
 * so edits inside a Comment show only after it is set again. A click on the reply view opens a
 * reply dialog, and a long click on the row may offer deletion.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import com.orhanobut.hawk.Hawk;

import app.chipin.DeleteCommentClickListener;
import app.chipin.ShowKeyboardRunnable;
import app.ui.callback.ClickAdapter;
import app.ui.callback.LongClickAdapter;
import pl.dormevia.api.model.chipin.Comment;
import pl.dormevia.core.data.model.user.CommentAuthor;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;

/**
 * The binding is its own click and long-click target: both adapters built in the constructor route
 * events back into the two _internalCallback methods at the end.
 */
public class CommentItemBindingImpl extends ItemCommentBinding implements ClickAdapter.ClickCallback,LongClickAdapter.LongClickCallback  {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickCallback;
    /**
     * The listeners are created once in the constructor and attached only on a full rebind, so the
     * same instances last as long as the binding.
     */
    public final android.view.View.OnLongClickListener longClickCallback;
    // bit 0: viewModel.commentsEnabled, bit 1: viewModel, bit 2: itemComment, bit 3: full rebind
    public long dirtyFlags = -1L;

    public CommentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root layout, 1 to 4 the avatar and three text views, and 5 the
        // replies list, as the casts in the next constructor read them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    public CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is commentsEnabled and id 1 is the
        // view model, as onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout's binding tags are needed only to find views in mapBindings, so they are
        // cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.commentList.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickAdapter(this, 2);
        longClickCallback = new LongClickAdapter(this, 1);
        // Schedules the first full bind, so the views are set up even before any variable is
        // supplied.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with the full-rebind bit 0x8; every mask tested in
     * executeBindings includes 0x8, so a single pass then recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked; it holds no nested bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 40 routes to the comment and 83 to the view model; any other id returns false so
     * the caller can tell this layout lacks that variable, and a value of the wrong type fails on
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setItemComment((pl.dormevia.api.model.chipin.Comment) variable);
        }
        else if (83 == variableId) {
            setViewModel((pl.dormevia.feature.chipin.ChipinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x4 and registers nothing, so later changes made inside the same Comment
     * object trigger no rebind.
     */
    @Override
    public void setItemComment(pl.dormevia.api.model.chipin.Comment ItemComment) {
        this.itemComment = ItemComment;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setViewModel(pl.dormevia.feature.chipin.ChipinViewModel ViewModel) {
        // Registering before the field is stored moves the listener from any earlier view model to
        // this one as local field 1; a null argument just drops the old registration.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change matters and a rebind is needed; unknown
        // local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanAddComment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((pl.dormevia.feature.chipin.ChipinViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanAddComment(androidx.databinding.ObservableBoolean ViewModelCanAddComment, int fieldId) {
        // ObservableBoolean reports its value changes with field id 0, so every flip sets bit 0x1
        // and refreshes only the reply view's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(pl.dormevia.feature.chipin.ChipinViewModel ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) counts; notifications for single properties of
        // the view model return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs while views are
        // updated leaves fresh bits and its own rebind request, so no change is lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameText = null;
        List itemCommentReplies = null;
        boolean itemCommentRepliesSizeGreaterThan0 = false;
        int commentListVisibility = 0;
        RecyclerView.RecycledViewPool viewModelRecycledViewPool = null;
        ItemBinding viewModelReplyItemBinding = null;
        String nameTextVal = null;
        ObservableBoolean viewModelCanAddComment = null;
        boolean viewModelCanAddCommentGet = false;
        int messageTextVisibility = 0;
        Comment itemComment = this.itemComment;
        Spanned textValFromHtml = null;
        CommentAuthor itemCommentUser = null;
        String textVal = null;
        ChipinViewModel viewModel = this.viewModel;
        String itemCommentDateCreated = null;
        String imageUrl = null;
        String itemCommentUserName = null;

        // Masks combine bits: 0xe is view model, comment or full rebind; 0xc comment or full; 0xa
        // view model or full; 0xb commentsEnabled, view model or full. Example: after
        // setItemComment alone (0x4) the 0xe and 0xc blocks run, but 0xa and 0xb do not.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {

                // With a null comment the text, date and user stay null, and the steps below still
                // build their strings from those nulls.
                if (itemComment != null) {
                    // read itemComment.text
                    textVal = itemComment.getText();
                    // read itemComment.dateCreated
                    itemCommentDateCreated = itemComment.getDateCreated();
                    // read itemComment.user
                    itemCommentUser = itemComment.getUser();
                }


                // read Html.fromHtml(textVal)
                textValFromHtml = Html.fromHtml(textVal);


                // Example: name N and date string D give the line "N • D"; Java string
                // concatenation writes a null name or date as the word null.
                if (itemCommentUser != null) {
                    // read itemComment.user.name
                    itemCommentUserName = itemCommentUser.getName();
                    // read itemComment.user.avatar
                    imageUrl = itemCommentUser.getAvatar();
                }


                // read itemComment.user.name + " \u2022 "
                nameTextVal = (itemCommentUserName) + (" \u2022 ");


                // read (itemComment.user.name + " \u2022 ") + itemCommentDateCreated
                nameText = (nameTextVal) + (itemCommentDateCreated);
            }


                // read itemComment != null ? itemComment.replies : null
                itemCommentReplies = (((itemComment) != (null)) ? (itemComment.getReplies()) : (null));


            // Replies are read for view model or comment changes because the adapter call needs
            // them, but their visibility is recomputed only for comment changes. Example: 3
            // replies give VISIBLE; a null or empty list gives GONE.
            if ((dirtyFlags & 0xcL) != 0) {
                // read (itemComment != null ? itemComment.replies : null)?.size() > 0
                itemCommentRepliesSizeGreaterThan0 = ((itemCommentReplies != null) ? itemCommentReplies.size() : 0) > 0;
                if ((dirtyFlags & 0xcL) != 0) {
                    if(itemCommentRepliesSizeGreaterThan0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read (itemComment != null ? itemComment.replies : null)?.size() > 0 ? View.VISIBLE : View.GONE
                commentListVisibility = ((itemCommentRepliesSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The pool comes from the view model, so rows that share one view model can reuse
            // reply views between their nested lists.
            if ((dirtyFlags & 0xaL) != 0) {

                    // read viewModel != null ? viewModel.recycledViewPool : null
                    viewModelRecycledViewPool = (((viewModel) != (null)) ? (viewModel.recycledViewPool) : (null));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.replyItemBinding : null
                    viewModelReplyItemBinding = (((viewModel) != (null)) ? (viewModel.replyItemBinding) : (null));
            }
            if ((dirtyFlags & 0xbL) != 0) {


                    // read viewModel != null ? viewModel.commentsEnabled : null
                    viewModelCanAddComment = (((viewModel) != (null)) ? (viewModel.commentsEnabled) : (null));

                    // Re-registers local field 0 on the current commentsEnabled, or drops it when
                    // the view model is null, so flips of the new flag reach
                    // onChangeViewModelCanAddComment. A missing view model or flag reads as false,
                    // which hides the reply view.
                    updateRegistration(0, viewModelCanAddComment);


                    // read viewModel.commentsEnabled.get()
                    viewModelCanAddCommentGet = (viewModelCanAddComment != null) ? viewModelCanAddComment.get() : false;
                if ((dirtyFlags & 0xbL) != 0) {
                    if(viewModelCanAddCommentGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read viewModel.commentsEnabled.get() ? View.VISIBLE : View.GONE
                messageTextVisibility = ((viewModelCanAddCommentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners and the layout manager depend on no variable, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnLongClickListener(longClickCallback);
            // The nested list gets a vertical LinearLayoutManager of its own, created from its
            // context.
            this.commentList.setLayoutManager(new LinearLayoutManager(this.commentList.getContext()));
            this.messageText.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.commentList.setRecycledViewPool(viewModelRecycledViewPool);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.commentList.setVisibility(commentListVisibility);
            // The avatar string is passed as is; a comment without a user passes null.
            this.avatarImage.setImageURI(imageUrl);
            TextViewBindingAdapter.setText(this.nameText, nameText);
            // nameText receives the combined name and date, while the view held as dateText shows
            // the comment body parsed from HTML.
            TextViewBindingAdapter.setText(this.dateText, textValFromHtml);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The reply item layout comes from the view model and the items from the comment, so
            // this runs when either changes; the trailing nulls leave the remaining adapter
            // options to the library.
            BindingRecyclerViewAdapters.setAdapter(this.commentList, viewModelReplyItemBinding, itemCommentReplies, null, null, null, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.messageText.setVisibility(messageTextVisibility);
        }
    }

    /**
     * Fields are copied to locals first so one click works on a single consistent pair; with no
     * view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemComment
        Comment itemComment = this.itemComment;
        // viewModel
        ChipinViewModel viewModel = this.viewModel;
        boolean viewModelNonNull = (viewModel) != (null);
        if (viewModelNonNull) {
            // The view model's activity must be a ChipinActivity, or this cast throws
            // ClassCastException.
            ChipinActivity activity = ((ChipinActivity) viewModel.getActivity());

            // Clearing replyText before the dialog opens starts each reply from an empty input.
            viewModel.replyText.set(null);

            // The same comment is passed as both of the first two arguments.
            activity.dialogDepository.showReplyDialog(itemComment, itemComment, null);

            // The keyboard runnable is posted through the view model to run 50 ms later rather
            // than inline.
            viewModel.postDelayed(new ShowKeyboardRunnable(viewModel), 50L);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemComment
        Comment itemComment = this.itemComment;
        // viewModel
        ChipinViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelNonNull = (viewModel) != (null);
        // The long click is consumed whenever a view model is set, even if no dialog is shown;
        // without one it returns false and the event passes on.
        boolean handled = true;
        // && binds tighter than ||, so the test is (the author's id equals the stored USER_ID) or
        // (the stored USER_ID equals the organizer's id). Example: stored u1, author u2, organizer
        // u1 gives the delete dialog; with nothing stored under USER_ID neither side holds.
        if (viewModelNonNull) {
            // offered to the comment's author or to the chipin's organizer
            if (itemComment.getUser() != null && itemComment.getUser().getId() != null
                    && itemComment.getUser().getId().equals((String) Hawk.get("USER_ID", null))
                    || (String) Hawk.get("USER_ID", null) != null
                    && ((String) Hawk.get("USER_ID", null)).equals(viewModel.chipinData.get().getOrganizer().getId())) {
                ((ChipinActivity) viewModel.getActivity()).dialogDepository.showDeleteCommentDialog(new DeleteCommentClickListener(viewModel, itemComment));
            }
        }
        else {
            handled = false;
        }
        return handled;
    }
}

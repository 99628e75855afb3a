/*
 * Binds the reply dialog to a ChipinViewModel and two comments. The displayed comment fills the
 * avatar, the name-and-date line and the HTML text. The view model's replyText field is kept in
 * two-way sync with the reply input and drives a characters-left counter and the enabled state and
 * color of the clickable authorText. Setters and observable callbacks only set bits in dirtyFlags
 * and request a rebind; executeBindings later snapshots those bits and updates just the views
 * whose bits are set. A click on authorText posts the typed reply under the parent comment.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.chipin.CommentAddedListener;
import app.chipin.ModelErrorListener;
import app.ui.callback.ClickAdapter;
import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.Comment;
import pl.dormevia.core.data.model.user.CommentAuthor;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.util.TokenManager;

public class DialogReplyBinding extends DialogReplyBinding2 implements ClickAdapter.ClickCallback {

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener replyClickListener;
    // Writes text typed into the reply input back to the view model.
    @NonNull
    public InverseBindingListener replyTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(DialogReplyBinding.this.replyInput);
            ChipinViewModel viewModel = DialogReplyBinding.this.mViewModel;
            // If no view model or no replyText field is bound, the typed text is dropped rather
            // than stored.
            int viewModelJavaLangObjectNull = (viewModel != null ? 1 : 0);
            if (viewModelJavaLangObjectNull != 0) {
                ObservableField<String> viewModelReplyEnteredText = viewModel.replyText;
                int viewModelReplyEnteredTextJavaLangObjectNull = (viewModelReplyEnteredText == null ? 0 : 1);
                if (viewModelReplyEnteredTextJavaLangObjectNull != 0) {
                    viewModelReplyEnteredText.set(textValue);
                }
            }
        }
    };
    /**
     * Dirty bits are 0x1 for the replyText field, 0x2 for the view model, 0x4 for the parent
     * comment, 0x8 for the displayed comment and 0x10 for a full invalidate. The initial -1 marks
     * everything until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1;

    public DialogReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's tagged views into seven slots. Slot 0 is the root layout and slots 1 to
        // 6 are the views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    public DialogReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the replyText field (id 0) and the view
        // model (id 1).
        super(bindingComponent, root, 2
                , (EditText) bindings[4]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        this.replyInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.authorText.setTag(null);
        this.timeText.setTag(null);
        this.likesText.setTag(null);
        this.replyText.setTag(null);
        setRootTag(root);
        this.replyClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone passes the 0x18 and 0x13 masks as well as its own. A full invalidate
            // therefore refreshes every view and reattaches both listeners.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
            // unknown id returns false, telling the caller the variable is not part of this
            // layout.
            case 57:
                setParentComment((Comment) variable);
                break;
            case 25:
                setDisplayComment((Comment) variable);
                break;
            case 83:
                setViewModel((ChipinViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is registered in executeBindings and field 1 in setViewModel, both through
        // updateRegistration with these ids.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelReplyEnteredText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((ChipinViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelReplyEnteredText(ObservableField<String> ViewModelReplyEnteredText, int fieldId) {
        // Only a change reported with id 0 marks the field dirty; any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ChipinViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setParentComment(@Nullable Comment ParentComment) {
        // No mask in executeBindings tests bit 0x4, so a new parent comment updates no view. The
        // parent comment is read only when the reply is sent.
        this.mParentComment = ParentComment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setDisplayComment(@Nullable Comment DisplayComment) {
        this.mDisplayComment = DisplayComment;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ChipinViewModel ViewModel) {
        // Moves observation to the new view model, or drops it for null, before storing it.
        // Changes on a replaced view model then stop marking this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // sourceId is not checked, so any click routed here sends a reply. Nothing happens unless
        // the view model, the parent comment and the replyText field are all present.
        ChipinViewModel viewModel = this.mViewModel;
        Comment parentComment = this.mParentComment;
        int viewModelJavaLangObjectNull = (viewModel != null ? 1 : 0);
        int parentCommentJavaLangObjectNull = (parentComment != null ? 1 : 0);
        if (viewModelJavaLangObjectNull != 0) {
            if (parentCommentJavaLangObjectNull != 0) {
                String getterResultParentId = parentComment.getId();

                ObservableField<String> viewModelReplyEnteredText = viewModel.replyText;
                int viewModelReplyEnteredTextJavaLangObjectNull = (viewModelReplyEnteredText == null ? 0 : 1);
                if (viewModelReplyEnteredTextJavaLangObjectNull != 0) {

                    String viewModelReplyEnteredTextJavalangStringVar = (String) viewModelReplyEnteredText.get();

                    ((ChipinActivity) viewModel.getActivity()).dialogDepository.hideDialog();
                    ((ChipinActivity) viewModel.getActivity()).dialogDepository.showLoadingDialog();
                    // Before this call the dialog is hidden and a loading dialog is shown, which
                    // assumes the view model's activity is a ChipinActivity. The request carries
                    // the chipin id, the parent comment id, the typed text (possibly null) and the
                    // current token. CommentAddedListener or ModelErrorListener then receives the
                    // view model to handle the outcome.
                    viewModel.getData(Api.endpoints().postCommentReply(viewModel.chipinData.get().getId(), getterResultParentId,
                                    viewModelReplyEnteredTextJavalangStringVar, TokenManager.INSTANCE.getToken()),
                            new CommentAddedListener(viewModel), new ModelErrorListener(viewModel));
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits under the lock means changes that arrive while the
            // views update set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Comment displayComment = this.mDisplayComment;
        ChipinViewModel viewModel = this.mViewModel;
        String displayCommentText = null;
        CommentAuthor displayCommentUser = null;
        String displayCommentDateCreated = null;
        android.text.Spanned displayCommentTextSpannedText = null;
        android.net.Uri displayCommentUserAvatarAvatarUri = null;
        String displayCommentUserNameAndDate = null;
        ObservableField<String> viewModelReplyEnteredText = null;
        String viewModelReplyEnteredTextJavalangStringVar = null;
        boolean viewModelReplyEnteredTextJavalangObjectNull = false;
        boolean viewModelReplyEnteredTextJavalangObjectNull1 = false;
        int authorTextColor = 0;
        String numAndR31 = null;
        long displayCommentJavalangObjectNull4 = (dirtyFlags & 0x18L);
        if (displayCommentJavalangObjectNull4 != 0) {


            // A null comment or a null user leaves the text, avatar and name inputs null.
            if (displayComment != null) {

                displayCommentText = displayComment.getText();
                displayCommentUser = displayComment.getUser();
                displayCommentDateCreated = displayComment.getDateCreated();
            }

            // The comment text is parsed as HTML into a Spanned, so markup in it shows as styling
            // rather than literally.
            displayCommentTextSpannedText = displayCommentText != null ? Html.fromHtml(displayCommentText) : null;

            String displayCommentUserAvatarAvatar = null;
            String displayCommentUserName = null;
            if (displayCommentUser != null) {

                displayCommentUserAvatarAvatar = displayCommentUser.getAvatar();
                displayCommentUserName = displayCommentUser.getName();
            }

            displayCommentUserAvatarAvatarUri = displayCommentUserAvatarAvatar != null ? Uri.parse(displayCommentUserAvatarAvatar) : null;

            // Builds "name • date". A null name or date is concatenated as the word null.
            displayCommentUserNameAndDate = displayCommentUserName + " \u2022 " + displayCommentDateCreated;
        }

        long viewModelJavaLangObjectNullAndDirtyFlagsReplyEnteredText = (dirtyFlags & 0x13L);
        if (viewModelJavaLangObjectNullAndDirtyFlagsReplyEnteredText != 0) {


            viewModelReplyEnteredText = null;
            if (viewModel != null) {

                viewModelReplyEnteredText = viewModel.replyText;
            }
            // Re-registers on the current replyText field on each pass, so swapping the view model
            // moves observation to the new field.
            updateRegistration(0, viewModelReplyEnteredText);


            if (viewModelReplyEnteredText != null) {

                viewModelReplyEnteredTextJavalangStringVar = (String) viewModelReplyEnteredText.get();
            }


            int viewModelReplyEnteredTextLength = 0;
            if (viewModelReplyEnteredTextJavalangStringVar != null) {

                viewModelReplyEnteredTextLength = viewModelReplyEnteredTextJavalangStringVar.length();
            }
            // Non-empty text selects the pink color for authorText; empty text selects the 40%
            // alpha black.
            viewModelReplyEnteredTextJavalangObjectNull = (viewModelReplyEnteredTextLength > 0);
            int maxReplyLength = 2500;
            int charactersLeft = maxReplyLength - viewModelReplyEnteredTextLength;

            if (viewModelJavaLangObjectNullAndDirtyFlagsReplyEnteredText != 0) {
                dirtyFlags |= viewModelReplyEnteredTextJavalangObjectNull ? 0x100 : 0x80;
            }

            android.widget.TextView authorTextView = authorText;
            authorTextColor = (viewModelReplyEnteredTextJavalangObjectNull) ? ViewDataBinding.getColorFromResource(authorTextView, R.color.dormevia_pinker) : ViewDataBinding.getColorFromResource(authorTextView, R.color.dormevia_black_40_alpha);


            // authorText is enabled only while charactersLeft is positive. For example, 2499
            // characters leave 1 and keep it enabled, while 2500 leave 0 and disable it.
            viewModelReplyEnteredTextJavalangObjectNull1 = (charactersLeft > 0);

            String charactersLeftPrefix = charactersLeft + " ";
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= viewModelReplyEnteredTextJavalangObjectNull1 ? 0x40 : 0x20;
            }
            // For example, 2490 typed characters put "10 " followed by the characters_left string
            // into likesText. Above 2500 characters the number shown is negative.
            numAndR31 = new StringBuilder(charactersLeftPrefix).append(this.likesText.getResources().getString(R.string.characters_left)).toString();
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // Writes the view-model text back into the input. This also runs after changes the
            // input itself caused through replyTextListener.
            TextViewBindingAdapter.setText(this.replyInput, viewModelReplyEnteredTextJavalangStringVar);
            this.authorText.setEnabled(viewModelReplyEnteredTextJavalangObjectNull1);
            this.authorText.setTextColor(authorTextColor);
            TextViewBindingAdapter.setText(this.likesText, numAndR31);
        }
        // Only invalidateAll sets bit 0x10, so the click listener and the text watcher are
        // attached on the first bind and after each full invalidate, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.authorText.setOnClickListener(this.replyClickListener);
            TextViewBindingAdapter.setTextWatcher(this.replyInput, null, null, null, replyTextListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.avatarView.setImageURI(displayCommentUserAvatarAvatarUri);
            TextViewBindingAdapter.setText(this.timeText, displayCommentUserNameAndDate);
            TextViewBindingAdapter.setText(this.replyText, displayCommentTextSpannedText);
        }
    }
}

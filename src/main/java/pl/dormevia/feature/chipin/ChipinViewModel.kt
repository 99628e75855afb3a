/*
 * Drives the fundraiser detail screen: loadChipin fetches data by slug and token through listener
 * objects, and loadComments pages comments into relatedList. relatedList is a merged list that
 * shows this view model as a header, then the loaded comments, then a load-more row while a page
 * is in flight. The observable fields feed data binding, and the OnItemBind maps pick a layout for
 * each item class. Results from launched screens and from menu actions show messages, restart the
 * activity or schedule a reload, and needsReload defers a reload until onResume.
 */
package pl.dormevia.feature.chipin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModel
import app.databinding.ChipinActivityBinding
import app.chipin.ActionItemBinder
import app.chipin.ChipinContainerBinder
import app.chipin.ChipinDataSuccessListener
import app.chipin.ChipinLoadErrorListener
import app.chipin.CommentItemBinder
import app.chipin.CommentsLoadedListener
import app.chipin.LoadMoreErrorListener
import app.chipin.LoginRedirectListener
import app.chipin.MediaItemBinder
import app.chipin.ReloadRunnable
import app.form.recycler.MediaBindingAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.andrognito.flashbar.Flashbar
import androidx.databinding.ObservableList
import com.orhanobut.hawk.Hawk
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.model.chipin.Award
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.api.model.chipin.Comment
import pl.dormevia.api.model.chipin.Media
import pl.dormevia.core.util.AnalyticsManager
import pl.dormevia.feature.report.ReportActivity
import pl.dormevia.feature.message.MessageActivity
import pl.dormevia.model.AwardItemBinding
import pl.dormevia.model.BaseItemBinding
import pl.dormevia.model.ChipinRelatedBinding
import pl.dormevia.model.DonationEvent
import pl.dormevia.model.LoadMoreItemBinding
import pl.dormevia.model.DormeviaAnalyticsEvent
import pl.dormevia.model.chipin.ActionItemBinding as ChipinActionItemBinding
import pl.dormevia.model.chipinedit.ChipinMediaBinding
import pl.dormevia.util.HawkManager
import pl.dormevia.util.TokenManager

/**
 * Acts both as the screen's view model and as the first item of relatedList, which is why it
 * implements ChipinRelatedBinding.
 */
open class ChipinViewModel : BaseViewModel(), ChipinRelatedBinding {

    var actionItems: ObservableList<BaseItemBinding> = ObservableArrayList<BaseItemBinding>()
    /**
     * Only ChipinActionItemBinding items have a binder mapped here.
     */
    val actionItemBinding: OnItemBindClass<BaseItemBinding> = OnItemBindClass<BaseItemBinding>()
        .map(ChipinActionItemBinding::class.java, ActionItemBinder(this) as OnItemBind<ChipinActionItemBinding>)
    @JvmField var awardItems: ObservableList<AwardItemBinding> = ObservableArrayList<AwardItemBinding>()
    val awardItemBinding = ItemBinding.of<AwardItemBinding>(36, R.layout.item_award)
    @JvmField val award = ObservableField<Award>()
    @JvmField val media = ObservableArrayList<Media>()
    var mediaItemBinding: OnItemBindClass<ChipinMediaBinding> = OnItemBindClass<ChipinMediaBinding>()
        .map(ChipinMediaBinding::class.java, MediaItemBinder(this) as OnItemBind<ChipinMediaBinding>)
    @JvmField val mediaItems = ObservableArrayList<ChipinMediaBinding>()
    @JvmField val mediaCounter = ObservableField<String>()

    @JvmField val text = ObservableField("")

    @JvmField val chipinData = ObservableField<ChipinData>()
    val name = ObservableField("")
    @JvmField val amount = ObservableDouble()
    @JvmField val progress = ObservableFloat()
    @JvmField val busy = ObservableBoolean(false)
    @JvmField val canDonateToChipin = ObservableBoolean(false)
    @JvmField val canEditChipin = ObservableBoolean(false)
    @JvmField val visible = ObservableBoolean(false)

    val showAwards = ObservableBoolean(false)
    val enabled = ObservableBoolean(true)

    @JvmField var initialized = false

    @JvmField val commentCount = ObservableInt(0)
    /**
     * Computed on every get rather than stored: true only when data has loaded, its
     * commentsAllowed flag is true and a token is present, so a set call does not change what get
     * returns.
     */
    @JvmField val commentsEnabled: ObservableBoolean = object : ObservableBoolean(false) {
        override fun get(): Boolean {
            return chipinData.get() != null
                    && chipinData.get()?.commentsAllowed ?: false
                    && TokenManager.INSTANCE.token != null
        }
    }
    @JvmField val comments = ObservableArrayList<Comment>()
    @JvmField val commentText = ObservableField<String>()
    @JvmField val replyText = ObservableField<String>()
    /**
     * Maps each element class of relatedList to its binder: this view model to the container
     * binder, comments to CommentItemBinder, and the load-more marker to a fixed layout.
     */
    val relatedItemBinding: OnItemBindClass<ChipinRelatedBinding> = OnItemBindClass<ChipinRelatedBinding>()
        .map(ChipinViewModel::class.java, ChipinContainerBinder.instance as OnItemBind<ChipinViewModel>)
        .map(Comment::class.java, CommentItemBinder(this) as OnItemBind<Comment>)
        .map(LoadMoreItemBinding::class.java, 0, R.layout.item_load_more)
    var adapter = BindingRecyclerViewAdapter<BaseItemBinding>()
    /**
     * Starts with this view model as its only header item, followed by the live comments list;
     * loadComments appends the load-more marker after them.
     */
    @JvmField var relatedList = MergeObservableList<ChipinRelatedBinding>()
        .insertItem(this)
        .insertList(comments)
    @JvmField var replyItemBinding = ItemBinding.of<Comment>(46, R.layout.item_reply).bindExtra(83, this) //not final
    /**
     * Page last passed to loadComments, recorded even when the request is then skipped.
     */
    @JvmField var commentPage = 0
    /**
     * Starts at -1, so no page matches it until it is first updated.
     */
    @JvmField var lastRequestedPage = -1
    /**
     * Added to comments.size when checking whether more comments remain on the server.
     */
    @JvmField var commentOffset = 0

    @JvmField val items = ObservableArrayList<BaseItemBinding>()
    private val visibleItems = ObservableInt(Integer.MAX_VALUE)
    @JvmField var slug: String? = null
    @JvmField var recycledViewPool = RecyclerView.RecycledViewPool()
    lateinit var activityHelper: MediaBindingAdapter

    /**
     * Requests one reload on the next onResume; it is cleared when the edit screen reports the
     * fundraiser disabled, so a finishing screen is not reloaded.
     */
    var needsReload = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // 999 is also the phone verification's request code; its result carries no donation event
            999 -> if ((data?.extras?.get("DonationActivity:DONATION_EVENT_EXTRA") as DonationEvent?) == DonationEvent.TRANSACTION_SUCCESS) {
                (activity as ChipinActivity).showSuccessMessage(getString(R.string.transaction_success), null)
            }
            621 -> {
                // Disabled fundraiser: the activity finishes only after the message bar is
                // dismissed, so the user sees the message first.
                if (data != null && data.hasExtra("ChipinEditActivity:CHIPIN_DISABLED_EXTRA")) {
                    (activity as ChipinActivity).showSuccessMessage(getString(R.string.chipin_disabled), object : Flashbar.OnBarDismissListener {
                        override fun onDismissProgress(flashbar: Flashbar, progress: Float) {

                        }

                        override fun onDismissing(flashbar: Flashbar, isDismissing: Boolean) {

                        }

                        override fun onDismissed(flashbar: Flashbar, event: Flashbar.DismissEvent) {
                            if (activity != null) {
                                activity.finish()
                            }
                        }
                    })
                    needsReload = false
                } else if (data != null && data.hasExtra("ChipinEditActivity:SKIP_LOADING_ACTIONS_EXTRA")) {
                    // The edit screen asked to skip loading actions, so only ReloadRunnable runs,
                    // posted 50 ms later on the root view.
                    val activityBinding = (activity as ChipinActivity).binding as ChipinActivityBinding
                    activityBinding.root.postDelayed(ReloadRunnable(this), 50)
                } else {
                    // Any other successful edit result reloads the full fundraiser data after the
                    // same 50 ms delay.
                    val activityBinding = (activity as ChipinActivity).binding as ChipinActivityBinding
                    activityBinding.root.postDelayed({ loadChipin() }, 50)
                }
            }
            7742 -> {
                // Restarts the screen by finishing it and relaunching it with its original intent.
                activity.finish()
                activity.startActivity(activity.intent)
            }
        }
    }

    override fun onMenuItemSelected(item: Int): Boolean {
        when (item) {
            R.id.action_share -> {
                // Sharing needs loaded data for its URL; without it the item is consumed silently.
                if (chipinData.get() == null) return true
                val i = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "Adres zrzutki")
                    putExtra(Intent.EXTRA_TEXT, "https://fundraiser.example/" + chipinData.get()!!.url)
                }

                context.startActivity(Intent.createChooser(i, "Udostępnij adres zrzutki"))
                AnalyticsManager.instance(applicationContext as Application)
                    .logEvent(
                        HawkManager.INSTANCE,
                        DormeviaAnalyticsEvent.SHARE_CHIPIN_CLICKED,
                        null
                    )
            }
            R.id.action_report -> {
                // Reporting requires a token stored in Hawk under TOKEN; otherwise a dialog offers
                // a login redirect instead.
                val token = Hawk.get<String>("TOKEN", null)
                if (token != null) {
                    val chipinData = chipinData.get()
                    val v = getView()
                    val intent = Intent(v.getContext(), ReportActivity::class.java)
                    val bundle = Bundle()
                    // The report screen receives the current data, which is null if nothing has
                    // loaded yet.
                    bundle.putParcelable("ReportActivity:CHIPIN_ITEM_EXTRA", chipinData)
                    intent.putExtras(bundle)
                    val host = v.getContext() as Activity
                    // Started for a result from the view's hosting activity, with a slide
                    // transition.
                    host.startActivityForResult(intent, 343)
                    host.overridePendingTransition(R.anim.right_in, R.anim.left_out)
                } else {
                    val builder = MaterialDialog.Builder(activity)
                    builder.title(R.string.please_login)
                    builder.content(R.string.login_to_access)
                    val dialogBuilder = builder.negativeText(R.string.cancel)
                    dialogBuilder.positiveText(R.string.log_in)
                    dialogBuilder.onPositive(LoginRedirectListener(this))
                    dialogBuilder.show()
                }
            }
            R.id.action_message -> chipinData.get()?.let {
                context.startActivity(Intent(context, MessageActivity::class.java).putExtra("MessageActivity:CHIPIN_ITEM_EXTRA", it))
            }
        }
        // Every item id, handled or unknown, is reported as consumed.
        return true
    }


    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading, so each request produces a single reload.
        if (needsReload) {
            needsReload = false
            loadChipin()
        }
    }

    override fun onViewModelCreated() {
        super.onViewModelCreated()
        // activityHelper is lateinit, so reading it before this runs would throw.
        activityHelper = MediaBindingAdapter(activity as AppCompatActivity)
    }

    /**
     * Requests the fundraiser by slug with the current token, which may be null; success and
     * failure go to listener objects bound to this view model.
     */
    fun loadChipin() {
        getData(
            Api.endpoints().getChipinWithToken(slug, TokenManager.INSTANCE.token),
            ChipinDataSuccessListener(this),
            ChipinLoadErrorListener(this)
        )
    }

    /**
     * Returns true when a page request was started. The load-more marker doubles as an in-flight
     * guard: while it is in relatedList no further page is requested, and nothing is requested
     * before data loads.
     */
    fun loadComments(page: Int): Boolean {
        if (relatedList.contains(LoadMoreItemBinding.instance())) {
            return false
        }

        val data = chipinData.get() ?: return false

        commentPage = page
        // && binds tighter than ||, so page 0 always passes this check; other pages need fewer
        // comments than countComments and a page different from lastRequestedPage. Example: 20
        // loaded, offset 0, count 45, page 2, last 1 gives true; with 45 loaded it gives false.
        return if (comments.size + commentOffset < (data.countComments ?: 0) && commentPage != lastRequestedPage || commentPage == 0) {
            // The marker is appended before the request, so a second call sees it and returns
            // early.
            relatedList.insertItem(LoadMoreItemBinding.instance())
            getData(
                Api.endpoints().getComments(data.id, commentPage, Api.appId(), TokenManager.INSTANCE.token),
                CommentsLoadedListener(this), LoadMoreErrorListener(this, page)
            )
            loading.set(false)
            true
        } else false
    }

}

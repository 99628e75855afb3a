/*
 * Binds a ProductSwitchViewModel to an account menu layout: entries that open screens, contact
 * support, log out or switch product, five icon tints, and two markers for the current product.
 * Setting the view model, or a change in its product or color observables, ORs a bit into
 * dirtyFlags (0x1 product, 0x2 color, 0x4 view model, 0x8 full invalidation) and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views tied to
 * them. Most entries reach _internalCallbackOnClick through ClickAdapter instances made in init,
 * each carrying the id that picks a branch there, while settings and profile use the nested
 * listener classes, which hold the current view model.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import home.ProductSwitchViewModel
import home.InstanceIdDeleter
import home.DeleteSuccessListener
import home.LogErrorListener
import app.home.chipin.RatingViewModel as HomeViewModel
import app.ui.callback.ClickAdapter
import com.orhanobut.hawk.Hawk as PreferenceStore
import app.ui.helpers.setImageTint
import app.util2.ExternalIntents
import app.util2.switchProduct
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.garberix.jakub.viewmodelbinding.ViewInterface
import io.reactivex.Single
import pl.dormevia.R
import pl.dormevia.DormeviaProducts
import pl.dormevia.feature.authorizationandlimits.AuthorizationAndLimitsActivity
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.feature.home.HomeFragment
import pl.dormevia.feature.myprofile.MyProfileActivity
import pl.dormevia.feature.preferences.PreferencesActivity
import pl.dormevia.settlements.feature.settlements.SettlementsFragment

/**
 * The bindings array is indexed by binding slot: slots 17 to 21 are the text views found by id
 * through sViewsWithIds, and the rest come from layout tags. The 3 passed to the base is the
 * number of observed local fields, matching ids 0 to 2 in onFieldChange.
 */
class MenuBinding(
    bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>
) : FragmentAccountBinding(bindingComponent, view, 3,
        bindings[3] as LinearLayout?, bindings[7] as LinearLayout?, bindings[5] as LinearLayout?,
        bindings[9] as LinearLayout?, bindings[1] as LinearLayout?,
        bindings[6] as AppCompatImageView?, bindings[8] as AppCompatImageView?,
        bindings[10] as AppCompatImageView?, bindings[2] as AppCompatImageView?,
        bindings[4] as AppCompatImageView?,
        bindings[19] as AppCompatTextView?, bindings[11] as TextView?, bindings[20] as AppCompatTextView?,
        bindings[21] as AppCompatTextView?, bindings[17] as AppCompatTextView?, bindings[18] as AppCompatTextView?
), ClickAdapter.ClickCallback {

    /**
     * mapBindings walks the view tree into an array of 22 slots; the primary constructor and init
     * then pick views out of it by index.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 22, null,
            sViewsWithIds)
    )

    // views, under the names of the base binding's fields
    private val authorizationButton get() = containerA
    private val contactUsButton get() = containerB
    private val logoutButton get() = containerC
    private val profileButton get() = containerG
    private val settingsButton get() = rootContainer
    private val authorizationMenuIcon get() = iconH
    private val contactUsMenuIcon get() = iconI
    private val logoutMenuIcon get() = iconJ
    private val profileMenuIcon get() = iconK
    private val settingsMenuIcon get() = iconL
    private val versionText get() = titleText
    /**
     * Reads and writes the base class's viewModel field, so setViewModel, executeBindings and the
     * click handlers all see the same reference.
     */
    private var mViewModel: ProductSwitchViewModel?
        get() = viewModel
        set(value) { viewModel = value }
    // views
    val rootLayout: LinearLayout
    val logoutLayout: LinearLayout
    val logoutIcon: AppCompatImageView
    val productsIcon: AppCompatImageView
    val profileLayout: LinearLayout
    val contactIcon: AppCompatImageView
    /**
     * Starts with every bit set, but init ends by calling invalidateAll, which replaces it with
     * 0x8. Every read and write happens under synchronized(this) because field changes can arrive
     * while a binding pass is running.
     */
    var dirtyFlags: Long = -1L
    /**
     * Made lazily in executeBindings and then reused; later passes only swap its value.
     */
    var settingsClickListener: SettingsClickListener? = null
    var profileClickListener: ProfileClickListener? = null
    // listeners
    val logoutClickListener: View.OnClickListener
    val contactClickListener: View.OnClickListener
    val authorizationClickListener: View.OnClickListener
    val profileListener: View.OnClickListener
    val settingsListener: View.OnClickListener
    val productsClickListener: View.OnClickListener

    /**
     * value must be set before a click or the !! throws; executeBindings assigns it before
     * attaching the listener. The transition override comes after startActivity so that it applies
     * to that launch.
     */
    class ProfileClickListener: View.OnClickListener {
        var value: ProductSwitchViewModel? = null
        override fun onClick(arg0: View) {
            val activity = value!!.activity
            activity.startActivity(Intent(activity, MyProfileActivity::class.java))
            activity.overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }
    }
    /**
     * Same pattern as ProfileClickListener, opening PreferencesActivity instead.
     */
    class SettingsClickListener: View.OnClickListener {
        var value: ProductSwitchViewModel? = null
        override fun onClick(arg0: View) {
            val activity = value!!.activity
            activity.startActivity(Intent(activity, PreferencesActivity::class.java))
            activity.overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }
    }
    override fun setViewModel(viewModel: ProductSwitchViewModel?) {
        // Registration slot 2 routes later changes on the view model itself to onChangeViewModel.
        // Bit 0x4 makes the next pass redo product, color and the settings and profile listeners.
        updateRegistration(2, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 83 is the variable id that setViewModel also reports through notifyPropertyChanged; any
        // other id returns false to say it was not handled.
        if (83 == variableId) {
            setViewModel(variable as ProductSwitchViewModel?)
            return true
        }
        return false
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x8 is part of every mask in executeBindings, so the next
            // pass rebinds everything, including the fixed handlers.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }
    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot passed to updateRegistration: 0 for the product field, 1 for
        // the color field, 2 for the view model. Returning true tells the base class a rebind is
        // needed.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelCurrentProduct((`object`) as ObservableField<DormeviaProducts>?, fieldId)
            }
            1 -> {
                return onChangeViewModelColor((`object`) as ObservableInt?, fieldId)
            }
            2 -> {
                return onChangeViewModel((`object`) as ProductSwitchViewModel?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelCurrentProduct(viewModelCurrentProduct: ObservableField<DormeviaProducts>?, fieldId: Int): Boolean {
        // ObservableField and ObservableInt report a new value with field id 0 (BR._all). Any
        // other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelColor(viewModelColor: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModel(viewModel: ProductSwitchViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    public override fun executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        var currentDirtyFlags = 0L
        synchronized(this) {
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = mViewModel
        // true while the view model gives no color of its own
        var viewModelColorBoolean = false
        var viewModelCurrentProductDormeviaViewVISIBLEViewINVISIBLE = 0
        var viewModelCurrentProductSettlementsViewVISIBLEViewINVISIBLE = 0
        var viewModelColori1 = 0
        var androidDatabindingCollectionsnullViewModellistenerSetValueviewModel: SettingsClickListener? = null
        var androidDatabindingCollectionsnullViewModellistenerSetValueviewModelTwo: ProfileClickListener? = null
        // 0xf covers all four bits; if none is set, none of the values below are derived.
        if ((currentDirtyFlags and 0xfL) != 0L) {
            viewModelColorBoolean = true
            // 0xd is product, view model or full invalidation. A product change alone sets only
            // 0x1, so this section runs but the color section (0xe) does not, and the tints are
            // left as they are.
            if ((currentDirtyFlags and 0xdL) != 0L) {
                val viewModelCurrentProduct: ObservableField<DormeviaProducts>? = viewModel?.product
                // Re-points observation at the current product field. Passing null when there is
                // no view model drops the old registration.
                updateRegistration(0, viewModelCurrentProduct)
                // A missing view model or empty field gives null, which equals neither constant,
                // so both markers become INVISIBLE.
                val viewModelCurrentProductViewModelCurrentProduct: DormeviaProducts? = viewModelCurrentProduct?.get()
                val viewModelCurrentProductViewModelCurrentProductzrzutkamodelDormeviaProductsSETTLEMENTS =
                    viewModelCurrentProductViewModelCurrentProduct == DormeviaProducts.SETTLEMENTS
                val viewModelCurrentProductViewModelCurrentProductzrzutkamodelDormeviaProductsDORMEVIA =
                    viewModelCurrentProductViewModelCurrentProduct == DormeviaProducts.DORMEVIA
                if ((currentDirtyFlags and 0xdL) != 0L) {
                    if (viewModelCurrentProductViewModelCurrentProductzrzutkamodelDormeviaProductsSETTLEMENTS) {
                        currentDirtyFlags = currentDirtyFlags or 0x2000L
                    } else {
                        currentDirtyFlags = currentDirtyFlags or 0x1000L
                    }
                }
                if ((currentDirtyFlags and 0xdL) != 0L) {
                    if (viewModelCurrentProductViewModelCurrentProductzrzutkamodelDormeviaProductsDORMEVIA) {
                        currentDirtyFlags = currentDirtyFlags or 0x8000L
                    } else {
                        currentDirtyFlags = currentDirtyFlags or 0x4000L
                    }
                }
                // Example: SETTLEMENTS gives VISIBLE here and INVISIBLE for the DORMEVIA marker;
                // DORMEVIA gives the reverse.
                viewModelCurrentProductSettlementsViewVISIBLEViewINVISIBLE =
                    if (viewModelCurrentProductViewModelCurrentProductzrzutkamodelDormeviaProductsSETTLEMENTS) View.VISIBLE else View.INVISIBLE
                viewModelCurrentProductDormeviaViewVISIBLEViewINVISIBLE =
                    if (viewModelCurrentProductViewModelCurrentProductzrzutkamodelDormeviaProductsDORMEVIA) View.VISIBLE else View.INVISIBLE
            }
            // 0xe is color, view model or full invalidation.
            if ((currentDirtyFlags and 0xeL) != 0L) {
                val viewModelColor: ObservableInt? = viewModel?.color
                updateRegistration(1, viewModelColor)
                // A missing color field reads as 0, and 0 means no color of its own, so the flag
                // stays true and the icons get the R.color.dormevia_pinker resource. Any nonzero
                // int, such as 0xFF2196F3, is used as is for all five icons.
                viewModelColori1 = if (viewModelColor != null) viewModelColor.get() else 0
                if (viewModelColori1 != 0) {
                    viewModelColorBoolean = false
                }
                if ((currentDirtyFlags and 0xeL) != 0L) {
                    if (viewModelColorBoolean) {
                        currentDirtyFlags = currentDirtyFlags or 0x20L or 0x80L or 0x200L or 0x800L or 0x20000L
                    } else {
                        currentDirtyFlags = currentDirtyFlags or 0x10L or 0x40L or 0x100L or 0x400L or 0x10000L
                    }
                }
            } else {
                // When color is not being rebound, the flag is false; the tint values below are
                // only derived and applied under the same 0xe mask, so nothing is tinted.
                viewModelColorBoolean = false
            }
            // When the view model is null, both locals stay null and the settingsButton and
            // profileButton calls below remove their handlers.
            if ((currentDirtyFlags and 0xcL) != 0L && viewModel != null) {
                var settings = settingsClickListener
                if (settings == null) {
                    settings = SettingsClickListener()
                    settingsClickListener = settings
                }
                settings.value = viewModel
                androidDatabindingCollectionsnullViewModellistenerSetValueviewModel = settings
                var profile = profileClickListener
                if (profile == null) {
                    profile = ProfileClickListener()
                    profileClickListener = profile
                }
                profile.value = viewModel
                androidDatabindingCollectionsnullViewModellistenerSetValueviewModelTwo = profile
            }
        }
        var viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker = 0
        var viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker1 = 0
        var viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker2 = 0
        var viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker3 = 0
        var viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker4 = 0
        // Each fallback color is resolved through that icon's own view, using its context's
        // resources.
        if ((currentDirtyFlags and 0xeL) != 0L) {
            viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker =
                if (viewModelColorBoolean) ViewDataBinding.getColorFromResource(authorizationMenuIcon, R.color.dormevia_pinker) else viewModelColori1
            viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker4 =
                if (viewModelColorBoolean) ViewDataBinding.getColorFromResource(settingsMenuIcon, R.color.dormevia_pinker) else viewModelColori1
            viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker1 =
                if (viewModelColorBoolean) ViewDataBinding.getColorFromResource(contactUsMenuIcon, R.color.dormevia_pinker) else viewModelColori1
            viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker2 =
                if (viewModelColorBoolean) ViewDataBinding.getColorFromResource(logoutMenuIcon, R.color.dormevia_pinker) else viewModelColori1
            viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker3 =
                if (viewModelColorBoolean) ViewDataBinding.getColorFromResource(profileMenuIcon, R.color.dormevia_pinker) else viewModelColori1
        }
        if ((currentDirtyFlags and 0xcL) != 0L) {
            settingsButton.setOnClickListener(androidDatabindingCollectionsnullViewModellistenerSetValueviewModel)
            profileButton.setOnClickListener(androidDatabindingCollectionsnullViewModellistenerSetValueviewModelTwo)
        }
        // Only invalidateAll sets 0x8, so these fixed handlers and the version text are applied
        // once and not on view model changes. ClickAdapter ids go to contactUsButton 2 (email),
        // authorizationButton 1 (authorization screen), logoutButton 3 (session clear),
        // logoutLayout 4 and profileLayout 6 (selectSettlements), and productsIcon 5 (switch to
        // DORMEVIA).
        if ((currentDirtyFlags and 0x8L) != 0L) {
            contactUsButton.setOnClickListener(contactClickListener)
            authorizationButton.setOnClickListener(profileListener)
            logoutButton.setOnClickListener(authorizationClickListener)
            logoutLayout.setOnClickListener(settingsListener)
            productsIcon.setOnClickListener(productsClickListener)
            profileLayout.setOnClickListener(logoutClickListener)
            // Appends a fixed suffix to the localized R.string.version text.
            TextViewBindingAdapter.setText(versionText, versionText.resources.getString(R.string.version) + " 2.6.7")
        }
        if ((currentDirtyFlags and 0xeL) != 0L) {
            setImageTint(authorizationMenuIcon, viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker)
            setImageTint(contactUsMenuIcon, viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker1)
            setImageTint(logoutMenuIcon, viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker2)
            setImageTint(profileMenuIcon, viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker3)
            setImageTint(settingsMenuIcon, viewModelColorViewModelColori1ViewDataBindinggetColorFromResourceinstpinker4)
        }
        if ((currentDirtyFlags and 0xdL) != 0L) {
            // logoutIcon marks DORMEVIA as current and contactIcon marks SETTLEMENTS.
            logoutIcon.setVisibility(viewModelCurrentProductDormeviaViewVISIBLEViewINVISIBLE)
            contactIcon.setVisibility(viewModelCurrentProductSettlementsViewVISIBLEViewINVISIBLE)
        }
    }
    companion object {
        /**
         * Lists the views that carry no binding tag and are found by id instead, with the slot
         * each fills in the bindings array.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.tv_profile, 17)
            sViewsWithIds.put(R.id.tv_settings, 18)
            sViewsWithIds.put(R.id.tv_authorization, 19)
            sViewsWithIds.put(R.id.tv_contact_us, 20)
            sViewsWithIds.put(R.id.tv_logout, 21)
        }
    }
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // Each branch handles the id given to one ClickAdapter in init; unknown ids are ignored,
        // and every branch does nothing while there is no view model.
        when (sourceId) {
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // clear the stored session before the local data is dropped
                    val email = PreferenceStore.get<String>("EMAIL_ID", null)
                    PreferenceStore.put("TOKEN", null)
                    PreferenceStore.put("USER_ID", null)
                    PreferenceStore.put("EMAIL_ID", null)
                    PreferenceStore.put("FULLNAME", null)
                    PreferenceStore.put("IS_BLOCKED_KEY", false)
                    PreferenceStore.delete("TOKEN")
                    PreferenceStore.delete("FCM_TOKEN")
                    PreferenceStore.delete("USER_ID")
                    PreferenceStore.delete("FULLNAME")
                    PreferenceStore.delete("FORENAME")
                    PreferenceStore.delete("SURNAME")
                    PreferenceStore.delete("NEXT_PASSWORD_UPDATE")
                    PreferenceStore.delete("AVATAR_URL")
                    PreferenceStore.delete("EMAIL_ID")
                    PreferenceStore.delete("PHONE")
                    PreferenceStore.delete("IS_BLOCKED_KEY")
                    PreferenceStore.delete("PAYU_TOKEN")
                    PreferenceStore.delete("ENCRYPTED_PIN_SIX" + email)
                    PreferenceStore.delete("ENCRYPTED_PIN")
                    PreferenceStore.delete("COMPANY_NAME")
                    PreferenceStore.delete("SHOULD_AUTHORIZE_FINGERPRINT")
                    PreferenceStore.delete("PUSH_NOTIFICATIONS_ENABLED")
                    PreferenceStore.delete("TEMPORARILY_LEAVING_APP")
                    PreferenceStore.delete("TIME_REQUESTED_VIDEO")
                    PreferenceStore.delete("USER_PARTICIPANT_ID")
                    // After the store is cleared, hands the view model a Single built from
                    // InstanceIdDeleter, a success listener bound to this view model and an error
                    // logger.
                    viewModel.getDataLocal(Single.fromCallable(InstanceIdDeleter),
                        DeleteSuccessListener<Unit>(viewModel), LogErrorListener)
                }
            }
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // The intent is built from the view's context and started from the view's
                    // activity.
                    val viewInterface: ViewInterface<*, *> = viewModel.view
                    val intent = Intent(viewInterface.context, AuthorizationAndLimitsActivity::class.java)
                    viewInterface.activity.startActivity(intent)
                }
            }
            // Ids 4 and 6 share this behavior.
            4 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.selectSettlements()
                }
            }
            6 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.selectSettlements()
                }
            }
            5 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // An unset product reads as DORMEVIA.
                    val products = DormeviaProducts.valueOf(PreferenceStore.get<String>("CURRENT_PRODUCT", DormeviaProducts.DORMEVIA.name))
                    val dormevia = DormeviaProducts.DORMEVIA
                    // The home screen is reset only when the current product is not DORMEVIA.
                    // Every cast below requires viewModel.activity to be a HomeActivity; otherwise
                    // it throws ClassCastException.
                    if (products != dormevia) {
                        // back to the home screen of the public chip-ins
                        val simpleName = SettlementsFragment::class.java.simpleName
                        (viewModel.activity as HomeActivity).showFragment(SettlementsFragment::class.java, simpleName)
                        // SettlementsFragment is shown first and HomeFragment second, so
                        // HomeFragment ends up shown. The showFragment result is cast to
                        // HomeFragment.
                        val fragment = (viewModel.activity as HomeActivity)
                            .showFragment(HomeFragment::class.java, "HomeFragment:TAG") as HomeFragment
                        // The fragment's binding can be null, for example before its view exists;
                        // then the list is not scrolled back to the top.
                        val binding = fragment.binding as HomeFragmentBinding?
                        if (binding != null) {
                            val recyclerView: RecyclerView? = binding.recyclerView
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(0)
                            }
                        }
                        ((viewModel.activity as HomeActivity).viewModel as HomeViewModel)
                            .setTitleBig(viewModel.getString(R.string.public_chipins))
                        // Hides the toolbar avatar and clears the subtitle so the toolbar shows
                        // only the big title.
                        val toolbarAvatarEnd: ImageView =
                            ((viewModel.activity as HomeActivity).binding as ActivityHomeBinding).avatar
                        toolbarAvatarEnd.setVisibility(View.GONE)
                        ((viewModel.activity as HomeActivity).viewModel as HomeViewModel).setSubtitle(null)
                        val bottomNavigation: BottomNavigationView =
                            ((viewModel.activity as HomeActivity).binding as ActivityHomeBinding).bottomNavigation
                        // Selecting action_home keeps the bottom navigation in line with the
                        // fragment shown.
                        bottomNavigation.setSelectedItemId(R.id.action_home)
                    }
                    // switchProduct and updateProduct run on every click, even when DORMEVIA is
                    // already current.
                    val activity = viewModel.activity
                    switchProduct(activity, dormevia)
                    viewModel.updateProduct()
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // Opens an email to the address in R.string.support_contact_email through the
                    // view model's context.
                    ExternalIntents.sendEmail(viewModel.context, viewModel.getString(R.string.support_contact_email))
                }
            }
        }
    }

    init {
        // Clearing the tags that mapBindings used keeps them off the views once binding is set up.
        settingsButton.setTag(null)
        contactUsButton.setTag(null)
        authorizationButton.setTag(null)
        logoutButton.setTag(null)
        profileButton.setTag(null)
        authorizationMenuIcon.setTag(null)
        contactUsMenuIcon.setTag(null)
        logoutMenuIcon.setTag(null)
        profileMenuIcon.setTag(null)
        settingsMenuIcon.setTag(null)
        // The root and slots 12 to 16 are read here because the base constructor does not take
        // them.
        rootLayout = bindings[0] as LinearLayout
        rootLayout.setTag(null)
        logoutLayout = bindings[12] as LinearLayout
        logoutLayout.setTag(null)
        logoutIcon = bindings[13] as AppCompatImageView
        logoutIcon.setTag(null)
        productsIcon = bindings[14] as AppCompatImageView
        productsIcon.setTag(null)
        profileLayout = bindings[15] as LinearLayout
        profileLayout.setTag(null)
        contactIcon = bindings[16] as AppCompatImageView
        contactIcon.setTag(null)
        versionText.setTag(null)
        setRootTag(view)
        // listeners
        logoutClickListener = ClickAdapter(this, 6)
        contactClickListener = ClickAdapter(this, 2)
        authorizationClickListener = ClickAdapter(this, 3)
        profileListener = ClickAdapter(this, 1)
        settingsListener = ClickAdapter(this, 4)
        productsClickListener = ClickAdapter(this, 5)
        // Called last, after every view and listener field above is assigned, so the first binding
        // pass finds them all set.
        invalidateAll()
    }
}

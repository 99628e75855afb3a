/*
 * Holds the current product, read from Hawk under CURRENT_PRODUCT with DORMEVIA as the default,
 * together with a colour bound to it. updateProduct rereads storage and picks the colour. It runs
 * when the model is created and again at the end of selectSettlements. That method shows the
 * settlements screen only when SETTLEMENTS is not already stored, then calls switchProduct and
 * refreshes.
 */
package home

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseViewModel
import app.util2.switchProduct
import com.orhanobut.hawk.Hawk
import pl.dormevia.R
import pl.dormevia.DormeviaProducts
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.settlements.feature.settlements.SettlementsFragment

class ProductSwitchViewModel : BaseViewModel() {

    val product = ObservableField<DormeviaProducts>()
    val color = ObservableInt()

    /**
     * Resolved only on first use, which is the first updateProduct that finds DORMEVIA stored.
     */
    private val pinkerColor by lazy { ContextCompat.getColor(activity, R.color.dormevia_pinker) }
    private val blueColor by lazy { ContextCompat.getColor(activity, R.color.dormevia_blue) }

    init {
        // A stored name that matches no enum constant makes valueOf throw
        // IllegalArgumentException.
        product.set(DormeviaProducts.valueOf(Hawk.get("CURRENT_PRODUCT", DormeviaProducts.DORMEVIA.name)))
        this.color.set(0)
    }

    override fun onViewModelCreated() {
        super.onViewModelCreated()
        updateProduct()
    }

    fun selectSettlements() {
        val currentProduct = DormeviaProducts.valueOf(Hawk.get("CURRENT_PRODUCT", DormeviaProducts.DORMEVIA.name))
        val newProduct = DormeviaProducts.SETTLEMENTS
        // Compares the stored product, not the observable, so the screen switch is skipped when
        // SETTLEMENTS is already saved.
        if (currentProduct != newProduct) {
            (activity as HomeActivity).showFragment(SettlementsFragment::class.java, SettlementsFragment::class.java.simpleName)
            (activity as HomeActivity).viewModel.setTitleBig(getString(R.string.settlements))
            (activity as HomeActivity).binding.avatar.visibility = View.GONE
            (activity as HomeActivity).viewModel.setSubtitle(null)
            (activity as HomeActivity).binding.bottomNavigation.selectedItemId = R.id.action_settlements
        }
        switchProduct(activity, newProduct)
        updateProduct()
    }

    fun updateProduct() {
        product.set(DormeviaProducts.valueOf(Hawk.get("CURRENT_PRODUCT", DormeviaProducts.DORMEVIA.name)))
        // Any product other than DORMEVIA or SETTLEMENTS gets colour 0.
        color.set(if (product.get() == DormeviaProducts.DORMEVIA) pinkerColor
        else if (product.get() == DormeviaProducts.SETTLEMENTS) blueColor
        else 0)
    }
}

package pl.dormevia

import pl.dormevia.core.data.model.DormeviaProduct

/**
 * The two products of the app, each with the bottom menu it shows; the current one is stored
 * under CURRENT_PRODUCT by its name.
 */
enum class DormeviaProducts(val product: DormeviaProduct) {
    DORMEVIA(DormeviaProduct(R.menu.menu_bottom_bar_main)),
    SETTLEMENTS(DormeviaProduct(R.menu.menu_bottom_bar_settlements))
}

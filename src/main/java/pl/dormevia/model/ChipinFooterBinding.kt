/*
 * Footer list item binding that holds a category string annotated with Category.CategoryType.
 */
package pl.dormevia.model

import pl.dormevia.api.model.chipin.Category

class ChipinFooterBinding(@Category.CategoryType val footerCategory: String) : BaseItemBinding()

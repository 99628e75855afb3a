/*
 * Subclass of BaseItemBinding that declares no fields or methods of its own.
 */
package pl.dormevia.model.addreward

import pl.dormevia.model.BaseItemBinding

class RewardPhotoAddBinding: BaseItemBinding()

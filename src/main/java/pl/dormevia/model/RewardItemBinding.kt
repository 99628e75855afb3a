/*
 * List item binding that wraps a mutable, nullable Award.
 */
package pl.dormevia.model

import pl.dormevia.api.model.chipin.Award

class RewardItemBinding(var award: Award?) : BaseItemBinding()

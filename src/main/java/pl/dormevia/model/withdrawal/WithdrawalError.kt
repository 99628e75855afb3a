/*
 * Pairs a chipin name with the error message reported for it.
 */
package pl.dormevia.model.withdrawal

data class WithdrawalError(val chipinName: String, val errorMessage: String)

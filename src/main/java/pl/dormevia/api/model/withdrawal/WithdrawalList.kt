package pl.dormevia.api.model.withdrawal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Withdrawal list
 * @property withdrawals withdrawals
 */
@JsonClass(generateAdapter = true)
data class WithdrawalList(

  @Json(name = "withdrawals")
  val withdrawals: List<WithdrawalData>? = null
)

package pl.dormevia.settlements.data.source.remote

import io.reactivex.Single
import pl.dormevia.settlements.data.model.DebtAmount
import pl.dormevia.settlements.data.model.Response
import pl.dormevia.settlements.data.model.SettlementChipinResponse
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.model.participant.BillParticipant
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.settlement.Settlement
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The access token travels three ways. GET methods put it in the access_token query parameter, and
 * form-encoded POST and PUT methods send it as an access_token form field. DELETE methods take a
 * ready Authorization header value that the caller must build, because the string is sent exactly
 * as passed.
 */
interface SettlementsApiService {

	/*###############################
		 SETTLEMENT
	###############################*/

	/**
	 * Get settlements for user.
	 */
	@GET("user/bills")
	fun getUserSettlements(
		@Query("access_token") accessToken: String
	): Single<Response<List<Settlement>>>

	/**
	 * Creates a new settlement.
	 *
	 * @param[accessToken] An accessToken of a User.
	 * @param[title] Title of the new Settlement.
	 * @param[description] Description of a new Settlement.
	 * @param[currencyCode] A code of the currency for a new Settlement.
	 */
	@POST("bills")
	@FormUrlEncoded
	fun createSettlement(
		@Field("access_token") accessToken: String,
		@Field("title") title: String,
		@Field("description") description: String?,
		@Field("currency") currencyCode: String
	): Single<Response<Settlement>>

	/**
	 * Updates an existing settlement.
	 *
	 * @param[settlementId] Id of the Settlement to be updated.
	 * @param[accessToken] An accessToken for an API.
	 * @param[title] Title of the new Settlement.
	 * @param[description] Description of a new Settlement.
	 * @param[currencyCode] A code of the currency for a new Settlement.
	 * @param[active] A settlement's state.
	 */
	@PUT("bills/{id}")
	@FormUrlEncoded
	fun updateSettlement(
		@Path("id") settlementId: String,
		@Field("access_token") accessToken: String,
		@Field("title") title: String,
		@Field("description") description: String?,
		@Field("currency") currencyCode: String,
		@Field("active") active: Boolean?
	): Single<Response<Settlement>>

	/**
	 * Gets a Settlement.
	 *
	 * @param[settlementId] Id of the Settlement to be fetched.
	 * @param[accessToken] An accessToken for an API.
	 */
	@GET("bills/{id}")
	fun getSettlement(
		@Path("id") settlementId: String,
		@Query("access_token") accessToken: String
	): Single<Response<Settlement>>

	/**
	 * Deletes a Settlement.
	 *
	 * @param[authorization] An authorization header for an API.
	 * @param[settlementId] Id of the Settlement to be deleted.
	 */
	@DELETE("bills/{id}")
	fun deleteSettlement(
		@Header("Authorization") authorization: String,
		@Path("id") settlementId: String
	): Single<Response<Settlement>>

	/*###############################
		 PARTICIPANT
	###############################*/

	/**
	 * Gets a Participant for a User.
	 *
	 * @param[participantId] An id of the Participant to be fetched.
	 * @param[accessToken] An accessToken for an API.
	 */
	@GET("participators/{id}")
	@Headers("Content-Type:application/x-www-form-urlencoded")
	fun getParticipant(
		@Path("id") participantId: String,
		@Query("access_token") accessToken: String
	): Single<Response<Participant>>

	/**
	 * Gets available Participants for a User.
	 *
	 * @param[accessToken] An accessToken for an API.
	 */
	@GET("user/participators")
	fun getAvailableParticipants(
		@Query("access_token") accessToken: String
	): Single<Response<List<Participant>>>

	/**
	 * Adds a new Participant for User.
	 *
	 * @param[accessToken] An accessToken for an API.
	 */
	@POST("participators")
	@FormUrlEncoded
	fun createParticipant(
		@Field("access_token") accessToken: String,
		@Field("forename") forename: String,
		@Field("surname") surname: String?,
		@Field("phone") phone: String?,
		@Field("email") email: String?
	): Single<Response<Participant>>

	/**
	 * Updates a Participant.
	 *
	 * @param[participantId] An id of the Participant to be updated.
	 * @param[accessToken] An accessToken for an API.
	 * @param[forename] A Forename to be updated.
	 * @param[surname] A Surname to be updated.
	 * @param[phone] A Phone to be updated.
	 * @param[email] An Email to be updated.
	 */
	@PUT("participators/{id}")
	@FormUrlEncoded
	fun updateParticipant(
		@Path("id") participantId: String,
		@Field("access_token") accessToken: String,
		@Field("forename") forename: String,
		@Field("surname") surname: String?,
		@Field("phone") phone: String?,
		@Field("email") email: String?
	): Single<Response<Participant>>

	/*###############################
		 SETTLEMENT PARTICIPANT
	###############################*/

	/**
	 * Gets Participants for a Settlement.
	 *
	 * @param[settlementId] An id of the Settlement which Participants should be fetched.
	 * @param[accessToken] An accessToken for an API.
	 */
	@GET("bills/{id}/participators")
	fun getBillParticipants(
		@Path("id") settlementId: String,
		@Query("access_token") accessToken: String
	): Single<Response<List<BillParticipant>>>

	/**
	 * Adds a Participant to the Settlement.
	 *
	 * @param[settlementId] An id of the Settlement.
	 * @param[accessToken] An accessToken for an API.
	 * @param[participantId] An id of the Participant.
	 * @param[participantType] A type of the Participant.
	 */
	@POST("bills/{id}/participators")
	@FormUrlEncoded
	fun assignBillParticipant(
		@Path("id") settlementId: String,
		@Field("access_token") accessToken: String,
		@Field("participator") participantId: String,
		@Field("participatorType") @BillParticipant.Type participantType: Int
	): Single<Response<BillParticipant>>

	/**
	 * Removes a Participant from a Settlement.
	 *
	 * @param[settlementId] An id of the Settlement.
	 * @param[participantId] A id of the Participant.
	 */
	@DELETE("bills/{id}/participators/{participator_id}")
	fun removeBillParticipant(
		@Header("Authorization") authorization: String,
		@Path("id") settlementId: String,
		@Path("participator_id") participantId: String
	): Single<Response<BillParticipant>>

	/*###############################
		 EXPENSE
	###############################*/

	/**
	 * Gets Expenses for a Settlement.
	 *
	 * @param[settlementId] An id of the Settlement which Expense should be fetched.
	 * @param[accessToken] An accessToken for an API.
	 */
	@GET("bills/{id}/expenses")
	fun getSettlementExpenses(
		@Path("id") settlementId: String,
		@Query("access_token") accessToken: String
	): Single<Response<List<Expense>>>

	/**
	 * Gets an Expense of an Settlement.
	 *
	 * @param[expenseId] An id of the Expense which should be fetched.
	 * @param[settlementId] An id of the Settlement to which the Expense belongs.
	 * @param[accessToken] An accessToken for an API.
	 */
	@GET("bills/{id}/expenses/{expense_id}")
	fun getExpense(
		@Path("id") settlementId: String,
		@Path("expense_id") expenseId: String,
		@Query("access_token") accessToken: String
	): Single<Response<Expense>>

	/**
	 * Creates a new Expense for a Settlement.
	 *
	 * @param[settlementId] An id of the Settlement to which the Expense will belong.
	 * @param[accessToken] An accessToken for an API.
	 *
	 * @param[title] A Title of the new Expense.
	 * @param[description] A Description oh the new Expense.
	 * @param[dateEnd] A date fo the new Expense.
	 * @param[borrowed] An amount borrowed.
	 */
	@POST("bills/{id}/expenses")
	@FormUrlEncoded
	fun createExpense(
		@Path("id") settlementId: String,
		@Field("access_token") accessToken: String,
		@Field("title") title: String,
		@Field("description") description: String,
		@Field("borrowed") borrowed: Float,
		@Field("dateEnd") dateEnd: String
	): Single<Response<Expense>>

	/**
	 * Updates an Expense of a Settlement.
	 *
	 * @param[settlementId] An id of the Settlement to which the Expense belongs.
	 * @param[expenseId] An id of the expense to be updated.
	 * @param[accessToken] An accessToken for an API.
	 *
	 * @param[title] A Title of the Expense.
	 * @param[description] A Description oh the Expense.
	 * @param[dateEnd] A date fo the Expense.
	 * @param[borrowed] An amount borrowed.
	 */
	@PUT("bills/{id}/expenses/{expense_id}/massive")
	@FormUrlEncoded
	fun updateExpense(
		@Path("id") settlementId: String,
		@Path("expense_id") expenseId: String,
		@Field("access_token") accessToken: String,
		@Field("title") title: String,
		@Field("description") description: String?,
		@Field("borrowed") borrowed: Float,
		@Field("dateEnd") dateEnd: String,
		@Field("participators") participants: String
	): Single<Response<Expense>>

	/**
	 * Deletes an Expense from a Settlement.
	 *
	 * @param[authorization] An accessToken for an API.
	 * @param[settlementId] An id of the Settlement.
	 * @param[expenseId] An id of the Expense that will be deleted.
	 */
	@DELETE("bills/{id}/expenses/{expense_id}")
	fun deleteExpense(
		@Header("Authorization") authorization: String,
		@Path("id") settlementId: String,
		@Path("expense_id") expenseId: String
	): Single<Response<Expense>>

	/**
	 * Gets participants which belong to Expense.
	 *
	 * @param[settlementId] An id of the Settlement.
	 * @param[expenseId] An id of the Expense.
	 * @param[accessToken] An accessToken of a User.
	 */
	@GET("bills/{id}/expenses/{expense_id}/participators")
	fun getExpenseParticipants(
		@Path("id") settlementId: String,
		@Path("expense_id") expenseId: String,
		@Query("access_token") accessToken: String
	): Single<Response<List<ExpenseParticipant>>>

	/**
	 * Adds a Participants to an Expense.
	 *
	 * @param[settlementId] An id of the Settlement.
	 * @param[expenseId] An id of the Expense.
	 * @param[accessToken] An accessToken of a User.
	 * @param[participantId] An id of the Participant.
	 * @param[borrowed] An amount borrowed by the Participant.
	 * @param[returned] An amount returned by the Participant.
	 */
	@POST("bills/{id}/expenses/{expense_id}/participators")
	@FormUrlEncoded
	fun assignExpenseParticipant(
		@Path("id") settlementId: String,
		@Path("expense_id") expenseId: String,
		@Field("access_token") accessToken: String,
		@Field("participator") participantId: String,
		@Field("borrowed") borrowed: Float,
		@Field("returned") returned: Float?
	): Single<Response<ExpenseParticipant>>

	/**
	 * Removes a Participant from an Expense.
	 *
	 * @param[settlementId] An id of the Settlement.
	 * @param[expenseId] An id of the Expense.
	 * @param[participantId] An id of the Participant
	 */
	@DELETE("bills/{id}/expenses/{expense_id}/participators/{participator_id}")
	fun removeExpenseParticipant(
		@Header("Authorization") authorization: String,
		@Path("id") settlementId: String,
		@Path("expense_id") expenseId: String,
		@Path("participator_id") participantId: String
	): Single<Response<ExpenseParticipant>>

	/*###############################
		 DEBT
	###############################*/

	/**
	 * Get an amount of debt user owes and others owe him.
	 *
	 * @param[settlementId] Id of the Settlement for which the user owes and others owe.
	 * @param[accessToken] A token to access the API.
	 */
	@GET("bills/{id}/participators/{participator_id}/owes_sum_info")
	fun getDebtAmount(
		@Path("id") settlementId: String,
		@Path("participator_id") participantId: String,
		@Query("access_token") accessToken: String
	): Single<Response<DebtAmount>>

	/**
	 * Settles whole debt between a Participant that the user owes.
	 *
	 * @param[settlementId] Id of the Settlement for which user owes the Participant.
	 * @param[participantId] Id of the participant the user owes.
	 * @param[accessToken] A token to access the API.
	 */
	@PUT("bills/{id}/participators/{participator_id}/participator_owes/paid")
	@FormUrlEncoded
	fun settleDebtParticipantOwesSomeone(
		@Path("id") settlementId: String,
		@Path("participator_id") participantId: String,
		@Field("access_token") accessToken: String,
		@Field("paid_participator_id") someoneParticipantId: String
	): Single<Response<String>>

	/**
	 * Settles whole debt between the user and Participant that owes him.
	 *
	 * @param[settlementId] Id of the Settlement for which the Participant owes the user.
	 * @param[participantId] Id of the participant that owes the user.
	 * @param[accessToken] A token to access the API.
	 */
	@PUT("bills/{id}/participators/{participator_id}/owes_participator/paid")
	@FormUrlEncoded
	fun settleDebtSomeoneOwesParticipant(
		@Path("id") settlementId: String,
		@Path("participator_id") participantId: String,
		@Field("access_token") accessToken: String,
		@Field("paid_participator_id") paidParticipatorId: String
	): Single<Response<String>>

	/**
	 * Get participants that user owes money for the Settlement.
	 *
	 * @param[settlementId] Id of the Settlement for which the user owes and others owe.
	 * @param[participantId] Id of the current user.
	 * @param[accessToken] A token to access the API.
	 */
	@GET("bills/{id}/participators/{participator_id}/participator_owes")
	fun getParticipantsThatIOwe(
		@Path("id") settlementId: String,
		@Path("participator_id") participantId: String,
		@Query("access_token") accessToken: String
	): Single<Response<List<DebtSummaryParticipant>>>

	/**
	 * Get participants that owe the user money for the Settlement.
	 *
	 * @param[settlementId] Id of the Settlement for which the user owes and others owe.
	 * @param[participantId] Id of the current user.
	 * @param[accessToken] A token to access the API.
	 */
	@GET("bills/{id}/participators/{participator_id}/owes_participator")
	fun getParticipantsThatOweMe(
		@Path("id") settlementId: String,
		@Path("participator_id") participantId: String,
		@Query("access_token") accessToken: String
	): Single<Response<List<DebtSummaryParticipant>>>

	/**
	 * Settles a debt between two users.
	 * If the described user owes someone money, the whole debt finishes.
	 * If someone owes described user money, the whole debt finishes.
	 *
	 * @param[settlementId] Id of the Settlement for which the user owes and others owe.
	 * @param[participantId] Id of the current user.
	 * @param[settleParticipantId] Id of the Participant to settle with.
	 * @param[accessToken] A token to access the API.
	 * @param[someoneParticipantId] Id of the paid Participant.
	 */
	@PUT("bills/{id}/participators/{participator_id}/settle")
	@FormUrlEncoded
	fun settleDebt(
		@Path("id") settlementId: String,
		@Path("participator_id") participantId: String,
		@Field("settle_participator_id") settleParticipantId: String,
		@Field("access_token") accessToken: String,
		@Field("paid_participator_id") someoneParticipantId: String
	): Single<Response<String>>

	/*###############################
		 SETTLEMENT CHIP-IN
	###############################*/

	/**
	 * Get a chip-in for a User.
	 *
	 * @param[settlementId] An id of the Settlement for which Chip-in should be fetched.
	 * @param[participantId] An id of the Participant.
	 * @param[accessToken] A token to access the API.
	 */
	@GET("bills/{id}/chips/{participator_id}")
	fun getSettlementChipin(
		@Path("id") settlementId: String,
		@Path("participator_id") participantId: String,
		@Query("access_token") accessToken: String
	): Single<Response<SettlementChipinResponse>>

	/**
	 * Create a chip-in for a User.
	 *
	 * @param[settlementId] An id of the Settlement for which Chip-in should be created.
	 * @param[participantId] An id of the Participant for which Chip-In should be created.
	 * @param[accessToken] A token to access the API.
	 */
	@POST("bills/{id}/chips/{participator_id}")
	@FormUrlEncoded
	fun createSettlementChipin(
		@Path("id") settlementId: String,
		@Path("participator_id") participantId: String,
		@Field("access_token") accessToken: String,
		@Field("content") content: String?,
		@Field("include_chip_expense_info") includeChipinExpenseInfo: Int?
	): Single<Response<SettlementChipinResponse>>

	/**
	 * Updates a Chip-in for a User.
	 *
	 * @param[settlementId] An id of the Settlement for which Chip-in should be updated.
	 * @param[participantId] An id of the Participant for which Chip-In should be updated.
	 * @param[accessToken] A token to access the API.
	 */
	@PUT("bills/{id}/chips/{participator_id}")
	@FormUrlEncoded
	fun updateSettlementChipin(
		@Path("id") settlementId: String,
		@Path("participator_id") participantId: String,
		@Field("access_token") accessToken: String,
		@Field("content") content: String?
	): Single<Response<SettlementChipinResponse>>
}

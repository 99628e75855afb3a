/*
 * Helpers that shape settlement and participant data for display and upload. Settlement lists are
 * split by their active flag into sections, each led by a SettlementHeader, and participants are
 * bucketed A to Z behind ParticipantHeader items, which gives flat mixed lists. The current user's
 * identity comes from SettlementsHawkManager, and createUserParticipant fills it in once the
 * repository returns the new participant's id.
 */
package pl.dormevia.settlements.util

import android.content.Context
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import kotlin.jvm.JvmStatic
import pl.dormevia.R
import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.core.util.TextUtils
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.participant.ParticipantBase
import pl.dormevia.settlements.data.model.participant.ParticipantHeader
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.data.model.settlement.SettlementBase
import pl.dormevia.settlements.data.model.settlement.SettlementHeader
import pl.dormevia.settlements.data.repository.ParticipantsRepository

object SettlementHelper {

    @JvmStatic
    fun formatNumber(amount: Float): String {
        return TextUtils.numberFormat.format(amount)
    }

    /**
     * When containsComma is set and the amount is whole, the locale's decimal separator is
     * appended if the formatted text lacks one. For example, 5f with a comma separator gives "5,".
     * Fractional amounts are returned as formatted.
     */
    @JvmStatic
    fun formatNumberWithComma(amount: Float, containsComma : Boolean): String {
        var numberString = TextUtils.numberFormat.format(amount)
        if (amount % 1 == 0.0.toFloat()) {
            if (!numberString.contains(DecimalFormatSymbols.getInstance().decimalSeparator)) {
                if (containsComma) {
                    numberString +="${DecimalFormatSymbols.getInstance().decimalSeparator}"
                }
            }
        }
        return numberString
    }

    /**
     * Returns null for a null list and also when no settlement matches. Otherwise it returns a new
     * list with SettlementHeader(active) first, then the matches in input order.
     */
    @JvmStatic
    fun filterSettlementsByActive(settlements: List<Settlement>?, active: Boolean): MutableList<SettlementBase>? {
        if (settlements == null) return null

        return settlements.filter { it.active == active }.let {
            if (it.isEmpty()) null
            else (listOf(SettlementHeader(active)) + it).toMutableList()
        }
    }

    /**
     * True when the participant's id equals the id that createUserParticipant stored.
     */
    @JvmStatic
    fun isCurrentUser(participant: Participant): Boolean {
        return participant.id == SettlementsHawkManager.INSTANCE.userParticipantId
    }

    @JvmStatic
    fun getParticipantName(context: Context, participant: Participant?) : String {
        var participantName = ""
        participant?.let {
            // The parts are joined by single spaces, missing ones leaving none. A null participant
            // yields "".
            participantName = "${it.forename} ${it.surname ?: ""} ${if (isCurrentUser(it)) context.getString(R.string.me) else ""}".trim().replace(Regex(" +"), " ")
        }

        return participantName
    }

    /**
     * Builds the JSON array with string templates and writes each id, borrowed and returned value
     * as a quoted string. An empty list gives "[]".
     */
    fun expenseParticipantsToJson(expenseParticipant: List<ExpenseParticipant>): String {
        with(StringBuilder()) {
            append("[")
            append(expenseParticipant.joinToString(separator = ",") {
                "{\"participator_id\":\"${it.participant.id}\",\"borrowed\":\"${it.borrowed}\",\"returned\":\"${it.returned}\"}"
            })
            append("]")

            return toString()
        }
    }

    /**
     * Gives the active section followed by the inactive one, each with its own header. When only
     * one section exists it is returned alone, and when neither exists the result is empty.
     */
    @JvmStatic
    fun combineActiveAndInactive(settlements: List<Settlement>?): List<SettlementBase> {
        val activeList = SettlementHelper.filterSettlementsByActive(settlements, true)
        val inactiveList = SettlementHelper.filterSettlementsByActive(settlements, false)
        return if (activeList == null && inactiveList == null) emptyList()
        else {
            // addAll changes activeList, but that list is built fresh by
            // filterSettlementsByActive, so the caller's input list is not altered.
            if ( activeList != null && inactiveList != null ) activeList.also { it.addAll(inactiveList) }
            else activeList ?: inactiveList!!
        }
    }

    /**
     * Walks A to Z and, for each letter with matches, adds a ParticipantHeader followed by those
     * participants. A participant whose cleaned name starts with no ASCII letter lands in no
     * group.
     */
    @JvmStatic
    fun groupParticipantsAlphabetically(participants: List<Participant>?): List<ParticipantBase> {
        if (participants == null) return emptyList()

        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
        val participantList = mutableListOf<ParticipantBase>()
        for (char in chars) {
            participants.filter {
                // The surname is used, falling back to the forename when it is blank. NFD
                // splits an accented letter into its base letter plus a mark, so "Ćwik" is grouped
                // under C.
                val charCode = Normalizer.normalize(it.surname?.ifBlank { null } ?: it.forename, Normalizer.Form.NFD)
                // Ł has no NFD decomposition, so it is mapped to L by hand before every non-ASCII
                // character, including the split-off marks, is removed.
                val name = charCode.replace('Ł', 'L').replace('ł', 'l').replace(Regex("[^\\p{ASCII}]"), "")
                // Ignoring case lets lower-case names match the upper-case letter.
                name.startsWith(char, true)
            }.also { filteredParticipants ->
                if (filteredParticipants.isNotEmpty()) {
                    participantList.add(ParticipantHeader(char.toString()))
                    participantList.addAll(filteredParticipants)
                }
            }
        }
        return participantList
    }

    /**
     * Saves a participant built from the stored profile. On success, the returned id becomes
     * userParticipantId. onParticipantOk runs on both success and failure, so the caller goes on
     * either way.
     */
    fun createUserParticipant(participantsRepository: ParticipantsRepository, operationExecutor: OperationExecutor, onParticipantOk: () -> Unit) {
        val forename = SettlementsHawkManager.INSTANCE.forename
        val surname = SettlementsHawkManager.INSTANCE.surname
        val email = SettlementsHawkManager.INSTANCE.email
        val phone = SettlementsHawkManager.INSTANCE.phone
        val participant = Participant(forename = forename, surname = surname, phone = phone, email = email)
        participantsRepository.add(DataOperation(participant, { newParticipant ->
            SettlementsHawkManager.INSTANCE.userParticipantId = newParticipant.id
            onParticipantOk()
        }, { e ->
            onParticipantOk()
            e.printStackTrace()
        }, true), operationExecutor)
    }
}

/*
 * Sends participant create, update and lookup requests to the settlements API, each authenticated
 * with the token held by SettlementsHawkManager.INSTANCE. Each implemented method builds an RxJava
 * Single from an endpoint call and maps the response down to its data payload. It then hands that
 * Single, together with the operation's success and error listeners and its withLoading flag, to
 * the OperationExecutor. Queries choose their endpoint by the runtime type of the specification
 * carried in the operation.
 */
package pl.dormevia.settlements.data.source

import io.reactivex.Single
import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.core.data.operation.RunnableSingleOperation
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.source.remote.RemoteDataSource
import pl.dormevia.settlements.data.source.remote.SettlementsApi
import pl.dormevia.settlements.data.specification.participant.AllParticipantsSpecification
import pl.dormevia.settlements.data.specification.participant.ParticipantByIdSpecification
import pl.dormevia.settlements.util.SettlementsHawkManager

class ParticipantsRemoteDataSource(override val settlementsApi: SettlementsApi) :
    RemoteDataSource<Participant>(settlementsApi) {

    override fun add(
        dataOperation: DataOperation<Participant>,
        operationExecutor: OperationExecutor
    ) {
        // The form fields are copied from the participant held in the operation, and the map step
        // keeps only the response's data field, so listeners receive the created Participant
        // rather than the response wrapper.
        val single = settlementsApi.endpoints().createParticipant(
            accessToken = SettlementsHawkManager.INSTANCE.token,
            forename = dataOperation.source.forename,
            surname = dataOperation.source.surname,
            phone = dataOperation.source.phone,
            email = dataOperation.source.email
        ).map { it.data }
        // Nothing in this method subscribes to the Single; the executor receives it with the
        // withLoading flag and both listeners and decides when it runs.
        operationExecutor.run(
            dataOperation.withLoading,
            RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
        )
    }

    override fun remove(
        dataOperation: DataSpecificationOperation<Participant>,
        operationExecutor: OperationExecutor
    ) {
    }

    override fun query(
        dataOperation: DataSpecificationOperation<Participant>,
        operationExecutor: OperationExecutor
    ) {
        val source = dataOperation.source
        // Both branches must produce a list, because query listeners take a List<Participant>. The
        // by-id lookup therefore wraps its single result: a response for participant 7 becomes
        // listOf(participant 7). The all-participants endpoint already returns a list in its data
        // field.
        val single = when (source) {
            is ParticipantByIdSpecification -> settlementsApi.endpoints().getParticipant(
                participantId = source.id,
                accessToken = SettlementsHawkManager.INSTANCE.token
            ).map { listOf(it.data) }

            is AllParticipantsSpecification -> settlementsApi.endpoints().getAvailableParticipants(
                accessToken = SettlementsHawkManager.INSTANCE.token
            ).map { it.data }

            else -> null
        }
        operationExecutor.run(
            dataOperation.withLoading,
            RunnableSingleOperation(
                single as Single<List<Participant>>,
                dataOperation.successListener,
                dataOperation.errorListener
            )
        )
    }

    override fun update(
        dataOperation: DataOperation<Participant>,
        operationExecutor: OperationExecutor
    ) {
        // The participant's own id addresses the record in the request, and all four contact
        // fields are resent, not only the ones that changed.
        val single = settlementsApi.endpoints().updateParticipant(
            participantId = dataOperation.source.id,
            accessToken = SettlementsHawkManager.INSTANCE.token,
            forename = dataOperation.source.forename,
            surname = dataOperation.source.surname,
            phone = dataOperation.source.phone,
            email = dataOperation.source.email
        ).map { it.data }
        operationExecutor.run(
            dataOperation.withLoading,
            RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
        )
    }

    override fun updateMultiple(
        dataOperation: DataOperation<List<Participant>>,
        operationExecutor: OperationExecutor
    ) {

    }
}

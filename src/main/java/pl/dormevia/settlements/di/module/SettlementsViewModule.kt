package pl.dormevia.settlements.di.module

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import pl.dormevia.settlements.di.subcomponent.AddExpenseActivitySubcomponent
import pl.dormevia.settlements.di.subcomponent.AddParticipantActivitySubcomponent
import pl.dormevia.settlements.di.subcomponent.AddSettlementActivitySubcomponent
import pl.dormevia.settlements.di.subcomponent.ChipinCreatedConfirmationActivitySubcomponent
import pl.dormevia.settlements.di.subcomponent.ChoiceActivitySubcomponent
import pl.dormevia.settlements.di.subcomponent.CreateChipinFromSettlementActivitySubcomponent
import pl.dormevia.settlements.di.subcomponent.MySettlementSummaryActivitySubcomponent
import pl.dormevia.settlements.di.subcomponent.ParticipantsActivitySubcomponent
import pl.dormevia.settlements.di.subcomponent.ParticipantsFragmentSubcomponent
import pl.dormevia.settlements.di.subcomponent.SettlementInsidesActivitySubcomponent
import pl.dormevia.settlements.di.subcomponent.SettlementsFragmentSubcomponent

/**
 * Internal, so only code within this Kotlin module can reference it; each method exposes one
 * screen's subcomponent factory as AndroidInjector.Factory<*>.
 */
@Module
internal abstract class SettlementsViewModule {

    @Binds
    internal abstract fun bindAddExpense(builder: AddExpenseActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    internal abstract fun bindAddParticipant(builder: AddParticipantActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    internal abstract fun bindAddSettlement(builder: AddSettlementActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    internal abstract fun bindChipinCreatedConfirmation(builder: ChipinCreatedConfirmationActivitySubcomponent.Factory):
            AndroidInjector.Factory<*>

    @Binds
    internal abstract fun bindChoice(builder: ChoiceActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    internal abstract fun bindCreateChipinFromSettlement(builder: CreateChipinFromSettlementActivitySubcomponent.Factory):
            AndroidInjector.Factory<*>

    @Binds
    internal abstract fun bindMySettlementSummary(builder: MySettlementSummaryActivitySubcomponent.Factory):
            AndroidInjector.Factory<*>

    @Binds
    internal abstract fun bindParticipants(builder: ParticipantsActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * Participants has both an activity and a fragment subcomponent; this binds the fragment one,
     * separate from bindParticipants.
     */
    @Binds
    internal abstract fun bindParticipantsF(builder: ParticipantsFragmentSubcomponent.Factory):
            AndroidInjector.Factory<*>

    @Binds
    internal abstract fun bindSettlementInsides(builder: SettlementInsidesActivitySubcomponent.Factory):
            AndroidInjector.Factory<*>

    /**
     * Settlements is injected through a fragment subcomponent, not an activity one.
     */
    @Binds
    internal abstract fun bindSettlements(builder: SettlementsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

}

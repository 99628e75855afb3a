/*
 * Registers the settlements screens with dagger-android. Each @Binds @IntoMap method adds one
 * entry, keyed by an activity or fragment class through @ClassKey, to the multibound map whose
 * values are AndroidInjector.Factory<*>. When dagger-android's DispatchingAndroidInjector reads
 * such a map, it looks up the exact runtime class of the object being injected, so a screen with
 * no entry here, or a subclass of a listed screen, finds no factory. Eleven entries are declared:
 * nine activities and two fragments.
 */
package pl.dormevia.settlements.di.module

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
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
import pl.dormevia.settlements.feature.addexpense.AddExpenseActivity
import pl.dormevia.settlements.feature.addparticipant.AddParticipantActivity
import pl.dormevia.settlements.feature.addsettlement.AddSettlementActivity
import pl.dormevia.settlements.feature.chipincreatedconfirmation.ChipinCreatedConfirmationActivity
import pl.dormevia.settlements.feature.choice.ChoiceActivity
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementActivity
import pl.dormevia.settlements.feature.mysettlementsummary.MySettlementSummaryActivity
import pl.dormevia.settlements.feature.participants.ParticipantsActivity
import pl.dormevia.settlements.feature.participants.ParticipantsFragment
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesActivity
import pl.dormevia.settlements.feature.settlements.SettlementsFragment

/**
 * Internal, so only code within this Kotlin module can reference it; each method exposes one
 * screen's subcomponent factory as AndroidInjector.Factory<*>, keyed by that screen's class.
 */
@Module
internal abstract class SettlementsViewModule {

    @Binds
    @IntoMap
    @ClassKey(AddExpenseActivity::class)
    internal abstract fun bindAddExpense(builder: AddExpenseActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AddParticipantActivity::class)
    internal abstract fun bindAddParticipant(builder: AddParticipantActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AddSettlementActivity::class)
    internal abstract fun bindAddSettlement(builder: AddSettlementActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * The key and the factory must name the same screen: an instance of the keyed class is handed
     * whatever factory sits under its key, so pairing it with another screen's subcomponent would
     * give it the wrong injector.
     */
    @Binds
    @IntoMap
    @ClassKey(ChipinCreatedConfirmationActivity::class)
    internal abstract fun bindChipinCreatedConfirmation(builder: ChipinCreatedConfirmationActivitySubcomponent.Factory):
            AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChoiceActivity::class)
    internal abstract fun bindChoice(builder: ChoiceActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CreateChipinFromSettlementActivity::class)
    internal abstract fun bindCreateChipinFromSettlement(builder: CreateChipinFromSettlementActivitySubcomponent.Factory):
            AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MySettlementSummaryActivity::class)
    internal abstract fun bindMySettlementSummary(builder: MySettlementSummaryActivitySubcomponent.Factory):
            AndroidInjector.Factory<*>

    /**
     * ParticipantsActivity and ParticipantsFragment get separate entries because lookup is by
     * exact class; the fragment uses its own subcomponent factory rather than the activity's
     * entry.
     */
    @Binds
    @IntoMap
    @ClassKey(ParticipantsActivity::class)
    internal abstract fun bindParticipants(builder: ParticipantsActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ParticipantsFragment::class)
    internal abstract fun bindParticipantsF(builder: ParticipantsFragmentSubcomponent.Factory):
            AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SettlementInsidesActivity::class)
    internal abstract fun bindSettlementInsides(builder: SettlementInsidesActivitySubcomponent.Factory):
            AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SettlementsFragment::class)
    internal abstract fun bindSettlements(builder: SettlementsFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

}

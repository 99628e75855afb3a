/*
 * Registers the settlements view models with Dagger. One @Binds exposes ViewModelFactory as
 * ViewModelProvider.Factory, and every other method adds a view model to a multibound map keyed by
 * the class given to @ViewModelKey, with values typed BaseDormeviaViewModel<out CommonState>. Ten
 * view models are contributed, three of them from the app.settlements.factory packages. Because
 * every entry declares the same return type, all of them land in one map, and Dagger rejects two
 * entries with the same key at compile time.
 */
package pl.dormevia.settlements.di.module

import app.settlements.factory.noargsa.ChipinCreatedConfirmationViewModel
import app.settlements.factory.noargsb.ChoiceViewModel
import app.settlements.factory.debtsummary.MySettlementSummaryViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModelProvider
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.di.key.ViewModelKey
import pl.dormevia.core.util.ViewModelFactory
import pl.dormevia.settlements.feature.addexpense.AddExpenseViewModel
import pl.dormevia.settlements.feature.addparticipant.AddParticipantViewModel
import pl.dormevia.settlements.feature.addsettlement.AddSettlementViewModel
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementViewModel
import pl.dormevia.settlements.feature.participants.ParticipantsViewModel
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesViewModel
import pl.dormevia.settlements.feature.settlements.SettlementsViewModel

@Module
abstract class SettlementsViewModelModule {
    /**
     * ViewModelFactory must itself be injectable in the graph that installs this module, or this
     * binding fails to compile.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(AddExpenseViewModel::class)
    abstract fun bindAddExpense(viewModel: AddExpenseViewModel): BaseDormeviaViewModel<out CommonState>

    @Binds
    @IntoMap
    @ViewModelKey(AddParticipantViewModel::class)
    abstract fun bindAddParticipant(viewModel: AddParticipantViewModel): BaseDormeviaViewModel<out CommonState>

    @Binds
    @IntoMap
    @ViewModelKey(AddSettlementViewModel::class)
    abstract fun bindAddSettlement(viewModel: AddSettlementViewModel): BaseDormeviaViewModel<out CommonState>

    /**
     * The key class should match the bound parameter type; a key naming another class would file
     * this view model under that class's entry instead.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChipinCreatedConfirmationViewModel::class)
    abstract fun bindChipinCreatedConfirmationViewModel(viewModel: ChipinCreatedConfirmationViewModel): BaseDormeviaViewModel<out CommonState>

    @Binds
    @IntoMap
    @ViewModelKey(ChoiceViewModel::class)
    abstract fun bindChoice(viewModel: ChoiceViewModel): BaseDormeviaViewModel<out CommonState>

    @Binds
    @IntoMap
    @ViewModelKey(CreateChipinFromSettlementViewModel::class)
    abstract fun bindCreateChipinFromSettlementViewModel(viewModel: CreateChipinFromSettlementViewModel): BaseDormeviaViewModel<out CommonState>

    @Binds
    @IntoMap
    @ViewModelKey(MySettlementSummaryViewModel::class)
    abstract fun bindMySettlementSummary(viewModel: MySettlementSummaryViewModel): BaseDormeviaViewModel<out CommonState>

    @Binds
    @IntoMap
    @ViewModelKey(ParticipantsViewModel::class)
    abstract fun bindParticipants(viewModel: ParticipantsViewModel): BaseDormeviaViewModel<out CommonState>

    @Binds
    @IntoMap
    @ViewModelKey(SettlementInsidesViewModel::class)
    abstract fun bindSettlementInsides(viewModel: SettlementInsidesViewModel): BaseDormeviaViewModel<out CommonState>

    @Binds
    @IntoMap
    @ViewModelKey(SettlementsViewModel::class)
    abstract fun bindSettlements(viewModel: SettlementsViewModel): BaseDormeviaViewModel<out CommonState>
}

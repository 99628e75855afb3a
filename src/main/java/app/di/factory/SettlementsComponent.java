/*
 * Builds and holds the object graph for the settlements screens in the style of Dagger. It runs
 * from the network layer (OkHttp client, Moshi, Retrofit, the settlements API) through paired
 * local and remote data sources and their repositories, then view model providers, up to one
 * ViewModelFactory. The constructor runs initialize once, and initialize must assign providers in
 * dependency order, because each is built from provider objects already stored in fields. Screens
 * are injected through small per-screen subcomponents whose factories are handed out by the
 * top-level provider classes. Each subcomponent gives its screen a dispatching Android injector
 * from androidInjectorSettlements and the shared ViewModelFactory. The same dispatching injector
 * is also set on a BaseFormController.
 */
package app.di.factory;

import com.google.common.collect.ImmutableMap;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import provider.map.MapProviderFactory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.dormevia.core.base.BaseDormeviaActivity_MembersInjector;
import pl.dormevia.core.base.BaseDormeviaFragment_MembersInjector;
import pl.dormevia.core.base.BaseDormeviaViewModel;
import pl.dormevia.core.base.CommonState;
import pl.dormevia.core.di.module.CoreNetModule;
import pl.dormevia.core.di.module.CoreNetModule_ProvideOkHttpClientFactory;
import pl.dormevia.core.util.ViewModelFactory;
import pl.dormevia.core.util.ViewModelFactory_Factory;
import pl.dormevia.settlements.data.repository.BillParticipantsRepository;
import pl.dormevia.settlements.data.repository.BillParticipantsRepository_Factory;
import pl.dormevia.settlements.data.repository.DebtSummaryParticipantsRepository;
import pl.dormevia.settlements.data.repository.DebtSummaryParticipantsRepository_Factory;
import pl.dormevia.settlements.data.repository.ExpenseParticipantsRepository;
import pl.dormevia.settlements.data.repository.ExpenseParticipantsRepository_Factory;
import pl.dormevia.settlements.data.repository.ExpensesRepository;
import pl.dormevia.settlements.data.repository.ExpensesRepository_Factory;
import pl.dormevia.settlements.data.repository.ParticipantsRepository;
import pl.dormevia.settlements.data.repository.ParticipantsRepository_Factory;
import pl.dormevia.settlements.data.repository.SettlementChipinRepository;
import pl.dormevia.settlements.data.repository.SettlementChipinRepository_Factory;
import pl.dormevia.settlements.data.repository.SettlementsRepository;
import pl.dormevia.settlements.data.repository.SettlementsRepository_Factory;
import pl.dormevia.settlements.data.source.BillParticipantsLocalDataSource;
import pl.dormevia.settlements.data.source.BillParticipantsLocalDataSource_Factory;
import pl.dormevia.settlements.data.source.BillParticipantsRemoteDataSource;
import pl.dormevia.settlements.data.source.BillParticipantsRemoteDataSource_Factory;
import pl.dormevia.settlements.data.source.DebtSummaryParticipantsLocalDataSource;
import pl.dormevia.settlements.data.source.DebtSummaryParticipantsLocalDataSource_Factory;
import pl.dormevia.settlements.data.source.DebtSummaryParticipantsRemoteDataSource;
import pl.dormevia.settlements.data.source.DebtSummaryParticipantsRemoteDataSource_Factory;
import pl.dormevia.settlements.data.source.ExpenseParticipantsLocalDataSource;
import pl.dormevia.settlements.data.source.ExpenseParticipantsLocalDataSource_Factory;
import pl.dormevia.settlements.data.source.ExpenseParticipantsRemoteDataSource;
import pl.dormevia.settlements.data.source.ExpenseParticipantsRemoteDataSource_Factory;
import pl.dormevia.settlements.data.source.ExpensesLocalDataSource;
import pl.dormevia.settlements.data.source.ExpensesLocalDataSource_Factory;
import pl.dormevia.settlements.data.source.ExpensesRemoteDataSource;
import pl.dormevia.settlements.data.source.ExpensesRemoteDataSource_Factory;
import pl.dormevia.settlements.data.source.ParticipantsLocalDataSource;
import pl.dormevia.settlements.data.source.ParticipantsLocalDataSource_Factory;
import pl.dormevia.settlements.data.source.ParticipantsRemoteDataSource;
import pl.dormevia.settlements.data.source.ParticipantsRemoteDataSource_Factory;
import pl.dormevia.settlements.data.source.SettlementChipinLocalDataSource;
import pl.dormevia.settlements.data.source.SettlementChipinLocalDataSource_Factory;
import pl.dormevia.settlements.data.source.SettlementChipinRemoteDataSource;
import pl.dormevia.settlements.data.source.SettlementChipinRemoteDataSource_Factory;
import pl.dormevia.settlements.data.source.SettlementsLocalDataSource;
import pl.dormevia.settlements.data.source.SettlementsLocalDataSource_Factory;
import pl.dormevia.settlements.data.source.SettlementsRemoteDataSource;
import pl.dormevia.settlements.data.source.SettlementsRemoteDataSource_Factory;
import pl.dormevia.settlements.data.source.remote.SettlementsApi;
import pl.dormevia.settlements.data.source.remote.SettlementsApi_Factory;
import pl.dormevia.settlements.di.module.SettlementsNetModule;
import pl.dormevia.settlements.di.module.SettlementsNetModule_ProvideMoshiFactory;
import pl.dormevia.settlements.di.module.SettlementsNetModule_ProvideRetrofitFactory;
import pl.dormevia.settlements.di.subcomponent.AddExpenseActivitySubcomponent;
import pl.dormevia.settlements.di.subcomponent.AddParticipantActivitySubcomponent;
import pl.dormevia.settlements.di.subcomponent.AddSettlementActivitySubcomponent;
import pl.dormevia.settlements.di.subcomponent.ChipinCreatedConfirmationActivitySubcomponent;
import pl.dormevia.settlements.di.subcomponent.ChoiceActivitySubcomponent;
import pl.dormevia.settlements.di.subcomponent.CreateChipinFromSettlementActivitySubcomponent;
import pl.dormevia.settlements.di.subcomponent.MySettlementSummaryActivitySubcomponent;
import pl.dormevia.settlements.di.subcomponent.ParticipantsActivitySubcomponent;
import pl.dormevia.settlements.di.subcomponent.ParticipantsFragmentSubcomponent;
import pl.dormevia.settlements.di.subcomponent.SettlementInsidesActivitySubcomponent;
import pl.dormevia.settlements.di.subcomponent.SettlementsFragmentSubcomponent;
import pl.dormevia.settlements.feature.addexpense.AddExpenseActivity;
import pl.dormevia.settlements.feature.addexpense.AddExpenseViewModel;
import pl.dormevia.settlements.feature.addparticipant.AddParticipantActivity;
import pl.dormevia.settlements.feature.addparticipant.AddParticipantViewModel;
import pl.dormevia.settlements.feature.addsettlement.AddSettlementActivity;
import pl.dormevia.settlements.feature.addsettlement.AddSettlementViewModel;
import pl.dormevia.settlements.feature.chipincreatedconfirmation.ChipinCreatedConfirmationActivity;
import pl.dormevia.settlements.feature.choice.ChoiceActivity;
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementActivity;
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementViewModel;
import pl.dormevia.settlements.feature.mysettlementsummary.MySettlementSummaryActivity;
import pl.dormevia.settlements.feature.participants.ParticipantsActivity;
import pl.dormevia.settlements.feature.participants.ParticipantsFragment;
import pl.dormevia.settlements.feature.participants.ParticipantsViewModel;
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesActivity;
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesViewModel;
import pl.dormevia.settlements.feature.settlements.SettlementsFragment;
import pl.dormevia.settlements.feature.settlements.SettlementsViewModel;

import app.binding.BaseFormController;
import app.settlements.factory.SettlementsViewModelFactory;
import app.addexpense.AddExpenseViewModelFactory;
import app.settlements.factory.addparticipant.AddParticipantViewModelFactory;
import app.settlements.factory.addsettlement.AddSettlementViewModelFactory;
import app.settlements.factory.noargsa.ChipinCreatedConfirmationViewModel;
import app.settlements.factory.chipincreated.ChipinCreatedConfirmationViewModelFactory;
import app.settlements.factory.noargsb.ChoiceViewModel;
import app.settlements.factory.choice.ChoiceViewModelFactory;
import app.settlements.factory.createchipin.CreateChipinFromSettlementViewModelFactory;
import app.settlements.factory.debtsummary.DebtSummaryViewModelFactory;
import app.settlements.factory.debtsummary.MySettlementSummaryViewModel;
import app.settlements.factory.participants.ParticipantsViewModelFactory;
import app.settlements.factory.settlementinsides.SettlementInsidesViewModelFactory;

import retrofit2.Retrofit;

// Providers that hand out a fresh subcomponent factory of the component on each get().
final class ParticipantsActivityFactoryProvider implements Provider<ParticipantsActivitySubcomponent.Factory> {
    /**
     * Reference to the owning component. get() needs it because the factory it returns is an inner
     * class, and so must be created against a component instance.
     */
    private final SettlementsComponent settlementsComponent;

    ParticipantsActivityFactoryProvider(
            SettlementsComponent settlementsComponent) {

        this.settlementsComponent = settlementsComponent;
    }

    @Override
    public ParticipantsActivitySubcomponent.Factory get() {
        // The qualified new binds the factory to this component, so the subcomponents it creates
        // read this component's fields, such as viewModelFactoryProvider. A new factory object
        // comes back on each call; it holds only its outer reference.
        return settlementsComponent.new ParticipantsActivitySubcomponentFactory();
    }
}

/**
 * Same pattern for SettlementsFragment. The value returned here is the one
 * androidInjectorSettlements registers under SettlementsFragment.class.
 */
final class SettlementsFragmentFactoryProvider implements Provider<SettlementsFragmentSubcomponent.Factory> {
    private final SettlementsComponent settlementsComponent;

    SettlementsFragmentFactoryProvider(
            SettlementsComponent settlementsComponent) {

        this.settlementsComponent = settlementsComponent;
    }

    @Override
    public SettlementsFragmentSubcomponent.Factory get() {
        // Returns a factory whose subcomponents inject the fragment through the fragment members
        // injectors rather than by direct field assignment.
        return settlementsComponent.new SettlementsFragmentSubcomponentFactory();
    }
}

/**
 * Registered under ParticipantsFragment.class. It is kept apart from
 * ParticipantsActivityFactoryProvider because activity and fragment are separate map keys.
 */
final class ParticipantsFragmentFactoryProvider implements Provider<ParticipantsFragmentSubcomponent.Factory> {
    private final SettlementsComponent settlementsComponent;

    ParticipantsFragmentFactoryProvider(
            SettlementsComponent settlementsComponent) {

        this.settlementsComponent = settlementsComponent;
    }

    @Override
    public ParticipantsFragmentSubcomponent.Factory get() {
        return settlementsComponent.new ParticipantsFragmentSubcomponentFactory();
    }
}

/**
 * Supplies AddSettlementSubcomponentFactory, the route for AddSettlementActivity in the
 * dispatching injector map.
 */
final class AddSettlementFactoryProvider implements Provider<AddSettlementActivitySubcomponent.Factory> {
    private final SettlementsComponent settlementsComponent;

    AddSettlementFactoryProvider(
            SettlementsComponent settlementsComponent) {

        this.settlementsComponent = settlementsComponent;
    }

    @Override
    public AddSettlementActivitySubcomponent.Factory get() {
        return settlementsComponent.new AddSettlementSubcomponentFactory();
    }
}

/**
 * Supplies SettlementInsidesSubcomponentFactory for SettlementInsidesActivity. The view model that
 * activity later obtains draws on four repositories.
 */
final class SettlementInsidesFactoryProvider implements Provider<SettlementInsidesActivitySubcomponent.Factory> {
    private final SettlementsComponent settlementsComponent;

    SettlementInsidesFactoryProvider(
            SettlementsComponent settlementsComponent) {

        this.settlementsComponent = settlementsComponent;
    }

    @Override
    public SettlementInsidesActivitySubcomponent.Factory get() {
        return settlementsComponent.new SettlementInsidesSubcomponentFactory();
    }
}

/**
 * Supplies AddParticipantSubcomponentFactory for AddParticipantActivity.
 */
final class AddParticipantFactoryProvider implements Provider<AddParticipantActivitySubcomponent.Factory> {
    private final SettlementsComponent settlementsComponent;

    AddParticipantFactoryProvider(
            SettlementsComponent settlementsComponent) {

        this.settlementsComponent = settlementsComponent;
    }

    @Override
    public AddParticipantActivitySubcomponent.Factory get() {
        return settlementsComponent.new AddParticipantSubcomponentFactory();
    }
}

/**
 * Supplies AddExpenseSubcomponentFactory for AddExpenseActivity.
 */
final class AddExpenseFactoryProvider implements Provider<AddExpenseActivitySubcomponent.Factory> {
    private final SettlementsComponent settlementsComponent;

    AddExpenseFactoryProvider(
            SettlementsComponent settlementsComponent) {

        this.settlementsComponent = settlementsComponent;
    }

    @Override
    public AddExpenseActivitySubcomponent.Factory get() {
        return settlementsComponent.new AddExpenseSubcomponentFactory();
    }
}

/**
 * Supplies ChoiceSubcomponentFactory for ChoiceActivity.
 */
final class ChoiceFactoryProvider implements Provider<ChoiceActivitySubcomponent.Factory> {
    private final SettlementsComponent settlementsComponent;

    ChoiceFactoryProvider(
            SettlementsComponent settlementsComponent) {

        this.settlementsComponent = settlementsComponent;
    }

    @Override
    public ChoiceActivitySubcomponent.Factory get() {
        return settlementsComponent.new ChoiceSubcomponentFactory();
    }
}

/**
 * Supplies MySettlementSummarySubcomponentFactory for MySettlementSummaryActivity.
 */
final class MySettlementSummaryFactoryProvider implements Provider<MySettlementSummaryActivitySubcomponent.Factory> {
    private final SettlementsComponent settlementsComponent;

    MySettlementSummaryFactoryProvider(
            SettlementsComponent settlementsComponent) {

        this.settlementsComponent = settlementsComponent;
    }

    @Override
    public MySettlementSummaryActivitySubcomponent.Factory get() {
        return settlementsComponent.new MySettlementSummarySubcomponentFactory();
    }
}

/**
 * Supplies CreateChipinFromSettlementSubcomponentFactory for CreateChipinFromSettlementActivity.
 */
final class CreateChipinFromSettlementFactoryProvider implements Provider<CreateChipinFromSettlementActivitySubcomponent.Factory> {
    private final SettlementsComponent settlementsComponent;

    CreateChipinFromSettlementFactoryProvider(
            SettlementsComponent settlementsComponent) {

        this.settlementsComponent = settlementsComponent;
    }

    @Override
    public CreateChipinFromSettlementActivitySubcomponent.Factory get() {
        return settlementsComponent.new CreateChipinFromSettlementSubcomponentFactory();
    }
}

/**
 * Supplies ChipinCreatedConfirmationSubcomponentFactory for ChipinCreatedConfirmationActivity.
 */
final class ChipinCreatedConfirmationFactoryProvider implements Provider<ChipinCreatedConfirmationActivitySubcomponent.Factory> {
    private final SettlementsComponent settlementsComponent;

    ChipinCreatedConfirmationFactoryProvider(
            SettlementsComponent settlementsComponent) {

        this.settlementsComponent = settlementsComponent;
    }

    @Override
    public ChipinCreatedConfirmationActivitySubcomponent.Factory get() {
        return settlementsComponent.new ChipinCreatedConfirmationSubcomponentFactory();
    }
}

/**
 * Root of the settlements graph. The public provider fields are assigned once, in initialize, and
 * read afterwards. Because later providers capture earlier provider objects when they are built,
 * replacing a field after construction would not change providers that already hold the old value.
 */
public final class SettlementsComponent implements AndroidInjector<BaseFormController> {

    /**
     * This field and the ten after it feed the class-keyed map in androidInjectorSettlements. None
     * is wrapped in DoubleCheck, so each get() simply returns a new factory bound to this
     * component.
     */
    public Provider<ParticipantsActivitySubcomponent.Factory>
            participantsActivitySubcomponentFactoryProvider;

    public Provider<SettlementsFragmentSubcomponent.Factory>
            settlementsFragmentSubcomponentFactoryProvider;

    public Provider<ParticipantsFragmentSubcomponent.Factory>
            participantsFragmentSubcomponentFactoryProvider;

    public Provider<AddSettlementActivitySubcomponent.Factory>
            addSettlementActivitySubcomponentFactoryProvider;

    public Provider<SettlementInsidesActivitySubcomponent.Factory>
            settlementInsidesActivitySubcomponentFactoryProvider;

    public Provider<AddParticipantActivitySubcomponent.Factory>
            addParticipantActivitySubcomponentFactoryProvider;

    public Provider<AddExpenseActivitySubcomponent.Factory>
            addExpenseActivitySubcomponentFactoryProvider;

    public Provider<ChoiceActivitySubcomponent.Factory> choiceActivitySubcomponentFactoryProvider;

    public Provider<MySettlementSummaryActivitySubcomponent.Factory>
            mySettlementSummaryActivitySubcomponentFactoryProvider;

    public Provider<CreateChipinFromSettlementActivitySubcomponent.Factory>
            createChipinFromSettlementActivitySubcomponentFactoryProvider;

    public Provider<ChipinCreatedConfirmationActivitySubcomponent.Factory>
            chipinCreatedConfirmationActivitySubcomponentFactoryProvider;

    /**
     * From here down, the data source, network and repository providers are wrapped in DoubleCheck
     * in initialize. Each therefore creates its object on the first get() and returns that same
     * object for the life of this component.
     */
    public Provider<ParticipantsLocalDataSource> participantsLocalDataSourceProvider;

    /**
     * Comes from CoreNetModule, while Moshi and Retrofit come from SettlementsNetModule. The
     * Retrofit provider takes both the client and Moshi providers as inputs.
     */
    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<Moshi> moshiProvider;

    public Provider<Retrofit> retrofitProvider;

    /**
     * One API object is shared by all seven remote data sources in this component: participants,
     * settlements, bill participants, expenses, settlement chipin, debt summary participants and
     * expense participants.
     */
    public Provider<SettlementsApi> settlementsApiProvider;

    public Provider<ParticipantsRemoteDataSource> participantsRemoteDataSourceProvider;

    /**
     * Read by four view model providers (participants, settlements, add-settlement and
     * add-participant), which therefore share a single cached repository.
     */
    public Provider<ParticipantsRepository> participantsRepositoryProvider;

    /**
     * The view model provider fields are not wrapped in DoubleCheck here. Whether each get()
     * builds a new view model is left to the factory class assigned in initialize.
     */
    public Provider<ParticipantsViewModel> participantsViewModelProvider;

    public Provider<SettlementsLocalDataSource> settlementsLocalDataSourceProvider;

    public Provider<SettlementsRemoteDataSource> settlementsRemoteDataSourceProvider;

    public Provider<SettlementsRepository> settlementsRepositoryProvider;

    public Provider<SettlementsViewModel> settlementsViewModelProvider;

    public Provider<BillParticipantsLocalDataSource> billParticipantsLocalDataSourceProvider;

    public Provider<BillParticipantsRemoteDataSource> billParticipantsRemoteDataSourceProvider;

    public Provider<BillParticipantsRepository> billParticipantsRepositoryProvider;

    public Provider<AddSettlementViewModel> addSettlementViewModelProvider;

    public Provider<ExpensesLocalDataSource> expensesLocalDataSourceProvider;

    public Provider<ExpensesRemoteDataSource> expensesRemoteDataSourceProvider;

    public Provider<ExpensesRepository> expensesRepositoryProvider;

    public Provider<SettlementChipinLocalDataSource> settlementChipinLocalDataSourceProvider;

    public Provider<SettlementChipinRemoteDataSource> settlementChipinRemoteDataSourceProvider;

    public Provider<SettlementChipinRepository> settlementChipinRepositoryProvider;

    public Provider<DebtSummaryParticipantsLocalDataSource>
            debtSummaryParticipantsLocalDataSourceProvider;

    public Provider<DebtSummaryParticipantsRemoteDataSource>
            debtSummaryParticipantsRemoteDataSourceProvider;

    public Provider<DebtSummaryParticipantsRepository> debtSummaryParticipantsRepositoryProvider;

    public Provider<SettlementInsidesViewModel> settlementInsidesViewModelProvider;

    public Provider<AddParticipantViewModel> addParticipantViewModelProvider;

    public Provider<ExpenseParticipantsLocalDataSource> expenseParticipantsLocalDataSourceProvider;

    public Provider<ExpenseParticipantsRemoteDataSource> expenseParticipantsRemoteDataSourceProvider;

    public Provider<ExpenseParticipantsRepository> expenseParticipantsRepositoryProvider;

    public Provider<AddExpenseViewModel> addExpenseViewModelProvider;

    /**
     * Holds providers of MySettlementSummaryViewModel. It is filled by DebtSummaryViewModelFactory
     * and registered in the view model map under MySettlementSummaryViewModel.class.
     */
    public Provider<MySettlementSummaryViewModel> debtSummaryViewModelProvider;

    public Provider<CreateChipinFromSettlementViewModel> createChipinFromSettlementViewModelProvider;

    /**
     * Supplies the map that ViewModelFactory is built from. Keys are view model classes and values
     * are providers, so a view model is created only when its provider's get() runs. Ten classes
     * are registered in initialize.
     */
    public Provider<
                    Map<
                            Class<? extends BaseDormeviaViewModel<? extends CommonState>>,
                            Provider<BaseDormeviaViewModel<? extends CommonState>>>>
            viewModelProviderMapProvider;

    /**
     * Wrapped in DoubleCheck, so every activity and fragment injected by this component receives
     * the same ViewModelFactory object.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The two modules are handed to the network provider factories inside initialize. The client,
     * Moshi, Retrofit and the repositories are not created here; their DoubleCheck providers build
     * them on first get().
     */
    public SettlementsComponent(
            SettlementsNetModule settlementsNetModuleParam,
            CoreNetModule coreNetModuleParam,
            BaseFormController baseFormControllerParam) {

        // Must complete before any subcomponent or inject call, since those read provider fields
        // that remain null until initialize assigns them.
        initialize(settlementsNetModuleParam, coreNetModuleParam, baseFormControllerParam);
    }

    /**
     * Builds the per-activity subcomponent. It is reached when the dispatching injector finds
     * ParticipantsActivity.class in its map.
     */
    public final class ParticipantsActivitySubcomponentFactory
            implements ParticipantsActivitySubcomponent.Factory {
        @Override
        public ParticipantsActivitySubcomponent create(
                ParticipantsActivity participantsActivityParam) {

            Objects.requireNonNull(participantsActivityParam);
            // A new subcomponent per create call. It carries no state, so its cost is one small
            // object.
            return new ParticipantsActivitySubcomponentImpl(participantsActivityParam);
        }
    }

    /**
     * Keeps no state of its own; inject takes everything it sets from the enclosing component's
     * fields.
     */
    public final class ParticipantsActivitySubcomponentImpl
            implements ParticipantsActivitySubcomponent {

        public ParticipantsActivitySubcomponentImpl(
                ParticipantsActivity participantsActivityParam) {}

        @Override
        public void inject(ParticipantsActivity instance) {
            injectParticipantsActivity((ParticipantsActivity) instance);
        }

        /**
         * Two steps: the activity's androidInjector field gets a newly built dispatching injector,
         * then the base activity members injector sets the shared ViewModelFactory. Returns the
         * same instance it was given.
         */
        private ParticipantsActivity injectParticipantsActivity(
                ParticipantsActivity instance) {

            // androidInjectorSettlements rebuilds its map and injector on every call, so each
            // injected screen holds its own injector object. All of them still resolve to the same
            // factory providers.
            instance.androidInjector = androidInjectorSettlements();
            // viewModelFactoryProvider.get() returns the cached factory, so this activity and any
            // screen injected later share it.
            BaseDormeviaActivity_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Fragment counterpart of the activity factories. A null fragment fails with
     * NullPointerException before any subcomponent exists.
     */
    public final class SettlementsFragmentSubcomponentFactory
            implements SettlementsFragmentSubcomponent.Factory {
        @Override
        public SettlementsFragmentSubcomponent create(
                SettlementsFragment settlementsFragmentParam) {

            Objects.requireNonNull(settlementsFragmentParam);
            return new SettlementsFragmentSubcomponentImpl(settlementsFragmentParam);
        }
    }

    /**
     * Stateless like the activity subcomponents; the fragment passed in is not kept.
     */
    public final class SettlementsFragmentSubcomponentImpl
            implements SettlementsFragmentSubcomponent {

        public SettlementsFragmentSubcomponentImpl(
                SettlementsFragment settlementsFragmentParam) {}

        @Override
        public void inject(SettlementsFragment instance) {
            injectSettlementsFragment((SettlementsFragment) instance);
        }

        /**
         * Fragments receive the injector through DaggerFragment_MembersInjector, whereas the
         * activities here assign androidInjector directly. The view model factory comes through
         * the base fragment members injector.
         */
        private SettlementsFragment injectSettlementsFragment(SettlementsFragment instance) {

            DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorSettlements());
            // Same cached ViewModelFactory as the activities, so a fragment and its hosting
            // activity, when both are injected here, share one factory.
            BaseDormeviaFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Reached through the ParticipantsFragment.class entry. It is separate from the
     * ParticipantsActivity path even though the names are close.
     */
    public final class ParticipantsFragmentSubcomponentFactory
            implements ParticipantsFragmentSubcomponent.Factory {
        @Override
        public ParticipantsFragmentSubcomponent create(
                ParticipantsFragment participantsFragmentParam) {

            Objects.requireNonNull(participantsFragmentParam);
            return new ParticipantsFragmentSubcomponentImpl(participantsFragmentParam);
        }
    }

    public final class ParticipantsFragmentSubcomponentImpl
            implements ParticipantsFragmentSubcomponent {

        public ParticipantsFragmentSubcomponentImpl(
                ParticipantsFragment participantsFragmentParam) {}

        @Override
        public void inject(ParticipantsFragment instance) {
            injectParticipantsFragment((ParticipantsFragment) instance);
        }

        /**
         * Performs the same two steps as the SettlementsFragment injection; only the fragment type
         * differs.
         */
        private ParticipantsFragment injectParticipantsFragment(ParticipantsFragment instance) {

            DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorSettlements());
            BaseDormeviaFragment_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Receives AddSettlementActivity from the dispatching injector and rejects null before
     * building the subcomponent.
     */
    public final class AddSettlementSubcomponentFactory
            implements AddSettlementActivitySubcomponent.Factory {
        @Override
        public AddSettlementActivitySubcomponent create(
                AddSettlementActivity addSettlementActivityParam) {

            Objects.requireNonNull(addSettlementActivityParam);
            return new AddSettlementSubcomponentImpl(addSettlementActivityParam);
        }
    }

    /**
     * Holds nothing; the constructor argument is accepted only to match the factory signature.
     */
    public final class AddSettlementSubcomponentImpl implements AddSettlementActivitySubcomponent {

        public AddSettlementSubcomponentImpl(
                AddSettlementActivity addSettlementActivityParam) {}

        @Override
        public void inject(AddSettlementActivity instance) {
            injectAddSettlementActivity((AddSettlementActivity) instance);
        }

        /**
         * The view model factory set here can build AddSettlementViewModel, whose provider reads
         * the settlements, participants and bill participants repositories.
         */
        private AddSettlementActivity injectAddSettlementActivity(AddSettlementActivity instance) {

            instance.androidInjector = androidInjectorSettlements();
            BaseDormeviaActivity_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Factory for SettlementInsidesActivity. Like the others, it checks for null first.
     */
    public final class SettlementInsidesSubcomponentFactory
            implements SettlementInsidesActivitySubcomponent.Factory {
        @Override
        public SettlementInsidesActivitySubcomponent create(
                SettlementInsidesActivity settlementInsidesActivityParam) {

            Objects.requireNonNull(settlementInsidesActivityParam);
            return new SettlementInsidesSubcomponentImpl(settlementInsidesActivityParam);
        }
    }

    public final class SettlementInsidesSubcomponentImpl
            implements SettlementInsidesActivitySubcomponent {

        public SettlementInsidesSubcomponentImpl(
                SettlementInsidesActivity settlementInsidesActivityParam) {}

        @Override
        public void inject(SettlementInsidesActivity instance) {
            injectSettlementInsidesActivity((SettlementInsidesActivity) instance);
        }

        /**
         * The factory injected here serves SettlementInsidesViewModel among others. That view
         * model's provider draws on settlements, expenses, settlement chipin and debt summary
         * participants repositories.
         */
        private SettlementInsidesActivity injectSettlementInsidesActivity(
                SettlementInsidesActivity instance) {

            instance.androidInjector = androidInjectorSettlements();
            BaseDormeviaActivity_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Factory for AddParticipantActivity.
     */
    public final class AddParticipantSubcomponentFactory
            implements AddParticipantActivitySubcomponent.Factory {
        @Override
        public AddParticipantActivitySubcomponent create(
                AddParticipantActivity addParticipantActivityParam) {

            Objects.requireNonNull(addParticipantActivityParam);
            return new AddParticipantSubcomponentImpl(addParticipantActivityParam);
        }
    }

    public final class AddParticipantSubcomponentImpl
            implements AddParticipantActivitySubcomponent {

        public AddParticipantSubcomponentImpl(
                AddParticipantActivity addParticipantActivityParam) {}

        @Override
        public void inject(AddParticipantActivity instance) {
            injectAddParticipantActivity((AddParticipantActivity) instance);
        }

        /**
         * The AddParticipantViewModel reachable through this factory uses the same participants
         * repository as ParticipantsViewModel, so both operate on one repository instance.
         */
        private AddParticipantActivity injectAddParticipantActivity(
                AddParticipantActivity instance) {

            instance.androidInjector = androidInjectorSettlements();
            BaseDormeviaActivity_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Factory for AddExpenseActivity.
     */
    public final class AddExpenseSubcomponentFactory
            implements AddExpenseActivitySubcomponent.Factory {
        @Override
        public AddExpenseActivitySubcomponent create(
                AddExpenseActivity addExpenseActivityParam) {

            Objects.requireNonNull(addExpenseActivityParam);
            return new AddExpenseSubcomponentImpl(addExpenseActivityParam);
        }
    }

    public final class AddExpenseSubcomponentImpl implements AddExpenseActivitySubcomponent {

        public AddExpenseSubcomponentImpl(AddExpenseActivity addExpenseActivityParam) {}

        @Override
        public void inject(AddExpenseActivity instance) {
            injectAddExpenseActivity((AddExpenseActivity) instance);
        }

        /**
         * AddExpenseViewModel, available through the injected factory, combines expenses, bill
         * participants and expense participants repositories.
         */
        private AddExpenseActivity injectAddExpenseActivity(AddExpenseActivity instance) {

            instance.androidInjector = androidInjectorSettlements();
            BaseDormeviaActivity_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Factory for ChoiceActivity. Its view model provider is a static instance holder rather than
     * a provider built in initialize.
     */
    public final class ChoiceSubcomponentFactory implements ChoiceActivitySubcomponent.Factory {
        @Override
        public ChoiceActivitySubcomponent create(ChoiceActivity choiceActivityParam) {
            Objects.requireNonNull(choiceActivityParam);
            return new ChoiceSubcomponentImpl(choiceActivityParam);
        }
    }

    public final class ChoiceSubcomponentImpl implements ChoiceActivitySubcomponent {

        public ChoiceSubcomponentImpl(ChoiceActivity choiceActivityParam) {}

        @Override
        public void inject(ChoiceActivity instance) {
            injectChoiceActivity((ChoiceActivity) instance);
        }

        /**
         * Same injection steps as the other activities. ChoiceViewModel is in the shared map under
         * its class key.
         */
        private ChoiceActivity injectChoiceActivity(ChoiceActivity instance) {
            instance.androidInjector = androidInjectorSettlements();
            BaseDormeviaActivity_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Factory for MySettlementSummaryActivity.
     */
    public final class MySettlementSummarySubcomponentFactory
            implements MySettlementSummaryActivitySubcomponent.Factory {
        @Override
        public MySettlementSummaryActivitySubcomponent create(MySettlementSummaryActivity mySettlementSummaryActivityParam) {
            Objects.requireNonNull(mySettlementSummaryActivityParam);
            return new MySettlementSummarySubcomponentImpl(mySettlementSummaryActivityParam);
        }
    }

    public final class MySettlementSummarySubcomponentImpl implements MySettlementSummaryActivitySubcomponent {

        public MySettlementSummarySubcomponentImpl(MySettlementSummaryActivity mySettlementSummaryActivityParam) {}

        @Override
        public void inject(MySettlementSummaryActivity instance) {
            injectMySettlementSummaryActivity((MySettlementSummaryActivity) instance);
        }

        /**
         * MySettlementSummaryViewModel is registered in the map through
         * debtSummaryViewModelProvider, which reads only the debt summary participants repository.
         */
        private MySettlementSummaryActivity injectMySettlementSummaryActivity(MySettlementSummaryActivity instance) {
            instance.androidInjector = androidInjectorSettlements();
            BaseDormeviaActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Factory for CreateChipinFromSettlementActivity. Its subcomponent class is declared after the
     * confirmation one, which has no effect because member order does not matter in Java.
     */
    public final class CreateChipinFromSettlementSubcomponentFactory
            implements CreateChipinFromSettlementActivitySubcomponent.Factory {
        @Override
        public CreateChipinFromSettlementActivitySubcomponent create(
                CreateChipinFromSettlementActivity createChipinFromSettlementActivityParam) {

            Objects.requireNonNull(createChipinFromSettlementActivityParam);
            return new CreateChipinFromSettlementSubcomponentImpl(
                    createChipinFromSettlementActivityParam);
        }
    }

    /**
     * Factory for ChipinCreatedConfirmationActivity. Like ChoiceViewModel, its view model comes
     * from a static instance holder.
     */
    public final class ChipinCreatedConfirmationSubcomponentFactory
            implements ChipinCreatedConfirmationActivitySubcomponent.Factory {
        @Override
        public ChipinCreatedConfirmationActivitySubcomponent create(
                ChipinCreatedConfirmationActivity chipinCreatedConfirmationActivityParam) {

            Objects.requireNonNull(chipinCreatedConfirmationActivityParam);
            return new ChipinCreatedConfirmationSubcomponentImpl(chipinCreatedConfirmationActivityParam);
        }
    }

    public final class ChipinCreatedConfirmationSubcomponentImpl
            implements ChipinCreatedConfirmationActivitySubcomponent {

        public ChipinCreatedConfirmationSubcomponentImpl(
                ChipinCreatedConfirmationActivity chipinCreatedConfirmationActivityParam) {}

        @Override
        public void inject(ChipinCreatedConfirmationActivity instance) {
            injectChipinCreatedConfirmationActivity((ChipinCreatedConfirmationActivity) instance);
        }

        /**
         * Same two injection steps. The view model for this screen has no repository inputs wired
         * in this component.
         */
        private ChipinCreatedConfirmationActivity injectChipinCreatedConfirmationActivity(
                ChipinCreatedConfirmationActivity instance) {

            instance.androidInjector = androidInjectorSettlements();
            BaseDormeviaActivity_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    public final class CreateChipinFromSettlementSubcomponentImpl
            implements CreateChipinFromSettlementActivitySubcomponent {

        public CreateChipinFromSettlementSubcomponentImpl(
                CreateChipinFromSettlementActivity createChipinFromSettlementActivityParam) {}

        @Override
        public void inject(CreateChipinFromSettlementActivity instance) {
            injectCreateChipinFromSettlementActivity((CreateChipinFromSettlementActivity) instance);
        }

        /**
         * The CreateChipinFromSettlementViewModel reachable here reuses the expenses and
         * settlement chipin repositories, so it sees the same cached objects as the settlement
         * insides screen.
         */
        private CreateChipinFromSettlementActivity injectCreateChipinFromSettlementActivity(
                CreateChipinFromSettlementActivity instance) {

            instance.androidInjector = androidInjectorSettlements();
            BaseDormeviaActivity_MembersInjector.injectViewModelFactory(
                    instance, viewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builds the class-keyed table that DispatchingAndroidInjector consults. For a screen asking
     * for injection, the entry for its class supplies a subcomponent factory, and
     * create(...).inject(...) then runs one of the inject methods above. The table and injector
     * are rebuilt on each call; nothing is cached on the component.
     */
    public DispatchingAndroidInjector<Object> androidInjectorSettlements() {
        // Eleven entries, matching the expected size. Guava's builder rejects a key put twice with
        // IllegalArgumentException when build() runs. The raw Provider casts let each typed
        // factory provider fit the wildcard value type.
        ImmutableMap<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories =
                ImmutableMap
                        .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(11)
                        .put(
                                ParticipantsActivity.class,
                                (Provider) participantsActivitySubcomponentFactoryProvider)
                        .put(
                                SettlementsFragment.class,
                                (Provider) settlementsFragmentSubcomponentFactoryProvider)
                        .put(
                                ParticipantsFragment.class,
                                (Provider) participantsFragmentSubcomponentFactoryProvider)
                        .put(
                                AddSettlementActivity.class,
                                (Provider) addSettlementActivitySubcomponentFactoryProvider)
                        .put(
                                SettlementInsidesActivity.class,
                                (Provider) settlementInsidesActivitySubcomponentFactoryProvider)
                        .put(
                                AddParticipantActivity.class,
                                (Provider) addParticipantActivitySubcomponentFactoryProvider)
                        .put(
                                AddExpenseActivity.class,
                                (Provider) addExpenseActivitySubcomponentFactoryProvider)
                        .put(ChoiceActivity.class, (Provider) choiceActivitySubcomponentFactoryProvider)
                        .put(MySettlementSummaryActivity.class,
                                (Provider) mySettlementSummaryActivitySubcomponentFactoryProvider)
                        .put(CreateChipinFromSettlementActivity.class,
                                (Provider) createChipinFromSettlementActivitySubcomponentFactoryProvider)
                        .put(ChipinCreatedConfirmationActivity.class,
                                (Provider) chipinCreatedConfirmationActivitySubcomponentFactoryProvider)
                        .build();

        // The second, empty map is the string-keyed table, so lookups depend only on the class
        // keys registered above.
        return DispatchingAndroidInjector_Factory.newInstance(
                injectorFactories, ImmutableMap.of());
    }

    /**
     * Assigns every provider field once, in dependency order. Each provider is built from provider
     * objects already stored in fields, so moving a line above one of its inputs would make the
     * factory capture null instead of the input provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
            final SettlementsNetModule settlementsNetModuleParam,
            final CoreNetModule coreNetModuleParam,
            final BaseFormController baseFormControllerParam) {

        // These eleven depend only on this, so they can come first. Their get() is not called
        // until a screen is injected.
        this.participantsActivitySubcomponentFactoryProvider =
                new ParticipantsActivityFactoryProvider(this);
        this.settlementsFragmentSubcomponentFactoryProvider =
                new SettlementsFragmentFactoryProvider(this);
        this.participantsFragmentSubcomponentFactoryProvider =
                new ParticipantsFragmentFactoryProvider(this);
        this.addSettlementActivitySubcomponentFactoryProvider =
                new AddSettlementFactoryProvider(this);
        this.settlementInsidesActivitySubcomponentFactoryProvider =
                new SettlementInsidesFactoryProvider(this);
        this.addParticipantActivitySubcomponentFactoryProvider =
                new AddParticipantFactoryProvider(this);
        this.addExpenseActivitySubcomponentFactoryProvider =
                new AddExpenseFactoryProvider(this);
        this.choiceActivitySubcomponentFactoryProvider =
                new ChoiceFactoryProvider(this);
        this.mySettlementSummaryActivitySubcomponentFactoryProvider =
                new MySettlementSummaryFactoryProvider(this);
        this.createChipinFromSettlementActivitySubcomponentFactoryProvider =
                new CreateChipinFromSettlementFactoryProvider(this);
        this.chipinCreatedConfirmationActivitySubcomponentFactoryProvider =
                new ChipinCreatedConfirmationFactoryProvider(this);
        // Local data sources take no inputs; DoubleCheck makes each one a single instance shared
        // with its repository.
        this.participantsLocalDataSourceProvider =
                DoubleCheck.provider(ParticipantsLocalDataSource_Factory.create());
        // DoubleCheck caches the first client the module returns, and later get() calls return
        // that same client.
        this.okHttpClientProvider =
                DoubleCheck.provider(CoreNetModule_ProvideOkHttpClientFactory.create(coreNetModuleParam));
        // Cached Moshi from the settlements module. Both Retrofit and SettlementsViewModelFactory
        // receive this provider, so they use one Moshi object.
        this.moshiProvider =
                DoubleCheck.provider(SettlementsNetModule_ProvideMoshiFactory.create(settlementsNetModuleParam));
        // Needs okHttpClientProvider and moshiProvider, which is why both are assigned just above.
        // Placing this first would hand null providers to the factory.
        this.retrofitProvider =
                DoubleCheck.provider(
                        SettlementsNetModule_ProvideRetrofitFactory.create(
                                settlementsNetModuleParam, okHttpClientProvider, moshiProvider));
        // Built from the cached Retrofit and cached in turn. Every remote data source below takes
        // this provider, so all of them share one API object.
        this.settlementsApiProvider =
                DoubleCheck.provider(SettlementsApi_Factory.create(retrofitProvider));
        this.participantsRemoteDataSourceProvider =
                DoubleCheck.provider(
                        ParticipantsRemoteDataSource_Factory.create(settlementsApiProvider));
        // Each repository pairs the local and remote data source of its own kind, and both inputs
        // must already be assigned. The participants chain is the first complete chain because
        // four view models need it.
        this.participantsRepositoryProvider =
                DoubleCheck.provider(
                        ParticipantsRepository_Factory.create(
                                participantsLocalDataSourceProvider, participantsRemoteDataSourceProvider));
        // Not wrapped in DoubleCheck. The factory receives the repository provider rather than a
        // repository, so the repository is still created lazily.
        this.participantsViewModelProvider =
                new ParticipantsViewModelFactory(participantsRepositoryProvider);
        this.settlementsLocalDataSourceProvider =
                DoubleCheck.provider(SettlementsLocalDataSource_Factory.create());
        // Same pattern as the participants remote source: the cached API provider goes in, a
        // cached data source comes out.
        this.settlementsRemoteDataSourceProvider =
                DoubleCheck.provider(SettlementsRemoteDataSource_Factory.create(settlementsApiProvider));
        this.settlementsRepositoryProvider =
                DoubleCheck.provider(
                        SettlementsRepository_Factory.create(
                                settlementsLocalDataSourceProvider, settlementsRemoteDataSourceProvider));
        // Takes three providers: the settlements and participants repositories and Moshi. All
        // three are assigned above this line.
        this.settlementsViewModelProvider =
                new SettlementsViewModelFactory(
                        settlementsRepositoryProvider, participantsRepositoryProvider, moshiProvider);
        // Starts the bill participants chain (local, remote, repository), which must exist before
        // the add-settlement view model provider.
        this.billParticipantsLocalDataSourceProvider =
                DoubleCheck.provider(BillParticipantsLocalDataSource_Factory.create());
        this.billParticipantsRemoteDataSourceProvider =
                DoubleCheck.provider(
                        BillParticipantsRemoteDataSource_Factory.create(settlementsApiProvider));
        this.billParticipantsRepositoryProvider =
                DoubleCheck.provider(
                        BillParticipantsRepository_Factory.create(
                                billParticipantsLocalDataSourceProvider, billParticipantsRemoteDataSourceProvider));
        // Combines the settlements, participants and bill participants repositories, so it has to
        // follow the bill participants chain.
        this.addSettlementViewModelProvider =
                new AddSettlementViewModelFactory(
                        settlementsRepositoryProvider,
                        participantsRepositoryProvider,
                        billParticipantsRepositoryProvider);
        // Starts the expenses chain. Its repository feeds three view model providers: settlement
        // insides, add expense and create chipin from settlement.
        this.expensesLocalDataSourceProvider =
                DoubleCheck.provider(ExpensesLocalDataSource_Factory.create());
        this.expensesRemoteDataSourceProvider =
                DoubleCheck.provider(ExpensesRemoteDataSource_Factory.create(settlementsApiProvider));
        this.expensesRepositoryProvider =
                DoubleCheck.provider(
                        ExpensesRepository_Factory.create(
                                expensesLocalDataSourceProvider, expensesRemoteDataSourceProvider));
        // Settlement chipin chain. Its repository is read by the settlement insides and create
        // chipin from settlement view model providers.
        this.settlementChipinLocalDataSourceProvider =
                DoubleCheck.provider(SettlementChipinLocalDataSource_Factory.create());
        this.settlementChipinRemoteDataSourceProvider =
                DoubleCheck.provider(SettlementChipinRemoteDataSource_Factory.create(settlementsApiProvider));
        this.settlementChipinRepositoryProvider =
                DoubleCheck.provider(
                        SettlementChipinRepository_Factory.create(
                                settlementChipinLocalDataSourceProvider, settlementChipinRemoteDataSourceProvider));
        // Debt summary participants chain. Its repository feeds both the settlement insides and
        // the my settlement summary view model providers.
        this.debtSummaryParticipantsLocalDataSourceProvider =
                DoubleCheck.provider(DebtSummaryParticipantsLocalDataSource_Factory.create());
        this.debtSummaryParticipantsRemoteDataSourceProvider =
                DoubleCheck.provider(
                        DebtSummaryParticipantsRemoteDataSource_Factory.create(settlementsApiProvider));
        this.debtSummaryParticipantsRepositoryProvider =
                DoubleCheck.provider(
                        DebtSummaryParticipantsRepository_Factory.create(
                                debtSummaryParticipantsLocalDataSourceProvider,
                                debtSummaryParticipantsRemoteDataSourceProvider));
        // Needs four repositories, so it can only be built once the expenses, settlement chipin
        // and debt summary participants chains exist.
        this.settlementInsidesViewModelProvider =
                new SettlementInsidesViewModelFactory(
                        settlementsRepositoryProvider,
                        expensesRepositoryProvider,
                        settlementChipinRepositoryProvider,
                        debtSummaryParticipantsRepositoryProvider);
        // Reuses participantsRepositoryProvider, the same cached repository that the participants,
        // settlements and add-settlement view model providers use.
        this.addParticipantViewModelProvider =
                new AddParticipantViewModelFactory(participantsRepositoryProvider);
        // Expense participants chain. Only the add-expense view model provider reads its
        // repository.
        this.expenseParticipantsLocalDataSourceProvider =
                DoubleCheck.provider(ExpenseParticipantsLocalDataSource_Factory.create());
        this.expenseParticipantsRemoteDataSourceProvider =
                DoubleCheck.provider(
                        ExpenseParticipantsRemoteDataSource_Factory.create(settlementsApiProvider));
        this.expenseParticipantsRepositoryProvider =
                DoubleCheck.provider(
                        ExpenseParticipantsRepository_Factory.create(
                                expenseParticipantsLocalDataSourceProvider,
                                expenseParticipantsRemoteDataSourceProvider));
        // Combines the expenses, bill participants and expense participants repositories. The
        // expense participants repository is assigned just above, which fixes this position.
        this.addExpenseViewModelProvider =
                new AddExpenseViewModelFactory(
                        expensesRepositoryProvider,
                        billParticipantsRepositoryProvider,
                        expenseParticipantsRepositoryProvider);
        // Wraps only the debt summary participants repository. The result is stored in
        // debtSummaryViewModelProvider and keyed by MySettlementSummaryViewModel.class in the map.
        this.debtSummaryViewModelProvider =
                new DebtSummaryViewModelFactory(debtSummaryParticipantsRepositoryProvider);
        // Shares the cached expenses and settlement chipin repositories with the settlement
        // insides view model.
        this.createChipinFromSettlementViewModelProvider =
                new CreateChipinFromSettlementViewModelFactory(
                        expensesRepositoryProvider, settlementChipinRepositoryProvider);
        // builder(10) is followed by ten puts, one per view model class. ChoiceViewModel and
        // ChipinCreatedConfirmationViewModel use each factory's static InstanceHolder.INSTANCE,
        // which takes nothing from this component; the other eight use providers assigned above.
        // The raw casts fit each typed provider to the map's wildcard value type.
        this.viewModelProviderMapProvider =
                MapProviderFactory
                        .<Class<? extends BaseDormeviaViewModel<? extends CommonState>>,
                        BaseDormeviaViewModel<? extends CommonState>>builder(10)
                        .put(ParticipantsViewModel.class, (Provider) participantsViewModelProvider)
                        .put(SettlementsViewModel.class, (Provider) settlementsViewModelProvider)
                        .put(AddSettlementViewModel.class, (Provider) addSettlementViewModelProvider)
                        .put(SettlementInsidesViewModel.class, (Provider) settlementInsidesViewModelProvider)
                        .put(AddParticipantViewModel.class, (Provider) addParticipantViewModelProvider)
                        .put(AddExpenseViewModel.class, (Provider) addExpenseViewModelProvider)
                        .put(ChoiceViewModel.class, (Provider) ChoiceViewModelFactory.InstanceHolder.INSTANCE)
                        .put(MySettlementSummaryViewModel.class, (Provider) debtSummaryViewModelProvider)
                        .put(CreateChipinFromSettlementViewModel.class, (Provider) createChipinFromSettlementViewModelProvider)
                        .put(ChipinCreatedConfirmationViewModel.class, (Provider) ChipinCreatedConfirmationViewModelFactory.InstanceHolder.INSTANCE)
                        .build();
        // Assigned last because it reads the map provider. DoubleCheck makes it the one factory
        // given to every activity and fragment injected here.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelProviderMapProvider));
    }

    /**
     * Entry point for the object this component injects directly. Unlike the screens, it receives
     * only the Android injector and no view model factory.
     */
    @Override
    public void inject(BaseFormController instance) {
        injectBaseFormController((BaseFormController) instance);
    }

    private BaseFormController injectBaseFormController(BaseFormController instance) {

        // Goes through DaggerApplication's members injector, so the controller's injector field
        // receives a freshly built dispatching injector over the eleven class keys from
        // androidInjectorSettlements.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorSettlements());
        return instance;
    }
}

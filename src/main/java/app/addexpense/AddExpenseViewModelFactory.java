/*
 * Builds an AddExpenseViewModel on demand for code that asks a javax.inject.Provider for an
 * instance. The constructor only stores the three repository providers, and the repositories are
 * fetched from them inside get(). Each call therefore creates a new view model, and whether view
 * models share a repository depends on the scope of those providers.
 */
package app.addexpense;

import javax.inject.Provider;

import pl.dormevia.settlements.data.repository.BillParticipantsRepository;
import pl.dormevia.settlements.data.repository.ExpenseParticipantsRepository;
import pl.dormevia.settlements.data.repository.ExpensesRepository;
import pl.dormevia.settlements.feature.addexpense.AddExpenseViewModel;

public final class AddExpenseViewModelFactory implements Provider {
  public final Provider<ExpensesRepository> expensesRepository;

  public final Provider<BillParticipantsRepository> billParticipantsRepository;

  public final Provider<ExpenseParticipantsRepository> expenseParticipantsRepository;

  public AddExpenseViewModelFactory(Provider<ExpensesRepository> expensesRepositoryProvider,
      Provider<BillParticipantsRepository> billParticipantsRepositoryProvider,
      Provider<ExpenseParticipantsRepository> expenseParticipantsRepositoryProvider) {
    this.expensesRepository = expensesRepositoryProvider;
    this.billParticipantsRepository = billParticipantsRepositoryProvider;
    this.expenseParticipantsRepository = expenseParticipantsRepositoryProvider;
  }

  @Override
  public Object get() {
    // Arguments go in the order the view model's constructor takes them: expenses, bill
    // participants, expense participants.
    return new AddExpenseViewModel(expensesRepository.get(), billParticipantsRepository.get(), expenseParticipantsRepository.get());
  }
}

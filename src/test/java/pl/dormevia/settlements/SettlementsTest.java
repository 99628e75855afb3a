/*
 * Drives the settlements feature end to end. Tests seed settlements, participants and expenses
 * straight through SettlementsApiService, reach them through the account tab, check lists, forms,
 * validation, debts and fundraiser links, and confirm results through the API again. signIn stores
 * the token that every seeding call needs, plus the Hawk keys the app reads on start, so it must
 * run before bill, person, me or expense. Titles carry the token's first four characters, tying
 * rows to the sign-in that made them. me registers Anna's participant and stores its id under
 * USER_PARTICIPANT_ID, which bill checks to choose the role number it passes. The helpers in the
 * helpers region find views by text, hint or toolbar item, as a user would.
 */
package pl.dormevia.settlements;

import android.content.Intent;
import android.os.Parcel;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.Backend;
import pl.dormevia.AppDriver;
import pl.dormevia.R;
import pl.dormevia.settlements.data.model.DebtAmount;
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant;
import pl.dormevia.settlements.data.model.settlement.Settlement;
import pl.dormevia.settlements.data.source.remote.SettlementsApiService;
import pl.dormevia.settlements.feature.addexpense.AddExpenseActivity;
import pl.dormevia.settlements.feature.addsettlement.AddSettlementActivity;
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Settlements I, as a user reaches them: signed in, the account tab, the settlements product, its
 * bottom menu (settlements, people), then rows, menus and buttons, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class SettlementsTest {
    /**
     * JUnit makes a new instance for every test, so token starts out null in each one.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Set by signIn. Every API helper passes it, and openSettlements signs in first while it is
     * still null.
     */
    private String token;

    @Test
    public void listsMySettlementsActiveAndFinishedAndSearchesThem() throws Exception {
        signIn();
        // Two settlements are created. The false passed last to updateSettlement moves the flat
        // into the finished section, as the checks below show.
        bill("Wyjazd nad morze " + token.substring(0, 4));
        String flat = bill("Mieszkanie " + token.substring(0, 4));
        api().updateSettlement(flat, token, "Mieszkanie " + token.substring(0, 4), "", "PLN", false).blockingGet();
        openSettlements();
        await(() -> app.shows("Mieszkanie " + token.substring(0, 4)));
        List<String> texts = app.texts();
        // The order in the list of shown texts places each section header above its row.
        assertTrue(texts.indexOf(text(R.string.active)) < texts.indexOf("Wyjazd nad morze " + token.substring(0, 4)));
        assertTrue(texts.indexOf(text(R.string.finished)) < texts.indexOf("Mieszkanie " + token.substring(0, 4)));

        // The first SearchView on screen is opened and queried without submitting.
        SearchView search = AppDriver.all(app.root(), SearchView.class).get(0);
        search.setIconified(false);
        // The lowercase "wyjazd" must still match "Wyjazd nad morze", while the flat's row
        // disappears.
        search.setQuery("wyjazd", false);
        await(() -> !app.shows("Mieszkanie " + token.substring(0, 4)));
        assertTrue(app.shows("Wyjazd nad morze " + token.substring(0, 4)));
    }

    @Test
    public void createsASettlementWithTitleCurrencyAndParticipants() throws Exception {
        signIn();
        // Ola is created through the API first, so the participant picker can offer her.
        person("Ola", "Lis", "ola@example.com");
        openSettlements();
        tapMenu(R.id.action_add);
        assertTrue(app.screen instanceof AddSettlementActivity);
        type(R.string.settlement_title_hint, "Urodziny Ani");
        app.click(text(R.string.currency));
        // After EUR is picked, going back returns to the form, which then shows the choice as "EUR
        // >".
        app.click("EUR");
        app.back();
        await(() -> app.shows("EUR >"));
        app.click(text(R.string.add_participants_to_settlement));
        await(() -> app.shows("Ola Lis"));
        app.click("Ola Lis");
        // The button's label carries the number of selected people, here 1.
        app.click(text(R.string.add_selected_participants) + " 1");
        app.back();
        await(() -> app.shows("Ola Lis"));
        // The same add item that opened the form now saves it.
        tapMenu(R.id.action_add);
        await(() -> app.screen.isFinishing());
        app.back();
        // the new settlement opens at once
        await(() -> app.screen instanceof SettlementInsidesActivity && app.shows("Urodziny Ani"));
        Settlement created = mine("Urodziny Ani");
        assertEquals("EUR", created.getCurrency().getSymbol());
        // Two participants: Ola and the user's own participant, which the app creates on first
        // open (see ownParticipantIsCreatedOnFirstOpenAndForgottenOnLogout).
        assertEquals(2, created.getParticipantsCount());
    }

    @Test
    public void editsASettlementAndItsParticipants() throws Exception {
        signIn();
        String me = me();
        // The settlement starts with three participants, and Anna is the one registered by me.
        String bill = bill("Remont " + token.substring(0, 4), me, person("Ola", "Lis", ""), person("Bartek", "Wrona", ""));
        openSettlements();
        await(() -> app.shows("Remont " + token.substring(0, 4)));
        app.click("Remont " + token.substring(0, 4));
        assertTrue(app.screen instanceof SettlementInsidesActivity);
        tapMenu(R.id.action_edit);
        await(() -> app.shows("Bartek Wrona"));
        type(R.string.settlement_title_hint, "Remont kuchni " + token.substring(0, 4));
        // The first view with a click listener in Bartek's row is the one that removes him from
        // the form.
        inRow("Bartek Wrona", View.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
        app.idle();
        assertFalse(app.shows("Bartek Wrona"));
        tapMenu(R.id.action_save);
        await(() -> app.screen.isFinishing());
        app.back();
        await(() -> app.shows("Remont kuchni " + token.substring(0, 4)));
        // After saving, the server holds two participants: Anna and Ola.
        assertEquals(2, api().getBillParticipants(bill, token).blockingGet().getData().size());
    }

    @Test
    public void finishesBringsBackAndDeletesASettlementBySwipingItsRow() throws Exception {
        signIn();
        String name = "Grill " + token.substring(0, 4);
        bill(name);
        openSettlements();
        await(() -> app.shows(name));
        // The finish action is found by its label in the row and tapped through its nearest
        // clickable parent.
        clickInRow(name, text(R.string.finish_settlement));
        await(() -> finishedHeaderAbove(name));
        // The active flag is read through the API, so the check does not rely on the screen alone.
        assertFalse(mine(name).getActive());
        clickInRow(name, text(R.string.bring_back_settlement));
        await(() -> app.shows(name) && !finishedHeaderAbove(name));
        assertTrue(mine(name).getActive());
        // The row's delete action only asks for confirmation; the second click on the same label
        // confirms it.
        clickInRow(name, text(R.string.delete));
        app.click(text(R.string.delete));
        await(() -> !app.shows(name));
        // mine returns null once no settlement has that title.
        assertNull(mine(name));
    }

    private boolean finishedHeaderAbove(String name) {
        List<String> texts = app.texts();
        // The contains check matters: a missing header would have index -1, while an absent name
        // also gives -1, which makes the comparison false.
        return texts.contains(text(R.string.finished)) && texts.indexOf(text(R.string.finished)) < texts.indexOf(name);
    }

    @Test
    public void picksParticipantsGroupedBySurnameWithoutThoseAlreadyIn() throws Exception {
        signIn();
        // Anna's participant is registered so the form lists her as already in, and the picker
        // must leave her out.
        me();
        person("Zofia", "Adamska", "");
        person("Ola", "Lis", "");
        person("Łukasz", "Łęcki", "");
        openSettlements();
        tapMenu(R.id.action_add);
        await(() -> app.shows("Anna Nowak (me)"));
        app.click(text(R.string.add_participants_to_settlement));
        await(() -> app.shows("Ola Lis"));
        List<String> texts = app.texts();
        // People are grouped under surname initials: "A" above Zofia Adamska, which is above "L",
        // which is above Ola Lis.
        assertTrue(texts.indexOf("A") < texts.indexOf("Zofia Adamska"));
        assertTrue(texts.indexOf("Zofia Adamska") < texts.indexOf("L"));
        assertTrue(texts.indexOf("L") < texts.indexOf("Ola Lis"));
        // For the name starting with Ł, only its presence is checked, not where it sorts.
        assertTrue(texts.contains("Łukasz Łęcki"));
        assertFalse(texts.contains("Anna Nowak (me)"));
    }

    @Test
    public void addsAPersonAfterTheEmailRequestAndEditsTheTappedOne() throws Exception {
        signIn();
        openSettlements();
        app.click(text(R.string.people));
        await(() -> app.shows(text(R.string.add_participant)));
        tapMenu(R.id.action_add);
        type(R.string.forename_hint, "Kuba");
        type(R.string.surname_hint, "Mazur");
        // Pressing add on a person form that has no e-mail first brings up the e-mail request.
        tapMenu(R.id.action_add);
        // no e-mail: the app offers to ask for it first
        await(() -> app.shows(text(R.string.email_request)));
        app.click(text(R.string.add_anyway));
        await(() -> app.screen.isFinishing());
        app.back();
        await(() -> app.shows("Kuba Mazur"));
        app.click("Kuba Mazur");
        // The edit screen is ready once its title and the loaded forename both show.
        await(() -> app.shows(text(R.string.edit_person)) && app.shows("Kuba"));
        type(R.string.email_hint, "kuba@example.com");
        tapMenu(R.id.action_save);
        await(() -> app.screen.isFinishing());
        app.back();
        await(() -> app.shows("kuba@example.com"));
    }

    @Test
    public void ownParticipantIsCreatedOnFirstOpenAndForgottenOnLogout() throws Exception {
        // No signIn is called here, so openSettlements signs in, and opening the settlements
        // creates the user's participant.
        openSettlements();
        // The empty-string default lets the wait run until an id is stored.
        await(() -> !Hawk.get("USER_PARTICIPANT_ID", "").isEmpty());
        String id = Hawk.get("USER_PARTICIPANT_ID");
        assertEquals("Anna", api().getParticipant(id, token).blockingGet().getData().getForename());
        app.click(text(R.string.account));
        await(() -> app.shows(text(R.string.menu_logout)));
        app.click(text(R.string.menu_logout));
        // Logging out removes TOKEN from Hawk and, with it, the stored participant id.
        await(() -> Hawk.get("TOKEN") == null);
        assertNull(Hawk.get("USER_PARTICIPANT_ID"));
    }

    @Test
    public void opensASettlementWithItsExpensesAndWhatIsOwed() throws Exception {
        signIn();
        String me = me(), ola = person("Ola", "Lis", ""), bartek = person("Bartek", "Wrona", "");
        String name = "Wakacje " + token.substring(0, 4);
        String bill = bill(name, me, ola, bartek);
        // Nocleg: 300 paid by Anna, with 100 borrowed each by Ola and Bartek. Obiad: 60 paid by
        // Ola, with 30 borrowed by Anna.
        expense(bill, "Nocleg", 300, me, ola, 100, bartek, 100);
        expense(bill, "Obiad", 60, ola, me, 30);
        openSettlements();
        await(() -> app.shows(name));
        app.click(name);
        await(() -> app.shows("Nocleg") && app.shows("Obiad"));
        // the settlement handed on, carried in a parcel as Android carries it, keeps its rights
        Parcel parcel = Parcel.obtain();
        // The intent is written to a parcel, rewound to position 0 and read back, as Android does
        // when it hands an intent between processes.
        app.screen.getIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent carried = Intent.CREATOR.createFromParcel(parcel);
        // The class loader is set so the Settlement extra can be unparcelled.
        carried.setExtrasClassLoader(Settlement.class.getClassLoader());
        Settlement opened = carried.getParcelableExtra("SettlementInsidesActivity:SETTLEMENT_ITEM_EXTRA");
        // The edit permission must survive the round trip through the parcel.
        assertTrue(opened.getPermissions().getCanEdit());
        // Ola's 100 less the 30 owed to her, and Bartek's 100
        await(() -> app.shows("170 zł  >") && app.shows("0 zł") && app.shows(text(R.string.create_chipin)));
    }

    @Test
    public void addsAnExpenseSplitEvenlyAmongTheTickedParticipants() throws Exception {
        signIn();
        String me = me();
        String name = "Zakupy " + token.substring(0, 4);
        String bill = bill(name, me, person("Ola", "Lis", ""), person("Bartek", "Wrona", ""));
        openSettlement(name);
        // The expense form is ready once it lists Ola Lis, and only Ola and Bartek are ticked by
        // click.
        app.click(text(R.string.add_expense));
        await(() -> app.shows("Ola Lis"));
        type(R.string.expense_title_hint, "Warzywa");
        app.click("Ola Lis");
        app.click("Bartek Wrona");
        type(R.string.expense_amount, "90");
        tapMenu(R.id.action_add);
        await(() -> app.screen.isFinishing());
        app.back();
        await(() -> app.shows("Warzywa"));
        // 90 split among three gives 30 each; the payer's own share is nobody's debt, so 60 is
        // owed.
        await(() -> app.shows("60 zł  >"));
        // The shares of the first expense of the settlement are fetched through the API.
        List<ExpenseParticipant> shares = api().getExpenseParticipants(bill, api().getSettlementExpenses(bill, token).blockingGet().getData().get(0).getId(), token).blockingGet().getData();
        assertEquals(3, shares.size());
        for (ExpenseParticipant share : shares) {
            // The payer borrows 0; each of the other two borrows 30.
            assertEquals(share.getParticipant().getId().equals(me) ? 0f : 30f, share.getBorrowed(), 0.001f);
        }
    }

    @Test
    public void previewsAnExpenseMarksAShareReturnedAndEditsIt() throws Exception {
        signIn();
        String me = me(), ola = person("Ola", "Lis", "");
        String name = "Kino " + token.substring(0, 4);
        String bill = bill(name, me, ola);
        // Bilety: 40 paid by Anna, with Ola borrowing 20.
        expense(bill, "Bilety", 40, me, ola, 20);
        openSettlement(name);
        await(() -> app.shows("Bilety"));
        app.click("Bilety");
        await(() -> app.shows(text(R.string.preview_expense)) && app.shows("Ola Lis"));
        // Marking Ola's share returned brings what others owe Anna back to 0, checked through the
        // API.
        clickInRow("Ola Lis", text(R.string.mark_returned));
        await(() -> app.shows(text(R.string.single_debt_settled_success)));
        assertEquals(0f, api().getDebtAmount(bill, me, token).blockingGet().getData().getTheyOwe(), 0.001f);
        // the form takes a tap once it has validated what it loaded, 300 ms after the rows show
        await(() -> ((AddExpenseActivity) app.screen).getViewModel().getState().getValue().isValidationPositive());
        // The edit item is tapped only once the form reports a positive validation.
        tapMenu(R.id.action_edit);
        await(() -> app.shows(text(R.string.edit_expense)));
        type(R.string.expense_title_hint, "Bilety i popcorn");
        tapMenu(R.id.action_save);
        await(() -> app.screen.isFinishing());
        app.back();
        await(() -> app.shows("Bilety i popcorn"));
    }

    @Test
    public void deletesAnExpenseBySwipingItsRow() throws Exception {
        signIn();
        String me = me(), ola = person("Ola", "Lis", "");
        String name = "Taxi " + token.substring(0, 4);
        String bill = bill(name, me, ola);
        expense(bill, "Kurs na lotnisko", 80, me, ola, 40);
        openSettlement(name);
        await(() -> app.shows("Kurs na lotnisko"));
        // The row's delete action is found by its label, and the same label is clicked again in
        // the confirmation.
        clickInRow("Kurs na lotnisko", text(R.string.delete));
        app.click(text(R.string.delete));
        // the row and its date header leave the list (its slide-out waits for the header animation)
        await(() -> AppDriver.all(app.root(), androidx.recyclerview.widget.RecyclerView.class).get(0).getAdapter().getItemCount() == 0);
        // The server has no expenses left in this settlement.
        assertTrue(api().getSettlementExpenses(bill, token).blockingGet().getData().isEmpty());
    }

    @Test
    public void showsWhoOwesWhomAndSettlesAWholeDebtInEachDirection() throws Exception {
        signIn();
        String me = me(), ola = person("Ola", "Lis", ""), bartek = person("Bartek", "Wrona", "");
        String name = "Domek " + token.substring(0, 4);
        String bill = bill(name, me, ola, bartek);
        // Czynsz: Anna pays 200 and Ola borrows 100. Paliwo: Bartek pays 300 and Anna borrows 150.
        expense(bill, "Czynsz", 200, me, ola, 100);
        expense(bill, "Paliwo", 300, bartek, me, 150);
        openSettlement(name);
        // Ola owes me 100; I owe Bartek 150
        await(() -> app.shows("100 zł  >") && app.shows("150 zł >"));
        // The labels are matched exactly as shown, with the spacing before ">" that each one has.
        app.click("100 zł  >");
        await(() -> app.shows(text(R.string.they_owe_me)) && app.shows("Ola Lis"));
        // The debt is settled from Ola's row on the they-owe-me screen.
        clickInRow("Ola Lis", text(R.string.settle_debt));
        await(() -> app.shows(text(R.string.settlement_debt_settled_success)));
        // the screen closes once its message has been shown
        letTimePass();
        await(() -> app.screen.isFinishing());
        app.back();
        // The debt label reads "0 zł " once Ola's 100 is settled.
        await(() -> app.shows("0 zł "));
        app.click("150 zł >");
        await(() -> app.shows(text(R.string.i_owe_them)) && app.shows("Bartek Wrona"));
        // The other direction is settled from Bartek's row on the I-owe-them screen.
        clickInRow("Bartek Wrona", text(R.string.settle_debt));
        await(() -> app.shows(text(R.string.settlement_debt_settled_success)));
        letTimePass();
        await(() -> app.screen.isFinishing());
        app.back();
        // Both directions end at 0 on the server.
        DebtAmount left = api().getDebtAmount(bill, me, token).blockingGet().getData();
        assertEquals(0f, left.getTheyOwe(), 0.001f);
        assertEquals(0f, left.getIOwe(), 0.001f);
    }

    @Test
    public void createsAFundraiserFromASettlementAndSharesThePayLinks() throws Exception {
        signIn();
        String me = me(), ola = person("Ola", "Lis", "ola@example.com");
        String name = "Prezent " + token.substring(0, 4);
        String bill = bill(name, me, ola);
        // Rower: 500 paid by Anna, with Ola borrowing 250; Ola has an e-mail for the pay links.
        expense(bill, "Rower", 500, me, ola, 250);
        openSettlement(name);
        await(() -> app.shows(text(R.string.create_chipin)));
        app.click(text(R.string.create_chipin));
        await(() -> app.shows(text(R.string.create_chipin_confirm)) && app.shows("Ola Lis"));
        type(R.string.chipin_description_hint, "Zrzutka na rower");
        app.click(text(R.string.create_chipin_confirm));
        await(() -> app.shows(text(R.string.show_chipin)) && app.shows("Ola Lis"));
        // The first ImageView with a click listener in Ola's row copies her pay link to the
        // clipboard.
        inRow("Ola Lis", View.class).stream().filter(view -> view instanceof android.widget.ImageView && view.hasOnClickListeners()).findFirst().get().performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("https://fundraiser.example/"));
        // The view labelled with the share text starts a chooser intent.
        inRow("Ola Lis", TextView.class).stream().filter(view -> view.getText().toString().equals(text(R.string.share))).findFirst().get().performClick();
        android.content.Intent chooser = org.robolectric.Shadows.shadowOf(app.screen).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        // The typed description is stored as the content of the fundraiser made for this
        // settlement.
        assertEquals("Zrzutka na rower", api().getSettlementChipin(bill, me, token).blockingGet().getData().getChipin().getContent());
        app.click(text(R.string.show_chipin));
        // The fundraiser screen names the settlement it was made from.
        await(() -> app.screen instanceof pl.dormevia.feature.chipin.ChipinActivity && app.shows("Rozliczenie: " + name));
    }

    // region the rules the jobs rest on

    @Test
    public void settlementFormNamesWhatIsMissing() throws Exception {
        // Anna's participant is registered so the form lists her; Ola is created so she can be
        // picked.
        signIn();
        me();
        person("Ola", "Lis", "");
        openSettlements();
        tapMenu(R.id.action_add);
        await(() -> app.shows("Anna Nowak (me)"));
        // With neither a title nor a picked participant, the message names both; Anna alone does
        // not count.
        tapMenu(R.id.action_add);
        await(() -> app.shows(text(R.string.validation_add_settlement_title_and_participant)));
        type(R.string.settlement_title_hint, "Sylwester");
        tapMenu(R.id.action_add);
        // With a title but no picked participant, only the participant is named.
        await(() -> app.shows(text(R.string.validation_add_settlement_participant)));
        app.click(text(R.string.add_participants_to_settlement));
        await(() -> app.shows("Ola Lis"));
        app.click("Ola Lis");
        app.click(text(R.string.add_selected_participants) + " 1");
        app.back();
        // The title is cleared after Ola is picked, so only the title is named.
        type(R.string.settlement_title_hint, "");
        tapMenu(R.id.action_add);
        await(() -> app.shows(text(R.string.validation_add_settlement_title)));
        // Each refusal keeps the form open.
        assertTrue(app.screen instanceof AddSettlementActivity);
    }

    @Test
    public void personNeedsAFirstNameAndTheServersMessageShowsWhenItRefuses() throws Exception {
        signIn();
        openSettlements();
        app.click(text(R.string.people));
        await(() -> app.shows(text(R.string.add_participant)));
        tapMenu(R.id.action_add);
        // The first tap opens the person form, and the second tries to add with the form empty.
        tapMenu(R.id.action_add);
        await(() -> app.shows(text(R.string.validation_add_participant_forename)));
        type(R.string.forename_hint, "Kuba");
        // A forename with a malformed e-mail passes the form's own check, and the server's refusal
        // message is shown as sent.
        type(R.string.email_hint, "kuba@nigdzie");
        tapMenu(R.id.action_add);
        await(() -> app.shows("Nieprawidłowy adres e-mail."));
    }

    @Test
    public void expenseFormRefusesAnEmptyOrZeroAmountAndALonePayer() throws Exception {
        signIn();
        String name = "Pizza " + token.substring(0, 4);
        bill(name, me(), person("Ola", "Lis", ""));
        openSettlement(name);
        app.click(text(R.string.add_expense));
        await(() -> app.shows("Ola Lis"));
        // With the form empty, one message names title, participant and amount together.
        tapMenu(R.id.action_add);
        await(() -> app.shows(text(R.string.validation_add_expense_title_and_participant_and_amount)));
        type(R.string.expense_title_hint, "Pizza");
        app.click("Ola Lis");
        // An amount of 0 is refused even though a title and a participant are set.
        type(R.string.expense_amount, "0");
        tapMenu(R.id.action_add);
        await(() -> app.shows(text(R.string.validation_add_expense_amount)));
        // A second click unticks Ola, leaving the payer alone, which the form refuses once the
        // amount is valid.
        app.click("Ola Lis");
        type(R.string.expense_amount, "30");
        tapMenu(R.id.action_add);
        await(() -> app.shows(text(R.string.validation_add_expense_participant)));
    }

    @Test
    public void splitGivesTheRoundingRemainderToThePayer() throws Exception {
        signIn();
        String me = me();
        String name = "Bilard " + token.substring(0, 4);
        String bill = bill(name, me, person("Ola", "Lis", ""), person("Bartek", "Wrona", ""));
        openSettlement(name);
        app.click(text(R.string.add_expense));
        await(() -> app.shows("Ola Lis"));
        type(R.string.expense_title_hint, "Stół");
        app.click("Ola Lis");
        app.click("Bartek Wrona");
        // 100 split among three does not divide evenly in hundredths.
        type(R.string.expense_amount, "100");
        tapMenu(R.id.action_add);
        await(() -> app.screen.isFinishing());
        String expense = api().getSettlementExpenses(bill, token).blockingGet().getData().get(0).getId();
        for (ExpenseParticipant share : api().getExpenseParticipants(bill, expense, token).blockingGet().getData()) {
            // The payer's returned value holds the whole 100, and each of the other two borrows
            // 33.33.
            if (share.getParticipant().getId().equals(me)) assertEquals(100f, share.getReturned(), 0.001f);
            else assertEquals(33.33f, share.getBorrowed(), 0.001f);
        }
        // the payer's own 33.34 is nobody's debt
        assertEquals(66.66f, api().getDebtAmount(bill, me, token).blockingGet().getData().getTheyOwe(), 0.001f);
    }

    // endregion

    private String bill(String title, String... participants) {
        // Every settlement is created in PLN with an empty description.
        String id = api().createSettlement(token, title, "", "PLN").blockingGet().getData().getId();
        for (String participant : participants) {
            // The participant whose id matches the stored USER_PARTICIPANT_ID is assigned with
            // role 1 and every other one with role 3; when no id is stored, every participant gets
            // 3.
            api().assignBillParticipant(id, token, participant, participant.equals(Hawk.get("USER_PARTICIPANT_ID")) ? 1 : 3).blockingGet();
        }
        return id;
    }

    /** An expense paid by payer, with the others' shares as (participant, amount) pairs. */
    private void expense(String bill, String title, float amount, String payer, Object... shares) {
        // The payer's row borrows 0 and returns the whole amount. The float is concatenated as
        // Java prints it, so 300 becomes "300.0".
        StringBuilder rows = new StringBuilder("[{\"participator_id\":\"" + payer + "\",\"borrowed\":\"0\",\"returned\":\"" + amount + "\"}");
        for (int i = 0; i < shares.length; i += 2) {
            // The shares are read in pairs of (participant, amount), so an odd number of extra
            // arguments throws at the last pair.
            rows.append(",{\"participator_id\":\"").append(shares[i]).append("\",\"borrowed\":\"").append(shares[i + 1]).append("\",\"returned\":\"0\"}");
        }
        // Every expense gets an empty description and the same fixed date; the rows are closed
        // into a JSON array as the last argument.
        api().updateExpense(bill, "0", token, title, "", amount, "2026-05-01", rows + "]").blockingGet();
    }

    private void openSettlement(String name) throws Exception {
        openSettlements();
        // The settlement is waited for by name, then opened, and the opened screen must show that
        // name too.
        await(() -> app.shows(name));
        app.click(name);
        await(() -> app.screen instanceof SettlementInsidesActivity && app.shows(name));
    }

    /** Anna's own participant, made on an earlier visit. */
    private String me() {
        // Anna's participant is created with her e-mail, and its id is stored so that bill and the
        // app both treat it as the user's own.
        String id = person("Anna", "Nowak", "anna@example.com");
        Hawk.put("USER_PARTICIPANT_ID", id);
        return id;
    }

    private Settlement mine(String title) {
        // Every settlement of the user is fetched and matched by exact name; null means none has
        // that title.
        for (Settlement settlement : api().getUserSettlements(token).blockingGet().getData()) {
            if (settlement.getName().equals(title)) return settlement;
        }
        return null;
    }

    private String person(String forename, String surname, String email) {
        // The empty fourth argument is passed unchanged with every person.
        return api().createParticipant(token, forename, surname, "", email).blockingGet().getData().getId();
    }

    // region helpers

    private SettlementsApiService api() {
        // A new client is built on each call from the app's own network modules, with the same
        // OkHttp client and Moshi providers as the app.
        return new pl.dormevia.settlements.data.source.remote.SettlementsApi(
                new pl.dormevia.settlements.di.module.SettlementsNetModule().provideRetrofit(
                        new pl.dormevia.core.di.module.CoreNetModule().provideOkHttpClient(),
                        new pl.dormevia.settlements.di.module.SettlementsNetModule().provideMoshi())).endpoints();
    }

    /** Anna, signed in before, with a PIN she does not want asked for. */
    private void signIn() {
        // The token comes from the driver's sign-in, and its first four characters tag titles in
        // these tests.
        token = app.signIn();
        Hawk.put("EMAIL_ID", "anna@example.com");
        // The PIN entry is keyed by the same e-mail stored under EMAIL_ID.
        Hawk.put("ENCRYPTED_PIN_SIXanna@example.com", "set");
        Hawk.put("AUTHENTICATION_DESIRED", false);
    }

    /** The app's start, the account tab, the settlements product. */
    private void openSettlements() throws Exception {
        // A test that did not sign in gets signed in here, before the app starts.
        if (token == null) signIn();
        app.startApp();
        // Each tap waits for its label first, so slow screens do not make a click miss.
        await(() -> app.shows(text(R.string.account)));
        app.click(text(R.string.account));
        await(() -> app.shows(text(R.string.settlements)));
        app.click(text(R.string.settlements));
        await(() -> app.shows(text(R.string.people)));
    }

    /** Taps an item of the screen's toolbar menu. */
    private void tapMenu(int id) throws Exception {
        // The wait lasts until some toolbar shows the item visibly; menuWith is then called again
        // to fire it.
        await(() -> menuWith(id) != null);
        menuWith(id).getMenu().performIdentifierAction(id, 0);
        app.idle();
    }

    private Toolbar menuWith(int id) {
        // Only the first toolbar in the current screen's window with a visible item of that id is
        // returned.
        for (Toolbar bar : AppDriver.all(app.screen.getWindow().getDecorView(), Toolbar.class)) {
            if (bar.getMenu().findItem(id) != null && bar.getMenu().findItem(id).isVisible()) return bar;
        }
        return null;
    }

    /** Types into the field that shows this hint. */
    private void type(int hint, String value) throws Exception {
        // The hint is compared with contentEquals because getHint returns a CharSequence; only the
        // first matching field is filled.
        for (EditText field : AppDriver.all(app.root(), EditText.class)) {
            if (text(hint).contentEquals(field.getHint())) {
                field.setText(value);
                app.idle();
                return;
            }
        }
        throw new AssertionError("no field " + text(hint));
    }

    /** The views of the list row that shows this text. */
    private <T extends View> List<T> inRow(String shown, Class<T> type) {
        // The first TextView showing exactly this text is taken. Its parents are climbed until one
        // sits directly in a RecyclerView, and that row is then searched for views of the given
        // type.
        for (TextView view : AppDriver.all(app.root(), TextView.class)) {
            if (view.getText().toString().equals(shown)) {
                View row = view;
                while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
                return AppDriver.all(row, type);
            }
        }
        throw new AssertionError("no row shows " + shown);
    }

    /** Taps the view showing label in the row showing shown (a swipe action, for one). */
    private void clickInRow(String shown, String label) throws Exception {
        // The label is usually not clickable itself, so its parents are climbed up to the first
        // clickable one, such as a swipe action.
        for (TextView view : inRow(shown, TextView.class)) {
            if (view.getText().toString().equals(label)) {
                View target = view;
                while (!target.isClickable()) target = (View) target.getParent();
                target.performClick();
                app.idle();
                return;
            }
        }
        throw new AssertionError("no " + label + " in the row of " + shown);
    }

    /** The user waits a few seconds (flash messages go away). */
    private void letTimePass() throws Exception {
        // The main looper is moved on by five seconds so that delayed work, such as a screen
        // closing after its message, runs.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        app.idle();
    }

    /** Waits as the user does; a timeout tells what the screen shows. */
    private void await(AppDriver.Check check) throws Exception {
        try {
            app.waitFor(check);
        } catch (AssertionError timedOut) {
            throw new AssertionError("timed out on " + app.screen.getClass().getSimpleName() + " showing " + app.texts());
        }
    }

    /**
     * Strings are resolved through the Robolectric application, matching the labels on screen.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // endregion
}

// Stand-in for the settlements ("splitbill") API (pl/dormevia/settlements/data/source/remote/
// SettlementsApiService.kt): a user's participants, settlements with their participants, expenses
// split among them, who owes whom, settling debts and turning a debt into a chip-in, kept in
// memory. Part of the backend replacement started by Backend.start(); accounts and tokens are the
// crowdfunding API's.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.Backend.ApiError;
import backend.Backend.Request;
import backend.CrowdfundingApi.User;

import static backend.Backend.object;
import static backend.Backend.round;

public final class SplitbillApi {

    static final class Participator {
        String id, ownerId, forename, surname, phone, email, color;
    }

    static final class Bill {
        String id, ownerId, title, description, currency;
        boolean active = true;
        final List<String[]> participants = new ArrayList<>(); // {id, participator id, type}
        final List<Expense> expenses = new ArrayList<>();
        final Map<String, String[]> chips = new LinkedHashMap<>(); // participator id -> {record id, chip id, include info}
    }

    static final class Expense {
        String id, title, description;
        double borrowed;
        long dateEnd;
        final List<Row> rows = new ArrayList<>();
    }

    /** A participant's part of an expense: the payer has borrowed 0 and returned the total. */
    static final class Row {
        String id, participatorId;
        double borrowed, returned;
    }

    private static final String[] COLORS = {"#E57373", "#64B5F6", "#81C784", "#FFB74D", "#BA68C8", "#4DB6AC"};

    private final Backend backend;
    final Map<String, Participator> participators = new LinkedHashMap<>();
    final Map<String, Bill> bills = new LinkedHashMap<>();
    private int nextId;

    SplitbillApi(Backend backend) {
        this.backend = backend;
    }

    String id() {
        return "s" + (++nextId);
    }

    void register(Backend b, String p) {
        b.route("GET", p, "user/bills", this::settlements);
        b.route("POST", p, "bills", r -> saveSettlement(r, new Bill()));
        b.route("GET", p, "bills/{id}", r -> billJson(bill(r)));
        b.route("PUT", p, "bills/{id}", r -> saveSettlement(r, bill(r)));
        b.route("DELETE", p, "bills/{id}", this::deleteSettlement);
        b.route("GET", p, "participators/{id}", r -> participatorJson(participator(r, r.param(0))));
        b.route("GET", p, "user/participators", this::availableParticipants);
        b.route("POST", p, "participators", r -> saveParticipator(r, null));
        b.route("PUT", p, "participators/{id}", r -> saveParticipator(r, participator(r, r.param(0))));
        b.route("GET", p, "bills/{id}/participators", this::billParticipants);
        b.route("POST", p, "bills/{id}/participators", this::assign);
        b.route("DELETE", p, "bills/{id}/participators/{participator_id}", this::unassign);
        b.route("GET", p, "bills/{id}/expenses", this::expenses);
        b.route("GET", p, "bills/{id}/expenses/{expense_id}", r -> expenseJson(bill(r), expense(bill(r), r.param(1))));
        b.route("PUT", p, "bills/{id}/expenses/{expense_id}/massive", this::saveExpense);
        b.route("DELETE", p, "bills/{id}/expenses/{expense_id}", this::deleteExpense);
        b.route("GET", p, "bills/{id}/expenses/{expense_id}/participators", this::expenseParticipants);
        b.route("GET", p, "bills/{id}/participators/{participator_id}/owes_sum_info", this::debtAmount);
        b.route("GET", p, "bills/{id}/participators/{participator_id}/participator_owes", r -> debts(r, false));
        b.route("GET", p, "bills/{id}/participators/{participator_id}/owes_participator", r -> debts(r, true));
        b.route("PUT", p, "bills/{id}/participators/{participator_id}/settle", this::settle);
        b.route("GET", p, "bills/{id}/chips/{participator_id}", this::settlementChip);
        b.route("POST", p, "bills/{id}/chips/{participator_id}", this::createSettlementChip);
    }

    // region participants

    User user(Request r) throws ApiError {
        return backend.crowdfunding.user(r);
    }

    Participator participator(Request r, String id) throws ApiError {
        User user = user(r);
        Participator participator = participators.get(id);
        if (participator == null || !participator.ownerId.equals(user.id)) throw new ApiError(404, "Nie ma takiej osoby.");
        return participator;
    }

    static JSONObject participatorJson(Participator p) throws JSONException {
        String surname = p.surname == null ? "" : p.surname;
        String initials = (p.forename.isEmpty() ? "" : p.forename.substring(0, 1)) + (surname.isEmpty() ? "" : surname.substring(0, 1));
        return object("id", p.id, "forename", p.forename, "surname", p.surname, "fullname", (p.forename + " " + surname).trim(),
                "phone", p.phone, "email", p.email, "initials", initials.toUpperCase(Locale.ROOT), "hex_bg_color", p.color, "pay_url", null);
    }

    Object availableParticipants(Request r) throws Exception {
        User user = user(r);
        JSONArray array = new JSONArray();
        for (Participator participator : participators.values()) {
            if (participator.ownerId.equals(user.id)) array.put(participatorJson(participator));
        }
        return array;
    }

    Object saveParticipator(Request r, Participator participator) throws Exception {
        User user = user(r);
        String forename = r.require("forename", "Podaj imię.");
        String email = r.get("email");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Nieprawidłowy adres e-mail.");
        if (participator == null) {
            participator = new Participator();
            participator.id = id();
            participator.ownerId = user.id;
            participator.color = COLORS[participators.size() % COLORS.length];
            participators.put(participator.id, participator);
        }
        participator.forename = forename;
        participator.surname = r.get("surname");
        participator.phone = r.get("phone");
        participator.email = email;
        return participatorJson(participator);
    }

    // endregion

    // region settlements

    Bill bill(Request r) throws ApiError {
        User user = user(r);
        Bill bill = bills.get(r.param(0));
        if (bill == null || !bill.ownerId.equals(user.id)) throw new ApiError(404, "Nie ma takiego rozliczenia.");
        return bill;
    }

    static double total(Bill bill) {
        double sum = 0;
        for (Expense expense : bill.expenses) sum += expense.borrowed;
        return round(sum);
    }

    static JSONObject billJson(Bill bill) throws JSONException {
        return object("id", bill.id, "title", bill.title, "description", bill.description,
                "currency", object("symbol", bill.currency, "unitsymbol", bill.currency.equals("PLN") ? "zł" : "€"),
                "count_participators", bill.participants.size(), "borrowed", total(bill), "active", bill.active,
                "permissions", object("delete", true, "edit", true));
    }

    Object settlements(Request r) throws Exception {
        User user = user(r);
        // newest first
        List<Bill> own = new ArrayList<>();
        for (Bill bill : bills.values()) {
            if (bill.ownerId.equals(user.id)) own.add(0, bill);
        }
        JSONArray array = new JSONArray();
        for (Bill bill : own) array.put(billJson(bill));
        return array;
    }

    Object saveSettlement(Request r, Bill bill) throws Exception {
        User user = user(r);
        String title = r.require("title", "Podaj nazwę rozliczenia.");
        String currency = r.get("currency") == null ? "PLN" : r.get("currency");
        if (!currency.equals("PLN") && !currency.equals("EUR")) throw new ApiError(400, "Nieobsługiwana waluta.");
        if (bill.id == null) {
            bill.id = id();
            bill.ownerId = user.id;
            bills.put(bill.id, bill);
        }
        bill.title = title;
        bill.description = r.get("description");
        bill.currency = currency;
        if (r.bool("active") != null) bill.active = r.bool("active");
        return billJson(bill);
    }

    Object deleteSettlement(Request r) throws Exception {
        Bill bill = bill(r);
        bills.remove(bill.id);
        return billJson(bill);
    }

    JSONObject billParticipantJson(Bill bill, String[] entry) throws JSONException {
        return object("id", entry[0], "bill_id", bill.id, "participator", participatorJson(participators.get(entry[1])),
                "participant_type", Integer.parseInt(entry[2]));
    }

    Object billParticipants(Request r) throws Exception {
        Bill bill = bill(r);
        JSONArray array = new JSONArray();
        for (String[] entry : bill.participants) array.put(billParticipantJson(bill, entry));
        return array;
    }

    Object assign(Request r) throws Exception {
        Bill bill = bill(r);
        Participator participator = participator(r, r.require("participator", "Wybierz osobę."));
        for (String[] entry : bill.participants) {
            if (entry[1].equals(participator.id)) throw new ApiError(400, "Ta osoba już jest w rozliczeniu.");
        }
        String type = r.get("participatorType") == null ? "3" : r.get("participatorType");
        String[] entry = {id(), participator.id, type};
        bill.participants.add(entry);
        return billParticipantJson(bill, entry);
    }

    Object unassign(Request r) throws Exception {
        Bill bill = bill(r);
        String participatorId = r.param(1);
        for (Expense expense : bill.expenses) {
            for (Row row : expense.rows) {
                if (row.participatorId.equals(participatorId)) throw new ApiError(400, "Ta osoba ma wydatki w tym rozliczeniu.");
            }
        }
        for (String[] entry : bill.participants) {
            if (entry[1].equals(participatorId) || entry[0].equals(participatorId)) {
                bill.participants.remove(entry);
                return billParticipantJson(bill, entry);
            }
        }
        throw new ApiError(404, "Tej osoby nie ma w rozliczeniu.");
    }

    // endregion

    // region expenses

    static Expense expense(Bill bill, String id) throws ApiError {
        for (Expense expense : bill.expenses) {
            if (expense.id.equals(id)) return expense;
        }
        throw new ApiError(404, "Nie ma takiego wydatku.");
    }

    JSONObject rowJson(Bill bill, Expense expense, Row row) throws JSONException {
        return object("id", row.id, "bill_id", bill.id, "expense_id", expense.id,
                "participator", participatorJson(participators.get(row.participatorId)), "borrowed", row.borrowed, "returned", row.returned);
    }

    JSONObject expenseJson(Bill bill, Expense expense) throws JSONException {
        JSONArray rows = new JSONArray();
        for (Row row : expense.rows) rows.put(rowJson(bill, expense, row));
        return object("id", expense.id, "title", expense.title, "description", expense.description, "bill_id", bill.id,
                "borrowed", expense.borrowed, "date_end", Backend.iso(expense.dateEnd), "participator_expenses", rows);
    }

    Object expenses(Request r) throws Exception {
        Bill bill = bill(r);
        JSONArray array = new JSONArray();
        for (Expense expense : bill.expenses) array.put(expenseJson(bill, expense));
        return array;
    }

    Object expenseParticipants(Request r) throws Exception {
        Bill bill = bill(r);
        Expense expense = expense(bill, r.param(1));
        JSONArray array = new JSONArray();
        for (Row row : expense.rows) array.put(rowJson(bill, expense, row));
        return array;
    }

    /** Expense id "0" creates one; participators: [{"participator_id","borrowed","returned"}]. */
    Object saveExpense(Request r) throws Exception {
        Bill bill = bill(r);
        Expense expense = r.param(1).equals("0") ? new Expense() : expense(bill, r.param(1));
        String title = r.require("title", "Podaj nazwę wydatku.");
        Double amount = r.decimal("borrowed");
        if (amount == null || amount <= 0) throw new ApiError(400, "Podaj kwotę wydatku.");
        JSONArray parts = new JSONArray(r.require("participators", "Wybierz uczestników wydatku."));
        List<Row> rows = new ArrayList<>();
        double shares = 0, paid = 0;
        for (int i = 0; i < parts.length(); i++) {
            JSONObject part = parts.getJSONObject(i);
            Row row = new Row();
            row.id = id();
            row.participatorId = part.getString("participator_id");
            boolean member = false;
            for (String[] entry : bill.participants) member |= entry[1].equals(row.participatorId);
            if (!member) throw new ApiError(400, "Osoba spoza rozliczenia nie może mieć udziału w wydatku.");
            row.borrowed = Double.parseDouble(part.getString("borrowed"));
            row.returned = Double.parseDouble(part.getString("returned"));
            if (row.borrowed == 0 && row.returned > 0) paid += row.returned;
            else shares += row.borrowed;
            rows.add(row);
        }
        if (Math.abs(paid - amount) > 0.01) throw new ApiError(400, "Wskaż, kto zapłacił za wydatek.");
        if (shares > amount + 0.01) throw new ApiError(400, "Udziały przekraczają kwotę wydatku.");
        if (expense.id == null) {
            expense.id = id();
            bill.expenses.add(expense);
        }
        expense.title = title;
        expense.description = r.get("description");
        expense.borrowed = amount;
        expense.dateEnd = r.get("dateEnd") == null || r.get("dateEnd").isEmpty() ? System.currentTimeMillis() : Backend.parseDate(r.get("dateEnd"));
        expense.rows.clear();
        expense.rows.addAll(rows);
        return expenseJson(bill, expense);
    }

    Object deleteExpense(Request r) throws Exception {
        Bill bill = bill(r);
        Expense expense = expense(bill, r.param(1));
        bill.expenses.remove(expense);
        return expenseJson(bill, expense);
    }

    // endregion

    // region debts

    static Row payer(Expense expense) {
        for (Row row : expense.rows) {
            if (row.borrowed == 0 && row.returned > 0) return row;
        }
        return null;
    }

    /**
     * For participator me: per other participator {owed to me, owed by me, returned to me,
     * returned by me}, from every expense's payer and shares.
     */
    static Map<String, double[]> ledger(Bill bill, String me) {
        Map<String, double[]> ledger = new LinkedHashMap<>();
        for (Expense expense : bill.expenses) {
            Row payer = payer(expense);
            if (payer == null) continue;
            for (Row row : expense.rows) {
                if (row == payer || row.participatorId.equals(payer.participatorId)) continue;
                if (payer.participatorId.equals(me)) {
                    double[] entry = ledger.computeIfAbsent(row.participatorId, k -> new double[4]);
                    entry[0] += row.borrowed;
                    entry[2] += Math.min(row.returned, row.borrowed);
                } else if (row.participatorId.equals(me)) {
                    double[] entry = ledger.computeIfAbsent(payer.participatorId, k -> new double[4]);
                    entry[1] += row.borrowed;
                    entry[3] += Math.min(row.returned, row.borrowed);
                }
            }
        }
        return ledger;
    }

    static double net(double[] entry) {
        return round((entry[0] - entry[2]) - (entry[1] - entry[3]));
    }

    Object debtAmount(Request r) throws Exception {
        Bill bill = bill(r);
        double owesMe = 0, owesThem = 0;
        for (double[] entry : ledger(bill, r.param(1)).values()) {
            double net = net(entry);
            if (net > 0) owesMe += net;
            else owesThem -= net;
        }
        return object("owes_me", round(owesMe), "owes_them", round(owesThem));
    }

    /** theyOweMe: those who owe participator me; otherwise those me owes (by the net amount). */
    Object debts(Request r, boolean theyOweMe) throws Exception {
        Bill bill = bill(r);
        JSONArray array = new JSONArray();
        for (Map.Entry<String, double[]> e : ledger(bill, r.param(1)).entrySet()) {
            double net = net(e.getValue());
            if (theyOweMe ? net <= 0 : net >= 0) continue;
            double[] v = e.getValue();
            array.put(object("bill_id", bill.id, "participator", participatorJson(participators.get(e.getKey())),
                    "balanced_amount", Math.abs(net), "borrowed", round(theyOweMe ? v[0] : v[1]), "returned", round(theyOweMe ? v[2] : v[3])));
        }
        return array;
    }

    /**
     * Marks every share between me and settle_participator_id, in both directions, as returned;
     * paid_participator_id names the one the net debt is owed to.
     */
    Object settle(Request r) throws Exception {
        Bill bill = bill(r);
        String me = r.param(1);
        String other = r.require("settle_participator_id", "Wybierz osobę.");
        double[] between = ledger(bill, me).get(other);
        if (between == null || net(between) == 0) throw new ApiError(400, "Nie ma długu do rozliczenia.");
        if (!(net(between) > 0 ? me : other).equals(r.get("paid_participator_id"))) {
            throw new ApiError(400, "Spłatę otrzymuje ten, komu jest się winnym.");
        }
        for (Expense expense : bill.expenses) {
            Row payer = payer(expense);
            if (payer == null) continue;
            for (Row row : expense.rows) {
                if ((payer.participatorId.equals(me) && row.participatorId.equals(other))
                        || (payer.participatorId.equals(other) && row.participatorId.equals(me))) {
                    row.returned = row.borrowed;
                }
            }
        }
        return "ok";
    }

    JSONObject settlementChipJson(Bill bill, String me, String[] record) throws Exception {
        CrowdfundingApi.Chip chip = backend.crowdfunding.chip(record[1]);
        JSONArray debtors = new JSONArray();
        Map<String, double[]> ledger = ledger(bill, me);
        for (String[] entry : bill.participants) {
            double[] v = ledger.get(entry[1]);
            if (v != null && net(v) > 0) {
                JSONObject json = billParticipantJson(bill, entry);
                json.getJSONObject("participator").put("pay_url", "https://fundraiser.example/" + chip.url);
                debtors.put(json);
            }
        }
        return object("id", record[0], "chip", object("id", chip.id, "settlementId", bill.id, "subject", chip.subject,
                "content", chip.content), "include_chip_expense_info", "1".equals(record[2]), "bill_participators", debtors);
    }

    Object settlementChip(Request r) throws Exception {
        Bill bill = bill(r);
        String[] record = bill.chips.get(r.param(1));
        if (record == null) throw new ApiError(404, "To rozliczenie nie ma zbiórki.");
        return settlementChipJson(bill, r.param(1), record);
    }

    /** A chip-in for the money owed to participator me in this settlement. */
    Object createSettlementChip(Request r) throws Exception {
        Bill bill = bill(r);
        User user = user(r);
        String me = r.param(1);
        if (bill.chips.containsKey(me)) throw new ApiError(400, "Zbiórka dla tego rozliczenia już istnieje.");
        double owed = 0;
        for (double[] entry : ledger(bill, me).values()) owed += Math.max(0, net(entry));
        if (owed <= 0) throw new ApiError(400, "Nikt nie jest Ci winien pieniędzy w tym rozliczeniu.");
        CrowdfundingApi.Chip chip = new CrowdfundingApi.Chip();
        chip.id = backend.crowdfunding.id();
        chip.organizerId = user.id;
        chip.subject = "Rozliczenie: " + bill.title;
        chip.url = "rozliczenie-" + chip.id;
        chip.content = r.get("content");
        chip.shortContent = chip.content;
        chip.targetSum = (int) Math.ceil(owed);
        chip.category = "needs";
        backend.crowdfunding.chips.put(chip.id, chip);
        String include = r.get("include_chip_expense_info");
        String[] record = {id(), chip.id, include == null ? "0" : include};
        bill.chips.put(me, record);
        return settlementChipJson(bill, me, record);
    }

    // endregion
}

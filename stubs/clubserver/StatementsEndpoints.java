/*
 * Part of the club server stand-in (see ClubServer): the statements part's endpoints. Monthly
 * statements (dates, one statement, its printable PDF), recent activity and minimums, transaction
 * details (charges, checks, payments, adjustments), credit books; paying: payment properties, the
 * member's amounts due, stored cards and bank accounts, the surcharge breakdown, taking a payment,
 * adding a credit card or an ACH/EFT account; the membership cards and card preferences, member
 * check-in at the club, and open checks with paying a check. Seed data: seed/statements.json, keyed
 * by member id. What the app adds (cards, bank accounts, check-ins, payments) is kept in the seed
 * tree for the run, so it shows up when the app reads it back.
 *
 * The club's billing is not here: as a billing stand-in the server answers every payment unpaid
 * (nothing is charged, the amounts due stay as they are, the payment is kept as "Not processed").
 * Only a test's own call, acceptPayments(server, true), makes it take payments: then a payment
 * lowers the amounts due and an open check is marked paid.
 */
package clubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Locale;

public final class StatementsEndpoints {

    static final String SEED = "statements";
    static final String NOT_PAID = "Your payment was not taken: the club's billing service is not connected, so nothing was charged and your balance is unchanged.";
    static final String CHECK_NOT_PAID = "Your check was not paid: the club's billing service is not connected, so nothing was charged.";
    static final String BAD_CARD = "The card number is not valid. Please check it and try again.";
    static final String BAD_EXPIRY = "The card has expired. Please check the expiration date.";
    static final String BAD_ROUTING = "The routing number is not valid. Please check it and try again.";
    static final String NO_STATEMENT = "No statement was found for this date.";
    static final String NO_AMOUNT = "Please enter an amount to pay.";
    static final String NO_LOCATION = "No check-in location was found near you. Please check in at the front desk.";

    private StatementsEndpoints() {
    }

    public static void register(ClubServer s) {
        // ---- statements
        s.club("GET", "app-configuration/get-statement-properties/{contextId}", StatementsEndpoints::statementProperties);
        s.club("GET", "statement/get-statement-dates/{memberId}", StatementsEndpoints::statementDates);
        s.club("GET", "statement/get-statement/{memberId}/{statementDate}", StatementsEndpoints::statement);
        s.club("POST", "statement/get-statement-pdf-bytes", StatementsEndpoints::statementPdf);
        s.club("GET", "statement/get-recent-activity/{memberId}", c -> ofMember(c).get("recentActivity"));
        s.club("GET", "statement/get-recent-minimums/{memberId}", c -> array(ofMember(c), "recentMinimums"));
        s.club("POST", "creditBook/get-credit-books", StatementsEndpoints::creditBooks);

        // ---- a transaction's details
        s.club("GET", "charges/get-charge/{referenceId}", c -> detail(c, "charges"));
        s.club("GET", "pos/get-check-detail/{referenceId}", c -> detail(c, "checks"));
        s.club("GET", "payment/get-payment/{referenceId}", c -> detail(c, "payments"));
        s.club("GET", "charges/get-adjustment/{referenceId}", c -> detail(c, "adjustments"));
        s.club("GET", "charges/get-finance-charge/{referenceId}", c -> detail(c, "financeCharges"));
        s.club("GET", "payment/get-automated-charge/{referenceId}", c -> detail(c, "automatedCharges"));

        // ---- paying
        s.club("GET", "payment/get-payment-properties", StatementsEndpoints::paymentProperties);
        s.club("GET", "payment/get-due-payments/{memberId}", c -> array(ofMember(c), "duePayments"));
        s.club("GET", "payment/get-payment-instruments/{memberId}", c -> array(ofMember(c), "paymentInstruments"));
        s.club("GET", "payment/get-credit-card-types/{memberId}", c -> c.seed().array(SEED, "creditCardTypes"));
        s.club("GET", "payment/get-bank-account-types", c -> c.seed().array(SEED, "bankAccountTypes"));
        s.club("GET", "member/get-billing-address/{memberId}", StatementsEndpoints::billingAddress);
        s.club("POST", "payment/process-addon", StatementsEndpoints::surcharges);
        s.club("POST", "payment/process-payment", StatementsEndpoints::processPayment);
        s.club("POST", "payment/create-credit-card-account", c -> addCreditCard(c, false));
        s.club("POST", "payment/create-credit-card-eft-account", c -> addCreditCard(c, true));
        s.club("POST", "payment/create-ACH-eft-account", StatementsEndpoints::addBankAccount);

        // ---- membership card and check-in
        s.club("GET", "member/get-member-card-with-dependants/{memberId}", c -> array(ofMember(c), "memberCards"));
        s.club("GET", "member/get-member-card-preferences/{memberId}", c -> ofMember(c).get("cardPreferences"));
        s.club("GET", "member-tracker/check-in-by-member-location/{memberId}/{beaconId}", StatementsEndpoints::checkIn);

        // ---- open checks (newdesign/retrofit/RetrofitWebServices)
        s.club("POST", "pos/get-member-checks", StatementsEndpoints::openChecks);
        s.club("POST", "pos/do-check-payment", StatementsEndpoints::payCheck);
    }

    /**
     * For tests only: true makes the billing stand-in take payments (amounts due go down, checks
     * are marked paid); false, the default, answers every payment unpaid.
     */
    public static void acceptPayments(ClubServer server, boolean accept) {
        synchronized (server.seed()) {
            server.seed().object(SEED).addProperty("acceptPayments", accept);
        }
    }

    // ------------------------------------------------------------------ seed

    static JsonObject root(Call c) {
        return c.seed().object(SEED);
    }

    /** The member's part of the seed (path {memberId}, or the signed-in member); created empty. */
    static JsonObject ofMember(Call c) {
        String memberId = c.param("memberId");
        if (memberId == null || memberId.trim().isEmpty()) {
            JsonObject session = c.seed().object("session");
            memberId = session.has("memberId") ? session.get("memberId").getAsString() : "0";
        }
        return ofMember(c, memberId.trim());
    }

    static JsonObject ofMember(Call c, String memberId) {
        JsonObject members = root(c).has("members") ? root(c).getAsJsonObject("members") : new JsonObject();
        root(c).add("members", members);
        if (!members.has(memberId) || !members.get(memberId).isJsonObject()) {
            members.add(memberId, new JsonObject());
        }
        return members.getAsJsonObject(memberId);
    }

    static JsonArray array(JsonObject object, String key) {
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    private static boolean acceptsPayments(Call c) {
        return root(c).has("acceptPayments") && root(c).get("acceptPayments").getAsBoolean();
    }

    private static double number(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        try {
            return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "$%,.2f", value);
    }

    private static String today(int plusDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(calendar.getTime());
    }

    // ------------------------------------------------------------------ statements

    private static Object statementProperties(Call c) {
        JsonObject all = root(c).getAsJsonObject("statementProperties");
        String context = c.param("contextId");
        if (all != null && all.has(context)) {
            return all.get(context);
        }
        return all != null && all.has("1") ? all.get("1") : new JsonObject();
    }

    /** One Statement per period, newest first, with its date and account type only. */
    private static Object statementDates(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement element : array(ofMember(c), "statements")) {
            JsonObject statement = element.getAsJsonObject();
            JsonObject date = new JsonObject();
            date.add("statementDate", statement.get("statementDate"));
            date.add("accountTypeId", statement.get("accountTypeId"));
            date.add("dueDate", statement.get("dueDate"));
            date.add("amountDue", statement.get("amountDue"));
            out.add(date);
        }
        return out;
    }

    private static JsonObject statementOf(Call c, String memberId, String date) {
        return date == null ? null : Seed.find(array(ofMember(c, memberId), "statements"), "statementDate", date.trim());
    }

    private static Object statement(Call c) {
        JsonObject statement = statementOf(c, c.param("memberId"), c.param("statementDate"));
        return statement == null ? Reply.error(NO_STATEMENT) : statement;
    }

    /** The statement as a PDF document, Base64 encoded (the app prints it). */
    private static Object statementPdf(Call c) {
        JsonObject body = c.jsonObject();
        String memberId = CoreEndpoints.text(body, "memberId");
        JsonObject statement = statementOf(c, memberId, CoreEndpoints.text(body, "statementDate"));
        if (statement == null) {
            return Reply.error(NO_STATEMENT);
        }
        JsonObject member = CoreEndpoints.memberById(c, memberId);
        StringBuilder lines = new StringBuilder();
        lines.append(CoreEndpoints.text(c.seed().object("club"), "clientName")).append('\n');
        lines.append("Statement of ").append(CoreEndpoints.text(statement, "statementDate")).append('\n');
        lines.append(member != null ? CoreEndpoints.text(member, "displayName") + " - " + CoreEndpoints.text(member, "memberNumber") : "").append('\n');
        lines.append('\n');
        for (JsonElement element : array(statement, "statementTransactions")) {
            JsonObject row = element.getAsJsonObject();
            int type = (int) number(row, "rowDisplayType");
            if (type == 4) {
                lines.append(CoreEndpoints.text(row, "transactionDate")).append("   ").append(CoreEndpoints.text(row, "transDesc1"))
                        .append("   ").append(money(number(row, "totalAmount"))).append('\n');
            } else if (type == 1) {
                lines.append(CoreEndpoints.text(row, "transDesc1")).append("   ").append(money(number(row, "amount"))).append('\n');
            } else if (type == 5) {
                lines.append(CoreEndpoints.text(row, "transDesc1")).append("   ").append(money(number(row, "totalAmount"))).append('\n');
            } else if (type == 2 || type == 3) {
                lines.append('\n').append(CoreEndpoints.text(row, type == 2 ? "transDesc1" : "transDesc2")).append('\n');
            }
        }
        lines.append('\n').append("Amount due ").append(money(number(statement, "amountDue")))
                .append(" by ").append(CoreEndpoints.text(statement, "dueDate")).append('\n');
        return Base64.getEncoder().encodeToString(pdf(lines.toString().split("\n")));
    }

    /** A one-page PDF with the lines in Helvetica. */
    static byte[] pdf(String[] lines) {
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 50 750 Td 14 TL\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The member's credit books (and the dependants' when asked), issued on or after issueDate. */
    private static Object creditBooks(Call c) {
        JsonObject criteria = c.jsonObject();
        String memberId = CoreEndpoints.text(criteria, "memberId");
        boolean dependants = criteria.has("includeDependentsBooks") && !criteria.get("includeDependentsBooks").isJsonNull()
                && criteria.get("includeDependentsBooks").getAsBoolean();
        String from = CoreEndpoints.text(criteria, "issueDate");
        JsonArray out = new JsonArray();
        for (JsonElement element : array(ofMember(c, memberId), "creditBooks")) {
            JsonObject memberBooks = element.getAsJsonObject();
            boolean own = CoreEndpoints.text(memberBooks, "memberId").equals(memberId);
            if (!own && !dependants) {
                continue;
            }
            JsonObject copy = memberBooks.deepCopy();
            JsonArray books = new JsonArray();
            for (JsonElement book : array(memberBooks, "creditBooks")) {
                if (from.isEmpty() || !before(CoreEndpoints.text(book.getAsJsonObject(), "issueDate"), from)) {
                    books.add(book);
                }
            }
            copy.add("creditBooks", books);
            out.add(copy);
        }
        return out;
    }

    /** True when the MM/dd/yyyy date a lies before b. */
    private static boolean before(String a, String b) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            return format.parse(a).before(format.parse(b));
        } catch (Exception e) {
            return false;
        }
    }

    private static Object detail(Call c, String kind) {
        JsonObject all = root(c).has(kind) ? root(c).getAsJsonObject(kind) : null;
        String id = c.param("referenceId");
        if (all == null || !all.has(id)) {
            return Reply.error("The details of this transaction are not available.");
        }
        return all.get(id);
    }

    // ------------------------------------------------------------------ paying

    /** The payment properties; the payment dates offered run from tomorrow (paymentDaysFromToday). */
    private static Object paymentProperties(Call c) {
        JsonObject properties = root(c).getAsJsonObject("paymentProperties").deepCopy();
        JsonArray dates = new JsonArray();
        for (JsonElement days : array(properties, "paymentDaysFromToday")) {
            dates.add(today(days.getAsInt()));
        }
        properties.remove("paymentDaysFromToday");
        properties.add("paymentDates", dates);
        return properties;
    }

    private static Object billingAddress(Call c) {
        String memberId = c.param("memberId");
        JsonObject profile = c.seed().object(MemberEndpoints.SEED);
        if (profile.has("addresses")) {
            for (JsonElement element : profile.getAsJsonArray("addresses")) {
                if (CoreEndpoints.text(element.getAsJsonObject(), "memberId").equals(memberId)) {
                    return element;
                }
            }
        }
        return Reply.ok(null, "No billing address is on file.");
    }

    private static JsonArray payments(JsonObject group) {
        return group.has("payments") && group.get("payments").isJsonArray() ? group.getAsJsonArray("payments") : new JsonArray();
    }

    private static JsonObject instrument(JsonObject group) {
        return group.has("paymentInstrument") && group.get("paymentInstrument").isJsonObject() ? group.getAsJsonObject("paymentInstrument") : new JsonObject();
    }

    private static String receivable(JsonObject payment) {
        JsonObject type = payment.has("receivableType") && payment.get("receivableType").isJsonObject() ? payment.getAsJsonObject("receivableType") : null;
        return type == null ? "" : CoreEndpoints.text(type, "name");
    }

    /** The surcharge breakdown of a payment: credit cards add creditCardSurchargePercent. */
    private static Object surcharges(Call c) {
        JsonObject group = c.jsonObject();
        JsonArray payments = payments(group);
        if (payments.size() == 0) {
            return Reply.error(NO_AMOUNT);
        }
        boolean card = (int) number(instrument(group), "typeId") != 2;
        double percent = card ? number(root(c), "creditCardSurchargePercent") : 0;
        String memberId = CoreEndpoints.text(payments.get(0).getAsJsonObject(), "memberId");
        JsonArray statements = array(ofMember(c, memberId), "statements");
        String dueDate = statements.size() > 0 ? CoreEndpoints.text(statements.get(0).getAsJsonObject(), "dueDate") : "";
        JsonArray charges = new JsonArray();
        for (JsonElement element : payments) {
            JsonObject payment = element.getAsJsonObject();
            double amount = round(number(payment, "amount"));
            JsonObject due = Seed.find(array(ofMember(c, memberId), "duePayments"), "description", CoreEndpoints.text(payment, "description"));
            JsonObject charge = new JsonObject();
            charge.addProperty("arAccountTypeName", receivable(payment));
            charge.addProperty("inputPaymentAmount", amount);
            charge.addProperty("paymentAddOnTotal", round(amount * percent / 100.0));
            charge.addProperty("currentAmountDue", due != null ? number(due, "amount") : amount);
            if (!dueDate.isEmpty()) {
                charge.addProperty("amountDueDate", dueDate);
            }
            charges.add(charge);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("payTo", CoreEndpoints.text(root(c), "payTo"));
        wrapper.add("recentCharges", charges);
        return wrapper;
    }

    /**
     * Keeps the payment; the billing stand-in answers it unpaid unless a test has called
     * acceptPayments, and only then are the amounts due lowered.
     */
    private static Object processPayment(Call c) {
        JsonObject group = c.jsonObject();
        JsonArray payments = payments(group);
        double total = 0;
        for (JsonElement element : payments) {
            total += number(element.getAsJsonObject(), "amount");
        }
        if (payments.size() == 0 || total <= 0) {
            return Reply.error(NO_AMOUNT);
        }
        String memberId = CoreEndpoints.text(payments.get(0).getAsJsonObject(), "memberId");
        JsonObject member = ofMember(c, memberId);
        boolean paid = acceptsPayments(c);
        JsonObject kept = group.deepCopy();
        kept.addProperty("status", paid ? "Paid" : "Not processed");
        kept.addProperty("total", round(total));
        array(member, "processedPayments").add(kept);
        if (!paid) {
            return Reply.warning(instrument(group), NOT_PAID);
        }
        for (JsonElement element : payments) {
            JsonObject payment = element.getAsJsonObject();
            for (JsonElement dueElement : array(member, "duePayments")) {
                JsonObject due = dueElement.getAsJsonObject();
                if (receivable(due).equals(receivable(payment))) {
                    due.addProperty("amount", round(Math.max(0, number(due, "amount") - number(payment, "amount"))));
                    due.addProperty("balanceAmt", number(due, "amount"));
                }
            }
        }
        return Reply.ok(instrument(group), "Thank you. Your payment of " + money(total) + " has been received.");
    }

    /** True for a 13 to 19 digit number that passes the Luhn check. */
    static boolean validCardNumber(String number) {
        if (number == null || !number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /** True for a 9 digit ABA routing number whose weighted sum (3, 7, 1) is a multiple of 10. */
    static boolean validRoutingNumber(String number) {
        if (number == null || !number.matches("\\d{9}")) {
            return false;
        }
        int[] weights = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (number.charAt(i) - '0') * weights[i % 3];
        }
        return sum % 10 == 0;
    }

    private static String lastFour(String number) {
        return number.length() <= 4 ? number : number.substring(number.length() - 4);
    }

    private static Object addCreditCard(Call c, boolean eft) {
        JsonObject body = c.jsonObject();
        JsonObject account = body.has("account") && body.get("account").isJsonObject() ? body.getAsJsonObject("account") : new JsonObject();
        String number = CoreEndpoints.text(account, "accountNumber").replace(" ", "");
        if (!validCardNumber(number)) {
            return Reply.error(BAD_CARD);
        }
        Calendar now = Calendar.getInstance();
        int year = (int) number(account, "expiryYear");
        int month = (int) number(account, "expiryMonth");
        if (year < now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1)) {
            return Reply.error(BAD_EXPIRY);
        }
        JsonObject type = Seed.find(c.seed().array(SEED, "creditCardTypes"), "creditCardTypeId", CoreEndpoints.text(account, "accountType"));
        String typeName = type != null ? CoreEndpoints.text(type, "creditCardTypeName") : "Card";
        JsonObject member = ofMember(c, CoreEndpoints.text(body, "memberId"));
        JsonArray instruments = array(member, "paymentInstruments");
        JsonObject instrument = new JsonObject();
        instrument.addProperty("typeId", eft ? 3 : 1);
        instrument.addProperty("typeName", typeName);
        instrument.addProperty("instrumentId", Seed.nextId(instruments, "instrumentId", 100));
        instrument.addProperty("instrumentName", typeName + " ending " + lastFour(number));
        instrument.addProperty("defaultAccount", false);
        boolean keep = !(account.has("doNotUse") && account.get("doNotUse").getAsBoolean());
        if (keep) {
            instruments.add(instrument);
        }
        return Reply.ok(instrument, "Your " + typeName + " ending " + lastFour(number) + " has been added.");
    }

    private static Object addBankAccount(Call c) {
        JsonObject body = c.jsonObject();
        JsonObject account = body.has("account") && body.get("account").isJsonObject() ? body.getAsJsonObject("account") : new JsonObject();
        if (!validRoutingNumber(CoreEndpoints.text(account, "routingNumber"))) {
            return Reply.error(BAD_ROUTING);
        }
        String number = CoreEndpoints.text(account, "accountNumber");
        JsonObject type = Seed.find(c.seed().array(SEED, "bankAccountTypes"), "bankAccountTypeId", CoreEndpoints.text(account, "accountType"));
        String typeName = type != null ? CoreEndpoints.text(type, "bankAccountTypeName") : "Bank account";
        JsonObject member = ofMember(c, CoreEndpoints.text(body, "memberId"));
        JsonArray instruments = array(member, "paymentInstruments");
        JsonObject instrument = new JsonObject();
        instrument.addProperty("typeId", 2);
        instrument.addProperty("typeName", typeName);
        instrument.addProperty("instrumentId", Seed.nextId(instruments, "instrumentId", 100));
        instrument.addProperty("instrumentName", typeName + " ending " + lastFour(number));
        instrument.addProperty("defaultAccount", false);
        // Scope 1 keeps the account for later payments; 2 is for this payment only.
        if ((int) number(body, "scope") != 2) {
            instruments.add(instrument);
        }
        return Reply.ok(instrument, "Your " + CoreEndpoints.text(account, "bankName") + " account ending " + lastFour(number) + " has been added.");
    }

    // ------------------------------------------------------------------ check-in

    /** Keeps the check-in; a beacon id of 0 (no location seen) is refused. */
    private static Object checkIn(Call c) {
        int beaconId = c.intParam("beaconId", 0);
        if (beaconId <= 0) {
            return Reply.error(NO_LOCATION);
        }
        JsonObject member = CoreEndpoints.memberById(c, c.param("memberId"));
        JsonObject checkIn = new JsonObject();
        checkIn.addProperty("memberId", c.intParam("memberId", 0));
        checkIn.addProperty("beaconId", beaconId);
        checkIn.addProperty("time", new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US).format(Calendar.getInstance().getTime()));
        c.seed().array(SEED, "checkIns").add(checkIn);
        String name = member != null ? CoreEndpoints.text(member, "firstName") : "";
        return Reply.ok(true, "Welcome to the club" + (name.isEmpty() ? "" : ", " + name) + "! You are checked in.");
    }

    // ------------------------------------------------------------------ open checks

    /** The member's checks of the module asked for, the open ones only (statusId 1). */
    private static Object openChecks(Call c) {
        JsonObject request = c.jsonObject();
        JsonArray out = new JsonArray();
        boolean openOnly = (int) number(request, "statusId") == 1;
        for (JsonElement element : array(ofMember(c, CoreEndpoints.text(request, "memberId")), "openChecks")) {
            JsonObject check = element.getAsJsonObject();
            boolean open = number(check, "paidAmount") < number(check, "grandTotal");
            if (!openOnly || open) {
                out.add(check);
            }
        }
        return out;
    }

    /** Answers unpaid (false) unless a test has called acceptPayments; then the check is paid. */
    private static Object payCheck(Call c) {
        JsonObject request = c.jsonObject();
        JsonObject check = Seed.find(array(ofMember(c, CoreEndpoints.text(request, "memberId")), "openChecks"), "checkId", CoreEndpoints.text(request, "checkId"));
        if (check == null) {
            return Reply.error("This check was not found.");
        }
        JsonObject kept = request.deepCopy();
        kept.addProperty("status", acceptsPayments(c) ? "Paid" : "Not processed");
        c.seed().array(SEED, "checkPayments").add(kept);
        if (!acceptsPayments(c)) {
            return Reply.ok(false, CHECK_NOT_PAID);
        }
        double tip = number(request, "tip");
        check.addProperty("tip", tip);
        check.addProperty("paidAmount", number(check, "grandTotal"));
        return Reply.ok(true, "Thank you. Check #" + CoreEndpoints.text(check, "checkId") + " is paid" + (tip > 0 ? " with a tip of " + money(tip) : "") + ".");
    }
}

/*
 * Stand-in HR server: the endpoints of the expense screens, answered from the server's state. The employee's own
 * expense reports are data.json's "containers"; the rest is seeded from data-expense.json.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static standin.HrServer.NOT_REGISTERED;
import static standin.HrServer.device;
import static standin.HrServer.error;
import static standin.HrServer.find;
import static standin.HrServer.match;
import static standin.HrServer.ok;
import static standin.HrServer.result;
import static standin.HrServer.state;

/**
 * Gson reads the seed JSON into untyped maps and lists, so every record is cast unchecked, and
 * JSON numbers arrive as Double. That is why statuses are written back as (double) and read
 * through number().
 */
@SuppressWarnings("unchecked")
final class ExpenseEndpoints {

  // Report statuses (the app's ContainerStatus codes) and transaction statuses (TransactionStatus)
  private static final int UNSENT = -1;
  private static final int WAITING_APPROVAL = 0;
  private static final int APPROVED = 1;
  private static final int REFUSED = 2;
  private static final int CANCELED = 3;
  private static final int WAITING_PRE_APPROVAL = 7;
  /**
   * EMPTY is set by remove when a report loses its last expense, and open() still counts such a
   * report as editable.
   */
  private static final int EMPTY = 99;
  /**
   * The transaction statuses are compared only with a transaction's transst and never with a
   * report's st, so NOT_LINKED can share the value 2 with REFUSED.
   */
  private static final int NOT_LINKED = 2;
  private static final int LINKED = 3;
  /**
   * The same reply serves a report that does not exist and one whose status is neither UNSENT nor
   * EMPTY.
   */
  private static final String NOT_OPEN = "This expense report is not open.";
  /**
   * These are the only MobileGeneric paths this group takes. ListaValute is answered in
   * HrServer.answer before any group is asked.
   */
  private static final List<String> GENERIC_PATHS = Arrays.asList("/v2/MobileGeneric/MyIp",
      "/v2/MobileGeneric/SearchDipendente", "/v2/MobileGeneric/TassiDiCambio", "/v2/MobileGeneric/MapAddressToGeoCode",
      "/v2/MobileGeneric/MapKm");
  // SaveSpesa's request keys and the ExpenseModel keys they are kept under
  private static final String[][] FIELDS = {{"stxt", "t"}, {"sc", "val"}, {"spay", "pay"}, {"scat", "cid"},
      {"stpl", "tpl"}, {"stpp", "tpp"}, {"stpf", "tpf"}, {"snumf", "tpfn"}, {"skm", "km"}, {"sckm", "kmc"}, {"sv", "v"},
      {"svts", "vts"}, {"snosp", "osp"}, {"sncol", "col"}, {"nomiospiti", "nomiospiti"}, {"scom", "cmid"},
      {"scc", "ccid"}, {"sautaz", "autid"}, {"scdc", "cdcid"}, {"snday", "snday"}, {"kmorigin", "kmorigin"},
      {"kmdestin", "kmdestin"}, {"kmisar", "kmisar"}, {"kmdurteo", "kmdurteo"}, {"kmcalc", "kmcalc"},
      {"straextid", "straextid"}, {"amar", "amar"}, {"amod", "amod"}, {"atar", "atar"}, {"kmtappe", "kmtappe"}};

  private ExpenseEndpoints() {
  }

  /** The reply to an authorized request of this group, or null for a path it does not know. */
  static Object answer(String path, Map<String, Object> body, String code) {
    // Returning null lets Endpoints.answer fall through to the next group, so the device check
    // below only rejects requests on paths this group owns.
    if (!path.startsWith("/v2/MobileExpenses/") && !GENERIC_PATHS.contains(path)) {
      return null;
    }
    // MyIp is a GET without a body: the activation code alone names the device
    Map<String, Object> device = device(body == null ? new HashMap<>() : body, code);
    // device() needs the activation code to match, plus any imp, p or s the body carries.
    if (device == null) {
      return error(NOT_REGISTERED);
    }
    switch (path) {
      case "/v2/MobileGeneric/MyIp":
        // The server listens on the loopback address only, so that is where every caller is
        return ok("127.0.0.1");
      case "/v2/MobileExpenses/SaveSpesa":
        return save(body, device);
      case "/v2/MobileExpenses/DeleteSpesa": {
        // holder searches only the employee's own containers, so an expense in a team member's
        // report is never found here. A report that is found but is not open is refused.
        Map<String, Object> report = holder(body.get("id"));
        if (report == null || !open(report)) {
          return error(NOT_OPEN);
        }
        // remove frees the expense's transaction and marks the report EMPTY if nothing is left in
        // it.
        remove(report, body.get("id"));
        return ok(new HashMap<>());
      }
      case "/v2/MobileExpenses/DeleteNotaSpesa": {
        Map<String, Object> report = find("containers", "guid", body.get("id"));
        // Only the expense count decides here; the report's status is not checked.
        if (report == null || !expenses(report).isEmpty()) {
          return error("Only an empty expense report can be deleted.");
        }
        ((List<Object>) state().get("containers")).remove(report);
        return ok(new HashMap<>());
      }
      case "/v2/MobileExpenses/ChangeStateToInAttesaDiApprovazione": {
        // With the parameters' stpre flag true, a submitted report goes to WAITING_PRE_APPROVAL
        // (7) instead of WAITING_APPROVAL (0). Only UNSENT may be submitted, so an EMPTY report
        // (99) is refused.
        boolean preApproval = Boolean.TRUE.equals(((Map<String, Object>) state().get("parameters")).get("stpre"));
        return changeState(body, preApproval ? WAITING_PRE_APPROVAL : WAITING_APPROVAL, UNSENT);
      }
      case "/v2/MobileExpenses/ChangeStateToInFaseDiCompilazione":
        // A report is reopened from either waiting state, from REFUSED or from CANCELED, but never
        // from APPROVED or EMPTY.
        return changeState(body, UNSENT, WAITING_APPROVAL, WAITING_PRE_APPROVAL, REFUSED, CANCELED);
      case "/v2/MobileExpenses/GetAttachment": {
        Map<String, Object> attachment = find("expenseAttachments", "id", body.get("attchid"));
        return attachment == null ? error("The attachment does not exist.") : ok(attachment);
      }
      case "/v2/MobileExpenses/ScanImage":
        // The stand-in reads no text from images: no amount, date or document number is found
        return ok(new HashMap<>());
      case "/v2/MobileExpenses/GetClientiCommesse":
        // Commissions match the query on t or ct, and colleagues match it on n.
        return ok(Collections.singletonMap("cm", search("expenseCommissions", body.get("q"), "t", "ct")));
      case "/v2/MobileGeneric/SearchDipendente":
        return ok(Collections.singletonMap("vals", search("expenseColleagues", body.get("q"), "n")));
      case "/v2/MobileGeneric/TassiDiCambio": {
        // The rate in force on the day: the latest one starting on or before it
        Map<String, Object> rate = null;
        for (Map<String, Object> candidate : match("expenseRates", "iso", body.get("iso"))) {
          // The dt strings are compared as text, which orders yyyy-MM-dd days correctly. Example:
          // rates starting on days A < B < C and a request on a day between B and C: A and B
          // qualify, B is later, so B is chosen.
          if (((String) candidate.get("dt")).compareTo((String) body.get("dt")) <= 0
              && (rate == null || ((String) candidate.get("dt")).compareTo((String) rate.get("dt")) > 0)) {
            rate = candidate;
          }
        }
        // When no rate is in force on the day, the reply is an empty tc list rather than an error.
        return ok(Collections.singletonMap("tc", rate == null ? new ArrayList<>() : Arrays.asList(rate)));
      }
      case "/v2/MobileGeneric/MapAddressToGeoCode":
        for (Map<String, Object> place : match("expensePlaces")) {
          // The match is on the whole address: the request is trimmed, and case is ignored on both
          // sides. The reply copies the seed place, keeps the caller's addr as sent and reports a
          // score of "1".
          if (((String) place.get("addr")).equalsIgnoreCase(String.valueOf(body.get("addr")).trim())) {
            Map<String, Object> geoCode = new HashMap<>(place);
            geoCode.put("addr", body.get("addr"));
            geoCode.put("score", "1");
            return ok(geoCode);
          }
        }
        return error("The address was not found.");
      case "/v2/MobileGeneric/MapKm":
        return mapKm(body);
      case "/v2/MobileExpenses/GetTransazioniEsterneNonCollegate": {
        List<Object> transactions = new ArrayList<>();
        for (Map<String, Object> transaction : match("expenseTransactions", "p", device.get("profileId"))) {
          // The day is the first ten characters of transdt, and both from and to are inclusive.
          String day = ((String) transaction.get("transdt")).substring(0, 10);
          if (number(transaction.get("transst")) == NOT_LINKED && day.compareTo((String) body.get("from")) >= 0
              && day.compareTo((String) body.get("to")) <= 0) {
            transactions.add(transaction);
          }
        }
        return ok(Collections.singletonMap("trans", transactions));
      }
      case "/v2/MobileExpenses/GetNoteSpeseUnitaOrganizzativeResponsabile": {
        List<Map<String, Object>> units = match("expenseUnits", "manager", device.get("subjectId"));
        for (Map<String, Object> unit : units) {
          for (Map<String, Object> subject : (List<Map<String, Object>>) unit.get("sogg")) {
            // nscount is written into the live state's subject records. It stays there until a
            // later call overwrites it or reset reloads the seed.
            subject.put("nscount", awaiting(subject.get("sid")).size());
          }
        }
        return ok(Collections.singletonMap("r", units));
      }
      case "/v2/MobileExpenses/GetNoteSpeseDaApprovare":
        // The subject must belong to one of the units the caller manages; awaiting returns both
        // waiting statuses.
        return manages(device, body.get("sid")) ? ok(Collections.singletonMap("ns", awaiting(body.get("sid"))))
            : error("This employee's expense reports are not yours to approve.");
      case "/v2/MobileExpenses/ApprovaNotaSpese":
        return decide(body, device, false);
      case "/v2/MobileExpenses/RifiutaNotaSpese":
        return decide(body, device, true);
      default:
        return null;
    }
  }

  /** SaveSpesa: a new expense (no sid) or a change to one, into an open report or a new one (nscreate). */
  private static Object save(Map<String, Object> body, Map<String, Object> device) {
    // The category is checked first, because its c, d, ico, colhex and isneg are copied into the
    // expense below.
    Map<String, Object> category = find("categories", "id", body.get("scat"));
    if (category == null) {
      return error("The expense category does not exist.");
    }
    // With a sid, the expense must already sit in an open report of the employee. Its old record
    // supplies the linked transaction and the attachment to carry over.
    Map<String, Object> previous = body.get("sid") == null ? null : holder(body.get("sid"));
    if (body.get("sid") != null && (previous == null || !open(previous))) {
      return error(NOT_OPEN);
    }
    // A new expense gets an empty old record, so it carries over nothing.
    Map<String, Object> old = previous == null ? new HashMap<>() : expense(previous, body.get("sid"));
    Map<String, Object> report = find("containers", "guid", body.get("nsguid"));
    // Unless nscreate is true, nsguid must name an open report. With nscreate true and no matching
    // report, a new report is built below.
    if (!Boolean.TRUE.equals(body.get("nscreate")) && (report == null || !open(report))) {
      return error(NOT_OPEN);
    }
    Map<String, Object> transaction = body.get("straextid") == null ? null
        : find("expenseTransactions", "transid", body.get("straextid"), "p", device.get("profileId"));
    // A transaction is usable when it belongs to the caller's profile and is either NOT_LINKED or
    // the one the edited expense already links.
    if (body.get("straextid") != null && (transaction == null || number(transaction.get("transst")) != NOT_LINKED
        && !body.get("straextid").equals(old.get("straextid")))) {
      return error("This transaction is not available.");
    }
    String day = (String) body.get("sdt");
    if (report == null) {
      report = new HashMap<>();
      // The guid is "NS-" plus the first eight characters of a random UUID. The flag r is true
      // only when a label (nsnewl) was sent. The report's span starts and ends on the expense's
      // day.
      report.put("guid", "NS-" + UUID.randomUUID().toString().substring(0, 8));
      report.put("d", body.get("nsnewd"));
      report.put("l", body.get("nsnewl"));
      report.put("r", body.get("nsnewl") != null);
      report.put("dti", day + "T00:00:00");
      report.put("dtf", day + "T00:00:00");
      report.put("st", (double) UNSENT);
      report.put("spese", new ArrayList<>());
      ((List<Object>) state().get("containers")).add(report);
    }
    if (previous != null) {
      // The old copy is removed before the new one is added, so an edit can move an expense to
      // another report. Removing it sets its transaction back to NOT_LINKED, and a kept
      // transaction is set to LINKED again below.
      remove(previous, body.get("sid"));
    }
    // Kept as GetNoteSpeseAndSpese answers it (ExpenseModel's keys), the amounts also in the default currency
    Map<String, Object> expense = new HashMap<>();
    for (String[] field : FIELDS) {
      // Request keys that are absent are still stored, as null.
      expense.put(field[1], body.get(field[0]));
    }
    // Example: sc 50 with svts 1.1 gives valv 55.0, and sr 20 gives rib 22.0. With no svts the
    // rate is 1, and with no sr rib is null.
    double rate = body.get("svts") == null ? 1 : ((Number) body.get("svts")).doubleValue();
    // An edit keeps its id; a new expense gets "SP-" plus the first eight characters of a random
    // UUID.
    expense.put("id", body.get("sid") != null ? body.get("sid") : "SP-" + UUID.randomUUID().toString().substring(0, 8));
    expense.put("d", day + "T00:00:00");
    // ts is the server's local time and has no zone.
    expense.put("ts", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
    expense.put("valv", ((Number) body.get("sc")).doubleValue() * rate);
    expense.put("rib", body.get("sr") == null ? null : ((Number) body.get("sr")).doubleValue() * rate);
    expense.put("did", device.get("profileId"));
    expense.put("addprofid", device.get("profileId"));
    describe(expense, category, "cc", "c", "cd", "d", "cico", "ico", "ccolhex", "colhex");
    expense.put("cisneg", Boolean.TRUE.equals(category.get("isneg")));
    // When a lookup finds nothing, describe writes none of its keys, so they are absent rather
    // than null.
    describe(expense, find("expenseCommissions", "id", body.get("scom")), "cmd", "t", "clid", "cid", "cld", "ct");
    describe(expense, find("creditCards", "id", body.get("scc")), "ccc", "c", "ccd", "d");
    describe(expense, find("vehicles", "id", body.get("sautaz")), "autc", "c", "autd", "d");
    describe(expense, find("costCentres", "id", body.get("scdc")), "cdcc", "c", "cdcd", "d");
    List<Object> colleagues = new ArrayList<>();
    for (Object id : body.get("clg") == null ? new ArrayList<>() : (List<Object>) body.get("clg")) {
      // find gives null for an unknown id, and that null is added to the list as it is.
      colleagues.add(find("expenseColleagues", "id", id));
    }
    expense.put("nomicolleghi", colleagues);
    // A new upload gets its own "AT-" record in expenseAttachments. Without one, the old atchid is
    // kept unless attchremove is true, in which case atchid stays unset.
    if (body.get("attch") != null) {
      Map<String, Object> attachment = new HashMap<>();
      attachment.put("id", "AT-" + UUID.randomUUID().toString().substring(0, 8));
      attachment.put("ext", body.get("attchctype"));
      attachment.put("b64", body.get("attch"));
      ((List<Object>) state().get("expenseAttachments")).add(attachment);
      expense.put("atchid", attachment.get("id"));
    } else if (!Boolean.TRUE.equals(body.get("attchremove"))) {
      expense.put("atchid", old.get("atchid"));
    }
    if (transaction != null) {
      transaction.put("transst", (double) LINKED);
    }
    expenses(report).add(expense);
    // The report spans its expenses' days and is open again once it holds one
    report.put("dti", min((String) report.get("dti"), day + "T00:00:00"));
    report.put("dtf", max((String) report.get("dtf"), day + "T00:00:00"));
    report.put("st", (double) UNSENT);
    Map<String, Object> saved = new HashMap<>();
    saved.put("s", expense);
    saved.put("ns", report);
    return ok(saved);
  }

  /** Moves the report from one of the given statuses to the new one; ResponseWrapperChangeItemStatus. */
  private static Object changeState(Map<String, Object> body, int to, int... from) {
    Map<String, Object> report = find("containers", "guid", body.get("id"));
    // A missing report gets Integer.MIN_VALUE, which equals none of the from codes, so it receives
    // the same error.
    int status = report == null ? Integer.MIN_VALUE : number(report.get("st"));
    if (Arrays.stream(from).noneMatch(code -> code == status)) {
      return error("The expense report cannot take this state now.");
    }
    report.put("st", (double) to);
    Map<String, Object> change = new HashMap<>();
    change.put("nsguid", report.get("guid"));
    change.put("ost", status);
    change.put("nst", to);
    return ok(change);
  }

  /**
   * Approval or refusal of a report awaiting it, by a manager of its owner. The app counts a report as done when
   * the reply has a response and status 200, so a refused operation still carries an (empty) response.
   */
  private static Object decide(Map<String, Object> body, Map<String, Object> device, boolean refuse) {
    // Only expenseTeamReports are decided here. The checks run in order: ownership, then waiting
    // status, then a note when the parameters demand one (notarreq for a refusal, notaareq for an
    // approval).
    Map<String, Object> report = find("expenseTeamReports", "guid", body.get("ns"));
    int status = report == null ? Integer.MIN_VALUE : number(report.get("st"));
    String note = (String) body.get("nota");
    Map<String, Object> parameters = (Map<String, Object>) state().get("parameters");
    if (report == null || !report.get("sid").equals(body.get("sid")) || !manages(device, report.get("sid"))) {
      return result(new HashMap<>(), 400, "This expense report is not yours to approve.");
    } else if (status != WAITING_APPROVAL && status != WAITING_PRE_APPROVAL) {
      return result(new HashMap<>(), 400, "This expense report is not awaiting approval.");
    } else if (Boolean.TRUE.equals(parameters.get(refuse ? "notarreq" : "notaareq")) && (note == null || note.isEmpty())) {
      return result(new HashMap<>(), 400, "A note is required.");
    }
    // A pre-approved report goes on to the approval proper
    report.put("st", (double) (refuse ? REFUSED : status == WAITING_PRE_APPROVAL ? WAITING_APPROVAL : APPROVED));
    // An empty or missing note leaves the report's earlier note in place.
    report.put("nt", note == null || note.isEmpty() ? report.get("nt") : note);
    return ok(new HashMap<>());
  }

  /** The road distance stand-in: the great-circle distance between the two points, driven at 60 km/h. */
  private static Object mapKm(Map<String, Object> body) {
    double[] point = new double[4];
    String[] keys = {"fromlat", "fromlng", "tolat", "tolng"};
    try {
      for (int i = 0; i < 4; i++) {
        // The coordinates are decimal degrees sent as strings. A missing key reaches parseDouble
        // as null and throws NullPointerException, which is caught below like unparsable text.
        point[i] = Math.toRadians(Double.parseDouble((String) body.get(keys[i])));
      }
    } catch (NullPointerException | NumberFormatException e) {
      return error("The route could not be computed.");
    }
    // This is the haversine formula with an Earth radius of 6371 km. Example: from 0,0 to 0,1 the
    // half-angle sine is about 0.0087266, and 2 × 6371 × asin of it is about 111.19, which rounds
    // to 111 km.
    double haversine = Math.pow(Math.sin((point[2] - point[0]) / 2), 2)
        + Math.cos(point[0]) * Math.cos(point[2]) * Math.pow(Math.sin((point[3] - point[1]) / 2), 2);
    int km = (int) Math.round(2 * 6371 * Math.asin(Math.sqrt(haversine)));
    Map<String, Object> route = new HashMap<>();
    route.put("km", km);
    // At 60 km/h a car covers one km a minute, so the minutes equal the kilometres.
    route.put("durmin", km);
    return ok(route);
  }

  /** The employee's report holding the expense, or null. */
  private static Map<String, Object> holder(Object expenseId) {
    // Returns the first of the employee's containers that holds the id.
    for (Map<String, Object> report : match("containers")) {
      if (expense(report, expenseId) != null) {
        return report;
      }
    }
    return null;
  }

  private static Map<String, Object> expense(Map<String, Object> report, Object expenseId) {
    for (Map<String, Object> expense : expenses(report)) {
      if (expense.get("id").equals(expenseId)) {
        return expense;
      }
    }
    return null;
  }

  /** Takes the expense out of its report, frees its transaction and marks a report left empty. */
  private static void remove(Map<String, Object> report, Object expenseId) {
    // The expense must be present, since its straextid is read without a null check.
    Map<String, Object> expense = expense(report, expenseId);
    expenses(report).remove(expense);
    Map<String, Object> transaction = find("expenseTransactions", "transid", expense.get("straextid"));
    if (transaction != null) {
      transaction.put("transst", (double) NOT_LINKED);
    }
    if (expenses(report).isEmpty()) {
      report.put("st", (double) EMPTY);
    }
  }

  private static List<Map<String, Object>> expenses(Map<String, Object> report) {
    return (List<Map<String, Object>>) report.get("spese");
  }

  /**
   * Only UNSENT and EMPTY reports accept changes to their expenses.
   */
  private static boolean open(Map<String, Object> report) {
    return number(report.get("st")) == UNSENT || number(report.get("st")) == EMPTY;
  }

  /** Whether the subject is in one of the units the device's owner manages. */
  private static boolean manages(Map<String, Object> device, Object subjectId) {
    // The ids are compared with equals on the values as Gson read them, so both sides must have
    // the same JSON type.
    for (Map<String, Object> unit : match("expenseUnits", "manager", device.get("subjectId"))) {
      for (Map<String, Object> subject : (List<Map<String, Object>>) unit.get("sogg")) {
        if (subject.get("sid").equals(subjectId)) {
          return true;
        }
      }
    }
    return false;
  }

  /** The subject's reports awaiting approval. */
  private static List<Map<String, Object>> awaiting(Object subjectId) {
    // The statuses are passed as Double because match compares them with Objects.equals against
    // Gson's Double values. Reports waiting for approval come before those waiting for
    // pre-approval.
    List<Map<String, Object>> reports = match("expenseTeamReports", "sid", subjectId, "st", (double) WAITING_APPROVAL);
    reports.addAll(match("expenseTeamReports", "sid", subjectId, "st", (double) WAITING_PRE_APPROVAL));
    return reports;
  }

  /** The records whose given fields contain the query (all of them for no query), ignoring case. */
  private static List<Object> search(String list, Object query, String... fields) {
    List<Object> found = new ArrayList<>();
    for (Map<String, Object> record : match(list)) {
      // A null query matches every record. Otherwise a record is kept when any listed field,
      // turned into a string, contains the query, ignoring case.
      boolean hit = query == null;
      for (String field : fields) {
        hit = hit || String.valueOf(record.get(field)).toLowerCase(Locale.ROOT)
            .contains(((String) query).toLowerCase(Locale.ROOT));
      }
      if (hit) {
        found.add(record);
      }
    }
    return found;
  }

  /** Copies the record's fields into the expense: pairs of expense key and record key. */
  private static void describe(Map<String, Object> expense, Map<String, Object> record, String... keys) {
    // A null record writes nothing. The keys alternate between expense key and record key, so
    // their count must be even.
    for (int i = 0; record != null && i < keys.length; i += 2) {
      expense.put(keys[i], record.get(keys[i + 1]));
    }
  }

  private static int number(Object value) {
    // The value is truncated through intValue, so 7.0 from JSON gives 7.
    return ((Number) value).intValue();
  }

  private static String min(String a, String b) {
    // The day strings are compared as text. On a tie, a is returned.
    return a.compareTo(b) <= 0 ? a : b;
  }

  private static String max(String a, String b) {
    return a.compareTo(b) >= 0 ? a : b;
  }
}

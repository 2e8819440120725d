/*
 * Stand-in HR server: the endpoints of the time screens (my requests, stamping requests, timecard, attendance,
 * approvals), answered from the server's state: data.json's requests and stampings and data-time.json.
 */
package standin;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

@SuppressWarnings("unchecked")
final class TimeEndpoints {

  private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
  // PendingRequestModel's "dal"/"al": the app drops the first four characters, the weekday
  private static final DateTimeFormatter SHOWN_DAY = DateTimeFormatter.ofPattern("EEE dd/MM/yyyy", Locale.ENGLISH);
  private static final DateTimeFormatter SHOWN_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
  // PendingRequestInsertType codes
  private static final int ALL_DAY = 0;
  private static final int DURATION = 1;
  private static final int FROM_TO = 2;
  // PendingRequestType code of a stamping request
  private static final int STAMPING = 2;
  // PendingRequestStatus codes and the texts sent with them
  private static final String[] STATUS = {"Canceling", "Approving", "Approved", "Canceled", "Refused", "Cancellation refused"};
  private static final String NOT_KNOWN = "This request is not known.";

  private TimeEndpoints() {
  }

  /** The reply to an authorized request of this group, or null for a path it does not know. */
  static Object answer(String path, Map<String, Object> body, String code) {
    // The timecard is asked without the activation code, and so are the photos by one of the two apis asking them
    boolean noCode = path.contains("Cartellino") || path.endsWith("AnagPhotos");
    Map<String, Object> device;
    switch (path) {
      case "/v2/MobileGeneric/AnagPhotos":
      case "/v2/MobileTime/GetMyRichiesteConf":
      case "/v2/MobileTime/GetMyRichiesteConfTimbrature":
      case "/v2/MobileTime/SaveInserimentoRichiesta":
      case "/v2/MobileTime/GetShowMyRichieste":
      case "/v2/MobileTime/GetShowMyRichiestaDettaglio":
      case "/v2/MobileTime/RunOperOnMyRichiestaDettaglio":
      case "/v2/MobileTime/GetAttachmentRichiesta":
      case "/v2/MobileTime/GetCartellinoDipendente":
      case "/v2/MobileTime/GetCartellinoDipendenteVoceDettaglio":
      case "/v2/MobileTime/GetUnitaOrganizzativeResponsabile":
      case "/v2/MobileTime/GetPresentiAssenti":
      case "/v2/MobileTime/GetRichiesteSoggettiInAttesaDiApprovazione":
      case "/v2/MobileTime/OperazioneApprova":
      case "/v2/MobileTime/OperazioneRifiuta":
      case "/v2/MobileTime/OperazioneApprovaAnnullamento":
      case "/v2/MobileTime/OperazioneRifiutaAnnullamento":
        device = HrServer.device(body, noCode ? null : code);
        if (device == null) {
          return HrServer.error(HrServer.NOT_REGISTERED);
        }
        break;
      default:
        return null;
    }
    Object profile = device.get("profileId");
    List<Map<String, Object>> units = HrServer.match("timeUnits", "manager", profile);
    switch (path) {
      case "/v2/MobileGeneric/AnagPhotos": {
        Map<String, Object> photo = HrServer.find("photos", "sha", body.get("sha"));
        if (photo == null) {
          return HrServer.error("No photo has this key.");
        }
        // AvatarModel reads the extension as "ext", StaticImageModel as "ex"
        Map<String, Object> image = new HashMap<>(photo);
        image.put("ex", photo.get("ext"));
        return HrServer.ok(image);
      }
      case "/v2/MobileTime/GetMyRichiesteConf":
        return HrServer.ok(Collections.singletonMap("richs", HrServer.state().get("timeRequestConfigs")));
      case "/v2/MobileTime/GetMyRichiesteConfTimbrature":
        return HrServer.ok(Collections.singletonMap("richs", HrServer.state().get("timeStampingConfigs")));
      case "/v2/MobileTime/SaveInserimentoRichiesta":
        return save(device, body);
      case "/v2/MobileTime/GetShowMyRichieste": {
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> request : HrServer.match("requests", "p", profile)) {
          if (HrServer.meets(request.get("daldt"), request.get("aldt"), body)) {
            mine.add(request);
          }
        }
        return HrServer.ok(Collections.singletonMap("r", mine));
      }
      case "/v2/MobileTime/GetShowMyRichiestaDettaglio": {
        Map<String, Object> request = HrServer.find("requests", "p", profile, "rid", body.get("rid"));
        Map<String, Object> stamping = HrServer.find("stampings", "p", profile, "id", body.get("rid"));
        if (request != null) {
          return HrServer.ok(detail(request));
        }
        // A stamping (from the timecard or the history) shows without a request code; only an original one turns round
        return stamping == null || number(body.get("tp")) != STAMPING ? HrServer.error(NOT_KNOWN)
            : HrServer.ok(stampingDetail(stamping, stamping.get("rid") == null ? Collections.singletonList("versoorig")
            : new ArrayList<>()));
      }
      case "/v2/MobileTime/RunOperOnMyRichiestaDettaglio":
        return operation(device, body);
      case "/v2/MobileTime/GetAttachmentRichiesta": {
        Map<String, Object> request = HrServer.find("requests", "p", profile, "rid", body.get("rid"));
        if (request == null || request.get("atchid") == null || !request.get("atchid").equals(body.get("attchid"))) {
          return HrServer.error("This attachment is not known.");
        }
        Map<String, Object> attachment = new HashMap<>();
        attachment.put("ext", request.get("atchext"));
        attachment.put("b64", request.get("atchb64"));
        return HrServer.ok(attachment);
      }
      case "/v2/MobileTime/GetCartellinoDipendente":
        return timecard(profile, body);
      case "/v2/MobileTime/GetCartellinoDipendenteVoceDettaglio":
        return brackets(profile, body);
      case "/v2/MobileTime/GetUnitaOrganizzativeResponsabile":
        return HrServer.ok(Collections.singletonMap("r", units));
      case "/v2/MobileTime/GetPresentiAssenti":
        return attendance(units, body);
      case "/v2/MobileTime/GetRichiesteSoggettiInAttesaDiApprovazione":
        return waiting(device, units);
      default:
        return approval(path, device, units, body);
    }
  }

  /** A new request of the device's employee, refused when it breaks its type's rules. */
  private static Object save(Map<String, Object> device, Map<String, Object> body) {
    int type = number(body.get("tp"));
    Map<String, Object> config = HrServer.find(type == STAMPING ? "timeStampingConfigs" : "timeRequestConfigs",
        "id", body.get("cid"));
    if (config == null) {
      return HrServer.error("This request type is not known.");
    }
    int insertType = number(body.get("m"));
    List<Object> values = (List<Object>) body.get("vc");
    Map<String, Object> value = values == null || values.isEmpty() ? new HashMap<>() : (Map<String, Object>) values.get(0);
    String from = (String) value.get("d");
    String to = (String) value.get("a");
    String note = (String) body.get("n");
    LocalDate first = LocalDate.parse((String) body.get("gdal"));
    LocalDate last = LocalDate.parse((String) body.get("gal"));
    if (!((List<Object>) config.get("lmc")).contains((double) insertType)) {
      return HrServer.error("This request type cannot be entered that way.");
    }
    if (last.isBefore(first)) {
      return HrServer.error("The last day comes before the first one.");
    }
    if (Boolean.TRUE.equals(config.get("no")) && (note == null || note.isEmpty())) {
      return HrServer.error("This request type needs a note.");
    }
    boolean fromTo = insertType == FROM_TO || insertType == DURATION || type == STAMPING;
    if (fromTo && !hhmm(from) || insertType == FROM_TO && (!hhmm(to) || to.compareTo(from) <= 0)) {
      return HrServer.error("The hours are not valid.");
    }
    Map<String, Object> request = new HashMap<>();
    request.put("rid", "R-" + UUID.randomUUID().toString().substring(0, 8));
    request.put("p", device.get("profileId"));
    request.put("s", device.get("subjectId"));
    request.put("cid", config.get("c"));
    request.put("rconfid", config.get("id"));
    request.put("rc", config.get("c"));
    request.put("rd", config.get("d"));
    request.put("rcl", config.get("cl"));
    request.put("rtm", LocalDateTime.now().withNano(0).format(ISO));
    request.put("dal", first.format(SHOWN_DAY));
    request.put("al", last.format(SHOWN_DAY));
    String start = insertType == FROM_TO || type == STAMPING ? hour(from) : "00:00";
    String end = insertType == FROM_TO ? hour(to) : type == STAMPING ? hour(from) : "23:59";
    request.put("daldt", first + "T" + start + ":00");
    request.put("aldt", last + "T" + end + (insertType == FROM_TO || type == STAMPING ? ":00" : ":59"));
    long days = last.toEpochDay() - first.toEpochDay() + 1;
    request.put("d", insertType == ALL_DAY ? days + (days == 1 ? " day" : " days") : insertType == FROM_TO ? start + "-" + end
        : insertType == DURATION ? hour(from) + " hours" : type == STAMPING ? value.get("v") + " " + start : "");
    status(request, 1, device, note);
    request.put("isnro", config.get("no"));
    request.put("isbo", false);
    request.put("rnd", new ArrayList<>());
    request.put("n", note == null || note.isEmpty() ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(note)));
    request.put("tp", (double) type);
    request.put("m", (double) insertType);
    ((List<Object>) HrServer.state().get("requests")).add(request);
    if (type == STAMPING) {
      // The stamping asked for joins the employee's stampings, waiting for the request's approval
      Map<String, Object> stamping = new HashMap<>();
      stamping.put("id", "T-" + UUID.randomUUID().toString().substring(0, 8));
      stamping.put("rid", request.get("rid"));
      stamping.put("p", device.get("profileId"));
      stamping.put("v", value.get("v"));
      stamping.put("dt", request.get("daldt"));
      stamping.put("n", note);
      stamping.put("st", 1.0);
      stamping.put("tipotimb", 1.0);
      stamping.put("isr", true);
      ((List<Object>) HrServer.state().get("stampings")).add(stamping);
    }
    return HrServer.ok(new HashMap<>());
  }

  /** The operations the employee may run on an own request in its status. */
  private static List<String> operations(Map<String, Object> request) {
    int status = number(request.get("stId"));
    List<String> operations = new ArrayList<>();
    if (status == 1) {
      operations.addAll(Arrays.asList("delall", number(request.get("tp")) == STAMPING ? "versorich" : "changeperiod"));
    } else if (status == 2) {
      operations.add("undoall");
    } else if (status == 0) {
      operations.add("restoreall");
    }
    if (status == 1 || status == 2) {
      operations.add(request.get("atchid") == null ? "uplattach" : "delattach");
    }
    return operations;
  }

  private static Object operation(Map<String, Object> device, Map<String, Object> body) {
    String operation = (String) body.get("op");
    if ("versoorig".equals(operation)) {
      Map<String, Object> stamping = HrServer.find("stampings", "p", device.get("profileId"), "id", body.get("rid"));
      if (stamping == null || stamping.get("rid") != null) {
        return HrServer.error(NOT_KNOWN);
      }
      stamping.put("v", "E".equals(stamping.get("v")) ? "U" : "E");
      return HrServer.ok(new HashMap<>());
    }
    Map<String, Object> request = HrServer.find("requests", "p", device.get("profileId"), "rid", body.get("rid"));
    if (request == null) {
      return HrServer.error(NOT_KNOWN);
    }
    if (!operations(request).contains(operation)) {
      return HrServer.error("The request does not allow this in its present status.");
    }
    Map<String, Object> stamping = HrServer.find("stampings", "rid", request.get("rid"));
    switch (operation) {
      case "delall":
        ((List<Object>) HrServer.state().get("requests")).remove(request);
        ((List<Object>) HrServer.state().get("stampings")).remove(stamping);
        break;
      case "undoall":
        status(request, 0, device, body.get("n"));
        break;
      case "restoreall":
        status(request, 2, device, body.get("n"));
        break;
      case "versorich":
        stamping.put("v", "E".equals(stamping.get("v")) ? "U" : "E");
        request.put("d", stamping.get("v") + ((String) request.get("d")).substring(1));
        break;
      case "changeperiod": {
        LocalDate first = LocalDate.parse((String) body.get("changpinizio"));
        LocalDate last = LocalDate.parse((String) body.get("changpfine"));
        if (last.isBefore(first)) {
          return HrServer.error("The last day comes before the first one.");
        }
        boolean hours = number(request.get("m")) == FROM_TO;
        request.put("dal", first.format(SHOWN_DAY));
        request.put("al", last.format(SHOWN_DAY));
        request.put("daldt", first + "T" + (hours ? hour((String) body.get("changpdalle")) + ":00" : "00:00:00"));
        request.put("aldt", last + "T" + (hours ? hour((String) body.get("changpalle")) + ":00" : "23:59:59"));
        break;
      }
      case "uplattach":
        request.put("atchid", "A-" + UUID.randomUUID().toString().substring(0, 8));
        request.put("atchb64", body.get("atchb64"));
        request.put("atchext", body.get("atchext"));
        request.put("atchscad", body.get("atchdate"));
        break;
      default: // delattach
        request.keySet().removeAll(Arrays.asList("atchid", "atchb64", "atchext", "atchscad"));
        break;
    }
    if (body.get("n") != null && !((String) body.get("n")).isEmpty()) {
      ((List<Object>) request.get("n")).add(body.get("n"));
    }
    return HrServer.ok(new HashMap<>());
  }

  /** PendingRequestDetailModel of a request. */
  private static Map<String, Object> detail(Map<String, Object> request) {
    Map<String, Object> stamping = HrServer.find("stampings", "rid", request.get("rid"));
    Map<String, Object> detail = stamping != null ? stampingDetail(stamping, operations(request)) : new HashMap<>();
    detail.put("rid", request.get("rid"));
    detail.put("tp", request.get("tp"));
    detail.put("ts", request.get("rtm"));
    detail.put("rc", request.get("rc"));
    detail.put("rd", request.get("rd"));
    detail.put("dayfromtx", request.get("dal"));
    detail.put("daytotx", request.get("al"));
    detail.put("dayfrom", ((String) request.get("daldt")).substring(0, 10));
    detail.put("dayto", ((String) request.get("aldt")).substring(0, 10));
    detail.put("hhmmstart", ((String) request.get("daldt")).substring(11, 16));
    detail.put("hhmmend", ((String) request.get("aldt")).substring(11, 16));
    detail.put("iniziofinetptx", request.get("d"));
    detail.put("iniziofinetpId", request.get("m"));
    detail.put("stId", request.get("stId"));
    detail.put("sttx", request.get("st"));
    detail.put("nota", request.get("n"));
    detail.put("notaresp", request.get("rnd"));
    detail.put("atchid", request.get("atchid"));
    detail.put("atchscadtx", request.get("atchscad"));
    detail.put("opers", operations(request));
    detail.put("dettwf", request.get("dettwf"));
    return detail;
  }

  private static Map<String, Object> stampingDetail(Map<String, Object> stamping, List<String> operations) {
    Map<String, Object> detail = new HashMap<>();
    String at = (String) stamping.get("dt");
    detail.put("rid", stamping.get("id"));
    detail.put("tp", STAMPING);
    detail.put("ts", at);
    detail.put("dayfrom", at.substring(0, 10));
    detail.put("dayto", at.substring(0, 10));
    detail.put("stId", stamping.get("st"));
    detail.put("sttx", STATUS[number(stamping.get("st"))]);
    detail.put("timbora", at.substring(11, 16));
    detail.put("timbverso", stamping.get("v"));
    detail.put("timbtermc", stamping.get("term"));
    detail.put("opers", operations);
    return detail;
  }

  /** The timecard days dti..dtf of the device's employee: the workday shift or the seeded day, and its stampings and
   * requests. */
  private static Object timecard(Object profile, Map<String, Object> body) {
    List<Object> days = new ArrayList<>();
    for (LocalDate day = LocalDate.parse((String) body.get("dti")); !day.isAfter(LocalDate.parse((String) body.get("dtf")));
        day = day.plusDays(1)) {
      Map<String, Object> seeded = HrServer.find("timeDays", "p", profile, "dt", day.toString());
      Map<String, Object> timecardDay = new HashMap<>((Map<String, Object>) HrServer.state().get("timeShift"));
      boolean rest = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
      timecardDay.put("isripo", rest);
      timecardDay.put("isfest", false);
      timecardDay.put("anom", new ArrayList<>());
      timecardDay.put("risuvoci", new ArrayList<>());
      timecardDay.putAll(seeded == null ? new HashMap<>() : seeded);
      timecardDay.put("rid", day.toString());
      timecardDay.put("dt", day + "T00:00:00");
      List<Object> stampings = new ArrayList<>();
      for (Map<String, Object> stamping : HrServer.match("stampings", "p", profile)) {
        if (((String) stamping.get("dt")).startsWith(day.toString())) {
          Map<String, Object> shown = new HashMap<>();
          shown.put("id", stamping.get("id"));
          shown.put("dthour", stamping.get("dt"));
          shown.put("v", stamping.get("v"));
          shown.put("stid", stamping.get("st"));
          shown.put("st", STATUS[number(stamping.get("st"))]);
          shown.put("isr", stamping.get("isr"));
          shown.put("tpedit", stamping.get("isr") == null ? 0 : 1);
          stampings.add(shown);
        }
      }
      timecardDay.put("timbs", stampings);
      List<Object> requests = new ArrayList<>();
      Map<String, Object> oneDay = new HashMap<>();
      oneDay.put("dti", day.toString());
      oneDay.put("dtf", day.toString());
      for (Map<String, Object> request : HrServer.match("requests", "p", profile)) {
        if (Boolean.TRUE.equals(body.get("addrich")) && HrServer.meets(request.get("daldt"), request.get("aldt"), oneDay)) {
          requests.add(request);
        }
      }
      timecardDay.put("rchs", requests);
      days.add(timecardDay);
    }
    return HrServer.ok(Collections.singletonMap("days", days));
  }

  /** The brackets left to justify of the asked records of a timecard day (its id is the day). */
  private static Object brackets(Object profile, Map<String, Object> body) {
    Map<String, Object> day = HrServer.find("timeDays", "p", profile, "dt", body.get("rid"));
    List<Object> brackets = new ArrayList<>();
    boolean allDay = false;
    for (Map<String, Object> record : day == null ? new ArrayList<Map<String, Object>>()
        : (List<Map<String, Object>>) day.get("risuvoci")) {
      if (((List<Object>) body.get("rvids")).contains(record.get("id")) && record.get("fasce") != null) {
        brackets.addAll((List<Object>) record.get("fasce"));
        allDay |= Boolean.TRUE.equals(record.get("canbegg"));
      }
    }
    if (day == null) {
      return HrServer.error("This timecard day has nothing to justify.");
    }
    Map<String, Object> detail = new HashMap<>();
    detail.put("canbegg", allDay);
    detail.put("dt", body.get("rid") + "T00:00:00");
    detail.put("fasce", brackets);
    return HrServer.ok(detail);
  }

  /** Who of the asked units (of those the manager has) is in at dt (yyyy-MM-ddTHH:mm): the last stamping of the day
   * up to then is an entrance. Mode "1" adds the day's stampings. */
  private static Object attendance(List<Map<String, Object>> units, Map<String, Object> body) {
    String at = (String) body.get("dt");
    List<Object> people = new ArrayList<>();
    for (Map<String, Object> unit : units) {
      if (!((List<Object>) body.get("uo")).contains(unit.get("eid"))) {
        continue;
      }
      for (Map<String, Object> member : HrServer.match("timeStaff", "eid", unit.get("eid"))) {
        Map<String, Object> person = new HashMap<>(member);
        person.put("ec", unit.get("ec"));
        person.put("ed", unit.get("ed"));
        List<Object> stamps = new ArrayList<>();
        Object last = null;
        for (Map<String, Object> stamping : HrServer.match("stampings", "p", member.get("p"))) {
          String time = (String) stamping.get("dt");
          if (time.startsWith(at.substring(0, 10)) && time.substring(0, 16).compareTo(at) <= 0) {
            last = stamping.get("v");
            Map<String, Object> stamp = new HashMap<>();
            stamp.put("m", time.substring(11, 16));
            stamp.put("v", stamping.get("v"));
            stamp.put("s", stamping.get("st"));
            stamp.put("tr", true);
            stamps.add(stamp);
          }
        }
        person.put("isp", "E".equals(last));
        person.put("stamps", "1".equals(body.get("md")) ? stamps : new ArrayList<>());
        people.add(person);
      }
    }
    return HrServer.ok(Collections.singletonMap("sog", people));
  }

  /** Every request: the employee's own and the staff's. */
  private static List<Map<String, Object>> allRequests() {
    List<Map<String, Object>> requests = new ArrayList<>(HrServer.match("requests"));
    requests.addAll(HrServer.match("timeTeamRequests"));
    return requests;
  }

  /** Whether the request waits for this manager: asked by someone else of the manager's units, approving or canceling. */
  private static boolean waitsFor(Map<String, Object> request, Map<String, Object> device, List<Map<String, Object>> units) {
    Map<String, Object> member = HrServer.find("timeStaff", "sid", request.get("s"));
    boolean inUnit = false;
    for (Map<String, Object> unit : units) {
      inUnit |= member != null && unit.get("eid").equals(member.get("eid"));
    }
    int status = number(request.get("stId"));
    return inUnit && !member.get("sid").equals(device.get("subjectId")) && (status == 0 || status == 1);
  }

  /** SubjectModel of each person with requests waiting for this manager. */
  private static Object waiting(Map<String, Object> device, List<Map<String, Object>> units) {
    Map<Object, Map<String, Object>> subjects = new HashMap<>();
    for (Map<String, Object> request : allRequests()) {
      if (waitsFor(request, device, units)) {
        Map<String, Object> member = HrServer.find("timeStaff", "sid", request.get("s"));
        Map<String, Object> subject = subjects.computeIfAbsent(member.get("sid"), sid -> new HashMap<>());
        subject.put("sid", member.get("sid"));
        subject.put("sn", member.get("no") + " " + member.get("con"));
        subject.put("phurl", member.get("phurl"));
        subject.put("eid", member.get("eid"));
        subject.put("en", HrServer.find("timeUnits", "eid", member.get("eid")).get("ed"));
        subject.put("isd", true);
        ((List<Object>) subject.computeIfAbsent("r", r -> new ArrayList<>())).add(request);
      }
    }
    return HrServer.ok(Collections.singletonMap("s", new ArrayList<>(subjects.values())));
  }

  /** Approves or refuses requests (or their cancellation); the ones that cannot be come back as errors. */
  private static Object approval(String path, Map<String, Object> device, List<Map<String, Object>> units,
                                 Map<String, Object> body) {
    boolean canceling = path.endsWith("Annullamento");
    boolean approve = path.contains("Approva");
    List<Object> errors = new ArrayList<>();
    for (Map<String, Object> operation : (List<Map<String, Object>>) body.get("r")) {
      Map<String, Object> request = null;
      for (Map<String, Object> candidate : allRequests()) {
        if (candidate.get("rid").equals(operation.get("rid")) && number(candidate.get("tp")) == number(operation.get("rtp"))) {
          request = candidate;
        }
      }
      if (request == null || !waitsFor(request, device, units) || number(request.get("stId")) != (canceling ? 0 : 1)
          || !approve && Boolean.TRUE.equals(request.get("isnro")) && Objects.toString(operation.get("n"), "").isEmpty()) {
        Map<String, Object> error = new HashMap<>();
        error.put("idr", operation.get("rid"));
        error.put("tp", operation.get("rtp"));
        errors.add(error);
        continue;
      }
      status(request, canceling ? (approve ? 3 : 5) : (approve ? 2 : 4), device, operation.get("n"));
      if (operation.get("n") != null && !((String) operation.get("n")).isEmpty()) {
        ((List<Object>) request.get("rnd")).add(operation.get("n"));
      }
      Map<String, Object> stamping = HrServer.find("stampings", "rid", request.get("rid"));
      if (stamping != null) {
        stamping.put("st", request.get("stId"));
      }
    }
    return HrServer.ok(Collections.singletonMap("r", errors));
  }

  /** Sets a request's status code and text; only a request being canceled is a cancellation. The workflow gets the
   * step, as the app splits it: what, when, who and the note if any. */
  private static void status(Map<String, Object> request, int status, Map<String, Object> device, Object note) {
    request.put("stId", (double) status);
    request.put("st", STATUS[status]);
    request.put("isa", status == 0);
    Map<String, Object> who = HrServer.find("timeStaff", "p", device.get("profileId"));
    String step = STATUS[status] + " on " + LocalDateTime.now().format(SHOWN_TIME) + " from " + who.get("no") + " " + who.get("con");
    ((List<Object>) request.computeIfAbsent("dettwf", key -> new ArrayList<>()))
        .add(note == null || note.toString().isEmpty() ? step : step + " - (Note: " + note + ")");
  }

  private static int number(Object value) {
    return value == null ? -1 : ((Number) value).intValue();
  }

  private static boolean hhmm(String time) {
    return time != null && time.matches("([01][0-9]|2[0-3])[0-5][0-9]");
  }

  /** HHmm as HH:mm. */
  private static String hour(String time) {
    return time.substring(0, 2) + ":" + time.substring(2);
  }
}

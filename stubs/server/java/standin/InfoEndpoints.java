/*
 * Stand-in HR server: the endpoints of the info screens (notifications, bulletin, documents, personal data),
 * answered from the server's state.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import static standin.HrServer.NOT_REGISTERED;
import static standin.HrServer.device;
import static standin.HrServer.error;
import static standin.HrServer.find;
import static standin.HrServer.match;
import static standin.HrServer.meets;
import static standin.HrServer.ok;
import static standin.HrServer.state;

@SuppressWarnings("unchecked")
final class InfoEndpoints {

  private static final long DAY = 86400000L;

  private InfoEndpoints() {
  }

  /** The reply to an authorized request of this group, or null for a path it does not know. */
  static Object answer(String path, Map<String, Object> body, String code) {
    if (!path.matches("/v2/(Notification|Bacheca|MobileDocks|MobileVista)/.*")) {
      return null;
    }
    // The notification calls send no activation code
    Map<String, Object> device = device(body, path.startsWith("/v2/Notification/") ? null : code);
    if (device == null) {
      return error(NOT_REGISTERED);
    }
    Object profile = device.get("profileId");
    switch (path) {
      case "/v2/Notification/GetNotification": {
        // The unread ones only when exr, newest first (the dashboard counts every unread one, so dts limits nothing)
        List<Map<String, Object>> news = Boolean.TRUE.equals(body.get("exr")) ? match("news", "isr", false) : match("news");
        news.sort(Comparator.comparing(n -> (String) n.get("dts"), Comparator.reverseOrder()));
        return ok(Collections.singletonMap("n", news));
      }
      case "/v2/Notification/SetNotificationAsRead": {
        Map<String, Object> news = find("news", "id", body.get("nid"));
        if (news == null) {
          return error("This notification does not exist.");
        }
        news.put("isr", true);
        return ok(new HashMap<>());
      }
      case "/v2/Bacheca/Lista": {
        // The n newest articles published up to the day asked for, each with the attachments filed for it
        List<Map<String, Object>> articles = new ArrayList<>();
        for (Map<String, Object> article : match("articles")) {
          if (((String) article.get("dt")).substring(0, 10).compareTo((String) body.get("dt")) <= 0) {
            Map<String, Object> copy = new HashMap<>(article);
            List<Object> attachments = new ArrayList<>((List<Object>) article.get("athcs"));
            for (Map<String, Object> attachment : match("bulletinAttachments", "article", article.get("id"))) {
              attachments.add(pick(attachment, "did", "ex", "dn"));
            }
            copy.put("athcs", attachments);
            articles.add(copy);
          }
        }
        articles.sort(Comparator.comparing(a -> (String) a.get("dt"), Comparator.reverseOrder()));
        int n = ((Number) body.get("n")).intValue();
        return ok(Collections.singletonMap("ats", articles.subList(0, Math.min(n, articles.size()))));
      }
      case "/v2/Bacheca/GetAttachmentJson": {
        Map<String, Object> attachment = find("bulletinAttachments", "did", body.get("attchid"));
        return attachment == null ? error("This attachment does not exist.")
            : ok(pick(attachment, "fn", "ext", "mime", "b64"));
      }
      case "/v2/MobileDocks/GetMyCategories": {
        // With incscad, each category counts its documents expiring (cf1) and expired (cf2) today
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> category : match("docksCategories", "p", profile)) {
          Map<String, Object> copy = strip(category);
          if (Boolean.TRUE.equals(body.get("incscad"))) {
            int expiring = 0;
            int expired = 0;
            for (Map<String, Object> document : match("docksDocuments", "p", profile, "tpid", category.get("id"))) {
              long expiry = millis((String) document.get("sc"));
              expired += expiry <= System.currentTimeMillis() ? 1 : 0;
              expiring += expiry > System.currentTimeMillis()
                  && expiry - expiryDays("ggscade") * DAY <= System.currentTimeMillis() ? 1 : 0;
            }
            copy.put("cf1", expiring);
            copy.put("cf2", expired);
          }
          categories.add(copy);
        }
        return ok(Collections.singletonMap("cts", categories));
      }
      case "/v2/MobileDocks/GetMyDocuments": {
        List<Map<String, Object>> documents = new ArrayList<>();
        for (Map<String, Object> document : match("docksDocuments", "p", profile, "tpid", body.get("tdid"))) {
          if (passes(document, (Map<String, Object>) body.get("filters"))) {
            documents.add(strip(document));
          }
        }
        // The only order the app asks for: by expiry date
        Comparator<Map<String, Object>> byExpiry = Comparator.comparing(d -> (String) d.get("sc"));
        documents.sort("DESC".equals(body.get("orda")) ? byExpiry.reversed() : byExpiry);
        int from = Math.min(((Number) body.get("f")).intValue(), documents.size());
        int to = Math.min(from + ((Number) body.get("hm")).intValue(), documents.size());
        Map<String, Object> page = new HashMap<>();
        page.put("files", documents.subList(from, to));
        page.put("hasmore", to < documents.size());
        page.put("ggscade", expiryDays("ggscade"));
        page.put("ggscadu", expiryDays("ggscadu"));
        return ok(page);
      }
      case "/v2/MobileDocks/GetMyTemporaryDocuments": {
        List<Object> documents = new ArrayList<>();
        for (Map<String, Object> document : match("docksTemporaryDocuments", "p", profile)) {
          documents.add(strip(document));
        }
        Map<String, Object> files = new HashMap<>();
        files.put("files", documents);
        files.put("secscad", 7200);
        return ok(files);
      }
      case "/v2/MobileDocks/DownloadDocument": {
        Map<String, Object> document = Boolean.TRUE.equals(body.get("ist"))
            ? find("docksTemporaryDocuments", "p", profile, "guid", body.get("drif"))
            : find("docksDocuments", "p", profile, "tpid", body.get("tdid"), "idr", body.get("drif"));
        if (document == null) {
          return error("This document does not exist.");
        }
        Map<String, Object> file = new HashMap<>();
        file.put("dn", document.get("fn"));
        file.put("ex", document.get("fe"));
        file.put("byb64", document.get("b64"));
        return ok(file);
      }
      case "/v2/MobileVista/GetSummary": {
        List<Object> summaries = new ArrayList<>();
        for (Map<String, Object> summary : match("vistaSummaries", "p", profile)) {
          if (meets(summary.get("dt"), summary.get("dt"), body)) {
            summaries.add(strip(summary));
          }
        }
        return ok(Collections.singletonMap("c", summaries));
      }
      case "/v2/MobileVista/DeleteSummary": {
        Map<String, Object> summary = find("vistaSummaries", "p", profile, "guid", body.get("guidgroup"));
        if (summary == null) {
          return error("This summary does not exist.");
        }
        ((List<Object>) state().get("vistaSummaries")).remove(summary);
        return ok(new HashMap<>());
      }
      case "/v2/MobileVista/GetLegendeAnagrafiche": {
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> group : match("vistaLegends", "p", profile)) {
          groups.add(strip(group));
        }
        return ok(Collections.singletonMap("g", groups));
      }
      case "/v2/MobileVista/GetEventiAnagrafici": {
        Map<String, Object> events = new HashMap<>();
        events.put("c", match("vistaEventCategories", "sid", device.get("subjectId")));
        events.put("e", match("vistaEvents", "sid", device.get("subjectId")));
        return ok(events);
      }
      case "/v2/MobileVista/GetAttachmentEventoAnagrafico": {
        Map<String, Object> attachment = find("vistaEvents", "sid", device.get("subjectId"), "id", body.get("eid")) == null
            ? null : find("vistaEventAttachments", "event", body.get("eid"), "id", body.get("attchid"));
        return attachment == null ? error("This attachment does not exist.") : ok(pick(attachment, "ext", "b64"));
      }
      case "/v2/MobileVista/SetPresaVisioneEventoAnagrafico": {
        // Only an event whose category asks for a read confirmation (catConfRead 1) takes one
        Map<String, Object> event = find("vistaEvents", "sid", device.get("subjectId"), "id", body.get("eid"));
        if (event == null || !Objects.equals(event.get("catConfRead"), 1.0)) {
          return error("This event takes no read confirmation.");
        }
        Map<String, Object> employee = find("employees", "id", profile, "workArea", device.get("workArea"));
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        event.put("confReadIsOk", true);
        event.put("confReadDateUtc", utc.format(new Date()));
        event.put("confReadNome", employee.get("name") + " " + employee.get("surname"));
        event.put("confReadIp", body.get("ip"));
        return ok(new HashMap<>());
      }
      default:
        return null;
    }
  }

  /** Whether a document meets the search: name or description (ffnw N/D) starting with, containing or ending with
   * ffn (ffnm S/C/E), all (ftagsm AND) or any of the tags ftags, the months fmeses-fannos to fmesee-fannoe, and
   * every word of finttxt in the file's text, whatever its mode finttxtmt. */
  private static boolean passes(Map<String, Object> document, Map<String, Object> filters) {
    if (filters == null) {
      return true;
    }
    String text = text(filters.get("ffn"));
    String where = text("D".equals(filters.get("ffnw")) ? document.get("desc") : document.get("fn"));
    boolean pass = text.isEmpty() || ("S".equals(filters.get("ffnm")) ? where.startsWith(text)
        : "E".equals(filters.get("ffnm")) ? where.endsWith(text) : where.contains(text));
    List<String> tags = Arrays.asList(text(document.get("tags")).split("[\\s,]+"));
    boolean any = false;
    boolean all = true;
    for (String tag : text(filters.get("ftags")).split("[\\s,]+")) {
      any |= tags.contains(tag);
      all &= tag.isEmpty() || tags.contains(tag);
    }
    pass &= text(filters.get("ftags")).isEmpty() || ("OR".equals(filters.get("ftagsm")) ? any : all);
    int month = Integer.parseInt((String) document.get("y")) * 12 + Integer.parseInt((String) document.get("m"));
    pass &= text(filters.get("fannos")).isEmpty() || month >= month(filters, "fannos", "fmeses");
    String content = text(new String(Base64.getDecoder().decode((String) document.get("b64")), StandardCharsets.UTF_8));
    for (String word : text(filters.get("finttxt")).split("\\s+")) {
      pass &= content.contains(word);
    }
    return pass && (text(filters.get("fannoe")).isEmpty() || month <= month(filters, "fannoe", "fmesee"));
  }

  private static int month(Map<String, Object> filters, String year, String month) {
    return Integer.parseInt(text(filters.get(year))) * 12 + Integer.parseInt(text(filters.get(month)));
  }

  private static String text(Object value) {
    return value == null ? "" : value.toString().trim().toLowerCase(Locale.ROOT);
  }

  private static long expiryDays(String key) {
    return ((Number) ((Map<String, Object>) state().get("docksExpiry")).get(key)).longValue();
  }

  /** Milliseconds of a yyyy-MM-ddTHH:mm:ss date, read in UTC. */
  private static long millis(String date) {
    return LocalDateTime.parse(date).toInstant(ZoneOffset.UTC).toEpochMilli();
  }

  /** A copy of the record without its owner and content, as the lists send it. */
  private static Map<String, Object> strip(Map<String, Object> record) {
    Map<String, Object> copy = new HashMap<>(record);
    copy.remove("p");
    copy.remove("b64");
    return copy;
  }

  private static Map<String, Object> pick(Map<String, Object> record, String... keys) {
    Map<String, Object> copy = new HashMap<>();
    for (String key : keys) {
      copy.put(key, record.get(key));
    }
    return copy;
  }
}

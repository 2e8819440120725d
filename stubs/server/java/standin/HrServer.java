/*
 * Stands in for the HR back end the app talks to (https://login.example/, https://api.example/ and the other fixed
 * hosts; later the lock cloud): a JDK HttpsServer on 127.0.0.1:443 answering from state kept in memory, seeded from
 * stubs/server/data.json. The JVM running the app resolves those hosts here (-Djdk.net.hosts.file=stubs/server/hosts)
 * and trusts the certificate (-Djavax.net.ssl.trustStore=stubs/server/truststore.p12, password changeit, PKCS12).
 * Certificate and trust store, made in stubs/server with:
 *   keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 7300 -dname CN=api.example
 *     -ext SAN=dns:login.example,dns:api.example,dns:auth.example,dns:auth-dev.example,dns:api-dev.example,
 *     dns:portal.example,dns:locks.example,dns:localhost,ip:127.0.0.1 -keystore server.p12 -storetype PKCS12
 *     -storepass changeit
 *   keytool -exportcert -rfc -alias standin -keystore server.p12 -storepass changeit -file standin.crt
 *   keytool -importcert -noprompt -alias standin -file standin.crt -keystore truststore.p12 -storetype PKCS12
 *     -storepass changeit
 * Alone (as root, from the project directory): java -cp gson-2.8.8.jar:<classes> standin.HrServer
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@SuppressWarnings("unchecked")
public class HrServer {
  private static final String DIR = System.getProperty("standin.dir", "stubs/server");
  private static final char[] PASSWORD = "changeit".toCharArray();
  // Robolectric loads this class once per sandbox, so the state is kept where every copy finds the same one
  private static final String STATE_PROPERTY = "standin.HrServer.state";
  private static final byte[] SIGNING_KEY = "stand-in signing key".getBytes(StandardCharsets.UTF_8);
  // Request keys naming the device's work area, profile and subject, and the device fields they match
  private static final String[][] IDS = {{"imp", "workArea"}, {"p", "profileId"}, {"s", "subjectId"}};
  static final String NOT_REGISTERED = "This device is not activated: please sign up again.";
  private static final String NO_ACCOUNT = "No account is registered with this email address.";
  // The lock cloud's host, and the audience of the tokens it takes
  private static final String LOCK_CLOUD = "locks.example";
  static final Gson GSON = new Gson();

  public static void main(String[] args) throws InterruptedException {
    start();
    System.out.println("HR stand-in listening on https://127.0.0.1:443/");
    Thread.currentThread().join();
  }

  /** Starts the server once per JVM and loads the seed data. */
  public static synchronized void start() {
    if (state() != null) {
      return;
    }
    try (InputStream in = new FileInputStream(new File(DIR, "server.p12"))) {
      KeyStore keyStore = KeyStore.getInstance("PKCS12");
      keyStore.load(in, PASSWORD);
      KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      keys.init(keyStore, PASSWORD);
      SSLContext ssl = SSLContext.getInstance("TLS");
      ssl.init(keys.getKeyManagers(), null, null);
      HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
      server.setHttpsConfigurator(new HttpsConfigurator(ssl));
      server.createContext("/", HrServer::handle);
      System.getProperties().put(STATE_PROPERTY, new HashMap<String, Object>());
      reset();
      server.start();
    } catch (IOException | GeneralSecurityException e) {
      throw new IllegalStateException("HR stand-in did not start", e);
    }
  }

  /** Puts the seed data back, forgetting what requests changed. */
  public static synchronized void reset() {
    Map<String, Object> state = state();
    if (state == null) {
      start();
      return;
    }
    synchronized (state) {
      state.clear();
      // data.json, then each screen group's data-<group>.json
      File[] seeds = new File(DIR).listFiles((dir, name) -> name.matches("data(-.+)?\\.json"));
      Arrays.sort(seeds);
      for (File seed : seeds) {
        try (Reader in = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
          state.putAll(GSON.fromJson(in, Map.class));
        } catch (IOException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }

  /** The live state (the shape of data.json); lock on it to change it while the app runs. Null before start. */
  public static Map<String, Object> state() {
    return (Map<String, Object>) System.getProperties().get(STATE_PROPERTY);
  }

  /** The records of the state's list whose fields equal the given key/value pairs, e.g. "devices", "profileId", "1001". */
  public static List<Map<String, Object>> match(String list, Object... keysAndValues) {
    List<Map<String, Object>> found = new ArrayList<>();
    synchronized (state()) {
      for (Map<String, Object> record : (List<Map<String, Object>>) state().get(list)) {
        boolean same = true;
        for (int i = 0; i < keysAndValues.length; i += 2) {
          same &= Objects.equals(record.get((String) keysAndValues[i]), keysAndValues[i + 1]);
        }
        if (same) {
          found.add(record);
        }
      }
    }
    return found;
  }

  /** The first record that {@link #match} finds, or null. */
  public static Map<String, Object> find(String list, Object... keysAndValues) {
    List<Map<String, Object>> found = match(list, keysAndValues);
    return found.isEmpty() ? null : found.get(0);
  }

  private static void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    Object reply;
    try {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      String path = exchange.getRequestURI().getPath();
      synchronized (state()) {
        if (path.equals("/v1/Jwt/GetTokenJson")) {
          reply = token(body);
        } else if (LOCK_CLOUD.equals(exchange.getRequestHeaders().getFirst("Host"))) {
          // The lock cloud takes only the tokens of /v2/MobileSofia/AccessToken
          Map<String, Object> claims = claims(exchange.getRequestHeaders().getFirst("Authorization"));
          boolean sofia = claims != null && LOCK_CLOUD.equals(claims.get("aud"));
          reply = sofia && path.equals("/api/v1/credentials")
              ? match("lockCredentials", "workArea", claims.get("imp"), "profileId", claims.get("sub")) : null;
          status = !sofia ? 401 : reply == null ? 404 : 200;
        } else if (claims(exchange.getRequestHeaders().getFirst("Authorization")) == null) {
          reply = null;
          status = 401;
        } else {
          String code = Objects.toString(exchange.getRequestHeaders().getFirst("X-PL-ActvCode"), "");
          reply = answer(path, GSON.fromJson(body, Map.class), code);
          status = reply == null ? 404 : 200;
        }
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      reply = null;
      status = 500;
    }
    byte[] out = reply == null ? new byte[0] : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
    try (OutputStream stream = exchange.getResponseBody()) {
      stream.write(out);
    }
  }

  /** The reply to an authorized request, or null for an unknown path. */
  private static Object answer(String path, Map<String, Object> body, String code) {
    switch (path) {
      case "/v2/Registrazione/Step1OnlyEmail": {
        String email = email(body);
        List<Map<String, Object>> employees = body.get("imp") == null ? match("employees", "email", email)
            : match("employees", "email", email, "workArea", body.get("imp"));
        if (employees.isEmpty()) {
          return error(NO_ACCOUNT);
        }
        Map<String, Object> signUp = new HashMap<>();
        signUp.put("m", body.get("m"));
        if (employees.size() == 1) {
          signUp.put("imp", employees.get(0).get("workArea"));
        } else {
          List<Object> workAreas = new ArrayList<>();
          for (Map<String, Object> employee : employees) {
            workAreas.add(find("workAreas", "c", employee.get("workArea")));
          }
          signUp.put("listimp", workAreas);
        }
        return ok(signUp);
      }
      case "/v2/Registrazione/Step2": {
        Map<String, Object> employee = find("employees", "email", email(body), "workArea", body.get("imp"));
        if (employee == null) {
          return error(NO_ACCOUNT);
        }
        return employee.get("activationCode").equals(body.get("cod")) ? register(employee, body)
            : error("The activation code is not valid.");
      }
      case "/v2/Registrazione/StepSingle": {
        Map<String, Object> employee = find("employees", "email", email(body), "id", body.get("p"));
        return employee == null ? error("This account is not known to the server.") : register(employee, body);
      }
      case "/v2/Registrazione/StepSingleWithQrCode":
        // The QR code carries "email|activationCode"
        for (Map<String, Object> employee : match("employees")) {
          if ((employee.get("email") + "|" + employee.get("activationCode")).equals(body.get("qr"))) {
            return register(employee, body);
          }
        }
        return error("The QR code is not valid.");
      case "/v2/Registrazione/SetNotification": {
        Map<String, Object> device = device(body, null);
        if (device == null) {
          return error(NOT_REGISTERED);
        }
        device.put("pushToken", body.get("fbtok"));
        return ok(new HashMap<>());
      }
      case "/v2/Registrazione/Logout":
        for (Map<String, Object> device = device(body, null); device != null; device = device(body, null)) {
          ((List<Object>) state().get("devices")).remove(device);
        }
        return ok(new HashMap<>());
      case "/v2/MobileProfilo/CheckActivation":
        return device(body, code) == null ? error(NOT_REGISTERED) : ok(new HashMap<>());
      case "/v2/MobileProfilo/Profilo":
        return profile(device(body, code));
      case "/v2/MobileProfilo/DashboardCounterWidget": {
        // Sent without the activation code; only the counters asked for: unread news, articles, pending requests
        if (device(body, null) == null) {
          return error(NOT_REGISTERED);
        }
        Map<String, Object> counters = new HashMap<>();
        if (Boolean.TRUE.equals(body.get("gntf"))) {
          counters.put("ntf", match("news", "isr", false).size());
        }
        if (Boolean.TRUE.equals(body.get("gbac"))) {
          counters.put("bac", match("articles").size());
        }
        if (Boolean.TRUE.equals(body.get("grichw"))) {
          counters.put("richw", match("requests", "stId", 1.0).size());
        }
        return ok(counters);
      }
      case "/v2/MobileTime/GetTimbrature": {
        Map<String, Object> device = device(body, code);
        if (device == null) {
          return error(NOT_REGISTERED);
        }
        List<Object> stampings = new ArrayList<>();
        for (Map<String, Object> stamping : match("stampings", "p", device.get("profileId"))) {
          if (meets(stamping.get("dt"), stamping.get("dt"), body)) {
            stampings.add(stamping);
          }
        }
        return ok(Collections.singletonMap("timbs", stampings));
      }
      case "/v2/MobileTime/SaveTimbraturaOriginale": {
        Map<String, Object> device = device(body, code);
        if (device == null) {
          return error(NOT_REGISTERED);
        }
        // Kept as GetTimbrature answers it (StampingModel's keys), under its owner's profile, approved
        Map<String, Object> stamping = new HashMap<>();
        stamping.put("id", UUID.randomUUID().toString());
        stamping.put("p", device.get("profileId"));
        stamping.put("v", body.get("vrs"));
        stamping.put("dt", body.get("timb"));
        stamping.put("c", body.get("caus"));
        stamping.put("cq", body.get("qt"));
        stamping.put("n", body.get("nota"));
        stamping.put("term", body.get("termCode"));
        stamping.put("st", 2);
        stamping.put("tipotimb", 1);
        ((List<Object>) state().get("stampings")).add(stamping);
        return ok(Collections.singletonMap("id", stamping.get("id")));
      }
      case "/v2/MobileExpenses/GetNoteSpeseAndSpese": {
        if (device(body, code) == null) {
          return error(NOT_REGISTERED);
        }
        // By id (idns), statuses (st: codes joined by commas) and the period (dti..dtf) a report meets
        List<Object> reports = new ArrayList<>();
        List<Map<String, Object>> all = match("containers");
        if (body.get("idns") != null) {
          all.addAll(match("expenseTeamReports")); // an approver opens a team member's report
        }
        for (Map<String, Object> report : all) {
          String status = "," + ((Number) report.get("st")).intValue() + ",";
          if ((body.get("idns") == null || body.get("idns").equals(report.get("guid")))
              && (body.get("st") == null || ("," + body.get("st") + ",").contains(status))
              && meets(report.get("dti"), report.get("dtf"), body)) {
            reports.add(report);
          }
        }
        return ok(Collections.singletonMap("ns", reports));
      }
      case "/v2/MobileExpenses/GetCategorieSpesa":
        return lookup(body, code, "categs", "categories");
      case "/v2/MobileExpenses/GetCentriDiCosto":
        return lookup(body, code, "cdc", "costCentres");
      case "/v2/MobileExpenses/GetCarteDiCredito":
        return lookup(body, code, "creditcards", "creditCards");
      case "/v2/MobileGeneric/ListaValute":
        return lookup(body, code, "vals", "currencies");
      case "/v2/MobileExpenses/GetParametri":
        return lookup(body, code, "params", "parameters");
      case "/v2/MobileExpenses/GetAutovetture":
        return lookup(body, code, "auto", "vehicles");
      case "/v2/MobileSofia/AccessToken": {
        Map<String, Object> device = device(body, code);
        if (device == null) {
          return error(NOT_REGISTERED);
        }
        // The lock cloud answers the device's work area and profile for a token with its audience
        Map<String, Object> claims = new HashMap<>();
        claims.put("aud", LOCK_CLOUD);
        claims.put("imp", device.get("workArea"));
        claims.put("sub", device.get("profileId"));
        Map<String, Object> token = new HashMap<>();
        token.put("accessToken", jwt(claims, System.currentTimeMillis() / 1000));
        token.put("refreshToken", UUID.randomUUID().toString());
        return ok(token);
      }
      default:
        return Endpoints.answer(path, body, code);
    }
  }

  /** Sign-in: a JWT signed here, valid for an hour, with its expiry in the form TokenModel parses. */
  private static Object token(String form) {
    Map<String, String> fields = new HashMap<>();
    for (String pair : form.split("&")) {
      String[] field = pair.split("=", 2);
      fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
          field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
    }
    Map<String, Object> api = (Map<String, Object>) state().get("api");
    if (!api.get("user").equals(fields.get("user")) || !api.get("password").equals(fields.get("password"))) {
      return error("Wrong user or password.");
    }
    long now = System.currentTimeMillis() / 1000;
    Map<String, Object> claims = new HashMap<>();
    claims.put("sub", fields.get("user"));
    SimpleDateFormat expire = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'", Locale.ROOT);
    expire.setTimeZone(TimeZone.getTimeZone("UTC"));
    Map<String, Object> token = new HashMap<>();
    token.put("token", jwt(claims, now));
    token.put("expire", expire.format(new Date((now + 3600) * 1000)));
    return ok(token);
  }

  /** A JWT signed here with the claims, issued now and valid for an hour. */
  private static String jwt(Map<String, Object> claims, long now) {
    claims.put("iat", now);
    claims.put("exp", now + 3600);
    String unsigned = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + base64(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
    return unsigned + "." + sign(unsigned);
  }

  /** The claims of the header's token if it is "Bearer " and an unexpired token signed here, else null. */
  private static Map<String, Object> claims(String header) {
    String[] parts = header == null || !header.startsWith("Bearer ") ? new String[0] : header.substring(7).split("\\.");
    if (parts.length != 3 || !sign(parts[0] + "." + parts[1]).equals(parts[2])) {
      return null;
    }
    Map<String, Object> claims = GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]),
        StandardCharsets.UTF_8), Map.class);
    return ((Number) claims.get("exp")).longValue() > System.currentTimeMillis() / 1000 ? claims : null;
  }

  private static String sign(String data) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(SIGNING_KEY, "HmacSHA256"));
      return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String base64(byte[] bytes) {
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
  }

  private static String email(Map<String, Object> body) {
    return body.get("m") == null ? null : ((String) body.get("m")).toLowerCase(Locale.ROOT);
  }

  /** Records a new device for the employee and answers the SignUpModel the app stores. */
  private static Object register(Map<String, Object> employee, Map<String, Object> body) {
    Map<String, Object> device = new HashMap<>();
    device.put("workArea", employee.get("workArea"));
    device.put("profileId", employee.get("id"));
    device.put("subjectId", employee.get("subject"));
    device.put("activationCode", employee.get("activationCode"));
    device.put("client", body.get("spt"));
    device.put("os", body.get("osv"));
    device.put("appVersion", body.get("av"));
    ((List<Object>) state().get("devices")).add(device);
    Map<String, Object> signUp = new HashMap<>();
    signUp.put("rfp", employee.get("id"));
    signUp.put("rfs", employee.get("subject"));
    signUp.put("m", employee.get("email"));
    signUp.put("imp", employee.get("workArea"));
    // SignUpModel reads the name under "c" and the surname under "n" (the profile has them the other way round)
    signUp.put("c", employee.get("name"));
    signUp.put("n", employee.get("surname"));
    signUp.put("avt", employee.get("avatar"));
    signUp.put("tzi", find("workAreas", "c", employee.get("workArea")).get("tz"));
    signUp.put("tzp", employee.get("timezone"));
    signUp.put("att", employee.get("activationCode"));
    return ok(signUp);
  }

  /**
   * The last device matching the work area, profile and subject the body names (keys it lacks match any) and,
   * unless code is null, the activation code.
   */
  static Map<String, Object> device(Map<String, Object> body, String code) {
    Map<String, Object> found = null;
    for (Map<String, Object> device : match("devices")) {
      // The app keeps the work area and activation code lowercased
      boolean same = code == null || code.equalsIgnoreCase((String) device.get("activationCode"));
      for (String[] id : IDS) {
        same &= body.get(id[0]) == null || String.valueOf(body.get(id[0])).equalsIgnoreCase((String) device.get(id[1]));
      }
      found = same ? device : found;
    }
    return found;
  }

  static Object profile(Map<String, Object> device) {
    if (device == null) {
      return error(NOT_REGISTERED);
    }
    Map<String, Object> employee = find("employees", "id", device.get("profileId"), "workArea", device.get("workArea"));
    Map<String, Object> workArea = find("workAreas", "c", employee.get("workArea"));
    Map<String, Object> registry = new HashMap<>();
    registry.put("id", employee.get("id"));
    registry.put("c", employee.get("surname"));
    registry.put("n", employee.get("name"));
    registry.put("m", employee.get("email"));
    registry.put("a", employee.get("avatar"));
    registry.put("s", employee.get("gender"));
    registry.put("tz", employee.get("timezone"));
    registry.put("tzi", workArea.get("tz"));
    registry.put("vcardqr", employee.get("vcard"));
    Map<String, Object> profile = new HashMap<>();
    profile.put("imp", workArea);
    profile.put("p", registry);
    profile.put("mds", employee.get("modules"));
    return ok(profile);
  }

  static Object lookup(Map<String, Object> body, String code, String key, String list) {
    return device(body, code) == null ? error(NOT_REGISTERED) : ok(Collections.singletonMap(key, state().get(list)));
  }

  /** Whether the days from..to (the first ten characters of each) meet the request's dti..dtf (yyyy-MM-dd). */
  static boolean meets(Object from, Object to, Map<String, Object> body) {
    return ((String) from).substring(0, 10).compareTo((String) body.get("dtf")) <= 0
        && ((String) to).substring(0, 10).compareTo((String) body.get("dti")) >= 0;
  }

  static Object ok(Object response) {
    return result(response, 200, null);
  }

  static Object error(String message) {
    return result(null, 400, message);
  }

  /** ResponseWrapperRoot: {"result": {"response", "statusCode" (ManagedStatusCodes), "errorMsg"}}. */
  static Object result(Object response, int statusCode, String message) {
    Map<String, Object> result = new HashMap<>();
    result.put("response", response);
    result.put("statusCode", statusCode);
    result.put("errorMsg", message);
    return Collections.singletonMap("result", result);
  }
}

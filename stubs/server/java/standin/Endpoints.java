/*
 * Stand-in HR server: the endpoints of the screens beyond sign-up, dashboard and access control, one class a group of
 * screens, each with its seed in stubs/server/data-<group>.json. HrServer hands them what it does not answer itself.
 */
package standin;

import java.util.Map;

final class Endpoints {

  private Endpoints() {
  }

  /** The reply of the first group that knows the path, or null for an unknown path. */
  static Object answer(String path, Map<String, Object> body, String code) {
    Object reply = TimeEndpoints.answer(path, body, code);
    if (reply == null) {
      reply = ExpenseEndpoints.answer(path, body, code);
    }
    if (reply == null) {
      reply = InfoEndpoints.answer(path, body, code);
    }
    return reply;
  }
}

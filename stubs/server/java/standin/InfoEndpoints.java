/*
 * Stand-in HR server: the endpoints of the info screens, answered from the server's state.
 */
package standin;

import java.util.Map;

final class InfoEndpoints {

  private InfoEndpoints() {
  }

  /** The reply to an authorized request of this group, or null for a path it does not know. */
  static Object answer(String path, Map<String, Object> body, String code) {
    switch (path) {
      default:
        return null;
    }
  }
}

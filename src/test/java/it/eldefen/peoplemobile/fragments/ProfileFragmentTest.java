/*
 * Exercises the profile screen's legends and its events tab against HrServer's vistaEvents
 * records. openProfile sets the employee's vista evanag module to W in HrServer before registering
 * and launching, so it must come first in a test. Each test then selects the events tab itself.
 * The row helper reads the title of the i-th attached child of the events list and returns null
 * when the list or that row is missing.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProfileFragmentTest extends AppTest {

  private String row(int i) {
    RecyclerView list = view(R.id.events_recyclerview);
    return list == null || list.getChildCount() <= i ? null
        : ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString();
  }

  /** Opens the profile with the events' module on; the events tab is chosen by the caller. */
  @SuppressWarnings("unchecked")
  private void openProfile() throws InterruptedException {
    // The modules map is edited in place, so the change must happen before registered() and
    // launch() for the app to read it.
    Map<String, Object> modules = (Map<String, Object>) HrServer.find("employees", "id", "1001").get("modules");
    ((Map<String, Object>) modules.get("vista")).put("evanag", "W");
    registered();
    launch();
    fromDrawer(R.id.profileFragment);
    // The bottom navigation is awaited because the tests select the events tab through it right
    // after.
    waitUntil(() -> view(R.id.bottom_app_bar_nav) != null);
  }

  @Test
  public void legendsShowAndAnEventsAttachmentOpensAndItIsMarkedSeen() throws InterruptedException {
    openProfile();

    // Two legend groups are expected, the first titled Personal data.
    waitUntil(() -> view(R.id.legends_layout) != null && this.<ViewGroup>view(R.id.legends_layout).getChildCount() == 2);
    assertEquals("Personal data", ((TextView) this.<ViewGroup>view(R.id.legends_layout).getChildAt(0).findViewById(R.id.group_title)).getText().toString());

    // Events: the group's header, then its categories; a category lists its events
    this.<BottomNavigationView>view(R.id.bottom_app_bar_nav).setSelectedItemId(R.id.tab_profile_events);
    // Row 0 is the group's header, rows 1 and 2 its categories.
    waitUntil(() -> "Medical visit".equals(row(1)) && "Safety training".equals(row(2)));
    // After this first tap only Medical visit remains at row 1 and row 2 is gone; the second tap
    // on row 1 opens the event.
    tap(((RecyclerView) view(R.id.events_recyclerview)).getChildAt(1));
    waitUntil(() -> "Medical visit".equals(row(1)) && row(2) == null);
    tap(((RecyclerView) view(R.id.events_recyclerview)).getChildAt(1));

    ViewGroup content = view(R.id.content);
    tap(content.getChildAt(content.getChildCount() - 1)); // the report, after the two advanced fields
    // Opening the report starts an ACTION_VIEW activity, which Robolectric records instead of
    // launching; peek leaves it queued for the get on the next line.
    waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    // The fab asks for confirmation; the positive button marks EV-1 read on the server with the
    // user's full name.
    tap(R.id.fab);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitUntil(() -> Boolean.TRUE.equals(HrServer.find("vistaEvents", "id", "EV-1").get("confReadIsOk")));
    assertEquals("Anna Rossi", HrServer.find("vistaEvents", "id", "EV-1").get("confReadNome"));
  }

  @SuppressWarnings("unchecked")
  @Test
  public void anUndatedEventScrolledIntoARowOfADatedOneShowsNoDate() throws InterruptedException {
    // Twelve dated trainings, each in a group of its own, then one with no start date in the last group
    List<Object> events = (List<Object>) HrServer.state().get("vistaEvents");
    // Thirteen copies of EV-2, ids EV-10 to EV-22, each in its own group G10 to G22; only EV-22
    // loses dtstart and dtend, so it is the single undated one.
    for (int i = 10; i <= 22; i++) {
      Map<String, Object> event = new HashMap<>(HrServer.find("vistaEvents", "id", "EV-2"));
      event.put("id", "EV-" + i);
      event.put("grc", "G" + i);
      event.put("t", i < 22 ? "Training " + i : "Undated training");
      if (i == 22) {
        event.remove("dtstart");
        event.remove("dtend");
      }
      events.add(event);
    }
    openProfile();
    this.<BottomNavigationView>view(R.id.bottom_app_bar_nav).setSelectedItemId(R.id.tab_profile_events);
    waitUntil(() -> "Safety training".equals(row(2)));
    // Taps row 2, the Safety training category; the wait below holds until row 1 is an event row
    // with a text view.
    tap(((RecyclerView) view(R.id.events_recyclerview)).getChildAt(2));
    waitUntil(() -> this.<RecyclerView>view(R.id.events_recyclerview).getChildAt(1).findViewById(R.id.text) != null);

    RecyclerView list = view(R.id.events_recyclerview);
    TextView last = null;
    // Scrolls 100 px at a time, up to 100 steps, so the undated row is bound into a recycled row
    // that earlier showed a dated event; idle lets layout run before the attached rows are
    // searched.
    for (int step = 0; last == null && step < 100; step++) {
      list.scrollBy(0, 100);
      idle();
      for (int i = 0; i < list.getChildCount(); i++) {
        TextView text = list.getChildAt(i).findViewById(R.id.text);
        if (text != null && "Undated training".contentEquals(text.getText())) {
          last = list.getChildAt(i).findViewById(R.id.supertitle);
        }
      }
    }
    // A recycled row's supertitle must be empty, not keep the previous event's date; if the row is
    // never found, last is still null and this line fails.
    assertEquals("", last.getText().toString());
  }
}

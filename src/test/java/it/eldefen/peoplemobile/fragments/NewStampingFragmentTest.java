/*
 * Drives the stamping history screen through the app's UI and checks both what the list shows and
 * what HrServer records. The first test files a request from the history's action button. It picks
 * the second request type, the only insert type, an hour and the first direction, then saves. It
 * waits for the stamping to reach HrServer before idling the main looper past the history's
 * one-second reload. The second test puts two stampings straight into the Room store as local-only
 * before launch and checks that only today's shows, and only once.
 */
package it.eldefen.peoplemobile.fragments;

import android.os.Looper;
import android.widget.AutoCompleteTextView;



import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.OriginalStampingStatus;
import it.eldefen.peoplemobile.enums.StampingOrigin;
import it.eldefen.peoplemobile.models.OriginalStampingModel;
import it.eldefen.peoplemobile.persistance.RoomClient;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NewStampingFragmentTest extends AppTest {

  @Test
  public void aMissingEntranceAskedForTodayWithTheSecondTypeShowsInTheHistoryWaitingForApproval() throws InterruptedException {
    registered();
    launch();
    fromDrawer(R.id.stampingsHistoryFragment);
    waitUntil(() -> shown(R.id.ext_fab_1));
    tap(R.id.ext_fab_1);
    // Position 1 below selects the second of the two entries, so the adapter count is awaited
    // first to keep the click from firing on an empty list.
    waitUntil(() -> ((AutoCompleteTextView) view(R.id.request_autocomplete)).getAdapter().getCount() == 2);
    ((AutoCompleteTextView) view(R.id.request_autocomplete)).getOnItemClickListener().onItemClick(null, null, 1, 0);
    waitUntil(() -> ((AutoCompleteTextView) view(R.id.insert_type_autocomplete)).getAdapter().getCount() == 1);
    ((AutoCompleteTextView) view(R.id.insert_type_autocomplete)).getOnItemClickListener().onItemClick(null, null, 0, 0);
    // Typed as four digits with no colon; the checks below expect it read as 09:00 today, so the
    // server record is keyed by today's date plus T09:00:00.
    type(R.id.new_stamping_hour, "0900");
    ((AutoCompleteTextView) view(R.id.direction_autocomplete)).getOnItemClickListener().onItemClick(null, null, 0, 0);
    shadowOf(mActivity).clickMenuItem(R.id.menu_options_save);

    // HrServer.find returns null until a matching record exists, so this wait puts the UI check
    // after the save has reached the server.
    waitUntil(() -> HrServer.find("stampings", "dt", LocalDate.now() + "T09:00:00") != null);
    // Back on the history, its week reloads a second after it shows
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    waitUntil(() -> rows(R.id.stampings_recyclerview, R.id.stamping_item_description)
        .contains(mActivity.getString(R.string.entrance) + " 09:00"));
    // The stamping must be an entrance (v is E), and the request it points to by rid must be
    // Approving with rconfid 11.
    Map<String, Object> stamping = HrServer.find("stampings", "dt", LocalDate.now() + "T09:00:00");
    assertEquals("E", stamping.get("v"));
    assertEquals("Approving", HrServer.find("requests", "rid", stamping.get("rid")).get("st"));
    assertEquals("11", HrServer.find("requests", "rid", stamping.get("rid")).get("rconfid"));
  }

  @Test
  public void aStampingNotYetSentShowsOnItsOwnDayOnce() throws InterruptedException {
    // Two stampings kept on the phone: today's and another day's of this week
    LocalDate today = LocalDate.now();
    // Picks a second day in the same locale week. If today is the week's first day, yesterday
    // would fall in the previous week, so tomorrow is used instead. With Monday first, a Monday
    // gives Tuesday and a Thursday gives Wednesday.
    LocalDate otherDay = today.getDayOfWeek() == WeekFields.of(Locale.getDefault()).getFirstDayOfWeek() ? today.plusDays(1) : today.minusDays(1);
    registered();
    for (String timestamp : new String[]{today + "T07:30:00", otherDay + "T06:45:00"}) {
      // Stored as LOCAL_ONLY before launch, so the history holds rows that never came from the
      // server; the timestamp fills both the first argument and the time argument.
      RoomClient.getInstance(RuntimeEnvironment.getApplication()).originalStampingsDao().insert(new OriginalStampingModel(timestamp,
          OriginalStampingStatus.LOCAL_ONLY, "ACME", "1001", "2001", StampingOrigin.SOFIA, timestamp, "E", "T1", null, null, null, 1, 0, "Europe/Rome", null, null));
    }
    launch();
    fromDrawer(R.id.stampingsHistoryFragment);

    // Today is shown; its week reloads a second after it shows
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // Equality with a one-element list proves both that the other day's 06:45 stamping is left off
    // today's view and that today's is not listed twice.
    waitUntil(() -> rows(R.id.stampings_recyclerview, R.id.stamping_item_description)
        .equals(Collections.singletonList(mActivity.getString(R.string.entrance) + " 07:30")));
  }
}

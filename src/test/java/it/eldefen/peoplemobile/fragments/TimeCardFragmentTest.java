/*
 * Checks the time card screen against day and stamping records added to HrServer for today. It
 * covers a stamping with an anomaly, an unjustified absence offered for justification, and the
 * date picker under a time zone west of Greenwich. Each test edits HrServer before registered()
 * and launch(), then navigates from the drawer. Expected dates use the default locale and zone in
 * the pattern EEEE dd MMMM yyyy.
 */
package it.eldefen.peoplemobile.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TimeCardFragmentTest extends AppTest {

  @Test
  @SuppressWarnings("unchecked")
  public void todaysStampingAndAnomalyShowOnTheTimecardAndItsDay() throws InterruptedException {
    // Today: a late entrance, on a day the server marks with an anomaly
    Map<String, Object> day = new HashMap<>();
    day.put("p", "1001");
    day.put("dt", LocalDate.now().toString());
    // One anomaly with code RIT; the day's details must show code and description joined by " - ".
    day.put("anom", Collections.singletonList(Map.of("cod", "RIT", "desc", "Late entrance")));
    // Map.of gives an immutable map, so it is copied into a HashMap before dt is added.
    Map<String, Object> stamping = new HashMap<>(Map.of("id", "T-9", "p", "1001", "v", "E", "st", 2.0));
    stamping.put("dt", LocalDate.now() + "T08:45:00");
    // Both lists are changed under the state's lock so the app never sees the day without its
    // stamping.
    synchronized (HrServer.state()) {
      ((List<Object>) HrServer.state().get("timeDays")).add(day);
      ((List<Object>) HrServer.state().get("stampings")).add(stamping);
    }
    registered();
    launch();
    fromDrawer(R.id.timeCardFragment);

    waitUntil(() -> rows(R.id.timecard_recyclerview_stampings, R.id.stamping_duration).contains("08:45"));
    assertEquals(mActivity.getString(R.string.day_with_anomalies), text(R.id.timecard_status));
    tap(R.id.timecard_day_header);
    waitUntil(() -> rows(R.id.anomalies, R.id.anomaly_code).contains("RIT - Late entrance"));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void anUnjustifiedAbsenceOpensForJustificationOnItsDay() throws InterruptedException {
    // Today: the seed's day with half an hour of unjustified absence, for an employee who may justify it
    ((Map<String, Object>) ((Map<String, Object>) HrServer.find("employees", "id", "1001").get("modules")).get("time")).put("miocart", "W");
    // Copies the seeded day that carries the ASNG record and moves the copy to today; the copy
    // leaves the seeded day untouched.
    Map<String, Object> day = new HashMap<>(HrServer.find("timeDays", "dt", "2024-11-28"));
    day.put("dt", LocalDate.now().toString());
    ((List<Object>) HrServer.state().get("timeDays")).add(day);
    registered();
    launch();
    fromDrawer(R.id.timeCardFragment);

    waitUntil(() -> rows(R.id.timecard_recyclerview_records, R.id.record_code).contains("ASNG"));
    RecyclerView records = view(R.id.timecard_recyclerview_records);
    // The chip is taken from the row whose code is ASNG, found by its index among the attached
    // rows.
    tap(records.getChildAt(rows(R.id.timecard_recyclerview_records, R.id.record_code).indexOf("ASNG")).findViewById(R.id.chip));
    // Formatted the same way the form shows it, a full weekday, two-digit day, full month and
    // four-digit year.
    String today = new SimpleDateFormat("EEEE dd MMMM yyyy").format(new Date());
    waitUntil(() -> today.equals(((TextInputLayout) view(R.id.timecard_justifiable_date)).getEditText().getText().toString()));
  }

  @Test
  public void aDayPickedWestOfGreenwichIsTheDayShown() throws InterruptedException {
    // The default zone is saved and restored in finally, so later tests keep their zone even if
    // this one fails.
    TimeZone zone = TimeZone.getDefault();
    // New York is behind UTC, so a day taken as UTC midnight reads as the day before in local
    // time; the subtitle must still show today.
    TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
    try {
      registered();
      launch();
      fromDrawer(R.id.timeCardFragment);
      waitUntil(() -> screen() instanceof TimeCardFragment);
      shadowOf(mActivity).clickMenuItem(R.id.menu_options_stamping_date);
      idle();
      pickToday();
      waitUntil(() -> mActivity.getSupportActionBar().getSubtitle() != null);
      assertEquals(new SimpleDateFormat("EEEE dd MMMM yyyy").format(new Date()), mActivity.getSupportActionBar().getSubtitle().toString());
    } finally {
      TimeZone.setDefault(zone);
    }
  }
}

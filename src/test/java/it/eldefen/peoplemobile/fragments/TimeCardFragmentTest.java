package it.eldefen.peoplemobile.fragments;




import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.HrServer;

import static org.junit.Assert.assertEquals;

public class TimeCardFragmentTest extends AppTest {

  @Test
  @SuppressWarnings("unchecked")
  public void todaysStampingAndAnomalyShowOnTheTimecardAndItsDay() throws InterruptedException {
    // Today: a late entrance, on a day the server marks with an anomaly
    Map<String, Object> day = new HashMap<>();
    day.put("p", "1001");
    day.put("dt", LocalDate.now().toString());
    day.put("anom", Collections.singletonList(Map.of("cod", "RIT", "desc", "Late entrance")));
    Map<String, Object> stamping = new HashMap<>(Map.of("id", "T-9", "p", "1001", "v", "E", "st", 2.0));
    stamping.put("dt", LocalDate.now() + "T08:45:00");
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
}

/*
 * Adds a stamping dated today for person 1002 to HrServer's stampings list, then opens the
 * Administration unit from the drawer, taps ext_fab_1 and reads the subjects list. Marco Bianchi
 * must show the present string, Anna Rossi the absent string, and Giulia Verdi must not be listed
 * for that unit.
 */
package it.eldefen.peoplemobile.fragments;


import androidx.recyclerview.widget.RecyclerView;


import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class AttendanceSubjectsFragmentTest extends AppTest {

  @Test
  @SuppressWarnings("unchecked")
  public void whoStampedInTodayIsPresentInTheChosenUnit() throws InterruptedException {
    // Map.of is immutable, so it is copied into a HashMap to take the date, which is computed at
    // run time as midnight of today.
    Map<String, Object> stamping = new HashMap<>(Map.of("id", "T-8", "p", "1002", "v", "E", "st", 2.0));
    stamping.put("dt", LocalDate.now() + "T00:00:00");
    // The list is changed inside a lock on HrServer.state(), the same object other tests lock
    // before editing it.
    synchronized (HrServer.state()) {
      ((List<Object>) HrServer.state().get("stampings")).add(stamping);
    }
    registered();
    launch();
    fromDrawer(R.id.attendanceUnitsFragment);
    waitUntil(() -> rows(R.id.units, R.id.attendance_units_item_description).contains("Administration"));
    // The index of "Administration" among the row texts picks the RecyclerView child, so texts and
    // children are taken to share positions.
    tap(((RecyclerView) view(R.id.units)).getChildAt(rows(R.id.units, R.id.attendance_units_item_description)
        .indexOf("Administration")).findViewById(R.id.attendance_units_item_avatar));
    waitUntil(() -> shown(R.id.ext_fab_1));
    tap(R.id.ext_fab_1);

    waitUntil(() -> rows(R.id.attendance_subjects_list, R.id.attendance_subject_item_name).contains("Marco Bianchi"));
    List<String> names = rows(R.id.attendance_subjects_list, R.id.attendance_subject_item_name);
    List<String> statuses = rows(R.id.attendance_subjects_list, R.id.attendance_subject_item_status);
    // Statuses are read at the same index as the names, so each status belongs to the person at
    // that position.
    assertEquals(mActivity.getString(R.string.present), statuses.get(names.indexOf("Marco Bianchi")));
    assertEquals(mActivity.getString(R.string.absent), statuses.get(names.indexOf("Anna Rossi")));
    assertFalse(names.contains("Giulia Verdi"));
  }
}

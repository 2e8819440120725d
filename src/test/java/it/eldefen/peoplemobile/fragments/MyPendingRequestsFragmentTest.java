/*
 * Tests the "my requests" screens against HrServer's requests list. newRequest opens the drawer
 * entry, taps the new-request button, picks a type by description and sets today as the start
 * date. Tests save a holiday and check its status, delete it from its detail screen, and refuse a
 * leave whose end hour precedes its start. Another test sorts by code. todays() looks up the
 * user's request starting today to check whether a save reached the server or a delete removed it,
 * and listed gives a description's position for the order checks.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.presenters.MyPendingRequestDetailFragmentPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyPendingRequestsFragmentTest extends AppTest {

  /** From the drawer's "my requests", the new request's first step, then the type's form for today. */
  private void newRequest(String type) throws InterruptedException {
    registered();
    launch();
    fromDrawer(R.id.myPendingRequestsFragment);
    waitUntil(() -> shown(R.id.my_requests_fab_new));
    tap(R.id.my_requests_fab_new);
    waitUntil(() -> rows(R.id.new_request_types, R.id.new_request_item_description).contains(type));
    // The type's position among the descriptions picks the RecyclerView child to tap.
    tap(((RecyclerView) view(R.id.new_request_types)).getChildAt(rows(R.id.new_request_types, R.id.new_request_item_description).indexOf(type)));
    tap(((TextInputLayout) view(R.id.new_request_step2_start_date_wrapper)).getEditText());
    // pickToday sets the start date opened by the tap above.
    pickToday();
  }

  @Test
  public void aHolidaySavedForTodayIsListedAsApproving() throws InterruptedException {
    newRequest("Holiday");
    shadowOf(mActivity).clickMenuItem(R.id.menu_options_save);

    waitUntil(() -> rows(R.id.my_requests_recyclerview, R.id.my_requests_item_description).contains("Holiday [FER]"));
    // The status list must hold the approving string, as spelled in the resources.
    assertTrue(rows(R.id.my_requests_recyclerview, R.id.my_requests_item_status).contains(mActivity.getString(R.string.aproving)));
    // The saved request reached the server with today's start.
    assertNotNull(todays());
  }

  @Test
  public void aWaitingRequestDeletedFromItsDetailLeavesTheList() throws InterruptedException {
    newRequest("Holiday");
    shadowOf(mActivity).clickMenuItem(R.id.menu_options_save);
    waitUntil(() -> rows(R.id.my_requests_recyclerview, R.id.my_requests_item_description).contains("Holiday [FER]"));
    // profileFirst gets the tap and a function that returns the detail screen's presenter profile,
    // or null for any other screen.
    profileFirst(() -> tap(((RecyclerView) view(R.id.my_requests_recyclerview)).getChildAt(
        rows(R.id.my_requests_recyclerview, R.id.my_requests_item_description).indexOf("Holiday [FER]"))),
        screen -> screen instanceof MyPendingRequestDetailFragment
            ? ViewModelProviders.of(screen).get(MyPendingRequestDetailFragmentPresenter.class).getProfile() : null);
    // Its workflow shows the step it is at
    waitUntil(() -> shown(R.id.workflow_card) && rows(R.id.workflow, R.id.workflow_item_what).equals(Collections.singletonList("Approving")));
    waitUntil(() -> shown(R.id.fab_base));
    tap(R.id.fab_base);
    tap(R.id.fab_delete_request);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();

    // The record is gone from the server before the list is checked.
    waitUntil(() -> todays() == null);
    waitUntil(() -> shown(R.id.my_requests_recyclerview) && !rows(R.id.my_requests_recyclerview,
        R.id.my_requests_item_description).contains("Holiday [FER]"));
  }

  @Test
  public void aLeaveEndingBeforeItStartsIsRefused() throws InterruptedException {
    newRequest("Leave");
    ((AutoCompleteTextView) view(R.id.new_request_step2_insert_type)).getOnItemClickListener().onItemClick(null, null, 0, 0);
    type(R.id.new_request_step2_start_hour_wrapper, "1600");
    // 16:00 to 14:00 ends before it starts.
    type(R.id.new_request_step2_end_hour_wrapper, "1400");
    type(R.id.new_request_step2_note_wrapper, "Dentist");
    shadowOf(mActivity).clickMenuItem(R.id.menu_options_save);

    waitUntil(() -> "The hours are not valid.".equals(snackbar()));
    // The refused request never reaches the server.
    assertNull(todays());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void theSortSheetsTypeRowPutsTheLeaveBeforeTheLaterHoliday() throws InterruptedException {
    // The seed's holiday and leave, moved into the list's months: the holiday in two days, the leave today
    synchronized (HrServer.state()) {
      // Each triple holds the source rid, the new rid and the days from today: R-1 becomes R-8 in
      // two days, and R-2 becomes R-9 today.
      for (String[] moved : new String[][] {{"R-1", "R-8", "2"}, {"R-2", "R-9", "0"}}) {
        // Copies keep the seed records unchanged; only rid and the two dates differ.
        Map<String, Object> request = new HashMap<>(HrServer.find("requests", "rid", moved[0]));
        LocalDate day = LocalDate.now().plusDays(Long.parseLong(moved[2]));
        request.put("rid", moved[1]);
        request.put("daldt", day + "T00:00:00");
        request.put("aldt", day + "T23:59:59");
        ((List<Object>) HrServer.state().get("requests")).add(request);
      }
    }
    registered();
    launch();
    fromDrawer(R.id.myPendingRequestsFragment);
    waitUntil(() -> rows(R.id.my_requests_recyclerview, R.id.my_requests_item_description).contains("Leave [PER]"));
    // By day, the newest first
    assertTrue(listed("Holiday [FER]") < listed("Leave [PER]"));

    shadowOf(mActivity).clickMenuItem(R.id.menu_options_sort);
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.sort_by_code));

    // After sort_by_code the order flips, so the leave comes first.
    waitUntil(() -> listed("Leave [PER]") < listed("Holiday [FER]"));
  }

  private int listed(String description) {
    // Position of the description in the list, or -1 if it is absent.
    return rows(R.id.my_requests_recyclerview, R.id.my_requests_item_description).indexOf(description);
  }

  /** The user's request starting today (the seed's own are older). */
  private static Map<String, Object> todays() {
    // Matches both p 1001 and a start at midnight of today; null when there is none, which the
    // delete and refusal tests wait for.
    return HrServer.find("requests", "p", "1001", "daldt", LocalDate.now() + "T00:00:00");
  }
}

/*
 * Exercises approving and refusing team requests. A registered user opens the subjects list from
 * the drawer, picks a subject and selects a pending request by tapping its avatar. The outcome is
 * checked in the server's timeTeamRequests entries by rid. Rows are found by their visible text,
 * so the tests don't depend on the order of the lists.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.HrServer;

import static it.eldefen.peoplemobile.fragments.ContainerFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApprovalPendingRequestsFragmentTest extends AppTest {

  /**
   * When no row shows the description, indexOf gives -1 and getChildAt returns null, so callers
   * first wait for the text to appear.
   */
  private View holiday() {
    return ((RecyclerView) view(R.id.pending_requests_list)).getChildAt(
        rows(R.id.pending_requests_list, R.id.approve_requests_item_description).indexOf("Holiday [FER]"));
  }

  /** The colour of the holiday row's background (0 for none). */
  private int look() {
    // Any background that is not a plain colour, including none, counts as 0.
    Drawable background = holiday().getBackground();
    return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
  }

  @Test
  public void anApprovedHolidayLeavesOnlyTheOtherRequestWaiting() throws InterruptedException {
    registered();
    launch();
    fromDrawer(R.id.approveRequestsSubjectsFragment);
    waitUntil(() -> rows(R.id.subjects_list, R.id.approve_requests_subject_item_name).contains("Marco Bianchi"));
    assertFalse(rows(R.id.subjects_list, R.id.approve_requests_subject_item_name).contains("Anna Rossi"));
    tap(((RecyclerView) view(R.id.subjects_list)).getChildAt(
        rows(R.id.subjects_list, R.id.approve_requests_subject_item_name).indexOf("Marco Bianchi")));

    waitUntil(() -> rows(R.id.pending_requests_list, R.id.approve_requests_item_description).contains("Holiday [FER]"));
    int unselected = look();
    // Tapping the avatar selects the row, which brings up the accept and refuse actions.
    tap(holiday().findViewById(R.id.approve_requests_item_avatar));
    waitUntil(() -> shown(R.id.pending_requests_list_accept));
    assertNotEquals(unselected, look()); // a selected row looks otherwise
    tap(R.id.pending_requests_list_accept);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    waitUntil(() -> "Approved".equals(HrServer.find("timeTeamRequests", "rid", "R-11").get("st")));
    // R-12 keeps its own status, so approving R-11 touched only the selected request.
    assertEquals("Canceling", HrServer.find("timeTeamRequests", "rid", "R-12").get("st"));
    mActivity.onBackPressed();
    // Back leads to the subjects list, whose counter must drop to the single request still
    // waiting.
    waitUntil(() -> rows(R.id.subjects_list, R.id.approve_requests_subject_item_counter)
        .contains("1 " + mActivity.getString(R.string.request)));
  }

  @Test
  public void refusingWithoutTheMandatoryNoteKeepsTheDialogAndTheSelection() throws InterruptedException {
    registered();
    launch();
    fromDrawer(R.id.approveRequestsSubjectsFragment);
    waitUntil(() -> row(view(R.id.subjects_list), R.id.approve_requests_subject_item_name, "Marco Bianchi") != null);
    tap(row(view(R.id.subjects_list), R.id.approve_requests_subject_item_name, "Marco Bianchi"));
    waitUntil(() -> row(view(R.id.pending_requests_list), R.id.approve_requests_item_description, "Leave [PER]") != null);
    tap(row(view(R.id.pending_requests_list), R.id.approve_requests_item_description, "Leave [PER]")
        .findViewById(R.id.approve_requests_item_avatar));
    tap(R.id.pending_requests_list_refuse);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The first confirmation is sent with the note left empty.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // Three seconds of idling give any dismissal time to happen. The dialog still showing and the
    // refuse action still visible prove the selection was kept.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertTrue(dialog.isShowing());
    assertTrue(shown(R.id.pending_requests_list_refuse));
    ((TextInputLayout) dialog.findViewById(R.id.approve_requests_note)).getEditText().setText("Not this week");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // With the note filled in, the same confirmation refuses R-12, whose earlier Canceling state
    // turns into Cancellation refused.
    waitUntil(() -> "Cancellation refused".equals(HrServer.find("timeTeamRequests", "rid", "R-12").get("st")));
  }
}

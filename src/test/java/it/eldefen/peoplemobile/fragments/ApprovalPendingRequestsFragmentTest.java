package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

public class ApprovalPendingRequestsFragmentTest extends AppTest {

  private View holiday() {
    return ((RecyclerView) view(R.id.pending_requests_list)).getChildAt(
        rows(R.id.pending_requests_list, R.id.approve_requests_item_description).indexOf("Holiday [FER]"));
  }

  /** The colour of the holiday row's background (0 for none). */
  private int look() {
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
    tap(holiday().findViewById(R.id.approve_requests_item_avatar));
    waitUntil(() -> shown(R.id.pending_requests_list_accept));
    assertNotEquals(unselected, look()); // a selected row looks otherwise
    tap(R.id.pending_requests_list_accept);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    waitUntil(() -> "Approved".equals(HrServer.find("timeTeamRequests", "rid", "R-11").get("st")));
    assertEquals("Canceling", HrServer.find("timeTeamRequests", "rid", "R-12").get("st"));
    mActivity.onBackPressed();
    waitUntil(() -> rows(R.id.subjects_list, R.id.approve_requests_subject_item_counter)
        .contains("1 " + mActivity.getString(R.string.request)));
  }
}

package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ApprovalPendingRequestsFragmentTest extends AppTest {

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
    tap(((RecyclerView) view(R.id.pending_requests_list)).getChildAt(rows(R.id.pending_requests_list,
        R.id.approve_requests_item_description).indexOf("Holiday [FER]")).findViewById(R.id.approve_requests_item_avatar));
    waitUntil(() -> shown(R.id.pending_requests_list_accept));
    tap(R.id.pending_requests_list_accept);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    waitUntil(() -> "Approved".equals(HrServer.find("timeTeamRequests", "rid", "R-11").get("st")));
    assertEquals("Canceling", HrServer.find("timeTeamRequests", "rid", "R-12").get("st"));
    mActivity.onBackPressed();
    waitUntil(() -> rows(R.id.subjects_list, R.id.approve_requests_subject_item_counter)
        .contains("1 " + mActivity.getString(R.string.request)));
  }
}

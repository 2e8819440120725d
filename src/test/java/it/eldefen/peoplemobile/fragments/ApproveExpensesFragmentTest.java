/*
 * Drives the expense-approval screens against HrServer's shared state. A helper opens Bianchi
 * Marco's reports from the drawer, selects the "Trade fair Bologna" row and taps the accept or
 * refuse button, then returns the dialog that opens. Each test confirms or fills that dialog and
 * polls the expenseTeamReports record NS-10 until its st field reaches 1.0 after approving or 2.0
 * after refusing. Meanwhile NS-11 stays at 0.0, a typed note lands in nt, and confirming a refusal
 * with no note leaves st at 0.0 until the retry.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.HrServer;

import static it.eldefen.peoplemobile.fragments.ContainerFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApproveExpensesFragmentTest extends AppTest {

  /** Selects Bianchi Marco's "Trade fair Bologna" report and taps the button; returns the confirmation dialog. */
  private AlertDialog decideOnTheTradeFair(int button) throws InterruptedException {
    registered();
    launch();
    fromDrawer(R.id.approveExpensesSubjectsFragment);
    // Rows are looked up again after each wait because the lists fill asynchronously, and row
    // returns null until the name appears.
    waitUntil(() -> row(view(R.id.subjects_list), R.id.approve_expenses_subject_item_name, "Bianchi Marco") != null);
    tap(row(view(R.id.subjects_list), R.id.approve_expenses_subject_item_name, "Bianchi Marco"));
    waitUntil(() -> row(view(R.id.approve_expenses_list), R.id.approve_expenses_item_details, "Trade fair Bologna") != null);
    // The tap goes to the avatar view inside the row rather than the row itself, selecting the
    // report before the decision button is tapped.
    tap(row(view(R.id.approve_expenses_list), R.id.approve_expenses_item_details, "Trade fair Bologna")
        .findViewById(R.id.approve_expenses_item_avatar));
    tap(button);
    // getLatestDialog returns null until a dialog has been created, so this wait covers the dialog
    // being built after the tap.
    waitUntil(() -> ShadowDialog.getLatestDialog() != null);
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  @Test
  public void approvingAnEmployeesReportApprovesItAndLeavesTheOtherAwaiting() throws InterruptedException {
    decideOnTheTradeFair(R.id.approve_expenses_list_accept).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // The server values are Doubles, so the check compares with Double.valueOf(1); a boxed Integer
    // would never equal them.
    waitUntil(() -> Double.valueOf(1).equals(HrServer.find("expenseTeamReports", "guid", "NS-10").get("st")));
    // NS-11 still at 0.0 shows the approval changed only the selected report.
    assertEquals(0.0, HrServer.find("expenseTeamReports", "guid", "NS-11").get("st"));
    // Back on the subjects, the list fills again
    mActivity.onBackPressed();
    waitUntil(() -> row(view(R.id.subjects_list), R.id.approve_expenses_subject_item_name, "Bianchi Marco") != null);
  }

  @Test
  public void refusingAReportRefusesItWithTheNote() throws InterruptedException {
    AlertDialog dialog = decideOnTheTradeFair(R.id.approve_expenses_list_refuse);
    ((TextInputLayout) dialog.findViewById(R.id.refuse_expenses_note)).getEditText().setText("Hotel over budget");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    waitUntil(() -> Double.valueOf(2).equals(HrServer.find("expenseTeamReports", "guid", "NS-10").get("st")));
    assertEquals("Hotel over budget", HrServer.find("expenseTeamReports", "guid", "NS-10").get("nt"));
  }

  @Test
  public void refusingWithoutTheMandatoryNoteKeepsTheSelection() throws InterruptedException {
    decideOnTheTradeFair(R.id.approve_expenses_list_refuse).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // A fixed three-second idle replaces waitUntil here because the point is that nothing changes;
    // st must still be 0.0 afterwards.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(0.0, HrServer.find("expenseTeamReports", "guid", "NS-10").get("st"));
    // The refuse button still being shown means the report stays selected, so the same decision
    // can be retried.
    assertTrue(shown(R.id.approve_expenses_list_refuse));
    tap(R.id.approve_expenses_list_refuse);
    // isShowing is awaited instead of non-null because getLatestDialog already returns the first
    // dialog, so a null check would pass at once.
    waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((TextInputLayout) dialog.findViewById(R.id.refuse_expenses_note)).getEditText().setText("Hotel over budget");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitUntil(() -> Double.valueOf(2).equals(HrServer.find("expenseTeamReports", "guid", "NS-10").get("st")));
  }
}

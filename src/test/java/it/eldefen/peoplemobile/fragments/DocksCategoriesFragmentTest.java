/*
 * Tests the document categories screen. shownRows reads one text per row that has the given view,
 * with a blank entry where that view is hidden. openPayslips expects Payslips then Certificates,
 * with an expired count shown only for Certificates, and opens Payslips to its two documents. The
 * tests then download the November payslip into the app's documents directory and check the
 * file-provider URI that opens it. They also narrow the list with the filter dialog's text or from
 * month, and restore it by resetting or applying again.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;


import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DocksCategoriesFragmentTest extends AppTest {

  /** The texts of the rows that have the view (header rows have none), blank where it is hidden. */
  private List<String> shownRows(int list, int id) {
    List<String> texts = new ArrayList<>();
    RecyclerView rows = view(list);
    for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
      TextView text = rows.getChildAt(i).findViewById(id);
      if (text != null) {
        // A hidden view gives a blank entry instead of being dropped, so positions stay aligned
        // with the rows.
        texts.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : "");
      }
    }
    return texts;
  }

  private void openPayslips() throws InterruptedException {
    registered();
    launch();
    fromDrawer(R.id.docksCategoriesFragment);

    // Private categories come first; the certificate expired in March 2026
    waitUntil(() -> shownRows(R.id.docks_categories, R.id.docks_category_description).equals(Arrays.asList("Payslips", "Certificates")));
    // One entry per category: Payslips' expired count is hidden and Certificates shows 1.
    assertEquals(Arrays.asList("", "1"), shownRows(R.id.docks_categories, R.id.docks_category_n_documents_expired));
    // Child 1 opens Payslips; child 0 is a row without a description, which shownRows skips.
    tap(((RecyclerView) view(R.id.docks_categories)).getChildAt(1));
    waitUntil(() -> shownRows(R.id.docks_documents, R.id.document_title).equals(Arrays.asList("Payslip 2024-11.pdf", "Payslip 2024-10.pdf")));
  }

  @Test
  public void aCategoryListsItsDocumentsAndOneDownloads() throws InterruptedException, IOException {
    openPayslips();
    tap(((RecyclerView) view(R.id.docks_documents)).getChildAt(0));
    // The download is written under the external documents directory, named after the document
    // title.
    File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Payslip 2024-11.pdf");
    waitUntil(file::exists);
    assertEquals("%PDF-1.4 Payslip November 2024", new String(Files.readAllBytes(file.toPath())));
    waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    // The space in the file name appears as %20 in the URI.
    assertEquals("content://it.eldefen.peoplemobile.fileprovider/documents/Payslip%202024-11.pdf",
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
  }

  @Test
  public void theFilterKeepsTheDocumentsWhoseDescriptionHasTheText() throws InterruptedException {
    openPayslips();
    shadowOf(mActivity).clickMenuItem(R.id.filter);
    ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.docks_filter_file_text).setText("October");
    // The box is toggled in the same dialog so the text search is not limited to file names.
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.docks_filter_file_checkbox_1_2)); // not in the file name
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    // "October" matches only the October payslip.
    waitUntil(() -> shownRows(R.id.docks_documents, R.id.document_title).equals(Arrays.asList("Payslip 2024-10.pdf")));
  }

  @Test
  public void resettingTheFilterOrClearingItsMonthShowsTheEarlierDocumentsAgain() throws InterruptedException {
    openPayslips();
    // The scenario runs twice, first ending with the neutral button and then with the positive
    // one.
    for (int button : new int[] {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE}) {
      shadowOf(mActivity).clickMenuItem(R.id.filter);
      // A from month of 11-2024 keeps only the November payslip.
      ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.docks_filter_from).setText("11-2024");
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      waitUntil(() -> shownRows(R.id.docks_documents, R.id.document_title).equals(Arrays.asList("Payslip 2024-11.pdf")));

      // Reset, or Apply with the month left empty
      shadowOf(mActivity).clickMenuItem(R.id.filter);
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
      // Either way both payslips must be listed again before the next pass narrows the list once
      // more.
      waitUntil(() -> shownRows(R.id.docks_documents, R.id.document_title).equals(Arrays.asList("Payslip 2024-11.pdf", "Payslip 2024-10.pdf")));
    }
  }
}

/*
 * Tests opening the one temporary document listed on its screen. One test moves document TD-1's dt
 * to one hour ago, then expects the certificate PDF in the app's external downloads directory with
 * the expected bytes. The other keeps the seed date and expects the expired-document snackbar.
 */
package it.eldefen.peoplemobile.fragments;

import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.HrServer;

import static org.junit.Assert.assertEquals;

public class DocksTemporaryDocumentsFragmentTest extends AppTest {

  /** Opens the screen and taps its one document. */
  private void tapTheDocument() throws InterruptedException {
    registered();
    launch();
    fromDrawer(R.id.docksTemporaryDocumentsFragment);
    waitUntil(() -> view(R.id.docks_temporary_documents) != null
        && this.<RecyclerView>view(R.id.docks_temporary_documents).getChildCount() == 1);
    RecyclerView list = view(R.id.docks_temporary_documents);
    assertEquals("Certificate of employment.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.document_title)).getText().toString());
    tap(list.getChildAt(0));
  }

  @Test
  public void oneMadeLessThanTwoHoursAgoDownloads() throws InterruptedException, IOException {
    HrServer.find("docksTemporaryDocuments", "guid", "TD-1")
        .put("dt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS").format(new Date(System.currentTimeMillis() - 3600000)));
    tapTheDocument();

    // The file goes under the external downloads directory, named after the document title.
    File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Certificate of employment.pdf");
    waitUntil(file::exists);
    assertEquals("%PDF-1.4 Certificate of employment", new String(Files.readAllBytes(file.toPath())));
  }

  @Test
  public void anOlderOneIsRefusedAsExpired() throws InterruptedException {
    // With no date change, the seed's dt is older than two hours, so the tap ends in the expired
    // snackbar.
    tapTheDocument();

    waitUntil(() -> mActivity.getString(R.string.snackbar_expired_document).equals(snackbar()));
  }
}

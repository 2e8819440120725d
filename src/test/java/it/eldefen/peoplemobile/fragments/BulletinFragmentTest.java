/*
 * Tests the bulletin screen against HrServer's articles and bulletinAttachments lists. The first
 * test clones article A-2 into a newer A-3 and checks the order of the three titles. It then
 * unchecks Canteen in the filter sheet until only the December closure remains, opens that article
 * and taps its attachments, checking the VIEW intent's file-provider URI and, for the second
 * attachment, a zip type. The second test removes attachment BA-1 once the article is open, so its
 * download fails. It then expects the "Download failed" snackbar, the content shown again and the
 * progress bar gone.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BulletinFragmentTest extends AppTest {

  /**
   * Titles of the article rows in list order.
   */
  private List<String> rows() {
    return rows(R.id.articles_recyclerview, R.id.article_title);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void pinnedAndNewestArticlesComeFirstCategoryFilterHidesItsArticlesAndAttachmentsOpen() throws InterruptedException {
    // The copy keeps A-2's other fields, so A-3 differs only in id, date and title, and A-2 itself
    // stays unchanged.
    Map<String, Object> newest = new HashMap<>(HrServer.find("articles", "id", "A-2"));
    newest.put("id", "A-3");
    newest.put("dt", "2024-11-28T08:00:00");
    newest.put("t", "Canteen closed on Friday");
    ((List<Object>) HrServer.state().get("articles")).add(newest);
    registered();
    launch();
    fromDrawer(R.id.bulletinFragment);
    waitUntil(() -> rows().size() == 3);
    // The December closure heads the list, then the 28 November article comes ahead of the older
    // menu.
    assertEquals(Arrays.asList("Offices closed on 24 December", "Canteen closed on Friday", "New canteen menu"), rows());

    // The filter sheet has a box a category: unchecking Canteen leaves the announcement
    shadowOf(mActivity).clickMenuItem(R.id.menu_options_filter);
    ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet);
    CheckBox canteen = sheet.getChildAt(0).findViewById(R.id.checkbox);
    // The order of the sheet's boxes is not assumed: if the first box is not labelled Canteen, the
    // second one is used.
    canteen = "Canteen".equals(canteen.getText().toString()) ? canteen : sheet.getChildAt(1).findViewById(R.id.checkbox);
    tap(canteen);
    ShadowDialog.getLatestDialog().dismiss();
    // Both canteen articles must disappear once the box is unchecked.
    waitUntil(() -> rows().equals(Arrays.asList("Offices closed on 24 December")));

    // Child 0 is now the only row, the December closure; its attachments are listed in the
    // linearlayout container.
    tap(((RecyclerView) view(R.id.articles_recyclerview)).getChildAt(0));
    ViewGroup attachments = view(R.id.linearlayout);
    assertEquals("Closure notice", ((TextView) attachments.getChildAt(0).findViewById(R.id.article_attachment_name)).getText().toString());
    tap(attachments.getChildAt(0));
    // peekNextStartedActivity leaves the intent queued so getNextStartedActivity can take it next,
    // which lets the second tap's intent be read on its own.
    waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    // The attachment is handed out as a content URI under the app's file provider, in its
    // documents path.
    assertEquals("content://it.eldefen.peoplemobile.fileprovider/documents/closure-notice.pdf", open.getData().toString());
    tap(attachments.getChildAt(1));
    waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    assertEquals("application/zip", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aFailedAttachmentDownloadShowsTheErrorAndTheArticleAgain() throws InterruptedException {
    registered();
    launch();
    fromDrawer(R.id.bulletinFragment);
    waitUntil(() -> rows().equals(Arrays.asList("Offices closed on 24 December", "New canteen menu")));
    tap(((RecyclerView) view(R.id.articles_recyclerview)).getChildAt(0));
    // BA-1 is removed after the article has opened, so the attachment is still listed while its
    // download finds nothing.
    synchronized (HrServer.state()) {
      ((List<Object>) HrServer.state().get("bulletinAttachments")).remove(HrServer.find("bulletinAttachments", "did", "BA-1"));
    }
    ViewGroup attachments = view(R.id.linearlayout);
    assertEquals("Closure notice", ((TextView) attachments.getChildAt(0).findViewById(R.id.article_attachment_name)).getText().toString());
    tap(attachments.getChildAt(0));
    waitUntil(() -> "Download failed".equals(snackbar()));
    // After the failure the article content is visible again and the progress bar is GONE.
    assertTrue(screen().getView().findViewById(R.id.content).isShown());
    assertEquals(View.GONE, screen().getView().findViewById(R.id.progressbar).getVisibility());
  }
}

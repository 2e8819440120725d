/*
 * Checks the notifications list against HrServer's news records: opening one and confirming it
 * read, and an entry of an unknown kind. The row helper reads the text of the i-th attached child
 * of the list, so indexes follow on-screen order.
 */
package it.eldefen.peoplemobile.fragments;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.HrServer;

import static org.junit.Assert.assertEquals;

public class NewsFragmentTest extends AppTest {

  private String row(int i) {
    RecyclerView list = view(R.id.news_recyclerview);
    // Returns null both while the list is not yet inflated and when fewer than i+1 rows are
    // attached, so waits can poll it without guarding.
    return list == null || list.getChildCount() <= i ? null
        : ((TextView) list.getChildAt(i).findViewById(R.id.notification_text)).getText().toString();
  }

  @Test
  public void openingAnUnreadNotificationAndConfirmingMarksItRead() throws InterruptedException {
    registered();
    launch();
    fromDrawer(R.id.newsFragment);

    // The unread ones, newest first
    waitUntil(() -> "Your request for 27-31 December was received.".equals(row(1)));
    // Row 0 is the payslip notification; it opens its detail, and the fab there confirms it, which
    // the next wait sees as isr true on N-1.
    tap(((RecyclerView) view(R.id.news_recyclerview)).getChildAt(0));
    assertEquals("Your November payslip is available.", text(R.id.news_detail_text));
    tap(R.id.fab);

    waitUntil(() -> Boolean.TRUE.equals(HrServer.find("news", "id", "N-1").get("isr")));
    // Once read, the payslip leaves the list: the December request moves up to row 0 and no second
    // row remains.
    waitUntil(() -> "Your request for 27-31 December was received.".equals(row(0)) && row(1) == null);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aNotificationOfAnUnknownKindStillShowsInTheList() throws InterruptedException {
    // Copied from N-1 so every other field stays as the app expects; only id, kind o, message and
    // date change, and the later date puts it first in the list.
    Map<String, Object> unknown = new HashMap<>(HrServer.find("news", "id", "N-1"));
    unknown.put("id", "N-4");
    unknown.put("o", 12);
    unknown.put("m", "Your badge expires at the end of the month.");
    unknown.put("dts", "2024-11-28T08:00:00");
    ((List<Object>) HrServer.state().get("news")).add(unknown);
    registered();
    launch();
    fromDrawer(R.id.newsFragment);

    waitUntil(() -> "Your badge expires at the end of the month.".equals(row(0)));
    assertEquals("Your November payslip is available.", row(1));
  }
}

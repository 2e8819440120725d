package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ProfileFragmentTest extends AppTest {

  private String row(int i) {
    RecyclerView list = view(R.id.events_recyclerview);
    return list == null || list.getChildCount() <= i ? null
        : ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString();
  }

  @SuppressWarnings("unchecked")
  @Test
  public void legendsShowAndAnEventsAttachmentOpensAndItIsMarkedSeen() throws InterruptedException {
    Map<String, Object> modules = (Map<String, Object>) HrServer.find("employees", "id", "1001").get("modules");
    ((Map<String, Object>) modules.get("vista")).put("evanag", "W");
    registered();
    launch();
    fromDrawer(R.id.profileFragment);

    waitUntil(() -> view(R.id.legends_layout) != null && this.<ViewGroup>view(R.id.legends_layout).getChildCount() == 2);
    assertEquals("Personal data", ((TextView) this.<ViewGroup>view(R.id.legends_layout).getChildAt(0).findViewById(R.id.group_title)).getText().toString());

    // Events: the group's header, then its categories; a category lists its events
    this.<BottomNavigationView>view(R.id.bottom_app_bar_nav).setSelectedItemId(R.id.tab_profile_events);
    waitUntil(() -> "Medical visit".equals(row(1)) && "Safety training".equals(row(2)));
    tap(((RecyclerView) view(R.id.events_recyclerview)).getChildAt(1));
    waitUntil(() -> "Medical visit".equals(row(1)) && row(2) == null);
    tap(((RecyclerView) view(R.id.events_recyclerview)).getChildAt(1));

    ViewGroup content = view(R.id.content);
    tap(content.getChildAt(content.getChildCount() - 1)); // the report, after the two advanced fields
    waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    tap(R.id.fab);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitUntil(() -> Boolean.TRUE.equals(HrServer.find("vistaEvents", "id", "EV-1").get("confReadIsOk")));
    assertEquals("Anna Rossi", HrServer.find("vistaEvents", "id", "EV-1").get("confReadNome"));
  }
}

/*
 * Tests the expense-report screens, with a row helper that finds a RecyclerView child by the text
 * of one of its views; the helper is also used by other test classes. openReport moves report
 * NS-1's dates to today, opens "Client visit Milan" from the drawer and waits until the expenses
 * page's presenter holds a profile. Each test then adds an expense, attaches a picked picture,
 * edits a USD expense or sends the report. Results are checked in HrServer's containers and
 * expenseAttachments state: the spese list with its cd, val and rib fields, the b64 picture, and
 * the st status.
 */
package it.eldefen.peoplemobile.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.textfield.TextInputLayout;
import com.gun0912.tedpermission.TedPermissionActivity;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.presenters.ContainerFragmentExpensesPagePresenter;
import it.eldefen.peoplemobile.utils.BitmapUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ContainerFragmentTest extends AppTest {

  /** The row of the list whose text view shows the text, or null. */
  static View row(RecyclerView list, int textId, String text) {
    // The null check sits in the loop condition, so a list not yet inflated yields null, which
    // callers poll for with waitUntil. Only laid-out children are searched, so a row scrolled out
    // of view is not found.
    for (int i = 0; list != null && i < list.getChildCount(); i++) {
      // Children without the text view give null and are skipped.
      TextView view = list.getChildAt(i).findViewById(textId);
      if (view != null && view.getText().toString().equals(text)) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  /** Opens the open report "Client visit Milan" from the drawer's list of expense reports. */
  private void openReport() throws InterruptedException {
    // The list shows the reports of last month to next month: the seed's report is moved to today
    String today = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.ROOT).format(new Date());
    // Midnight of today, in the server's date format, goes into both dti and dtf.
    HrServer.find("containers", "guid", "NS-1").put("dti", today);
    HrServer.find("containers", "guid", "NS-1").put("dtf", today);
    registered();
    launch();
    fromDrawer(R.id.containersMasterFragment);
    waitUntil(() -> row(view(R.id.recyclerview_containers), R.id.expense_container_item_description, "Client visit Milan") != null);
    tap(row(view(R.id.recyclerview_containers), R.id.expense_container_item_description, "Client visit Milan"));
    waitUntil(() -> row(view(R.id.expenses_recyclerview), R.id.expense_item_description, "Lunch with client") != null);
    // The expenses page sets the button up once it has read the stored profile
    waitUntil(() -> screen().getChildFragmentManager().getFragments().stream().anyMatch(page -> page instanceof ContainerPageExpensesFragment
        && ViewModelProviders.of(page).get(ContainerFragmentExpensesPagePresenter.class).getProfile().getValue() != null));
    // The final idle lets pending main-looper work finish before each test starts tapping.
    idle();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aNewExpenseSavedIntoTheOpenReportIsListedInIt() throws InterruptedException {
    openReport();
    tap(R.id.fab);
    // fab shows the extra buttons; fab3 leads to the form filled below.
    tap(R.id.fab3);
    // The category adapter fills asynchronously, so three entries must be loaded before the first
    // can be chosen.
    waitUntil(() -> ((AutoCompleteTextView) view(R.id.category_autocomplete)).getAdapter().getCount() == 3);
    AutoCompleteTextView category = view(R.id.category_autocomplete);
    // The listener is called directly with position 0, as if the first suggestion were picked; the
    // test then expects Meals in cd.
    category.getOnItemClickListener().onItemClick(null, null, 0, 0);
    type(R.id.description, "Team lunch");
    type(R.id.cost, "25");
    shadowOf(mActivity).clickMenuItem(R.id.menu_options_save);

    waitUntil(() -> row(view(R.id.expenses_recyclerview), R.id.expense_item_description, "Team lunch") != null);
    List<Map<String, Object>> expenses = (List<Map<String, Object>>) HrServer.find("containers", "guid", "NS-1").get("spese");
    // The new expense is appended after the seed's one, hence a size of 2 and index 1.
    assertEquals(2, expenses.size());
    assertEquals("Meals", expenses.get(1).get("cd"));
    assertEquals(25.0, expenses.get(1).get("val"));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @SuppressWarnings("unchecked")
  public void aPictureChosenAsReceiptReachesTheServer() throws Exception {
    File picture = File.createTempFile("receipt", ".jpg");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      // A real 40x30 JPEG in a temp file serves as the picked picture.
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // The permission is granted beforehand, so the permission screen passes straight on.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    openReport();
    tap(row(view(R.id.expenses_recyclerview), R.id.expense_item_description, "Lunch with client"));
    waitUntil(() -> shown(R.id.attachment_add));
    tap(R.id.attachment_add);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
    // The permission screen finds the permission granted and hands on to the picker
    Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(mActivity).getNextStartedActivity()).setup();
    idle();
    ShadowActivity.IntentForResult pick = shadowOf(mActivity).getNextStartedActivityForResult();
    // The picker was started for a result, and its intent is answered with RESULT_OK and the temp
    // file's URI.
    shadowOf(mActivity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    waitUntil(() -> shown(R.id.attachment_thumbnail));
    shadowOf(mActivity).clickMenuItem(R.id.menu_options_save);

    waitUntil(() -> !((List<Object>) HrServer.state().get("expenseAttachments")).isEmpty());
    Map<String, Object> attachment = (Map<String, Object>) ((List<Object>) HrServer.state().get("expenseAttachments")).get(0);
    // The stored b64 text must decode back into a bitmap.
    assertNotNull(BitmapUtil.stringToBitmap((String) attachment.get("b64")));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void editingAForeignCurrencyExpenseKeepsItsReimbursableAmount() throws InterruptedException {
    // 50 USD of meals, which the server keeps reimbursable in euros at 0.94
    List<Map<String, Object>> expenses = (List<Map<String, Object>>) HrServer.find("containers", "guid", "NS-1").get("spese");
    Map<String, Object> dinner = new HashMap<>(expenses.get(0));
    // 50 USD at a vts of 0.94 gives 47.0, which is set as both valv and rib.
    dinner.putAll(Map.of("id", "SP-9", "t", "Dinner in New York", "v", "USD", "vts", 0.94, "val", 50.0, "valv", 47.0, "rib", 47.0));
    expenses.add(dinner);
    openReport();
    tap(row(view(R.id.expenses_recyclerview), R.id.expense_item_description, "Dinner in New York"));
    // The reimbursable field shows the original 50.0, not the converted 47.
    waitUntil(() -> "50.0".equals(((TextInputLayout) view(R.id.reimbursable)).getEditText().getText().toString()));
    type(R.id.description, "Dinner in New York with the client");
    shadowOf(mActivity).clickMenuItem(R.id.menu_options_save);

    // The whole record's text is searched, so the wait does not depend on which field holds the
    // description.
    waitUntil(() -> HrServer.find("containers", "guid", "NS-1").toString().contains("Dinner in New York with the client"));
    // After the save, rib must still be 47.0, within 0.001.
    assertEquals(47.0, (Double) expenses.stream().filter(e -> "SP-9".equals(e.get("id"))).findFirst().get().get("rib"), 0.001);
  }

  @Test
  public void sendingTheOpenReportPutsItAwaitingApproval() throws InterruptedException {
    openReport();
    // The bottom bar's item view is looked up through its menu view so the tab can be tapped like
    // any view.
    tap(((NavigationBarMenuView) this.<BottomNavigationView>view(R.id.bottom_app_bar_nav).getMenuView()).findItemView(R.id.tab_container_details));
    // The general page takes over the button once the stored profile is read
    waitUntil(() -> {
      // The tap repeats on each poll until one of them opens the confirmation dialog.
      tap(R.id.fab);
      return ShadowDialog.getLatestDialog() != null;
    });
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    waitUntil(() -> mActivity.getString(R.string.status_change_succeded).equals(snackbar()));
    // Sending sets st to 0.0.
    assertEquals(0.0, HrServer.find("containers", "guid", "NS-1").get("st"));
    // Back on the reports list, the row's status must read the pending-approval string.
    waitUntil(() -> row(view(R.id.recyclerview_containers), R.id.expense_container_item_status,
        mActivity.getString(R.string.approval_pending)) != null);
  }
}

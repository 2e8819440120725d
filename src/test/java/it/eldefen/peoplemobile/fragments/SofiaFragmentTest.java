package it.eldefen.peoplemobile.fragments;

import android.Manifest;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerel.io.btle.device.StandInBtleAdapter;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.HrServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SofiaFragmentTest extends AppTest {

  @After
  public void stopLocks() {
    StandInBtleAdapter.getDefault().stopAsyncScan();
  }

  /** The scan runs on real threads and the app drops locks not seen for 5 s of real time: both clocks move. */
  private void scanUntil(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
      Thread.sleep(100);
      shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    assertTrue(condition.getAsBoolean());
  }

  private List<String> rows() {
    return rows(R.id.sofia_recyclerview, R.id.sofia_lock_name);
  }

  /** Opens access control as a user does and taps the lock in the given row: its sheet of actions shows. */
  private Dialog sheetOf(int row) throws InterruptedException {
    StandInBtleAdapter.getDefault().getOpened().clear();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    registered();
    launch();
    fromDrawer(R.id.sofiaFragment);

    // Server room has no credential, Back door (-92) is below the profile's minimum signal (-85)
    scanUntil(() -> rows().equals(Arrays.asList("MAIN ENTRANCE", "WAREHOUSE")));
    tap(((RecyclerView) view(R.id.sofia_recyclerview)).getChildAt(row));
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void drawerTapListsTheNearbyLocksWithACredentialAndOpensOne() throws InterruptedException {
    tap(sheetOf(0).findViewById(R.id.open));

    scanUntil(() -> snackbar() != null && snackbar().contains("Main entrance"));
    assertEquals(mActivity.getString(R.string.sofia_lock_opened) + " (Main entrance)", snackbar());
    assertEquals(Arrays.asList("00A10001"), StandInBtleAdapter.getDefault().getOpened());
  }

  /** From the Warehouse lock's sheet, the stamp row, then Out: an exit reaches the server at that lock. */
  private void stampAnExitAtTheWarehouse() throws InterruptedException {
    Dialog sheet = sheetOf(1);
    tap(sheet.findViewById(R.id.stamp));
    waitUntil(() -> ShadowDialog.getLatestDialog() != sheet);
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_stamping_button_out));

    waitUntil(() -> HrServer.find("stampings", "term", "0B640001") != null);
    assertEquals("U", HrServer.find("stampings", "term", "0B640001").get("v"));
  }

  @Test
  public void aLockSheetsStampRowRecordsAnExitAtThatLock() throws InterruptedException {
    stampAnExitAtTheWarehouse();
    assertTrue(StandInBtleAdapter.getDefault().getOpened().isEmpty());
  }

  @SuppressWarnings("unchecked")
  @Test
  public void withoutTheTimeModuleALocksStampDialogStillRecordsAnExit() throws InterruptedException {
    ((Map<String, Object>) HrServer.find("employees", "id", "1001").get("modules")).remove("time");
    stampAnExitAtTheWarehouse();
  }
}

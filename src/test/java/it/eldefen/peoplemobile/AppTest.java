package it.eldefen.peoplemobile;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.activities.MainActivity;
import it.eldefen.peoplemobile.persistance.RoomClient;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import standin.HrServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app as a user meets it: MainActivity in the Android host, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

  private static List<String> sSingletons;
  protected MainActivity mActivity;
  private ExecutorService mWorkExecutor;

  @Before
  public void setUpApp() throws Exception {
    HrServer.reset();
    resetSingletons();
    // WorkManager's own thread is stopped after each test, so no worker of this test builds a singleton in the next
    mWorkExecutor = Executors.newSingleThreadExecutor();
    WorkManager.initialize(RuntimeEnvironment.getApplication(),
        new Configuration.Builder().setTaskExecutor(mWorkExecutor).setExecutor(mWorkExecutor).build());
  }

  /** Lets the app's callbacks of this test land before the next test resets the singletons, and its snackbar go:
   * the snackbar queue outlives a test, and a snackbar still shown would hold back the next test's. */
  @After
  public void settle() throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    for (int i = 0; i < 75; i++) {
      idle();
      Thread.sleep(20);
    }
    mWorkExecutor.shutdownNow();
    mWorkExecutor.awaitTermination(5, TimeUnit.SECONDS);
  }

  /** The app's singletons outlive a test in the host's class loader: each test starts from a fresh install. */
  private void resetSingletons() throws IOException, ReflectiveOperationException {
    if (sSingletons == null) {
      Path root = Paths.get("src/main/java");
      try (Stream<Path> files = Files.walk(root)) {
        sSingletons = files.filter(f -> f.toString().endsWith(".java")
                && read(f).matches("(?s).*(static volatile|volatile static).*"))
            .map(f -> root.relativize(f).toString().replace('/', '.').replaceAll("\\.java$", ""))
            .collect(Collectors.toList());
      }
    }
    for (String name : sSingletons) {
      Field field;
      try {
        field = Class.forName(name, false, getClass().getClassLoader()).getDeclaredField("sInstance");
      } catch (ClassNotFoundException e) {
        continue; // left out of the build
      }
      field.setAccessible(true);
      field.set(null, null);
    }
    // and so do the libraries' own: the view-model factory keeps the first test's Application
    for (Field field : new Field[] {AndroidViewModelFactory.class.getDeclaredField("sInstance"),
        WorkManagerImpl.class.getDeclaredField("sDefaultInstance"), WorkManagerImpl.class.getDeclaredField("sDelegatedInstance")}) {
      field.setAccessible(true);
      field.set(null, null);
    }
    // and the file provider its files folder
    Field paths = FileProvider.class.getDeclaredField("sCache");
    paths.setAccessible(true);
    ((Map<?, ?>) paths.get(null)).clear();
  }

  private static String read(Path file) {
    try {
      return new String(Files.readAllBytes(file));
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  /** Leaves the device as a sign-up with the seed's employee does: known to the server, in the preferences and
   * with the profile stored. */
  @SuppressWarnings("unchecked")
  protected void registered() throws InterruptedException {
    Map<String, Object> device = new HashMap<>();
    device.put("workArea", "ACME");
    device.put("profileId", "1001");
    device.put("subjectId", "2001");
    device.put("activationCode", "ACT-1234");
    synchronized (HrServer.state()) {
      ((List<Object>) HrServer.state().get("devices")).add(device);
    }
    CommonSharedPrefSource prefs = CommonSharedPrefSource.getInstance(RuntimeEnvironment.getApplication());
    prefs.writeWorkArea("ACME");
    prefs.writeProfileId("1001");
    prefs.writeSubjectId("2001");
    prefs.writeActivationCode("ACT-1234");
    prefs.writeIsRegistered(true);
    ProfileRepository.getInstance(RuntimeEnvironment.getApplication()).getFromNetwork();
    waitUntil(() -> count("SELECT * FROM user_profile") == 1);
  }

  protected MainActivity launch() throws InterruptedException {
    mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    if (CommonSharedPrefSource.getInstance(RuntimeEnvironment.getApplication()).readIsRegistered()) {
      // A registered launch refreshes the stored profile; the screens read it once, so let it land first:
      // the app stores it with a serial AsyncTask
      waitUntil(() -> this.<NavigationView>view(R.id.navigation_menu).getMenu().findItem(R.id.dashboardFragment) != null);
      CountDownLatch stored = new CountDownLatch(1);
      AsyncTask.SERIAL_EXECUTOR.execute(stored::countDown);
      assertTrue(stored.await(15, TimeUnit.SECONDS));
      idle();
    }
    return mActivity;
  }

  /** The texts of the given view in the list's rows on screen (null for a row without it). */
  protected List<String> rows(int list, int text) {
    List<String> texts = new ArrayList<>();
    RecyclerView recycler = view(list);
    for (int i = 0; recycler != null && i < recycler.getChildCount(); i++) {
      TextView row = recycler.getChildAt(i).findViewById(text);
      texts.add(row == null ? null : row.getText().toString());
    }
    return texts;
  }

  /** Taps a drawer entry once the drawer offers it. */
  protected void fromDrawer(int id) throws InterruptedException {
    NavigationView drawer = view(R.id.navigation_menu);
    waitUntil(() -> drawer.getMenu().findItem(id) != null);
    drawer.getMenu().performIdentifierAction(id, 0);
  }

  /**
   * Opens a screen that offers its actions only when the stored profile is read before the server answers, as a
   * phone's network lets it: the server waits until the screen's presenter has read the profile.
   */
  protected void profileFirst(Step open, Function<Fragment, LiveData<?>> profile) throws InterruptedException {
    synchronized (HrServer.state()) {
      open.run();
      waitUntil(() -> screen() != null && profile.apply(screen()) != null && !profile.apply(screen()).hasObservers());
    }
  }

  /** The navigation's current screen. */
  protected Fragment screen() {
    return mActivity.getSupportFragmentManager().findFragmentById(R.id.nav_controller)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  protected interface Step {
    void run() throws InterruptedException;
  }

  protected void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Idles the main looper until the app's network and database callbacks make the condition true. */
  protected void waitUntil(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
      idle();
      Thread.sleep(20);
    }
    assertTrue("on screen: " + (mActivity == null ? null : snackbar()), condition.getAsBoolean());
  }

  @SuppressWarnings("unchecked")
  protected <T extends View> T view(int id) {
    return (T) mActivity.findViewById(id);
  }

  protected boolean shown(int id) {
    View view = view(id);
    return view != null && view.isShown();
  }

  /** A tap; the app's listeners drop taps that come too soon after the previous one. */
  protected void tap(int id) {
    tap(view(id));
  }

  /** A tap on a control a user can see: shown and with a size. */
  protected void tap(View view) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertTrue("can't be seen: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    view.performClick();
    idle();
  }

  /** In the open date picker: today's cell, then OK. */
  protected void pickToday() {
    long today = LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    for (GridView month : grids(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())) {
      for (int i = 0; i < month.getAdapter().getCount(); i++) {
        if (Long.valueOf(today).equals(month.getAdapter().getItem(i))) {
          month.performItemClick(null, i, 0);
        }
      }
    }
    tap(ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.confirm_button));
  }

  private static List<GridView> grids(View view, List<GridView> found) {
    if (view instanceof GridView) {
      found.add((GridView) view);
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      grids(((ViewGroup) view).getChildAt(i), found);
    }
    return found;
  }

  protected void type(int textInputLayoutId, String text) {
    ((TextInputLayout) view(textInputLayoutId)).getEditText().setText(text);
  }

  protected String text(int id) {
    TextView view = view(id);
    return view == null ? null : view.getText().toString();
  }

  protected String snackbar() {
    return text(com.google.android.material.R.id.snackbar_text);
  }

  protected int count(String sql, Object... args) {
    try (Cursor cursor = RoomClient.getInstance(RuntimeEnvironment.getApplication()).query(sql, args)) {
      return cursor.getCount();
    }
  }
}

/*
 * Hosts the app's navigation graph inside a drawer layout and builds the drawer menu from the
 * user's module configuration each time the activity resumes. onCreate runs its setup steps in a
 * fixed order: theme and presenter, layout binding, navigation wiring, the local broadcast
 * receiver, and the periodic upload worker. On resume, a locally registered device first checks
 * its activation status. If that check fails, relogin clears stored preferences and restarts the
 * activity with an optional message for the new instance to show. If it succeeds, the refreshed
 * profile fills the drawer header and decides which module entries appear. Fragments use the
 * BottomBarController methods to drive the toolbar, snackbars, checked drawer item and touch
 * blocking.
 */
package it.eldefen.peoplemobile.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.extensions.StaticContext;
import it.eldefen.peoplemobile.interfaces.BottomBarController;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperLogout;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.MainActivityPresenter;
import it.eldefen.peoplemobile.utils.BitmapUtil;
import it.eldefen.peoplemobile.workers.UploadWorker;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Most callbacks share the presenter, which is created in setupBasics, and the views that
 * ButterKnife binds in setupLayout, so none of them may run before onCreate has finished those two
 * steps.
 */
public class MainActivity extends AppCompatActivity implements BottomBarController {

  /**
   * Intent extra key that relogin uses to pass a message to the restarted instance, which shows it
   * once in onResume.
   */
  private static final String START_MESSAGE = "start_message";
  /**
   * The injected view fields stay null until ButterKnife.bind runs in setupLayout.
   */
  @BindView(R.id.mainactivity_progressbar)
  ProgressBar                                                                                                                                                                         mProgressBar;
  @BindView(R.id.root_layout)
  CoordinatorLayout                                                                                                                                                                   mRootLayout;
  @BindView(R.id.toolbar)
  MaterialToolbar                                                                                                                                                                     mToolbar;
  @BindView(R.id.mainactivity_content)
  LinearLayout mContent;
  @BindView(R.id.drawer_layout)
  DrawerLayout mDrawerLayout;
  @BindView(R.id.navigation_menu)
  NavigationView mNavigationMenu;
  /**
   * Set once in setupNavigation and then used by the drawer listener to move between destinations.
   */
  private NavController        mNavController;
  /**
   * Obtained through ViewModelProviders, so the same instance outlives configuration changes of
   * this activity.
   */
  private MainActivityPresenter mPresenter;

  /**
   * Gestisce il tap al di fuori dello spazio occupato da un'edittext, ne fa scendere il focus
   * (cioè la chiude)
   *
   * @param ev
   *       evento di tipo down elaborato
   *
   * @return sempre {@code super.dispatchTouchEvent(ev)}
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {

    // Recupera la vista che ha il focus. Se è un Edittext ancora presente nella view tree,
    // controlla se il tocco è stato al di fuori di essa.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // getCurrentFocus returns null when nothing has focus, and the null check covers that case.
      View    v            = getCurrentFocus();

      // Only EditText focus is cleared, so focus on other views is left as it is.
      if (v != null && (v instanceof EditText)) {
        Rect     outRect  = new Rect();
        v.getGlobalVisibleRect(outRect);

        // Both the visible rect and the raw event coordinates are in screen space. For example, a
        // field whose visible area spans (0,100) to (1080,250) loses focus on a tap at (500,400),
        // but keeps it on a tap at (500,200).
        if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
          v.clearFocus();
        }
      }
    }
    // The event is always passed on, so clearing focus never consumes the tap and the view under
    // the finger still receives it.
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Sets a process-wide system property, so it affects all code in the app and not only this
    // activity.
    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

    // Must come first: the theme has to be set before setupLayout inflates views, and the
    // presenter must exist before any callback uses it.
    setupBasics();

    setupLayout();

    // Needs the toolbar and drawer bound by setupLayout and the NavHostFragment inflated from the
    // layout; otherwise getNavController throws.
    setupNavigation();

    setupBroadcasts();

    // Runs on every onCreate, including the restart triggered by relogin.
    setupWorkers();
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open drawer and only reaches the default handling when the drawer is
    // already closed.
    if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
      mDrawerLayout.closeDrawer(GravityCompat.START);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Runs on each resume so the scrollbar stays hidden even after the menu view is rebuilt.
    disableNavigationViewScrollbars(mNavigationMenu);

    // The start message is present only after relogin has restarted the activity with a message
    // attached.
    Bundle intentExtras = getIntent().getExtras();
    {
      String startMessage = null;

      if (intentExtras != null) {
        startMessage = intentExtras.getString(START_MESSAGE, null);
      }

      if (startMessage != null) {
        showSnackbar(startMessage);
        // getExtras() restituisce una copia: il messaggio va rimosso dall'intent stesso
        getIntent().removeExtra(START_MESSAGE);
      }
    }

    // When the device is not locally registered, activation and profile loading are skipped and
    // the content is shown as it is.
    boolean mIsRegistered = mPresenter.isLocallyRegistered();
    if (mIsRegistered) {
      // Any non-SUCCESS activation status, whatever its cause, leads to relogin and so to a fresh
      // activity instance. The payload message, which may be null, becomes that instance's
      // snackbar text.
      mPresenter.checkActivationStatus().observe(this, voidPayload -> {
        if (voidPayload.getStatus() != OperationStatus.SUCCESS) {
          relogin(voidPayload.getMessage());
        } else {
          // Database update and notification token registration start only after activation
          // succeeds and before the profile request, without waiting for their results.
          mPresenter.updateDB();

          //update notification token
          mPresenter.registerNotifications();

          // in caso di errore rimuove le voci dei moduli e mostra una snackbar
          mPresenter.updateProfile().observe(this, profile -> {
            // The progress bar is replaced by content on every profile result, including failures
            // and null payloads. If the payload or its content is null, the menu is left
            // untouched.
            showContent(true);
            if (profile != null && profile.getContent() != null) {
              updateNavHeader(profile.getContent());
              // Header and saved account are updated whenever content is present, even if the
              // status is not SUCCESS.
              mPresenter.saveCurrentAccount(profile.getContent());
              Menu menu = mNavigationMenu.getMenu();
              // Only a SUCCESS status rebuilds the menu. Any other status leaves existing entries
              // in place apart from the removals in the last branch.
              if (profile.getStatus() == OperationStatus.SUCCESS) {
                // Clearing the menu first keeps entries from a previous resume from piling up or
                // outliving a module that has since been disabled.
                menu.clear();
                // The third argument of add is the sort order, not the position of insertion.
                // Settings, about and logout use order 8, so they appear last even though they are
                // added first. Dashboard and news use 0, bulletin and access control 1, my
                // requests, stampings and timecard 2, attendance and approve requests 3, documents
                // 4, expenses 5, summary and personal information 6, and the external apps 7.
                // Items with the same order keep the order in which they were added.
                menu.add(7, R.id.settingsFragment, 8, R.string.settings)
                    .setIcon(R.drawable.cog_outline);
                menu.add(7, R.id.aboutAppFragment, 8, R.string.about)
                    .setIcon(R.drawable.information_outline);
                menu.add(7, R.id.logout, 8, R.string.log_out)
                    .setIcon(R.drawable.exit_to_app);
                menu.add(0, R.id.dashboardFragment, 0, R.string.dashboard)
                    .setIcon(R.drawable.view_dashboard);
                menu.add(0, R.id.newsFragment, 0, R.string.notifications)
                    .setIcon(R.drawable.bell);
                if (profile.getContent() != null) {
                  if (profile.getContent().getUserModulesModel() != null) {
                    if (profile.getContent().getUserModulesModel().getExpensesConfig() != null) {
                      // Each expense role adds its own entry, so an employee who is also a manager
                      // sees both. The check is only against DISABLED, so any other value, null
                      // included, adds the item.
                      if (profile.getContent().getUserModulesModel().getExpensesConfig().getRoleEmployee()
                          != ModuleStatus.DISABLED) {
                        menu.add(4, R.id.containersMasterFragment, 5, R.string.my_expense_reports)
                            .setIcon(R.drawable.cash);
                      }
                      if (profile.getContent().getUserModulesModel().getExpensesConfig().getRoleManager()
                          != ModuleStatus.DISABLED) {
                        menu.add(4, R.id.approveExpensesSubjectsFragment, 5, R.string.approve_expenses)
                            .setIcon(R.drawable.cash_check);
                      }
                    }
                    if (profile.getContent().getUserModulesModel().getTimeConfig() != null) {
                      // Each time flag must be both non-null and different from DISABLED; a null
                      // flag hides the entry.
                      if (profile.getContent().getUserModulesModel().getTimeConfig().getAttendance() != null && profile
                          .getContent()
                          .getUserModulesModel()
                          .getTimeConfig()
                          .getAttendance() != ModuleStatus.DISABLED) {
                        menu.add(2, R.id.attendanceUnitsFragment, 3, R.string.attendance)
                            .setIcon(R.drawable.calendar_clock);
                      }
                      if (profile.getContent().getUserModulesModel().getTimeConfig().getApproveRequests() != null
                          && profile
                          .getContent()
                          .getUserModulesModel()
                          .getTimeConfig()
                          .getApproveRequests() != ModuleStatus.DISABLED) {
                        menu.add(2, R.id.approveRequestsSubjectsFragment, 3, R.string.approve_requests)
                            .setIcon(R.drawable.puzzle_check);
                      }
                      if (profile.getContent().getUserModulesModel().getTimeConfig().getMyRequests() != null && profile
                          .getContent()
                          .getUserModulesModel()
                          .getTimeConfig()
                          .getMyRequests() != ModuleStatus.DISABLED) {
                        menu.add(2, R.id.myPendingRequestsFragment, 2, R.string.my_requests)
                            .setIcon(R.drawable.puzzle);
                      }
                      if (profile.getContent().getUserModulesModel().getTimeConfig().getStampings() != null && profile
                          .getContent()
                          .getUserModulesModel()
                          .getTimeConfig()
                          .getStampings() != ModuleStatus.DISABLED) {
                        menu.add(2, R.id.stampingsHistoryFragment, 2, R.string.my_stampings)
                            .setIcon(R.drawable.credit_card);
                      }
                      if (profile.getContent().getUserModulesModel().getTimeConfig().getMyTimeCard() != null && profile
                          .getContent()
                          .getUserModulesModel()
                          .getTimeConfig()
                          .getMyTimeCard() != ModuleStatus.DISABLED) {
                        menu.add(2, R.id.timeCardFragment, 2, R.string.timecard)
                            .setIcon(R.drawable.badge_account_horizontal);
                      }
                      // The cross-login, cross-map and task entries do not open fragments. The
                      // drawer listener routes them to the goTo methods, which launch another app.
                      if (profile.getContent().getUserModulesModel().getTimeConfig().getCrossLogin()
                          != null && profile
                          .getContent()
                          .getUserModulesModel()
                          .getTimeConfig()
                          .getCrossLogin() != ModuleStatus.DISABLED) {
                        menu.add(6, R.id.peopleLogin, 7, R.string.people_at_login)
                            .setIcon(R.drawable.open_in_new);
                      }
                      if (profile.getContent().getUserModulesModel().getTimeConfig().getCrossMap() != null && profile
                          .getContent()
                          .getUserModulesModel()
                          .getTimeConfig()
                          .getCrossMap() != ModuleStatus.DISABLED) {
                        menu.add(6, R.id.peopleTimeMap, 7, R.string.people_at_timemap)
                            .setIcon(R.drawable.open_in_new);
                      }
                    }
                    if (profile.getContent().getUserModulesModel().getDocksConfig() != null) {
                      // Document flags are checked against DISABLED only, in the same way as the
                      // expense roles.
                      if (profile.getContent().getUserModulesModel().getDocksConfig().getMy() != ModuleStatus.DISABLED) {
                        menu.add(3, R.id.docksCategoriesFragment, 4, R.string.my_documents)
                            .setIcon(R.drawable.file_document);
                      }
                      if (profile.getContent().getUserModulesModel().getDocksConfig().getTemp()
                          != ModuleStatus.DISABLED) {
                        menu.add(3, R.id.docksTemporaryDocumentsFragment, 4, R.string.temporary_documents)
                            .setIcon(R.drawable.file_clock);
                      }
                    }
                    // The config object must be non-null, but the integration value is only
                    // compared to DISABLED.
                    if (profile.getContent().getUserModulesModel().getSofiaConfig() != null && profile
                        .getContent()
                        .getUserModulesModel()
                        .getSofiaConfig()
                        .getIntegration() != ModuleStatus.DISABLED) {
                      menu.add(0, R.id.sofiaFragment, 1, R.string.access_control)
                          .setIcon(R.drawable.lock);
                    }
                    if (profile.getContent().getUserModulesModel().getVistaConfig() != null && profile
                        .getContent()
                        .getUserModulesModel()
                        .getVistaConfig()
                        .getSummary() != ModuleStatus.DISABLED) {
                      // One summary flag controls two entries: the summary and the personal
                      // information screen.
                      menu.add(5, R.id.vistaSummaryFragment, 6, R.string.summary)
                          .setIcon(R.drawable.format_list_group);
                      menu.add(5, R.id.profileFragment, 6, R.string.personal_information)
                          .setIcon(R.drawable.account);
                    }
                    if (profile.getContent().getUserModulesModel().getCoreConfig() != null && profile
                        .getContent()
                        .getUserModulesModel()
                        .getCoreConfig()
                        .getBoard() != ModuleStatus.DISABLED) {
                      menu.add(0, R.id.bulletinFragment, 1, R.string.bulletin)
                          .setIcon(R.drawable.clipboard_text);
                    }
                    if (profile.getContent().getUserModulesModel().getTaskConfig() != null && profile
                        .getContent()
                        .getUserModulesModel()
                        .getTaskConfig()
                        .getTask() != ModuleStatus.DISABLED) {
                      menu.add(6, R.id.peopleTask, 7, R.string.people_at_task)
                          .setIcon(R.drawable.open_in_new);
                    }
                  } else {
                    // Reached when the profile has no module configuration: module entries are
                    // removed and a generic error is shown.
                    menu.removeItem(R.id.bulletinFragment);
                    menu.removeItem(R.id.vistaSummaryFragment);
                    menu.removeItem(R.id.sofiaFragment);
                    menu.removeItem(R.id.docksCategoriesFragment);
                    menu.removeItem(R.id.docksTemporaryDocumentsFragment);
                    menu.removeItem(R.id.attendanceUnitsFragment);
                    menu.removeItem(R.id.approveRequestsSubjectsFragment);
                    menu.removeItem(R.id.myPendingRequestsFragment);
                    menu.removeItem(R.id.containersMasterFragment);
                    menu.removeItem(R.id.approveExpensesSubjectsFragment);
                    showSnackbar(StaticContext.getContext().getResources().getString(R.string.snackbar_error_generic));
                  }
                } else {
                  menu.removeItem(R.id.bulletinFragment);
                  menu.removeItem(R.id.vistaSummaryFragment);
                  menu.removeItem(R.id.sofiaFragment);
                  menu.removeItem(R.id.docksCategoriesFragment);
                  menu.removeItem(R.id.docksTemporaryDocumentsFragment);
                  menu.removeItem(R.id.attendanceUnitsFragment);
                  menu.removeItem(R.id.approveRequestsSubjectsFragment);
                  menu.removeItem(R.id.myPendingRequestsFragment);
                  menu.removeItem(R.id.containersMasterFragment);
                  menu.removeItem(R.id.approveExpensesSubjectsFragment);
                  showSnackbar(StaticContext.getContext().getResources().getString(R.string.snackbar_error_generic));
                }
              } else {
                // Reached when the status is not SUCCESS. Because the menu was not cleared,
                // entries outside this removal list stay, for example dashboard, news, settings,
                // about and logout.
                menu.removeItem(R.id.bulletinFragment);
                menu.removeItem(R.id.vistaSummaryFragment);
                menu.removeItem(R.id.sofiaFragment);
                menu.removeItem(R.id.docksCategoriesFragment);
                menu.removeItem(R.id.docksTemporaryDocumentsFragment);
                menu.removeItem(R.id.attendanceUnitsFragment);
                menu.removeItem(R.id.approveRequestsSubjectsFragment);
                menu.removeItem(R.id.myPendingRequestsFragment);
                menu.removeItem(R.id.containersMasterFragment);
                menu.removeItem(R.id.approveExpensesSubjectsFragment);
                showSnackbar(StaticContext.getContext().getResources().getString(R.string.snackbar_error_generic));
              }
            }
          });
        }
      });

    } else {
      // An unregistered device gets no profile data, so the drawer header and menu keep whatever
      // the layout defines.
      showContent(true);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    // Pairs with setupBroadcasts in onCreate. Without it, the broadcast manager would keep a
    // reference to the receiver and, through it, to this destroyed activity.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    super.onDestroy();
  }

  private void setupWorkers() {
    // Fifteen minutes is the shortest interval WorkManager allows for periodic work.
    PeriodicWorkRequest uploadRequest = new PeriodicWorkRequest.Builder(UploadWorker.class, 15, TimeUnit.MINUTES).build();

    // Unique work with REPLACE means each onCreate cancels the earlier schedule and starts a new
    // one. The result is a single upload job whose period restarts from the latest activity
    // creation.
    WorkManager.getInstance(StaticContext.getContext())
        .enqueueUniquePeriodicWork("people_mobile_recurring_upload",
            ExistingPeriodicWorkPolicy.REPLACE,
            uploadRequest);
  }

  /**
   * Content and progress bar are kept mutually exclusive: exactly one of them is visible.
   */
  private void showContent(boolean show) {
    if (show) {
      mContent.setVisibility(View.VISIBLE);
      mProgressBar.setVisibility(View.GONE);
    } else {
      mContent.setVisibility(View.GONE);
      mProgressBar.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Binda le views e il layout
   */
  private void setupLayout() {
    setContentView(R.layout.activity_main);
    // Must follow setContentView, because binding looks the view ids up in the inflated hierarchy.
    ButterKnife.bind(this);

    mNavigationMenu.getMenu().findItem(R.id.newsFragment);

    // The drawer background in the layout must be an AnimationDrawable, or this cast throws
    // ClassCastException.
    AnimationDrawable ad = (AnimationDrawable) mNavigationMenu.getBackground();
    // Frames cross-fade, appearing in 10 ms while the outgoing frame fades over 3333 ms.
    ad.setEnterFadeDuration(10);
    ad.setExitFadeDuration(3333);
    ad.start();
  }

  /**
   * Imposta lo stile e crea il presenter
   */
  private void setupBasics() {
    // Applied before setContentView so the layout inflates with this theme.
    setTheme(R.style.PeopleMobileMainAppTheme);

    // Scoped to this activity, so fragments asking for the same class from the activity get this
    // instance.
    mPresenter = ViewModelProviders.of(this).get(MainActivityPresenter.class);
  }

  private void setupBroadcasts() {
    // Local broadcasts stay inside the app process. Only intents with the action string
    // "NotificationUpdates" reach the receiver.
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(mMessageReceiver, new IntentFilter("NotificationUpdates"));
  }

  /**
   * Imposta la toolbar come l'actionbar, crea la app bar configuration e la configurazione con il navcontroller per naviagre tra frammenti.
   */
  private void setupNavigation() {

    setSupportActionBar(mToolbar);

    // Resolves the NavHostFragment inflated from activity_main, so this step depends on
    // setupLayout having run.
    mNavController = getNavController();

    // Destinations in this set show the drawer icon in the toolbar instead of an Up arrow, and
    // navigating between them does not offer Up.
    Set<Integer> topLevelDestinations = new HashSet<>();
    topLevelDestinations.add(R.id.dashboardFragment);
    topLevelDestinations.add(R.id.stampingsHistoryFragment);
    topLevelDestinations.add(R.id.approveRequestsSubjectsFragment);
    topLevelDestinations.add(R.id.aboutAppFragment);
    topLevelDestinations.add(R.id.bulletinFragment);
    topLevelDestinations.add(R.id.containersMasterFragment);
    topLevelDestinations.add(R.id.approveExpensesSubjectsFragment);
    topLevelDestinations.add(R.id.newsFragment);
    topLevelDestinations.add(R.id.docksCategoriesFragment);
    topLevelDestinations.add(R.id.docksTemporaryDocumentsFragment);
    topLevelDestinations.add(R.id.settingsFragment);
    topLevelDestinations.add(R.id.myPendingRequestsFragment);
    topLevelDestinations.add(R.id.attendanceUnitsFragment);
    topLevelDestinations.add(R.id.vistaSummaryFragment);
    topLevelDestinations.add(R.id.vistaEventCategoriesFragment);
    topLevelDestinations.add(R.id.vistaLegendsFragment);
    topLevelDestinations.add(R.id.profileFragment);
    topLevelDestinations.add(R.id.sofiaFragment);
    topLevelDestinations.add(R.id.timeCardFragment);

    // Linking the drawer layout makes the toolbar icon open the drawer on top-level destinations.
    AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setDrawerLayout(
            mDrawerLayout)
        .build();

    // Keeps the toolbar title and icon in sync with the current destination.
    NavigationUI.setupWithNavController(mToolbar, mNavController, appBarConfiguration);

    // Also makes the drawer check the item that matches the current destination. The item
    // selection listener it installs is replaced by the next call.
    NavigationUI.setupWithNavController(mNavigationMenu, mNavController);

    // NavigationView holds a single item listener, so every drawer tap goes through this one,
    // including the destination entries.
    mNavigationMenu.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(final MenuItem menuItem) {
        // Drawers close before any branch runs, so they close even when the device is
        // unregistered.
        mDrawerLayout.closeDrawers();

        // Uses isRegistered, while onResume uses isLocallyRegistered. An unregistered device gets
        // a snackbar and never navigates.
        if (mPresenter.isRegistered()) {
          switch (menuItem.getItemId()) {
            case R.id.aboutAppFragment:
            case R.id.approveExpensesSubjectsFragment:
            case R.id.approveRequestsSubjectsFragment:
            case R.id.attendanceUnitsFragment:
            case R.id.bulletinFragment:
            case R.id.containersMasterFragment:
            case R.id.dashboardFragment:
            case R.id.docksCategoriesFragment:
            case R.id.docksTemporaryDocumentsFragment:
            case R.id.myPendingRequestsFragment:
            case R.id.newsFragment:
            case R.id.settingsFragment:
            case R.id.stampingsHistoryFragment:
            case R.id.vistaEventCategoriesFragment:
            case R.id.vistaLegendsFragment:
            case R.id.vistaSummaryFragment:
            case R.id.profileFragment:
            case R.id.sofiaFragment:
            case R.id.timeCardFragment:
              // Only fragment ids are listed here. An id missing from both this list and the cases
              // below does nothing when tapped.
              NavigationUI.onNavDestinationSelected(menuItem, mNavController);
              break;
            case R.id.logout:
              showChangeUserConfirmationDialog();
              break;
            case R.id.peopleLogin:
              goToPeopleLogin();
              break;
            case R.id.peopleTimeMap:
              goToPeopleTimeMap();
              break;
            case R.id.peopleTask:
              goToPeopleTask();
              break;
          }
        } else {

          showSnackbar(getResources().getString(R.string.snackbar_unregistered_device));
        }
        // Returning false tells NavigationView not to mark the tapped item as selected. The
        // checked state comes from the destination sync or from setDrawerSelectedItem.
        return false;
      }


    });
  }


  //BottomBarController

  @Override
  public void setDrawerSelectedItem(final int id) {
    // Every item is unchecked first, so only one entry ends up checked across all menu groups.
    for (int i = 0; i < mNavigationMenu.getMenu().size(); i++) {
      mNavigationMenu.getMenu().getItem(i).setChecked(false);
    }
    mNavigationMenu.setCheckedItem(id);
  }

  @Override
  public void setToolbarTitle(String title) {
    mToolbar.setTitle(title);
  }

  @Override
  public void setToolbarSubtitle(final String subtitle) {
    mToolbar.setSubtitle(subtitle);
  }

  @Override
  public void setHomeButton() {
    // Clears the toolbar navigation icon entirely.
    mToolbar.setNavigationIcon(null);
  }

  @Override
  public void showSnackbar(String message) {
    // Anchored to the CoordinatorLayout so the snackbar is laid out relative to the root view.
    Snackbar snackbar = Snackbar.make(mRootLayout, message, Snackbar.LENGTH_LONG);
    TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
    // Raised from the default two lines so longer messages, such as server error text, can be
    // shown in full.
    textView.setMaxLines(5);
    snackbar.show();
  }

  @Override
  public void updateNavHeader(final ProfileModel profile) {
    // Assumes the navigation view has a header at index 0 containing these ids; the lookups are
    // repeated on every call.
    AppCompatTextView tvNavHeaderName = (AppCompatTextView) mNavigationMenu.getHeaderView(0)
        .findViewById(R.id.profile_name);
    AppCompatTextView tvNavHeaderSurname = (AppCompatTextView) mNavigationMenu.getHeaderView(0)
        .findViewById(R.id.profile_surname);
    AppCompatTextView tvNavHeaderBusinessName = (AppCompatTextView) mNavigationMenu.getHeaderView(0)
        .findViewById(R.id.profile_company);
    AppCompatImageView imgNavHeaderAvatar = (AppCompatImageView) mNavigationMenu.getHeaderView(0)
        .findViewById(R.id.profile_avatar_imageview);

    tvNavHeaderName.setText(profile.getUserRegistryModel().getName());
    tvNavHeaderSurname.setText(profile.getUserRegistryModel().getSurname());
    tvNavHeaderBusinessName.setText(profile.getWorkAreaModel().getBusinessName());

    // A null avatar skips decoding and shows the bundled account icon.
    if (profile.getUserRegistryModel().getAvatar() != null) {
      Bitmap bitmap = BitmapUtil.stringToBitmap(profile.getUserRegistryModel().getAvatar());
      // Loaded with the application context, so the request is not tied to this activity's
      // lifecycle. If the decoded bitmap is null, Glide shows the fallback icon.
      RequestBuilder<Drawable> request = Glide.with(StaticContext.getContext())
          .load(bitmap)
          .fallback(R.drawable.account)
          .placeholder(R.drawable.account);
      request.into(imgNavHeaderAvatar);
      // Both branches set the scale because the same ImageView is reused: a real avatar fills the
      // view, and the default icon is drawn at 60% size.
      imgNavHeaderAvatar.setScaleX(1.0f);
      imgNavHeaderAvatar.setScaleY(1.0f);
    } else {
      RequestBuilder<Drawable> request = Glide.with(StaticContext.getContext())
          .load(Integer.valueOf(R.drawable.account))
          .fallback(R.drawable.account)
          .placeholder(R.drawable.account);
      request.into(imgNavHeaderAvatar);
      imgNavHeaderAvatar.setScaleX(0.6f);
      imgNavHeaderAvatar.setScaleY(0.6f);
    }
  }

  @Override
  public DisplayMetrics getDisplayMetrics() {
    DisplayMetrics metrics = new DisplayMetrics();
    // Fills the metrics of the default display for the caller. A new object is returned on each
    // call.
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    return metrics;
  }

  @Override
  public NavController getNavController() {
    // Looks up the fragment by its container id in the activity layout.
    Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_controller);
    // Also fails when the layout has not been set yet or the id holds a different fragment type.
    if (!(navHostFragment instanceof NavHostFragment)) {
      throw new IllegalStateException("Activity " + this + " does not have a NavHostFragment");
    }
    return ((NavHostFragment) navHostFragment).getNavController();
  }

  @Override
  public void enableUserInteraction(final boolean enable) {
    if (!enable) {
      // While set, the whole window ignores touches, dialogs of other windows aside. The flag
      // stays until a later call with true clears it.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }else{
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
  }

  /**
   * Registered in setupBroadcasts and unregistered in onDestroy, so it only receives broadcasts
   * while this instance is alive.
   */
  private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      intent.getIntExtra("number", 0);
    }
  };

  private void relogin(String msg) {
    // start from scratch
    mPresenter.clearSharedPrefs();
    // The current intent is reused, so extras already on it are carried into the new instance
    // together with the optional message.
    Intent returnToMainIntent = getIntent();

    // With a null message no extra is added. Because onResume already removed any earlier message,
    // the new instance starts without a snackbar.
    if (msg != null) {
      returnToMainIntent.putExtra(START_MESSAGE, msg);
    }

    // Finishing before restarting makes the new instance go through onCreate again: theme, layout,
    // navigation, receiver and worker setup all run afresh.
    finish();
    startActivity(returnToMainIntent);
  }

  private void showChangeUserConfirmationDialog() {
    // Nothing is logged out until the positive button is pressed; the negative button only closes
    // the dialog.
    new MaterialAlertDialogBuilder(this)
        .setTitle(getApplicationContext().getResources().getString(R.string.dialog_general_confirmation_title))
        .setMessage(getApplicationContext().getResources().getString(R.string.dialog_logout_message))
        .setPositiveButton(getApplicationContext().getResources().getString(R.string.log_out), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            // Chiama il logout e poi riavvia l'activity
            mPresenter.logout().observe(MainActivity.this, new Observer<ResponseWrapperRoot<ResponseWrapperLogout>>() {
              @Override
              public void onChanged(final ResponseWrapperRoot<ResponseWrapperLogout> response) {
                // se riesce il logout, riavvia l'activity, altrimenti indica che l'utente deve riprovare.
                if (response != null
                    && response.mResult != null
                    && response.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                  // Only a non-null response whose result status code equals the OK code counts as
                  // success and restarts the activity without a message.
                  relogin(null);

                } else {
                  // Any other outcome, including a null response, leaves the user logged in and
                  // shows a network error.
                  showSnackbar(getResources().getString(R.string.snackbar_error_network));
                }
              }
            });
          }
        })
        .setNegativeButton(getApplicationContext().getResources().getString(R.string.do_not_exit), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(final DialogInterface dialog, final int which) {
            dialog.dismiss();
          }
        })
        .show();
  }

  @Override
  public void goToPeopleTimeMap() {
    // Each call adds a new observer to the profile LiveData for this activity.
    mPresenter.getProfile().observe(this, new Observer<Payload<ProfileModel>>() {
      @Override
      public void onChanged(final Payload<ProfileModel> profileModelPayload) {
        // Profile, module config and time config must all be present and successful, otherwise the
        // same unavailable-feature snackbar is shown.
        if (profileModelPayload.getStatus() == OperationStatus.SUCCESS
            && profileModelPayload.getContent() != null
            && profileModelPayload.getContent().getUserModulesModel() != null
            && profileModelPayload.getContent().getUserModulesModel().getTimeConfig() != null) {
          if (profileModelPayload.getContent()
              .getUserModulesModel()
              .getTimeConfig()
              .getCrossMap() != ModuleStatus.DISABLED) {
            // Apre l'app se installata, altrimenti la pagina sul Play Store
            final String appPackageName = "com.eldefen.app";
            // Returns null when the target package is not installed or has no launcher activity.
            Intent packageIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(appPackageName);

            // If launching is not possible, the code falls back to the store page for the same
            // package name.
            if (packageIntent != null && packageIntent.resolveActivity(getPackageManager()) != null) {//Open if available
              startActivity(packageIntent);
            } else {
              // The market scheme opens the package's page in an installed store app.
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse("market://details?id="
                  + appPackageName));
              // Starts the store in its own task, separate from this app's back stack.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              // With no app able to handle the market link, a snackbar is shown instead of
              // starting an unresolvable intent, which would throw.
              if (intent.resolveActivity(getPackageManager()) == null) {
                showSnackbar(getResources().getString(R.string.unavailable_feature_play));
              } else {
                startActivity(intent);
              }
            }
          } else {
            showSnackbar(getResources().getString(R.string.unavailable_feature_crosstime));
          }
        } else {
          showSnackbar(getResources().getString(R.string.unavailable_feature_crosstime));
        }
      }
    });
  }

  /**
   * Follows the same launch-or-store flow as goToPeopleTimeMap, but this entry is controlled by
   * the cross-login flag and opens another package.
   */
  private void goToPeopleLogin() {
    mPresenter.getProfile().observe(this, new Observer<Payload<ProfileModel>>() {
      @Override
      public void onChanged(final Payload<ProfileModel> profileModelPayload) {
        // The cross-login flag must also be non-null before it is compared with DISABLED.
        if (profileModelPayload.getStatus() == OperationStatus.SUCCESS
            && profileModelPayload.getContent() != null
            && profileModelPayload.getContent().getUserModulesModel() != null
            && profileModelPayload.getContent().getUserModulesModel().getTimeConfig() != null
            && profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getCrossLogin() != null) {
          if (profileModelPayload.getContent()
              .getUserModulesModel()
              .getTimeConfig()
              .getCrossLogin() != ModuleStatus.DISABLED) {
            // Apre l'app se installata, altrimenti la pagina sul Play Store
            final String appPackageName = "it.eldefen.peoplelogin";
            Intent packageIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(appPackageName);

            if (packageIntent != null && packageIntent.resolveActivity(getPackageManager()) != null) {//Open if available
              startActivity(packageIntent);
            } else {
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse("market://details?id="
                  + appPackageName));
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              if (intent.resolveActivity(getPackageManager()) == null) {
                showSnackbar(getResources().getString(R.string.unavailable_feature_play));
              } else {
                startActivity(intent);
              }
            }
          } else {
            showSnackbar(getResources().getString(R.string.unavailable_feature_crosstime));
          }
        } else {
          showSnackbar(getResources().getString(R.string.unavailable_feature_crosstime));
        }
      }
    });
  }

  /**
   * Follows the same launch-or-store flow, but is gated by the task config instead of the time
   * config.
   */
  private void goToPeopleTask() {
    mPresenter.getProfile().observe(this, new Observer<Payload<ProfileModel>>() {
      @Override
      public void onChanged(final Payload<ProfileModel> profileModelPayload) {
        // The task config must be present; the task flag is then compared only with DISABLED.
        if (profileModelPayload.getStatus() == OperationStatus.SUCCESS
            && profileModelPayload.getContent() != null
            && profileModelPayload.getContent().getUserModulesModel() != null
            && profileModelPayload.getContent().getUserModulesModel().getTaskConfig() != null) {
          if (profileModelPayload.getContent()
              .getUserModulesModel()
              .getTaskConfig()
              .getTask() != ModuleStatus.DISABLED) {
            // Apre l'app se installata, altrimenti la pagina sul Play Store
            final String appPackageName = "it.eldefen.people_task";
            Intent packageIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(appPackageName);

            if (packageIntent != null && packageIntent.resolveActivity(getPackageManager()) != null) {//Open if available
              startActivity(packageIntent);
            } else {
              Intent intent = new Intent(Intent.ACTION_VIEW);
              intent.setData(Uri.parse("market://details?id="
                  + appPackageName));
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              if (intent.resolveActivity(getPackageManager()) == null) {
                showSnackbar(getResources().getString(R.string.unavailable_feature_play));
              } else {
                startActivity(intent);
              }
            }
          } else {
            showSnackbar(getResources().getString(R.string.unavailable_feature_crosstime));
          }
        } else {
          showSnackbar(getResources().getString(R.string.unavailable_feature_crosstime));
        }
      }
    });
  }

  /**
   * Accepts a null navigation view and a missing first child without doing anything.
   */
  private void disableNavigationViewScrollbars(NavigationView navigationView) {
    if (navigationView != null) {
      // Relies on the menu list being the first child of NavigationView. A different child type
      // would make this cast throw.
      NavigationMenuView navigationMenuView     = (NavigationMenuView) navigationView.getChildAt(0);
      if (navigationMenuView != null) {
        navigationMenuView.setVerticalScrollBarEnabled(false);
      }
    }
  }
}

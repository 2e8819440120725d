/*
 * Looks up the views an AboutAppFragment shows in its inflated layout and stores them in that
 * fragment's fields, then clears the fields again on unbind. The constructor does every lookup at
 * once, so a layout that lacks one of these ids, or holds a view of another type under it, fails
 * when binding rather than later. unbind must follow the constructor and may run only once: the
 * stored target is nulled first, so a second call throws.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import it.eldefen.peoplemobile.R;

public class AboutAppFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AboutAppFragment target;

  @UiThread
  public AboutAppFragment_ViewBinding(AboutAppFragment target, View source) {
    this.target = target;

    // Each lookup is by resource id within source; the quoted field text only appears in the error
    // raised when the view is missing or not of the stated class.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    target.mApproveRequests = Utils.findRequiredViewAsType(source, R.id.module_status_approve_requests, "field 'mApproveRequests'", TextView.class);
    target.mMyExpenses = Utils.findRequiredViewAsType(source, R.id.module_status_myexpenses, "field 'mMyExpenses'", TextView.class);
    target.mBulletin = Utils.findRequiredViewAsType(source, R.id.module_status_bulletin, "field 'mBulletin'", TextView.class);
    target.mDocuments = Utils.findRequiredViewAsType(source, R.id.module_status_docks, "field 'mDocuments'", TextView.class);
    target.mDocumentsTemp = Utils.findRequiredViewAsType(source, R.id.module_status_docks_temp, "field 'mDocumentsTemp'", TextView.class);
    target.mStampings = Utils.findRequiredViewAsType(source, R.id.module_status_stampings, "field 'mStampings'", TextView.class);
    target.mSofia = Utils.findRequiredViewAsType(source, R.id.module_status_access_control, "field 'mSofia'", TextView.class);
    target.mVistaSummary = Utils.findRequiredViewAsType(source, R.id.module_status_vista_summary, "field 'mVistaSummary'", TextView.class);
    target.mAttendance = Utils.findRequiredViewAsType(source, R.id.module_status_attendance, "field 'mAttendance'", TextView.class);
    target.mNexxi = Utils.findRequiredViewAsType(source, R.id.module_status_nexxi, "field 'mNexxi'", TextView.class);
    target.mTimecard = Utils.findRequiredViewAsType(source, R.id.module_status_timecard, "field 'mTimecard'", TextView.class);
    target.mPeopleLogin = Utils.findRequiredViewAsType(source, R.id.module_status_peoplelogin, "field 'mPeopleLogin'", TextView.class);
    target.mPeopleTask = Utils.findRequiredViewAsType(source, R.id.module_status_peopletask, "field 'mPeopleTask'", TextView.class);
    target.mPeopleTimeMap = Utils.findRequiredViewAsType(source, R.id.module_status_peopletimemap, "field 'mPeopleTimeMap'", TextView.class);
    // Unlike the rest, this view is a MaterialCardView, so the layout must hold a card under the
    // privacy id.
    target.mPrivacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'mPrivacy'", MaterialCardView.class);
    target.mMyRequests = Utils.findRequiredViewAsType(source, R.id.module_status_my_requests, "field 'mMyRequests'", TextView.class);
    target.mApproveExpenses = Utils.findRequiredViewAsType(source, R.id.module_status_approve_expenses, "field 'mApproveExpenses'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes the check above reject any later call.
    this.target = null;

    // Dropping every view reference lets the view hierarchy be freed while the fragment object
    // itself stays alive.
    target.mVersion = null;
    target.mApproveRequests = null;
    target.mMyExpenses = null;
    target.mBulletin = null;
    target.mDocuments = null;
    target.mDocumentsTemp = null;
    target.mStampings = null;
    target.mSofia = null;
    target.mVistaSummary = null;
    target.mAttendance = null;
    target.mNexxi = null;
    target.mTimecard = null;
    target.mPeopleLogin = null;
    target.mPeopleTask = null;
    target.mPeopleTimeMap = null;
    target.mPrivacy = null;
    target.mMyRequests = null;
    target.mApproveExpenses = null;
  }
}

/*
 * Connects a DashboardFragment to the views of its inflated layout, then disconnects them later.
 * The constructor looks up each view in source by resource id, checks its class and stores it in
 * the fragment field of the same name. unbind sets those same fields back to null. The calls must
 * run in that order, and unbind may run only once, because the stored target is the only record of
 * which fragment is bound.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

/**
 * Holds one fragment from construction until unbind; after unbind the object cannot be used again.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null here as proof that the bindings were already cleared.
   */
  private DashboardFragment target;

  /**
   * Every lookup is required. If source lacks an id, or the view found is not of the stated class,
   * findRequiredViewAsType throws and leaves the fragment partly bound: earlier fields are set and
   * later ones untouched. The quoted string names the field in that error.
   */
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    target.mRecentWidget = Utils.findRequiredViewAsType(source, R.id.widget_expenses_recent, "field 'mRecentWidget'", LinearLayout.class);
    target.mCountersEmployeeWidget = Utils.findRequiredViewAsType(source, R.id.widget_counters_employee, "field 'mCountersEmployeeWidget'", ConstraintLayout.class);
    target.mStampingsWidget = Utils.findRequiredViewAsType(source, R.id.widget_stampings, "field 'mStampingsWidget'", ConstraintLayout.class);
    target.mSofiaWidget = Utils.findRequiredViewAsType(source, R.id.widget_sofia, "field 'mSofiaWidget'", LinearLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", CoordinatorLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollView'", ScrollView.class);
    target.mContainersNone = Utils.findRequiredViewAsType(source, R.id.recent_containers_none_message, "field 'mContainersNone'", AppCompatTextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecent = Utils.findRequiredViewAsType(source, R.id.recyclerview_recent, "field 'mRecent'", RecyclerView.class);
    target.mStampings = Utils.findRequiredViewAsType(source, R.id.stampings_recyclerview, "field 'mStampings'", RecyclerView.class);
    target.mStampingsNone = Utils.findRequiredViewAsType(source, R.id.stampings_none, "field 'mStampingsNone'", TextView.class);
    target.mQuickNewStampingRequest = Utils.findRequiredViewAsType(source, R.id.dash_new_stamping_request, "field 'mQuickNewStampingRequest'", ShapeableImageView.class);
    target.mQuickNewStamping = Utils.findRequiredViewAsType(source, R.id.dash_new_stamping, "field 'mQuickNewStamping'", ShapeableImageView.class);
    target.mSofia = Utils.findRequiredViewAsType(source, R.id.sofia_recyclerview, "field 'mSofia'", RecyclerView.class);
    target.mSofiaPermissions = Utils.findRequiredViewAsType(source, R.id.sofia_permissions, "field 'mSofiaPermissions'", MaterialButton.class);
    target.mSofiaNone = Utils.findRequiredViewAsType(source, R.id.sofia_none, "field 'mSofiaNone'", AppCompatTextView.class);
    target.mSofiaProgressbar = Utils.findRequiredViewAsType(source, R.id.sofia_progressbar, "field 'mSofiaProgressbar'", ProgressBar.class);
    target.mSubwidgetBulletin = Utils.findRequiredViewAsType(source, R.id.subwidget_bulletin, "field 'mSubwidgetBulletin'", ConstraintLayout.class);
    target.mSubwidgetNews = Utils.findRequiredViewAsType(source, R.id.subwidget_news, "field 'mSubwidgetNews'", ConstraintLayout.class);
    target.mSubwidgetRequests = Utils.findRequiredViewAsType(source, R.id.subwidget_requests, "field 'mSubwidgetRequests'", ConstraintLayout.class);
    // The three text views and three icons use numbered ids, so only these lines fix which field
    // gets which view: text_1 fills mTextNotifications, text_2 mTextBulletin, text_3
    // mTextRequests, and icon_1 to icon_3 follow the same order.
    target.mTextNotifications = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'mTextNotifications'", MaterialTextView.class);
    target.mTextBulletin = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'mTextBulletin'", MaterialTextView.class);
    target.mTextRequests = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'mTextRequests'", MaterialTextView.class);
    target.mIconNotifications = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'mIconNotifications'", ShapeableImageView.class);
    target.mIconBulletin = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'mIconBulletin'", ShapeableImageView.class);
    target.mIconRequests = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'mIconRequests'", ShapeableImageView.class);
  }

  /**
   * Releases every view reference, so the fragment no longer holds any of the views bound in the
   * constructor.
   */
  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the 26 fields set in the constructor, in the same order; the local copy is
    // used because this.target is already null.
    target.mRecentWidget = null;
    target.mCountersEmployeeWidget = null;
    target.mStampingsWidget = null;
    target.mSofiaWidget = null;
    target.mRootLayout = null;
    target.mScrollView = null;
    target.mContainersNone = null;
    target.mSwipeLayout = null;
    target.mRecent = null;
    target.mStampings = null;
    target.mStampingsNone = null;
    target.mQuickNewStampingRequest = null;
    target.mQuickNewStamping = null;
    target.mSofia = null;
    target.mSofiaPermissions = null;
    target.mSofiaNone = null;
    target.mSofiaProgressbar = null;
    target.mSubwidgetBulletin = null;
    target.mSubwidgetNews = null;
    target.mSubwidgetRequests = null;
    target.mTextNotifications = null;
    target.mTextBulletin = null;
    target.mTextRequests = null;
    target.mIconNotifications = null;
    target.mIconBulletin = null;
    target.mIconRequests = null;
  }
}

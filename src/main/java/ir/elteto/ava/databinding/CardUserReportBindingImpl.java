/*
 * Binds a UserReport to the report card. The constructor locates eight views, six by binding tag
 * and two by id, and setUserReport or invalidateAll sets a dirty bit and schedules a rebind.
 * executeBindings snapshots and clears the bits, then reads activeness, reports, total percent,
 * user name and track count. It turns the numbers into strings and writes everything to the views,
 * handing activeness and the report list to ReportUI. mDirtyFlags is the only shared state, and it
 * is read and written under the instance lock.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;

public class CardUserReportBindingImpl extends CardUserReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // textView8 and textView7 are found by id rather than by tag; mapBindings puts them in
        // slots 6 and 7, which the constructor passes on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView8, 6);
        sViewsWithIds.put(R.id.textView7, 7);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public CardUserReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 come from tagged views, and 6 and 7 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardUserReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: textView5 is slot 1 and recyclerView is slot 3,
        // while slots 2, 4 and 5 stay private to this class.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.cvUserReport.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        // The first pass refreshes every view, even while no report is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the assignment replaces the all-ones initial
                // value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the userReport id is accepted; other ids return false.
        if (BR.userReport == variableId) {
            setUserReport((ir.elteto.ava.models.UserReport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserReport(@Nullable ir.elteto.ava.models.UserReport UserReport) {
        this.mUserReport = UserReport;
        synchronized(this) {
            // 0x1 marks the report as replaced; ORing it keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userReport);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setUserReport that arrives during this pass re-marks
            // the flags and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewWithIds0ResourcesGetStringR_string_format_report_percentJavaLangStringUserReportTotalPercent = null;
        java.lang.String stringValueOfUserReportTracksCountJavaLangStringInt = null;
        java.util.List<ir.elteto.ava.models.Report> userReportReports = null;
        java.lang.String stringValueOfUserReportTotalPercentJavaLangStringInt = null;
        int userReportActive = 0;
        int androidxDatabindingViewDataBindingSafeUnboxUserReportTracksCount = 0;

        java.lang.String userReportUserName = null;
        int androidxDatabindingViewDataBindingSafeUnboxUserReportTotalPercent = 0;
        ir.elteto.ava.models.UserReport userReport = mUserReport;

        // Either bit in 0x3 refreshes all five bound views together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null report leaves activeness, percent and track count at 0 and the list and
                // user name null, so the percent and count views still show "0".
                if (userReport != null) {
                    // read userReport.active
                    userReportActive = userReport.getActive();
                    // read userReport.reports
                    userReportReports = userReport.getReports();
                    // read userReport.totalPercent
                    androidxDatabindingViewDataBindingSafeUnboxUserReportTotalPercent = userReport.getTotalPercent();
                    // read userReport.userName
                    userReportUserName = userReport.getUserName();
                    // read userReport.tracksCount
                    androidxDatabindingViewDataBindingSafeUnboxUserReportTracksCount = userReport.getTracksCount();
                }
            // read userReport.totalPercent.toString()
            stringValueOfUserReportTotalPercentJavaLangStringInt = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxUserReportTotalPercent);
            // read userReport.tracksCount.toString()
            stringValueOfUserReportTracksCountJavaLangStringInt = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxUserReportTracksCount);

            // read @string/format_report_percent with userReport.totalPercent
            textViewWithIds0ResourcesGetStringR_string_format_report_percentJavaLangStringUserReportTotalPercent = mboundView4.getResources().getString(R.string.format_report_percent, stringValueOfUserReportTotalPercentJavaLangStringInt);
        }

        // Example: totalPercent 75 and tracksCount 12 put "75", formatted through
        // format_report_percent, in the percent view and "12" in the count view.
        if ((dirtyFlags & 0x3L) != 0) {

            // The raw activeness int goes to ReportUI.setActiveness, which decides how it is
            // shown.
            ir.elteto.ava.models.ui.ReportUI.setActiveness(this.mboundView2, userReportActive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, textViewWithIds0ResourcesGetStringR_string_format_report_percentJavaLangStringUserReportTotalPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfUserReportTracksCountJavaLangStringInt);
            // The list is passed as is, possibly null, to ReportUI.setReports for the recycler
            // view.
            ir.elteto.ava.models.ui.ReportUI.setReports(this.recyclerView, userReportReports);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, userReportUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills a report card's views from one Report object. setReport or setVariable stores the report
 * and sets bit 0x1 in mDirtyFlags, invalidateAll sets bit 0x2, and both ask for a rebind.
 * executeBindings later takes and clears the flags under the lock, reads the report's names, track
 * count and percent, and writes them into seven text views. The public constructor must run
 * mapBindings first so the views exist before the base class keeps them. The constructor ends with
 * invalidateAll, so the first pass fills the card even before any report is set.
 */
package ir.elteto.ava.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;
import ir.elteto.ava.models.Report;

public class CardReportBindingImpl extends CardReportBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to binding slots 8 to 13 for views that are found by id and have no
        // expression; they sit after the bound views in slots 0 to 7, so the array of 14 holds
        // each view once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutInfo, 8);
        sViewsWithIds.put(R.id.layoutInfoBig, 9);
        sViewsWithIds.put(R.id.layoutInfoSmall, 10);
        sViewsWithIds.put(R.id.ivArrow, 11);
        sViewsWithIds.put(R.id.divider3, 12);
        sViewsWithIds.put(R.id.divider2, 13);
    }

    public CardReportBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 14 slots, which the private
        // constructor then hands out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CardReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched. The casts must follow the base
        // class parameter order, so bindings[13] goes to the first View parameter and bindings[12]
        // to the second.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (com.mikepenz.iconics.view.IconicsImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the bound views once they are found, and setRootTag then marks the
        // root with this binding.
        this.cvReport.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.tvAllInfo.setTag(null);
        this.tvCategory.setTag(null);
        this.tvGroup.setTag(null);
        this.tvResult.setTag(null);
        this.tvSource.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced with 0x2 rather than ORed; since 0x2 lies inside the 0x3 mask,
        // the next pass rewrites every view.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before the
            // constructor's invalidateAll replaces it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the report id is accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.report == variableId) {
            setReport((Report) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReport(@Nullable Report Report) {
        // The field is written before the flag, so a pass triggered by this flag reads the new
        // report.
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.report);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so changes inside a Report never trigger a
        // rebind; only setReport or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setReport arriving during the pass
        // sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportCategoryName = null;
        double reportPercent = 0.0;
        int reportTracksCount = 0;
        java.lang.String allInfoToString = null;
        java.lang.String reportSourceName = null;
        java.lang.String stringValueOfReportPercent = null;
        java.lang.String reportGroupName = null;
        java.lang.String stringValueOfReportTracksCount = null;
        ir.elteto.ava.models.Report report = mReport;
        java.lang.String reportResultName = null;
        java.lang.String formatReportPercentCo = null;

        // Mask 0x3 covers both the report bit and the invalidate bit; after setReport the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the card is refilled.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null report the names stay null, the count stays 0 and the percent stays
                // 0.0, so the percent text is formatted from "0.0" and the count shows "0".
                if (report != null) {
                    // read report.categoryName
                    reportCategoryName = report.getCategoryName();
                    // read report.sourceName
                    reportSourceName = report.getSourceName();
                    // read report.resultName
                    reportResultName = report.getResultName();
                    // read report.groupName
                    reportGroupName = report.getGroupName();
                    // read report.tracksCount
                    reportTracksCount = report.getTracksCount();
                    // read report.percent
                    reportPercent = report.getPercent();
                }
                // read @string/format_report_all_info with group, category, source and result names
                allInfoToString = tvAllInfo.getResources().getString(R.string.format_report_all_info, reportGroupName, reportCategoryName, reportSourceName, reportResultName);
                // read @{String.valueOf(report.tracksCount)}
                stringValueOfReportTracksCount = java.lang.String.valueOf(reportTracksCount);
                // read @{String.valueOf(report.percent)}
                stringValueOfReportPercent = java.lang.String.valueOf(reportPercent);
                // read @string/format_report_percent ( @{String.valueOf(report.percent)} )
                formatReportPercentCo = textView7.getResources().getString(R.string.format_report_percent, stringValueOfReportPercent);
        }
        // All seven views are written together, because this test uses the same bits as the one
        // that computed the values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, formatReportPercentCo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, stringValueOfReportTracksCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllInfo, allInfoToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, reportCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroup, reportGroupName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResult, reportResultName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSource, reportSourceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): report
        flag 1 (0x2L): null
    flag mapping end*/
}

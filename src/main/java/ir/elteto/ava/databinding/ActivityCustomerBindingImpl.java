/*
 * Concrete binding for activity_customer that pushes its Customer into the included
 * activity_customer_content binding. mapBindings locates the views once into a seven-slot array: 1
 * and 3 to 6 are the views with ids, and 2 is the included layout. A long of dirty bits records
 * what changed, with bit 0 for the customer and bit 1 for a full invalidation. Setters and change
 * callbacks set bits and request a rebind; executeBindings later clears the bits and copies the
 * customer into the child.
 */
package ir.elteto.ava.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.elteto.ava.BR;
import ir.elteto.ava.R;
import ir.elteto.ava.models.Customer;

public class ActivityCustomerBindingImpl extends ActivityCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2 inside the root view at index 0 is filled by the included content layout rather
        // than by a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"activity_customer_content"}, new int[]{2}, new int[]{R.layout.activity_customer_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fab, 6);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView01;
    @NonNull
    private final ActivityCustomerContentBinding mboundView0;

    /**
     * All bits are set at first so everything counts as changed; the constructor's invalidateAll
     * narrows this to the invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the customer at index 0.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[3]
                , (FloatingActionButton) bindings[6]
                , (View) bindings[1]
                , (Toolbar) bindings[5]
                , (CollapsingToolbarLayout) bindings[4]
        );
        this.mboundView0 = (ActivityCustomerContentBinding) bindings[2];
        // Registers the child so lifecycle and pending-binding handling reach it through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates any left over bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well because its views depend on the same customer.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableWasSet = true;
        // 5 is the id of the "customer" variable
        if (BR.customer == variableId) {
            setCustomer((Customer) variable);
        } else {
            variableWasSet = false;
        }
        return variableWasSet;
    }

    @Override
    public void setCustomer(@Nullable Customer customer) {
        // Slot 0 starts listening to the new customer and drops any old one, so its changes arrive
        // through onFieldChange.
        updateRegistration(0, customer);
        this.mCustomer = customer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customer);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCustomer((Customer) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCustomer(Customer object, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-object change; any other field id is ignored and returns
            // false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Late binding
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set after this point trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Customer customer = mCustomer;

        // 0x3 covers both bits: a new customer or a full invalidation is forwarded; otherwise the
        // child keeps its value.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setCustomer(customer);
        }
        // Runs the child's pending bindings now so both layouts update in the same pass.
        executeBindingsOn(mboundView0);
    }

    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): null
    flag mapping end*/
}

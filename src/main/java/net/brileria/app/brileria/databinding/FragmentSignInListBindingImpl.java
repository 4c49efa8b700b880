/*
 * Keeps the sign-in RecyclerView's adapter in step with the view model's item list and item
 * binding, and gives the list a linear layout manager on each full rebind. Changes arrive three
 * ways, each setting one bit and scheduling a rebind: setViewModel sets 0x2, a whole-list change
 * on the observed items sets 0x1, and invalidateAll sets 0x4. executeBindings then takes and
 * clears the bits under the object lock and redoes only the steps those bits call for.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

import net.brileria.app.brileria.BR;
import net.brileria.app.brileria.R;
import net.brileria.app.brileria.signIn.Service;
import net.brileria.app.brileria.signIn.SignInListFragment;

public class FragmentSignInListBindingImpl extends FragmentSignInListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, so it is found by its id and stored at slot 2 of
        // the bindings array; the root and the recycler view fill slots 0 and 1.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSignInListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root layout, recycler view and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSignInListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observed items list, registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (Toolbar) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewSignIn.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with only the full-rebind bit, so the first pass
        // sets both the layout manager and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x4 alone already makes executeBindings run every step,
            // so other pending bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, means pending work not yet taken
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is reported as not handled.
        if (BR.viewModel == variableId) {
            // A value that is not a sign-in list view model throws ClassCastException here; null
            // passes the cast and clears the model.
            setViewModel((SignInListFragment.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignInListFragment.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 triggers the items and adapter steps but not the layout manager, which stays
            // as set by the last full rebind.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its @Bindable viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the items list registered in executeBindings; other slots are not
                // tracked and report no change.
                return onChangeViewModelItems((ObservableList<Service.KtJsonSignInMaster>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<Service.KtJsonSignInMaster> ViewModelItems, int fieldId) {
        // Only a change reported as BR._all marks the items dirty; for any other field id the
        // flags stay untouched and false signals that no rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        SignInListFragment.ViewModel viewModel = mViewModel;

        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a bit set by another thread
            // after this point survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList viewModelItems = null;
        ItemBinding viewModelItemBinding = null;

        // 0x7 covers all three bits, so a new model, a changed list or a full rebind each re-read
        // items and itemBinding. Example: after only setViewModel, dirtyFlags is 0x2; 0x2 & 0x7 =
        // 0x2 so this block runs, while 0x2 & 0x4 = 0 skips the layout manager.
        if ((dirtyFlags & 0x7L) != 0) {


            // With no model both stay null, and the adapter call below receives a null list and a
            // null item binding.
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
            }
            // Moves the list listener from the previously observed list to the current one, or
            // drops it when the list is null, so later list changes reach onFieldChange slot 0.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full rebind, so a new model or a changed list does not rebuild the
            // layout manager.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerViewSignIn, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes null for adapter, item ids and view holder factory; only the item binding and
            // the list come from the model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewSignIn, viewModelItemBinding, viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}

/*
 * Fills the studio news recycler view from the view model's observable item list and item binding.
 * Setting the view model, or a change in the watched list, marks a dirty bit and asks for a
 * rebind. executeBindings later reads and clears the bits under the lock and pushes the list to
 * the adapter. The list is watched as local field 0 and is registered again on each pass, so a
 * replaced list is followed.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

import net.brileria.app.brileria.studio.news.ListStudioNewsActivity;
import net.brileria.app.brileria.studio.news.Service;
import net.brileria.app.brileria.BR;

public class ActivityListStudioNewsBindingImpl extends ActivityListStudioNewsBinding {

    /**
     * Both are null: there are no included layouts and no views found by id alone, so only tagged
     * views fill the slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Two slots: the root layout at 0 and the recycler view at 1.
     */
    public ActivityListStudioNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Once mapping is done, the binding tags are cleared. invalidateAll then sets the full-rebind
     * bit and overwrites the all-ones start value, so the first pass also installs the layout
     * manager.
     */
    private ActivityListStudioNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewStudioNews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x4 alone already selects every step in
            // executeBindings, because 0x4 & 0x7 and 0x4 & 0x4 are both nonzero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than viewModel and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ListStudioNewsActivity.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListStudioNewsActivity.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass read the items and the item binding again.
            // notifyPropertyChanged then tells this binding's own observers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<Service.KtJsonStudioNews>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) counts. Any other field id returns false and leaves the
     * flags as they are.
     */
    private boolean onChangeViewModelItems(ObservableList<Service.KtJsonStudioNews> ViewModelItems, int fieldId) {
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
        ListStudioNewsActivity.ViewModel viewModel = mViewModel;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList viewModelItems = null;
        ItemBinding viewModelItemBinding = null;

        // Example: after only a list change the flags are 0x1. Because 0x1 & 0x7 is nonzero, the
        // list is read and registered again. Because 0x1 & 0x4 is zero, the layout manager is left
        // alone.
        if ((dirtyFlags & 0x7L) != 0) {


            // With a null view model both values stay null, and field 0 then watches nothing.
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
            }
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerViewStudioNews, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewStudioNews, viewModelItemBinding, viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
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

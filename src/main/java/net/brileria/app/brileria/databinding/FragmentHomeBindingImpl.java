/*
 * Binds the home layout's list to a HomeFragment.ViewModel. setViewModel, invalidateAll and
 * changes to the model's items list each set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then pushes the model's
 * items and item binding into the list's adapter. The items list is observed as local field 0
 * through updateRegistration, so onFieldChange feeds its changes back into the flags. The layout
 * manager is set only on a full rebind, while the adapter is refreshed for any dirty bit.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.synnapps.carouselview.CarouselView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

import net.brileria.app.brileria.HomeFragment;
import net.brileria.app.brileria.BR;
import net.brileria.app.brileria.R;
import net.brileria.app.brileria.home.Service;

/**
 * Dirty bits: 0x1 items list changed, 0x2 view model replaced, 0x4 full rebind. 0x7 is all three.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings only resolves views by their ids.
        sIncludes = null;
        // Views with an id but no expressions; they follow the bound home list in slots 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.carouselView, 3);
        sViewsWithIds.put(R.id.recyclerViewTeachingResearch, 4);
        sViewsWithIds.put(R.id.recyclerViewStudioNews, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root LinearLayout, 1 home list, 2 toolbar, 3 carousel, 4 and 5 the older
        // lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model's items list, as field 0.
        super(bindingComponent, root, 1
                , (CarouselView) bindings[3]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[4]
                , (Toolbar) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, now that the field holds it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so binding lookups on that view return this object.
        setRootTag(root);
        // Starts with the full-rebind bit, so the first executeBindings sets both the layout
        // manager and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because 0x4 on its own already enters every branch of
            // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModel is known here; any other id returns false, telling the caller the
        // variable isn't in this layout.
        if (BR.viewModel == variableId) {
            setViewModel((HomeFragment.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeFragment.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only 0x2 is set, which reloads the items and adapter but leaves the layout manager
        // alone.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items list registered in executeBindings; any other id is ignored
        // and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<Service.KtJsonHomeListItem>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<Service.KtJsonHomeListItem> ViewModelItems, int fieldId) {
        // Only a whole-field notification (BR._all) marks the list dirty; any other field id
        // returns false.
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
        HomeFragment.ViewModel viewModel = mViewModel;

        synchronized (this) {
            // Reading and clearing together under the lock means changes that arrive during the
            // bind set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList viewModelItems = null;
        ItemBinding viewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // With a null model both values stay null and are passed on as null.
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
            }
            // Moves the observer from the previous items list to the current one, so edits to a
            // replaced model's list stop reaching this binding.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The layout manager doesn't depend on the model, so it is set only on the full-rebind
            // pass.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes no custom adapter, item ids or view holder factory, only the item binding and
            // the items.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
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

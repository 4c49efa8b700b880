/*
 * Shows a teaching research record's title and content and lists its attachments in a recycler
 * view, all read from the detail activity's view model. Setting the model, or a change in the
 * observed attachment list, records a dirty bit and schedules a rebind. executeBindings takes a
 * copy of the bits and clears them, reads again only what those bits touch, and registers the list
 * again on each pass so a replaced list is still watched. The layout manager is installed only on
 * a full rebind.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

import net.brileria.app.brileria.helper.CustomDataBindingAdapter;
import net.brileria.app.brileria.teachingResearch.Service;
import net.brileria.app.brileria.teachingResearch.TeachingResearchDetailActivity;
import net.brileria.app.brileria.BR;

/**
 * Dirty bits: 0x1 attachment list changed, 0x2 view model replaced, 0x4 full rebind. The title and
 * content are plain properties, so they are re-read only when the view model is set again.
 */
public class ActivityTeachingResearchDetailBindingImpl extends ActivityTeachingResearchDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id-only views, so every slot is filled from binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityTeachingResearchDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 title, 2 web view, 3 attachment list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTeachingResearchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model's attachment list, as field 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (WebView) bindings[2]
        );
        // Tags are cleared once mapping is done, setRootTag links the root to this binding, and
        // invalidateAll queues the first full pass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewTeachingResearchAccessory.setTag(null);
        this.txtTitle.setTag(null);
        this.webViewTeachingResearchDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned outright, replacing the all-ones start value. 0x4 passes every mask in
            // executeBindings: 0x7, 0x6 and 0x4.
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
     * Returns true only for BR.viewModel; any other id leaves the state untouched and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TeachingResearchDetailActivity.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TeachingResearchDetailActivity.ViewModel ViewModel) {
        // Bit 0x2 makes the next pass read the record chain again as well as the list, which a
        // list-only change does not.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<Service.KtJsonTeachingResearchAccessory>) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to BR._all, and returning true lets the base class schedule a rebind. Any other
     * field id is ignored.
     */
    private boolean onChangeViewModelItems(ObservableList<Service.KtJsonTeachingResearchAccessory> ViewModelItems, int fieldId) {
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
        // The flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits and is handled by a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeachingResearchDetailActivity.ViewModel viewModel = mViewModel;
        ObservableList viewModelItems = null;
        ItemBinding viewModelItemBinding = null;
        Service.KtJsonTeachingResearchWithAccessory viewModelTeachingReseachWithAccessory = null;
        Service.KtJsonTeachingResearch viewModelTeachingReseachWithAccessoryTeachingResearch = null;
        java.lang.String viewModelTeachingReseachWithAccessoryTeachingResearchTitle = null;
        java.lang.String viewModelTeachingReseachWithAccessoryTeachingResearchContent = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a list-only change leaves the flags at 0x1. Because 0x1 & 0x6 is zero, the
            // title and content are neither read nor pushed, while 0x1 & 0x7 still refreshes the
            // adapter.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.teachingReseachWithAccessory
                    viewModelTeachingReseachWithAccessory = viewModel.getTeachingReseachWithAccessory();
                }

                // Each link of the chain is null-checked. A null at any level leaves the title and
                // content null, and those nulls are then written to the views.
                if (viewModelTeachingReseachWithAccessory != null) {
                    // read viewModel.teachingReseachWithAccessory.teachingResearch
                    viewModelTeachingReseachWithAccessoryTeachingResearch = viewModelTeachingReseachWithAccessory.getTeachingResearch();
                }

                if (viewModelTeachingReseachWithAccessoryTeachingResearch != null) {
                    // read viewModel.teachingReseachWithAccessory.teachingResearch.title
                    viewModelTeachingReseachWithAccessoryTeachingResearchTitle = viewModelTeachingReseachWithAccessoryTeachingResearch.getTitle();
                    // read viewModel.teachingReseachWithAccessory.teachingResearch.content
                    viewModelTeachingReseachWithAccessoryTeachingResearchContent = viewModelTeachingReseachWithAccessoryTeachingResearch.getContent();
                }
            }

            // Read on every dirty case, because the adapter call below runs for any of the three
            // bits.
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
            }
            // Moves local field 0's listener to the current list, or drops it when the list is
            // null, so onFieldChange follows whichever list the model now returns.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, viewModelTeachingReseachWithAccessoryTeachingResearchTitle);
            CustomDataBindingAdapter.webViewData(this.webViewTeachingResearchDetail, viewModelTeachingReseachWithAccessoryTeachingResearchContent);
        }
        // Runs only when 0x4 is set, which after construction means a call to invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerViewTeachingResearchAccessory, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter gets whatever was read above, including nulls when there is no view
            // model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewTeachingResearchAccessory, viewModelItemBinding, viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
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

/*
 * Implements the binding for the teaching-research management screen. It maps the inflated views,
 * listens to four observables of the view model, and recomputes visibilities and adapters when
 * they change. setViewModel and the observable callbacks only OR bits into mDirtyFlags under the
 * lock and request a rebind. executeBindings later takes and clears those bits and updates just
 * the views whose inputs changed. The current tab picks which of the two recycler views is
 * visible, and the management flag shows the exit button. Both together decide which auditing
 * button shows, while icon texts and layout managers are applied only on a full invalidation.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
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
import net.brileria.app.brileria.helper.IconfontTextView;
import net.brileria.app.brileria.teachingResearch.Service;
import net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment;

/**
 * Mapped view slots: 0 is the root, 1 and 2 are the recycler views, 3 to 8 are the other bound
 * views, and 9 to 13 are the id-only views listed in the static block.
 */
public class FragmentTeachingResearchManageBindingImpl extends FragmentTeachingResearchManageBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 9 to 13 from this table;
        // mapBindings puts each found view into the array at that index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tabLayoutAuditing, 10);
        sViewsWithIds.put(R.id.fabAuditing, 11);
        sViewsWithIds.put(R.id.fabCancelAuditing, 12);
        sViewsWithIds.put(R.id.fabExitAuditing, 13);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final IconfontTextView mboundView6;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentTeachingResearchManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        // 14 is the slot count, indices 0 through 13. mapBindings walks the root and fills each
        // index from the layout's binding tags or from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentTeachingResearchManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
            bindings) {
        // The 4 matches observable slots 0 to 3 in onFieldChange. Each cast index must agree with
        // the slot table; fabAuditing, for example, comes from slot 11 through R.id.fabAuditing.
        super(bindingComponent, root, 4
                , (android.support.design.widget.FloatingActionButton) bindings[11]
                , (android.support.constraint.ConstraintLayout) bindings[3]
                , (net.brileria.app.brileria.helper.IconfontTextView) bindings[4]
                , (android.support.design.widget.FloatingActionButton) bindings[12]
                , (android.support.constraint.ConstraintLayout) bindings[5]
                , (android.support.design.widget.FloatingActionButton) bindings[13]
                , (android.support.constraint.ConstraintLayout) bindings[7]
                , (net.brileria.app.brileria.helper.IconfontTextView) bindings[8]
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[2]
                , (android.support.design.widget.TabLayout) bindings[10]
                , (android.support.v7.widget.Toolbar) bindings[9]
        );
        // Clears the layout tags that mapBindings used to find the bound views, now that the views
        // are held in fields.
        this.fabAuditingConstraintLayout.setTag(null);
        this.fabAuditingText.setTag(null);
        this.fabCancelAuditingConstraintLayout.setTag(null);
        this.fabExitAuditingConstraintLayout.setTag(null);
        this.fabExitAuditingText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (net.brileria.app.brileria.helper.IconfontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerViewTeachingResearchAlreadyAuditing.setTag(null);
        this.recyclerViewTeachingResearchWaitForAuditing.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; until executeBindings runs, the views keep their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces pending bits with 0x20. Every input
            // mask in executeBindings (0x31, 0x32, 0x33, 0x34, 0x38) contains 0x20, so all views
            // are still refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock so a bit set from another thread is seen. Any non-zero bit means a
        // pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment.ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment
            .ViewModel ViewModel) {
        // Observables inside the model are not registered here; the next executeBindings registers
        // them through updateRegistration.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding hear that viewModel changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 currentTab, 1 management, 2 the
        // wait-for-auditing list, 3 the already-auditing list. Returning true makes the base class
        // request a rebind, and any unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentTab((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelManagement((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelItemsWaitForAuditing((android.databinding.ObservableList) object, fieldId);
            case 3:
                return onChangeViewModelItemsAlreadyAuditing((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrentTab(android.databinding.ObservableInt ViewModelCurrentTab, int fieldId) {
        // Only a BR._all notification marks bit 0x1. Any other field id leaves the flags alone and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelManagement(android.databinding.ObservableBoolean ViewModelManagement, int
            fieldId) {
        // Bit 0x2 feeds masks 0x32 and 0x33, the exit button and the two auditing buttons.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItemsWaitForAuditing(android.databinding.ObservableList<net.brileria.app.brileria
            .teachingResearch.Service.KtJsonTeachingResearch> ViewModelItemsWaitForAuditing, int fieldId) {
        // Bit 0x4 feeds mask 0x34, which re-reads the wait-for-auditing list and its item binding
        // and resets that adapter.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItemsAlreadyAuditing(android.databinding.ObservableList<net.brileria.app.brileria
            .teachingResearch.Service.KtJsonTeachingResearch> ViewModelItemsAlreadyAuditing, int fieldId) {
        // Bit 0x8 feeds mask 0x38, the already-auditing list and its adapter.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // flags: 0x1 currentTab, 0x2 management, 0x4 itemsWaitForAuditing, 0x8 itemsAlreadyAuditing,
        // 0x10 viewModel, 0x20 initial binding; higher bits track the branches taken below
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one model. With a null model every
        // read below keeps its default: tab 0, management false, lists and item bindings null.
        TeachingResearchManageFragment.ViewModel viewModel = mViewModel;
        ItemBinding viewModelItemBindingWaitForAuditing = null;
        ObservableList<Service.KtJsonTeachingResearch> viewModelItemsWaitForAuditing = null;
        ItemBinding viewModelItemBindingAlreadyAuditing = null;
        ObservableList<Service.KtJsonTeachingResearch> viewModelItemsAlreadyAuditing = null;
        ObservableInt viewModelCurrentTab = null;
        int viewModelCurrentTabGet = 0;
        boolean viewModelCurrentTabGetValue0 = false;
        boolean viewModelCurrentTabGetValue1 = false;
        boolean viewModelManagementGet = false;
        int alreadyAuditingVisibility = 0;
        int waitForAuditingVisibility = 0;
        int fabExitAuditingVisibility = 0;
        int fabAuditingVisibility = 0;
        int fabCancelAuditingVisibility = 0;

        // 0x3f covers the six input bits. If none is set, no branch bit is added either, so
        // nothing below changes a view.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBindingWaitForAuditing
                    viewModelItemBindingWaitForAuditing = viewModel.getItemBindingWaitForAuditing();
                    // read viewModel.itemsWaitForAuditing
                    viewModelItemsWaitForAuditing = viewModel.getItemsWaitForAuditing();
                }
                // Registers the list in slot 2, replacing any earlier registration, so its changes
                // reach onFieldChange. Passing null drops the old listener.
                updateRegistration(2, viewModelItemsWaitForAuditing);
            }

            // Mask 0x31 covers tab, model and initial bits. Tab 0 shows the already-auditing
            // recycler and tab 1 the wait-for one; any other value, for example 2, hides both.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentTab
                    viewModelCurrentTab = viewModel.getCurrentTab();
                }
                updateRegistration(0, viewModelCurrentTab);

                // A missing tab observable reads as 0, so the already-auditing list is shown.
                if (viewModelCurrentTab != null) {
                    viewModelCurrentTabGet = viewModelCurrentTab.get();
                }
                // read viewModel.currentTab.get() == 0
                viewModelCurrentTabGetValue0 = viewModelCurrentTabGet == 0;
                // read viewModel.currentTab.get() == 1
                viewModelCurrentTabGetValue1 = viewModelCurrentTabGet == 1;
                // Branch bits such as 0x2000 live only in the local dirtyFlags and never reach
                // mDirtyFlags.
                if (viewModelCurrentTabGetValue0) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                if (viewModelCurrentTabGetValue1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }

                // read viewModel.currentTab.get() == 0 ? View.VISIBLE : View.INVISIBLE
                alreadyAuditingVisibility = viewModelCurrentTabGetValue0 ? View.VISIBLE : View.INVISIBLE;
                // read viewModel.currentTab.get() == 1 ? View.VISIBLE : View.INVISIBLE
                waitForAuditingVisibility = viewModelCurrentTabGetValue1 ? View.VISIBLE : View.INVISIBLE;
            }

            // This mask includes the tab bit as well, because the auditing buttons depend on both
            // management and tab.
            if ((dirtyFlags & 0x33L) != 0) {
                ObservableBoolean viewModelManagement = null;
                if (viewModel != null) {
                    // read viewModel.management
                    viewModelManagement = viewModel.getManagement();
                }
                // A null observable reads as false below, which hides all three buttons.
                updateRegistration(1, viewModelManagement);

                // read viewModel.management.get()
                viewModelManagementGet = viewModelManagement != null ? viewModelManagement.get() : false;
                // The exit button depends on management alone, so its visibility is skipped when
                // only the tab changed.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelManagementGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // When managing, 0x8000 and 0x80000 ask for the tab read below. When not managing,
                // the auditing buttons stay hidden whatever the tab, so no tab read is needed.
                if (viewModelManagementGet) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }

                if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.management.get() ? View.VISIBLE : View.INVISIBLE
                    fabExitAuditingVisibility = viewModelManagementGet ? View.VISIBLE : View.INVISIBLE;
                }
            }

            // Mask 0x38 covers the already-auditing list, model and initial bits; the list and its
            // item binding are read together so the adapter gets a matching pair.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemsAlreadyAuditing
                    viewModelItemsAlreadyAuditing = viewModel.getItemsAlreadyAuditing();
                    // read viewModel.itemBindingAlreadyAuditing
                    viewModelItemBindingAlreadyAuditing = viewModel.getItemBindingAlreadyAuditing();
                }
                // Registers slot 3 the same way as slot 2.
                updateRegistration(3, viewModelItemsAlreadyAuditing);
            }
        }
        // while managing, the current tab is needed for the auditing buttons as well
        if ((dirtyFlags & 0x88000L) != 0) {
            if (viewModel != null) {
                // read viewModel.currentTab
                viewModelCurrentTab = viewModel.getCurrentTab();
            }
            // Registering slot 0 again keeps the tab observed when only management changed and the
            // tab block was skipped. Example: only management turns true while the tab is 1. Flags
            // are 0x2, so the 0x31 block is skipped and the tab value is still 0; this block reads
            // 1, and fabAuditingConstraintLayout becomes visible.
            updateRegistration(0, viewModelCurrentTab);
            if (viewModelCurrentTab != null) {
                viewModelCurrentTabGet = viewModelCurrentTab.get();
            }

            // Recomputes the tab comparisons that stay false when the 0x31 block did not run.
            if ((dirtyFlags & 0x80000L) != 0) {
                // read viewModel.currentTab.get() == 0
                viewModelCurrentTabGetValue0 = viewModelCurrentTabGet == 0;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelCurrentTabGetValue0) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // read viewModel.currentTab.get() == 1
                viewModelCurrentTabGetValue1 = viewModelCurrentTabGet == 1;
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelCurrentTabGetValue1) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // Managing on tab 1 shows fabAuditingConstraintLayout and managing on tab 0 shows
        // fabCancelAuditingConstraintLayout; when not managing, both are INVISIBLE.
        if ((dirtyFlags & 0x33L) != 0) {
            // read viewModel.management.get() ? viewModel.currentTab.get() == 1 : false
            viewModelCurrentTabGetValue1 = viewModelManagementGet && viewModelCurrentTabGetValue1;
            // read viewModel.management.get() ? viewModel.currentTab.get() == 0 : false
            viewModelCurrentTabGetValue0 = viewModelManagementGet && viewModelCurrentTabGetValue0;
            if (viewModelCurrentTabGetValue1) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            if (viewModelCurrentTabGetValue0) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }

            fabAuditingVisibility = viewModelCurrentTabGetValue1 ? View.VISIBLE : View.INVISIBLE;
            fabCancelAuditingVisibility = viewModelCurrentTabGetValue0 ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x33L) != 0) {
            this.fabAuditingConstraintLayout.setVisibility(fabAuditingVisibility);
            this.fabCancelAuditingConstraintLayout.setVisibility(fabCancelAuditingVisibility);
        }
        // Bit 0x20 comes only from invalidateAll, so icon texts and linear layout managers are
        // applied on the first pass and after each full invalidation, not on ordinary data
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setText(this.fabAuditingText,
                    fabAuditingText.getResources().getString(R.string.ic_auditing));
            TextViewBindingAdapter.setText(this.fabExitAuditingText,
                    fabExitAuditingText.getResources().getString(R.string.ic_exit_auditing));
            TextViewBindingAdapter.setText(this.mboundView6,
                    mboundView6.getResources().getString(R.string.ic_cancel_auditing));
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerViewTeachingResearchAlreadyAuditing,
                    LayoutManagers.linear());
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerViewTeachingResearchWaitForAuditing,
                    LayoutManagers.linear());
        }
        // The exit button follows management alone.
        if ((dirtyFlags & 0x32L) != 0) {
            this.fabExitAuditingConstraintLayout.setVisibility(fabExitAuditingVisibility);
        }
        // INVISIBLE keeps the hidden recycler's layout space, so switching tabs does not move the
        // other views.
        if ((dirtyFlags & 0x31L) != 0) {
            this.recyclerViewTeachingResearchAlreadyAuditing.setVisibility(alreadyAuditingVisibility);
            this.recyclerViewTeachingResearchWaitForAuditing.setVisibility(waitForAuditingVisibility);
        }
        // Resets the already-auditing adapter with the current item binding and list, both null
        // when there is no model. No custom adapter, item ids or view-holder factory is supplied.
        if ((dirtyFlags & 0x38L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewTeachingResearchAlreadyAuditing,
                    viewModelItemBindingAlreadyAuditing, viewModelItemsAlreadyAuditing,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Same for the wait-for-auditing recycler, under mask 0x34.
        if ((dirtyFlags & 0x34L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerViewTeachingResearchWaitForAuditing,
                    viewModelItemBindingWaitForAuditing, viewModelItemsWaitForAuditing,
                    (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
}

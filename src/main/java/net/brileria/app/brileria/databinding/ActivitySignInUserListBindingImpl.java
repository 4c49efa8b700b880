/*
 * Keeps the sign-in user list screen in step with SignInUserListActivity.ViewModel. The screen has
 * three RecyclerViews, a TabLayout, an icon-font text view and a plain text view. Setters and
 * observable callbacks only raise bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads only the properties whose bits are set, re-registers
 * listeners on the observables it read, and pushes adapters, text and visibility to the views. The
 * current tab picks the visible list, personInCharge shows or removes the tab bar, and the
 * attachment count controls the empty text on tab 2.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import net.brileria.app.brileria.BR;

public class ActivitySignInUserListBindingImpl extends ActivitySignInUserListBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no extra id-mapped
     * views, so every view held here comes from the bindings array by index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * TextView at bindings index 6. Its visibility uses the same tab-2-and-empty rule as
     * txtMasterAttachmentsEmpty.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Bits 0-5 mark changed observables, with bit n matching local field id n. Bit 6 marks a new
     * view model and bit 7 a full rebind. Bits 8-19 are only ever added to executeBindings' local
     * copy. The all-ones start value is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySignInUserListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped. Index 0 is the root ConstraintLayout, 1-5 fill the base-class
        // fields and 6 becomes mboundView6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySignInUserListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each observable that executeBindings registers with ids 0 to
        // 5.
        super(bindingComponent, root, 6
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.design.widget.TabLayout) bindings[1]
            , (net.brileria.app.brileria.helper.IconfontTextView) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerViewMasterAttachments.setTag(null);
        this.recyclerViewNotSignedInSchool.setTag(null);
        this.recyclerViewSignInUser.setTag(null);
        this.tabLayoutStatistics.setTag(null);
        this.txtMasterAttachmentsEmpty.setTag(null);
        setRootTag(root);
        // Forces the first pass to fill every view, including the one-time layout managers and
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 alone is enough, because every mask tested in executeBindings contains
                // 0x80. So all properties are re-read, and the 0x80-only block also sets the
                // layout managers and the empty-attachments text.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bits raised while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares. Any other id returns false so the
        // caller knows it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.signIn.SignInUserListActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.brileria.app.brileria.signIn.SignInUserListActivity.ViewModel viewModel) {
        // The field is written before the dirty bit is raised, so the pass this triggers reads the
        // new model and not the old one.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 6 is part of every property mask (0xc1, 0xc6, 0xc2, 0xe0, 0xd0, 0xc8). A new
            // model therefore has every property read from it again and every listener re-pointed.
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding's own viewModel property hear about the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration, and each
        // handler raises the bit with the same number; for example id 3 sets 0x8. An unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsNotSignedSchools((android.databinding.ObservableArrayList<net.brileria.app.brileria.signIn.Service.KtJsonNotSignedInSchool>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentTab((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelItemsMasterAttachmentsCount((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPersonInCharge((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelItemsMasterAttachments((android.databinding.ObservableArrayList<net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((android.databinding.ObservableList<net.brileria.app.brileria.signIn.Service.KtJsonSignInSub>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the five handlers below, only a change reported as BR._all marks the field dirty and
     * returns true. Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelItemsNotSignedSchools(android.databinding.ObservableArrayList<net.brileria.app.brileria.signIn.Service.KtJsonNotSignedInSchool> ViewModelItemsNotSignedSchools, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTab(android.databinding.ObservableInt ViewModelCurrentTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsMasterAttachmentsCount(android.databinding.ObservableInt ViewModelItemsMasterAttachmentsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is part of mask 0xc6. A count change therefore also re-reads currentTab,
                    // since the count only matters when tab 2 is current.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonInCharge(android.databinding.ObservableBoolean ViewModelPersonInCharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsMasterAttachments(android.databinding.ObservableArrayList<net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment> ViewModelItemsMasterAttachments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<net.brileria.app.brileria.signIn.Service.KtJsonSignInSub> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags in one locked step. Anything raised while this pass runs
            // lands in mDirtyFlags again and drives the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one model even if setViewModel runs
        // meanwhile.
        net.brileria.app.brileria.signIn.SignInUserListActivity.ViewModel viewModel = mViewModel;
        // These locals keep their defaults (null, 0, false) when viewModel or a property is null.
        // A missing model therefore binds as tab 0, with null lists and item bindings and with the
        // tab bar GONE.
        android.databinding.ObservableArrayList<net.brileria.app.brileria.signIn.Service.KtJsonNotSignedInSchool> viewModelItemsNotSignedSchools = null;
        int viewModelCurrentTabGetValue = 0;
        int viewModelItemsMasterAttachmentsCountGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<net.brileria.app.brileria.signIn.Service.KtJsonNotSignedInSchool> viewModelItemBindingNotSignedInSchools = null;
        boolean viewModelCurrentTabInt2 = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment> viewModelItemBindingMasterAttachments = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<net.brileria.app.brileria.signIn.Service.KtJsonSignInSub> viewModelItemBinding = null;
        int viewModelCurrentTabInt2ViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableArrayList<net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment> viewModelItemsMasterAttachments = null;
        boolean viewModelItemsMasterAttachmentsCountInt0 = false;
        int viewModelItemsMasterAttachmentsCountInt0ViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableInt viewModelCurrentTab = null;
        int txtMasterAttachmentsEmptyAndroidVisibilityViewModelCurrentTabInt2ViewModelItemsMasterAttachmentsCountInt0ViewINVISIBLE = 0;
        android.databinding.ObservableInt viewModelItemsMasterAttachmentsCount = null;
        int recyclerViewSignInUserAndroidVisibilityViewVISIBLEViewINVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelPersonInCharge = null;
        android.databinding.ObservableList<net.brileria.app.brileria.signIn.Service.KtJsonSignInSub> viewModelItems = null;
        int tabLayoutStatisticsAndroidVisibilityViewVISIBLEViewGONE = 0;
        int recyclerViewNotSignedInSchoolAndroidVisibilityViewVISIBLEViewINVISIBLE = 0;
        int mboundView6AndroidVisibilityViewModelCurrentTabInt2ViewModelItemsMasterAttachmentsCountInt0ViewINVISIBLE = 0;
        boolean viewModelPersonInChargeGet = false;
        boolean viewModelCurrentTabInt0Or1 = false;

        // 0xff covers the six observable bits plus the new-model and full-rebind bits. If none of
        // them is set, no property is read in this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 means bit 0, 6 or 7: the not-signed-in schools list changed, a new model
            // arrived, or a full rebind was requested.
            if (((dirtyFlags & 0xc1L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.itemsNotSignedSchools
                    viewModelItemsNotSignedSchools = viewModel.getItemsNotSignedSchools();
                    // read viewModel.itemBindingNotSignedInSchools
                    viewModelItemBindingNotSignedInSchools = viewModel.getItemBindingNotSignedInSchools();
                }
                // Points the listener for local field 0 at the list just read, so its later
                // changes come back through onFieldChange as id 0.
                updateRegistration(0, viewModelItemsNotSignedSchools);
            }
            // 0xc6 also contains the count bit 0x4, so the current tab is read whenever the count
            // changes. The empty-text rule below needs both values.
            if (((dirtyFlags & 0xc6L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.currentTab
                    viewModelCurrentTab = viewModel.getCurrentTab();
                }
                updateRegistration(1, viewModelCurrentTab);


                    // read viewModel.currentTab.get()
                    viewModelCurrentTabGetValue = viewModelCurrentTab != null ? viewModelCurrentTab.get() : 0;
            }
            // A null currentTab reads as 0. Example: currentTab 2 makes the master-attachments
            // list VISIBLE, and the blocks below make the other two lists INVISIBLE.
            if (((dirtyFlags & 0xc2L) != 0)) {

                    // read (viewModel.currentTab.get()) == (2)
                    viewModelCurrentTabInt2 = (viewModelCurrentTabGetValue) == (2);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelCurrentTabInt2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read (viewModel.currentTab.get()) == (2) ? View.VISIBLE : View.INVISIBLE
                    viewModelCurrentTabInt2ViewVISIBLEViewINVISIBLE = ((viewModelCurrentTabInt2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Recomputed under the wider 0xc6 mask because a count-only change (bit 0x4) skips the
            // block above but still needs viewModelCurrentTabInt2 for the empty-text rule. Bit
            // 0x20000 records that tab 2 is current so the count is read further down.
            if (((dirtyFlags & 0xc6L) != 0)) {

                    // read (viewModel.currentTab.get()) == (2)
                    viewModelCurrentTabInt2 = (viewModelCurrentTabGetValue) == (2);
                if((dirtyFlags & 0xc6L) != 0) {
                    if(viewModelCurrentTabInt2) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // viewModelCurrentTabInt0Or1 is reused. It first holds tab == 0 for the sign-in user
            // list, then tab == 1 for the not-signed-in schools list, and each result becomes a
            // visibility before it is overwritten.
            if (((dirtyFlags & 0xc2L) != 0)) {

                    // read (viewModel.currentTab.get()) == (0)
                    viewModelCurrentTabInt0Or1 = (viewModelCurrentTabGetValue) == (0);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelCurrentTabInt0Or1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read (viewModel.currentTab.get()) == (0) ? View.VISIBLE : View.INVISIBLE
                    recyclerViewSignInUserAndroidVisibilityViewVISIBLEViewINVISIBLE = ((viewModelCurrentTabInt0Or1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if (((dirtyFlags & 0xc2L) != 0)) {

                    // read (viewModel.currentTab.get()) == (1)
                    viewModelCurrentTabInt0Or1 = (viewModelCurrentTabGetValue) == (1);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelCurrentTabInt0Or1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read (viewModel.currentTab.get()) == (1) ? View.VISIBLE : View.INVISIBLE
                    recyclerViewNotSignedInSchoolAndroidVisibilityViewVISIBLEViewINVISIBLE = ((viewModelCurrentTabInt0Or1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Mask 0xe0 means the items list changed (bit 5), a new model arrived, or a full
            // rebind was requested.
            if (((dirtyFlags & 0xe0L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                updateRegistration(5, viewModelItems);
            }
            // Mask 0xd0 means the master-attachments list changed (bit 4), a new model arrived, or
            // a full rebind was requested.
            if (((dirtyFlags & 0xd0L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.itemsMasterAttachments
                    viewModelItemsMasterAttachments = viewModel.getItemsMasterAttachments();
                    // read viewModel.itemBindingMasterAttachments
                    viewModelItemBindingMasterAttachments = viewModel.getItemBindingMasterAttachments();
                }
                updateRegistration(4, viewModelItemsMasterAttachments);
            }
            if (((dirtyFlags & 0xc8L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.personInCharge
                    viewModelPersonInCharge = viewModel.getPersonInCharge();
                }
                updateRegistration(3, viewModelPersonInCharge);
            }
            // A null personInCharge reads as false. The tab bar is then GONE and takes no space,
            // unlike the lists, which only become INVISIBLE.
            if (((dirtyFlags & 0xc8L) != 0)) {


                    // read viewModel.personInCharge.get()
                    viewModelPersonInChargeGet = viewModelPersonInCharge != null ? viewModelPersonInCharge.get() : false;
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelPersonInChargeGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.personInCharge.get() ? View.VISIBLE : View.GONE
                    tabLayoutStatisticsAndroidVisibilityViewVISIBLEViewGONE = ((viewModelPersonInChargeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The count is read and listened to only while tab 2 is current. On other tabs
        // viewModelItemsMasterAttachmentsCountInt0 stays false. Example: tab 2 with count 0 gives
        // true, and tab 2 with count 5 gives false.
        if ((dirtyFlags & 0x20000L) != 0) {

            if (viewModel != null) {
                // read viewModel.itemsMasterAttachmentsCount
                viewModelItemsMasterAttachmentsCount = viewModel.getItemsMasterAttachmentsCount();
            }
            updateRegistration(2, viewModelItemsMasterAttachmentsCount);


                // read viewModel.itemsMasterAttachmentsCount.get()
                viewModelItemsMasterAttachmentsCountGet = viewModelItemsMasterAttachmentsCount != null ? viewModelItemsMasterAttachmentsCount.get() : 0;


                // read (viewModel.itemsMasterAttachmentsCount.get()) == (0)
                viewModelItemsMasterAttachmentsCountInt0 = (viewModelItemsMasterAttachmentsCountGet) == (0);
        }

        // Example: tab 2 with count 0 makes both the empty text and mboundView6 VISIBLE. Tab 2
        // with count 3, or any other tab, makes both INVISIBLE.
        if (((dirtyFlags & 0xc6L) != 0)) {

                // read (viewModel.itemsMasterAttachmentsCount.get()) == (0) ? View.VISIBLE : View.INVISIBLE
                viewModelItemsMasterAttachmentsCountInt0ViewVISIBLEViewINVISIBLE = ((viewModelItemsMasterAttachmentsCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if((dirtyFlags & 0xc6L) != 0) {
                if(viewModelItemsMasterAttachmentsCountInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (viewModel.currentTab.get()) == (2) ? ((viewModel.itemsMasterAttachmentsCount.get()) == (0) ? View.VISIBLE : View.INVISIBLE) : View.INVISIBLE
                txtMasterAttachmentsEmptyAndroidVisibilityViewModelCurrentTabInt2ViewModelItemsMasterAttachmentsCountInt0ViewINVISIBLE = ((viewModelCurrentTabInt2) ? (viewModelItemsMasterAttachmentsCountInt0ViewVISIBLEViewINVISIBLE) : (android.view.View.INVISIBLE));
                // read (viewModel.currentTab.get()) == (2) ? ((viewModel.itemsMasterAttachmentsCount.get()) == (0) ? View.VISIBLE : View.INVISIBLE) : View.INVISIBLE
                mboundView6AndroidVisibilityViewModelCurrentTabInt2ViewModelItemsMasterAttachmentsCountInt0ViewINVISIBLE = ((viewModelCurrentTabInt2) ? (viewModelItemsMasterAttachmentsCountInt0ViewVISIBLEViewINVISIBLE) : (android.view.View.INVISIBLE));
        }
        // Only the item binding and the list come from the model. Adapter, item ids and
        // view-holder factory are passed as null, which leaves those choices to
        // BindingRecyclerViewAdapters.
        if (((dirtyFlags & 0xd0L) != 0)) {

                BindingRecyclerViewAdapters.setAdapter(this.recyclerViewMasterAttachments, viewModelItemBindingMasterAttachments, viewModelItemsMasterAttachments,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment>) null,
                        (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment>) null,
                        (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Only invalidateAll sets bit 0x80. Layout managers and the empty-attachments text are
        // therefore applied on the first pass and after full invalidations, not on ordinary
        // property changes.
        if ((dirtyFlags & 0x80L) != 0) {

                BindingRecyclerViewAdapters.setLayoutManager(this.recyclerViewMasterAttachments, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                BindingRecyclerViewAdapters.setLayoutManager(this.recyclerViewNotSignedInSchool, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                BindingRecyclerViewAdapters.setLayoutManager(this.recyclerViewSignInUser, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());

                TextViewBindingAdapter.setText(this.txtMasterAttachmentsEmpty, txtMasterAttachmentsEmpty.getResources().getString(net.brileria.app.brileria.R.string.ic_sign_in_attachments_empty));
        }
        // Applied under the same 0xc6 mask that computed these values, so a count change alone
        // still updates both views.
        if ((dirtyFlags & 0xc6L) != 0) {

                this.mboundView6.setVisibility(mboundView6AndroidVisibilityViewModelCurrentTabInt2ViewModelItemsMasterAttachmentsCountInt0ViewINVISIBLE);
                this.txtMasterAttachmentsEmpty.setVisibility(txtMasterAttachmentsEmptyAndroidVisibilityViewModelCurrentTabInt2ViewModelItemsMasterAttachmentsCountInt0ViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                BindingRecyclerViewAdapters.setAdapter(this.recyclerViewNotSignedInSchool, viewModelItemBindingNotSignedInSchools, viewModelItemsNotSignedSchools,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<net.brileria.app.brileria.signIn.Service.KtJsonNotSignedInSchool>) null,
                        (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<net.brileria.app.brileria.signIn.Service.KtJsonNotSignedInSchool>) null,
                        (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                BindingRecyclerViewAdapters.setAdapter(this.recyclerViewSignInUser, viewModelItemBinding, viewModelItems,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<net.brileria.app.brileria.signIn.Service.KtJsonSignInSub>) null,
                        (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<net.brileria.app.brileria.signIn.Service.KtJsonSignInSub>) null,
                        (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                this.tabLayoutStatistics.setVisibility(tabLayoutStatisticsAndroidVisibilityViewVISIBLEViewGONE);
        }
        // The list visibilities depend only on the tab, so a count-only change leaves them
        // untouched.
        if ((dirtyFlags & 0xc2L) != 0) {

                this.recyclerViewMasterAttachments.setVisibility(viewModelCurrentTabInt2ViewVISIBLEViewINVISIBLE);
                this.recyclerViewNotSignedInSchool.setVisibility(recyclerViewNotSignedInSchoolAndroidVisibilityViewVISIBLEViewINVISIBLE);
                this.recyclerViewSignInUser.setVisibility(recyclerViewSignInUserAndroidVisibilityViewVISIBLEViewINVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsNotSignedSchools
        flag 1 (0x2L): viewModel.currentTab
        flag 2 (0x4L): viewModel.itemsMasterAttachmentsCount
        flag 3 (0x8L): viewModel.personInCharge
        flag 4 (0x10L): viewModel.itemsMasterAttachments
        flag 5 (0x20L): viewModel.items
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): (viewModel.currentTab.get()) == (1) is false
        flag 9 (0x200L): (viewModel.currentTab.get()) == (1) is true
        flag 10 (0x400L): master attachments empty text hidden
        flag 11 (0x800L): master attachments empty text shown
        flag 12 (0x1000L): (viewModel.currentTab.get()) == (2) is false
        flag 13 (0x2000L): (viewModel.currentTab.get()) == (2) is true
        flag 14 (0x4000L): (viewModel.currentTab.get()) == (0) is false
        flag 15 (0x8000L): (viewModel.currentTab.get()) == (0) is true
        flag 16 (0x10000L): (viewModel.currentTab.get()) == (2) is false
        flag 17 (0x20000L): (viewModel.currentTab.get()) == (2) is true
        flag 18 (0x40000L): viewModel.personInCharge.get() is false
        flag 19 (0x80000L): viewModel.personInCharge.get() is true
    flag mapping end*/
}

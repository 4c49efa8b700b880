/*
 * Binds one row of the manage list. It shows the icon, title and date, plus a check box whose
 * checked state mirrors the item's selected flag. The check box's visibility swaps with the icon's
 * according to the item's "showCheckBox" entry. Taps and long taps on the root layout go to the
 * manage listener together with the item. Toggling the box or editing the title writes back into
 * the item through inverse listeners. Setters set dirty bits and request a rebind, and
 * executeBindings consumes those bits under the lock to choose which views to refresh.
 */
package net.brileria.app.brileria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.brileria.app.brileria.BR;
import net.brileria.app.brileria.R;
import net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment;

/**
 * Implements both callback interfaces: the click callback is created with id 1 and the long-click
 * callback with id 2.
 */
public class ListItemTeachingResearchManageBindingImpl extends ListItemTeachingResearchManageBinding implements net.brileria.app.brileria.generated.callback.OnClickListener.Listener, net.brileria.app.brileria.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback3;

    public ListItemTeachingResearchManageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views: 0 is the root, 1 the check box, 2 the icon, 3 the title and
        // 4 the created-by text. The super call therefore passes index 4 before index 3, because
        // its parameters list txtCreatedBy before txtTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemTeachingResearchManageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.chkSelected.setTag(null);
        this.imgIco.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCreatedBy.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new net.brileria.app.brileria.generated.callback.OnClickListener(this, 1);
        mCallback3 = new net.brileria.app.brileria.generated.callback.OnLongClickListener(this, 2);
        // A full rebind on construction fills every view and attaches the click, long-click, check
        // and text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is the listener, 0x2 the item and 0x4 a full rebind. Both masks
                // in executeBindings contain 0x4.
                mDirtyFlags = 0x4L;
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
        // Any id other than listener or viewModel leaves variableSet false, telling the caller
        // that the variable is not part of this layout.
        if (BR.listener == variableId) {
            setListener((TeachingResearchManageFragment.ViewModel.Listener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable TeachingResearchManageFragment.ViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in neither mask, so a new listener refreshes no view. Both callbacks read
            // mListener only when the event happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so every item-driven view is refreshed on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because localFieldCount is 0. Item fields changed elsewhere appear only
        // after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock means a setter racing this pass keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelSelected = null;
        int chkSelectedVisibility = 0;
        java.lang.String stringFormatTxtCreatedByAndroidStringDateFormatViewModelGetModifiedDate = null;
        android.graphics.drawable.Drawable viewModelIco = null;
        java.lang.Boolean viewModelCustomBooleanFieldsGetShowCheckBox = null;
        int imgIcoVisibility = 0;
        java.util.Map<java.lang.String, java.lang.Boolean> viewModelCustomBooleanFields = null;
        net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment.ViewModel.Listener listener = mListener;
        boolean viewModelSelectedBoolean = false;
        java.lang.String viewModelTitle = null;
        net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch viewModel = mViewModel;
        java.util.Date viewModelModifiedDate = null;
        boolean viewModelCustomBooleanFieldsGetShowCheckBoxJavaLangObjectNullViewModelCustomBooleanFieldsGetShowCheckBoolean = false;

        // This block runs when the item changes or on a full rebind. It derives every value before
        // any view is touched.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item, every value read below stays null. The map lookup is then skipped,
            // and both Booleans unbox to false.
            if (viewModel != null) {
                // read viewModel.customBooleanFields
                viewModelCustomBooleanFields = viewModel.getCustomBooleanFields();
                // read viewModel.modifiedDate
                viewModelModifiedDate = viewModel.getModifiedDate();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.selected
                viewModelSelected = viewModel.getSelected();
                // read viewModel.ico
                viewModelIco = viewModel.getIco();
            }

            // A missing map or a missing "showCheckBox" key both leave the Boolean null, which
            // then counts as false.
            if (viewModelCustomBooleanFields != null) {
                // read viewModel.customBooleanFields.get("showCheckBox")
                viewModelCustomBooleanFieldsGetShowCheckBox = viewModelCustomBooleanFields.get("showCheckBox");
            }
            // read @string/dateFormat
            stringFormatTxtCreatedByAndroidStringDateFormatViewModelGetModifiedDate = txtCreatedBy.getResources().getString(R.string.dateFormat, viewModelModifiedDate);
            // read viewModel.selected != null ? viewModel.selected : false
            viewModelSelectedBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelSelected);


            // read viewModel.customBooleanFields.get("showCheckBox") != null ? viewModel.customBooleanFields.get("showCheckBox") : false
            viewModelCustomBooleanFieldsGetShowCheckBoxJavaLangObjectNullViewModelCustomBooleanFieldsGetShowCheckBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelCustomBooleanFieldsGetShowCheckBox);

            // the check box takes the icon's place when shown
            chkSelectedVisibility = viewModelCustomBooleanFieldsGetShowCheckBoxJavaLangObjectNullViewModelCustomBooleanFieldsGetShowCheckBoolean ? View.VISIBLE : View.INVISIBLE;
            // Example: showCheckBox true gives a VISIBLE check box and an INVISIBLE icon. Absent,
            // null or false gives the reverse. INVISIBLE keeps each view's space, so the row's
            // layout does not shift.
            imgIcoVisibility = viewModelCustomBooleanFieldsGetShowCheckBoxJavaLangObjectNullViewModelCustomBooleanFieldsGetShowCheckBoolean ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.chkSelected.setVisibility(chkSelectedVisibility);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkSelected, viewModelSelectedBoolean);
            this.imgIco.setVisibility(imgIcoVisibility);
            net.brileria.app.brileria.helper.ImageBindingAdapterKt.setImageViewResource(this.imgIco, viewModelIco);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCreatedBy, stringFormatTxtCreatedByAndroidStringDateFormatViewModelGetModifiedDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitle);
        }
        // Listeners are attached only on a full rebind, because the callback and inverse-listener
        // objects are fixed for the binding's lifetime.
        if ((dirtyFlags & 0x4L) != 0) {

            // The plain change listener is null. Checking the box therefore only runs
            // chkSelectedandroidCheckedAttrChanged, which updates the item's selected flag.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkSelected, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkSelectedandroidCheckedAttrChanged);
            this.mboundView0.setOnClickListener(mCallback2);
            // The root layout gets both the click callback (id 1) and the long-click callback (id
            // 2).
            this.mboundView0.setOnLongClickListener(mCallback3);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment.ViewModel.Listener listener = mListener;
        // viewModel
        net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch viewModel = mViewModel;



        // A null listener makes the tap do nothing. A null item is still passed through unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemClick(viewModel);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // listener
        net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment.ViewModel.Listener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewModel
        net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch viewModel = mViewModel;
        // retval
        boolean retval = false;



        // retval stays false when there is no listener, so the long press is reported as not
        // consumed.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            retval = listener.onItemLongClick(((net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch) viewModel));
        }


        return retval;
    }
    /**
     * Reads the check box's state and stores it in the item's selected flag, or does nothing when
     * no item is set. It sets no dirty bit, so the other views are not refreshed by this change.
     */
    private android.databinding.InverseBindingListener chkSelectedandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selected
            //         is viewModel.setSelected((java.lang.Boolean) callbackArg_0)
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch viewModel = mViewModel;
            // java.lang.Boolean.valueOf(callbackArg_0)
            boolean javaLangBooleanValueOfCallbackArg_0 = false;
            // callbackArg_0
            boolean callbackArg_0 = chkSelected.isChecked();





            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                javaLangBooleanValueOfCallbackArg_0 = (java.lang.Boolean.valueOf(callbackArg_0));
                viewModel.setSelected(((java.lang.Boolean) (javaLangBooleanValueOfCallbackArg_0)));
            }
        }
    };
    /**
     * Copies the title view's text into the item's title, or does nothing when no item is set.
     * Like the check-box listener, it triggers no rebind.
     */
    private android.databinding.InverseBindingListener txtTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.setTitle((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch viewModel = mViewModel;
            // viewModel.setTitle(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtTitle);



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setTitle(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one teaching-research list row by copying an item's icon, title and formatted modified
 * date into three views. A tap on the row's root layout is forwarded, with that item, to an
 * item-click listener. Setters store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * those bits cover. Text typed into the title view flows back into the item's title through an
 * inverse listener.
 */
package net.brileria.app.brileria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.brileria.app.brileria.BR;
import net.brileria.app.brileria.R;

/**
 * Implements the click-callback listener so that the OnClickListener built with this binding and
 * id 1 can call _internalCallbackOnClick.
 */
public class ListItemTeachingResearchBindingImpl extends ListItemTeachingResearchBinding implements net.brileria.app.brileria.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no included layouts and no id-mapped views to
        // look up.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ListItemTeachingResearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: index 0 is the root ConstraintLayout, 1 the icon, 2 the
        // title and 3 the created-by text. The private constructor's casts rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemTeachingResearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgIco.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCreatedBy.setTag(null);
        this.txtTitle.setTag(null);
        // Registers this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback8 = new net.brileria.app.brileria.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind so that the first pass fills every view and attaches the click and
        // text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full rebind; both masks in executeBindings include it. The other
                // bits are 0x1 for the click listener and 0x2 for the item.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any setter bit or full-rebind bit is waiting for executeBindings to
            // consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (BR.itemClickListener == variableId) {
            setItemClickListener((net.brileria.app.brileria.teachingResearch.TeachingResearchListFragment.ViewModel.OnItemClickListener) variable);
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
    public void setItemClickListener(@Nullable net.brileria.app.brileria.teachingResearch.TeachingResearchListFragment.ViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x1 is in neither mask of executeBindings, so a new listener repaints nothing.
            // The click callback reads mItemClickListener only when a tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass rereads the icon, title and date.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Always false because localFieldCount is 0 and no observable fields are watched. Changes made
     * inside an item after it is set appear only after setViewModel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting the flags under one lock keeps a concurrent setter's bit for the
        // following pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatTxtCreatedByAndroidStringDateFormatViewModelGetModifiedDate = null;
        android.graphics.drawable.Drawable viewModelIco = null;
        net.brileria.app.brileria.teachingResearch.TeachingResearchListFragment.ViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        java.lang.String viewModelTitle = null;
        net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch viewModel = mViewModel;
        java.util.Date viewModelModifiedDate = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null item the title and icon stay null and the views are cleared. The date
            // string is then formatted with a null argument.
            if (viewModel != null) {
                // read viewModel.modifiedDate
                viewModelModifiedDate = viewModel.getModifiedDate();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.ico
                viewModelIco = viewModel.getIco();
            }
            // read @string/dateFormat
            stringFormatTxtCreatedByAndroidStringDateFormatViewModelGetModifiedDate = txtCreatedBy.getResources().getString(R.string.dateFormat, viewModelModifiedDate);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            net.brileria.app.brileria.helper.ImageBindingAdapterKt.setImageViewResource(this.imgIco, viewModelIco);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCreatedBy, stringFormatTxtCreatedByAndroidStringDateFormatViewModelGetModifiedDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitle);
        }
        // This block runs only on a full rebind, because the callback and watcher objects never
        // change. The setters' own bits do not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
            // Installs txtTitleandroidTextAttrChanged as the after-change hook, so each edit of
            // the title runs the inverse binding.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        net.brileria.app.brileria.teachingResearch.TeachingResearchListFragment.ViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // viewModel
        net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch viewModel = mViewModel;



        // A null listener makes the tap do nothing. A null item is still passed through unchanged.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {

            itemClickListener.onItemClick(viewModel);
        }
    }
    /**
     * Writes the title view's current text back into the item, or does nothing when no item is
     * set. It sets no dirty bit, so no rebind follows.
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

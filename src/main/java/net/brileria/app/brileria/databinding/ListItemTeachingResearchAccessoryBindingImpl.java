/*
 * Builds the title of one accessory row from the item's row number and file name, and passes row
 * clicks, with the clicked view, to a listener. setListener and setViewModel store the value, mark
 * a bit in mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the
 * lock and updates the view. The constructor's invalidateAll sets bit 0x4 so the first pass
 * attaches the click callback and fills the title. Clicks then come back through mCallback1 into
 * _internalCallbackOnClick.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import net.brileria.app.brileria.BR;

public class ListItemTeachingResearchAccessoryBindingImpl extends ListItemTeachingResearchAccessoryBinding implements net.brileria.app.brileria.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemTeachingResearchAccessoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the root layout and index 1 the title, as cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListItemTeachingResearchAccessoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags used to locate the views are cleared once they are held in fields; setRootTag ties
        // the root to this binding.
        this.txtAccessoryTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.brileria.app.brileria.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial pass sets the click listener and the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero bits mean a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.listener == variableId) {
            setListener((net.brileria.app.brileria.teachingResearch.TeachingResearchDetailActivity.ViewModel.OnItemClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearchAccessory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable net.brileria.app.brileria.teachingResearch.TeachingResearchDetailActivity.ViewModel.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // No step in executeBindings tests 0x1, because the listener is looked up only when a
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearchAccessory ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 triggers the title rebuild on the next pass but leaves the click callback
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger work.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits together keeps bits set by a concurrent setter for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.brileria.app.brileria.teachingResearch.TeachingResearchDetailActivity.ViewModel.OnItemClickListener listener = mListener;
        net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearchAccessory viewModel = mViewModel;
        java.lang.String viewModelFileName = null;

        java.lang.String viewModelCustomStringFieldsRowNoViewModelFileName = null;
        java.lang.String viewModelCustomStringFieldsRowNo = null;
        java.util.Map<java.lang.String,java.lang.String> viewModelCustomStringFields = null;

        // Mask 0x6 matches a new item (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item, file name and field map stay null, and getFrom on a null map
            // yields null.
            if (viewModel != null) {
                // read viewModel.fileName
                viewModelFileName = viewModel.getFileName();
                // read viewModel.customStringFields
                viewModelCustomStringFields = viewModel.getCustomStringFields();
            }


            // read viewModel.customStringFields["rowNo"]
            viewModelCustomStringFieldsRowNo = getFrom(viewModelCustomStringFields, "rowNo");

            // Joins row number, a dot with two spaces, and file name: rowNo "3" and fileName
            // "plan.pdf" give "3.  plan.pdf"; a null part appears as the text "null", as Java
            // string concatenation writes it.
            viewModelCustomStringFieldsRowNoViewModelFileName = (viewModelCustomStringFieldsRowNo) + (".  ");

            viewModelCustomStringFieldsRowNoViewModelFileName = (viewModelCustomStringFieldsRowNoViewModelFileName) + (viewModelFileName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh; the callback object is reused for every later
            // click.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtAccessoryTitle, viewModelCustomStringFieldsRowNoViewModelFileName);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        net.brileria.app.brileria.teachingResearch.TeachingResearchDetailActivity.ViewModel.OnItemClickListener listener = mListener;
        // viewModel
        net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearchAccessory viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set, the click has no effect.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // Unlike the news row, the listener gets the clicked view along with the item, which
            // may be null.
            listener.onItemClick(callbackArg_0, viewModel);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

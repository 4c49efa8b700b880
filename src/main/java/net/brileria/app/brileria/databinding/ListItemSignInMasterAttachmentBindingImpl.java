/*
 * Concrete binding for the attachment row. It shows "rowNo. filename" in txtFilename and a fixed
 * icon string in txtDownload, and it forwards clicks on the whole row to the listener. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind: 0x1 marks the listener, 0x2
 * the view model and 0x4 a full refresh. executeBindings later reads and clears those bits under
 * the object lock and updates only the views the bits cover. The click handler reads the listener
 * and the view model again when the click arrives, so it uses the values current at that moment.
 */
package net.brileria.app.brileria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.brileria.app.brileria.BR;
import net.brileria.app.brileria.R;

public class ListItemSignInMasterAttachmentBindingImpl extends ListItemSignInMasterAttachmentBinding implements net.brileria.app.brileria.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no extra views with ids to
     * collect.
     */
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings collects 3 views into an array indexed by binding slot, as the casts below read
     * it: 0 is the ConstraintLayout root, 1 is txtFilename and 2 is txtDownload.
     */
    public ListItemSignInMasterAttachmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemSignInMasterAttachmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (net.brileria.app.brileria.helper.IconfontTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The mapping tags are cleared once the views are found, and setRootTag then links the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        this.txtDownload.setTag(null);
        this.txtFilename.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.brileria.app.brileria.generated.callback.OnClickListener(this, 1);
        // Field initializers have already run by this point, so invalidateAll replaces the
        // all-ones starting value of mDirtyFlags with 0x4 alone and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending listener or view model bits are dropped; the
                // 0x4 pass matches both update branches and rewrites every view anyway.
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

    /**
     * Dispatches on the BR id and returns false for any id this layout does not declare, so the
     * caller can tell the value was ignored. A value of the wrong type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((net.brileria.app.brileria.signIn.SignInUserListActivity.ViewModel.Listener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable net.brileria.app.brileria.signIn.SignInUserListActivity.ViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit leads to no view update in executeBindings, because the listener is
            // read only when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered (local field count 0), so changes
     * inside the view model never start a rebind by themselves; only a new setViewModel call does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The dirty bits are copied and zeroed under the lock, so a setter called during this pass
     * marks a new rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.brileria.app.brileria.signIn.SignInUserListActivity.ViewModel.Listener listener = mListener;
        net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment viewModel = mViewModel;
        java.lang.Integer viewModelRowNo = null;
        java.lang.String viewModelRowNoToString = null;
        java.lang.String viewModelFilename = null;
        java.lang.String txtFilenameAndroidStringTxtFilenameTxtFilenameRowNo = null;

        // The mask 0x6 matches either a new view model or a full refresh. Example: rowNo 3 and
        // filename report.pdf give "3. report.pdf". With no view model both reads stay null, and
        // Java string concatenation writes each of them as the text null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rowNo
                    viewModelRowNo = viewModel.getRowNo();
                    // read viewModel.filename
                    viewModelFilename = viewModel.getFilename();
                }


                // read (viewModel.rowNo).toString()
                if (viewModelRowNo != null) {
                    // toString is called only on a non-null rowNo, which avoids a
                    // NullPointerException.
                    viewModelRowNoToString = (viewModelRowNo).toString();
                }


                // read (viewModel != null ? viewModel.rowNo : null).toString() + ". "
                viewModelRowNoToString = viewModelRowNoToString + ". ";


                // read ((viewModel != null ? viewModel.rowNo : null).toString() + ". ") + (viewModel != null ? viewModel.filename : null)
                txtFilenameAndroidStringTxtFilenameTxtFilenameRowNo = viewModelRowNoToString + viewModelFilename;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener and the icon text do not depend on bound data, so they are set
            // only on the full-refresh pass.
            this.mboundView0.setOnClickListener(mCallback1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtDownload, this.txtDownload.getResources().getString(R.string.ic_download));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtFilename, txtFilenameAndroidStringTxtFilenameTxtFilenameRowNo);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        net.brileria.app.brileria.signIn.SignInUserListActivity.ViewModel.Listener listener = mListener;
        // viewModel
        net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment viewModel = mViewModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // sourceId is not checked because id 1 is the only callback here. A null listener means
        // the click is ignored; otherwise the view model is passed along even when it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

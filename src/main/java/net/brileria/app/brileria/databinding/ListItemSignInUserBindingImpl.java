/*
 * Concrete binding for the user row. On each rebind it copies four properties of the
 * KtJsonSignInSub view model into the four text views and adds a dot after the row number. The row
 * has no listener, so the dirty state uses two bits, 0x1 for the view model and 0x2 for a full
 * refresh. Both bits lead to the same single update pass.
 */
package net.brileria.app.brileria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import net.brileria.app.brileria.BR;

public class ListItemSignInUserBindingImpl extends ListItemSignInUserBinding {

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

    public ListItemSignInUserBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: slot 0 is the root, 1 is txtRowNo, 2 is txtRealname, 3 is txtArea
        // and 4 is txtSchool, which matches the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSignInUserBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The mapping tags are cleared from every view once they are found, and setRootTag links
        // the root back to this binding.
        this.mboundView0.setTag(null);
        this.txtArea.setTag(null);
        this.txtRealname.setTag(null);
        this.txtRowNo.setTag(null);
        this.txtSchool.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones start value becomes the refresh bit
        // 0x2, and the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.signIn.Service.KtJsonSignInSub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.brileria.app.brileria.signIn.Service.KtJsonSignInSub ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so a pending refresh bit survives. Several setViewModel calls before
            // the rebind collapse into one pass that reads only the last value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Returns false because no fields are observed (local field count 0), so edits inside the view
     * model show only after setViewModel is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a setter racing this pass sets
     * fresh bits for the next rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.brileria.app.brileria.signIn.Service.KtJsonSignInSub viewModel = mViewModel;
        java.lang.Integer viewModelRowNo = null;
        java.lang.String viewModelRowNoToString = null;
        java.lang.String viewModelRealname = null;
        java.lang.String viewModelSchool = null;
        java.lang.String viewModelArea = null;

        // The mask 0x3 matches a new view model or a full refresh, so both cases run the same
        // reads. Example: rowNo 12 gives "12." in txtRowNo. With no view model, the other three
        // views receive null and txtRowNo receives the text null followed by a dot.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rowNo
                    viewModelRowNo = viewModel.getRowNo();
                    // read viewModel.realname
                    viewModelRealname = viewModel.getRealname();
                    // read viewModel.school
                    viewModelSchool = viewModel.getSchool();
                    // read viewModel.area
                    viewModelArea = viewModel.getArea();
                }


                // read (viewModel.rowNo).toString()
                if (viewModelRowNo != null) {
                    viewModelRowNoToString = (viewModelRowNo).toString();
                }
                // read viewModel.rowNo.toString()+"."
                viewModelRowNoToString = viewModelRowNoToString + ".";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four setText calls run together even when only one property changed, because the
            // view model is tracked as a whole and not per property.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtArea, viewModelArea);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtRealname, viewModelRealname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtRowNo, viewModelRowNoToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSchool, viewModelSchool);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

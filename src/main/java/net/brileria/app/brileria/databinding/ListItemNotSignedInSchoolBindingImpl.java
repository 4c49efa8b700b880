/*
 * Fills one row of the not-signed-in school list from a KtJsonNotSignedInSchool: a row number
 * followed by a dot, the school name and the school area. setViewModel records the model, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under the monitor and refreshes all three views when either bit is present. This
 * binding attaches no click or edit listeners, so the model is only read.
 */
package net.brileria.app.brileria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import net.brileria.app.brileria.BR;

public class ListItemNotSignedInSchoolBindingImpl extends ListItemNotSignedInSchoolBinding  {

    /**
     * There are no includes and no id map, so all four views are found through their binding tags.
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

    public ListItemNotSignedInSchoolBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 4 views: index 0 is the ConstraintLayout root, 1 the row number, 2 the
        // school name and 3 the area.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemNotSignedInSchoolBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call passes the area ([3]) before the name ([2]) to match the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the tags and then calling setRootTag ties the root to this binding once the tag
        // markers have served their purpose.
        this.mboundView0.setTag(null);
        this.txtRowNo.setTag(null);
        this.txtSchoolAreaCn.setTag(null);
        this.txtSchoolName.setTag(null);
        setRootTag(root);
        // Starts the first pass by overwriting the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask in executeBindings, so a full invalidation refreshes
                // every view.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell the variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.signIn.Service.KtJsonNotSignedInSchool) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x1 and calling requestRebind means the text updates on the next scheduled pass,
     * not inside this call.
     */
    public void setViewModel(@Nullable net.brileria.app.brileria.signIn.Service.KtJsonNotSignedInSchool ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding was created with zero observable fields, so changes inside the
        // model do not refresh the row until setViewModel is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelRowNoJavaLangObjectNullViewModelRowNoToStringDot = null;
        java.lang.String viewModelSchoolName = null;
        java.lang.String viewModelSchoolAreaCn = null;
        java.lang.Integer viewModelRowNo = null;
        java.lang.String viewModelRowNoToString = null;
        // The snapshot and the clear happen under one lock, so flags set by a concurrent setter
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.brileria.app.brileria.signIn.Service.KtJsonNotSignedInSchool viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // If the model is null, all three values stay null.
                if (viewModel != null) {
                    // read viewModel.rowNo
                    viewModelRowNo = viewModel.getRowNo();
                    // read viewModel.schoolName
                    viewModelSchoolName = viewModel.getSchoolName();
                    // read viewModel.schoolAreaCn
                    viewModelSchoolAreaCn = viewModel.getSchoolAreaCn();
                }


                // read (viewModel.rowNo).toString()
                if (viewModelRowNo != null) {
                    viewModelRowNoToString = (viewModelRowNo).toString();
                }


                // read (viewModel.rowNo).toString() + "."
                viewModelRowNoJavaLangObjectNullViewModelRowNoToStringDot = (viewModelRowNoToString) + (".");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both flag bits lead to the same refresh, so any change rewrites all three text
            // views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtRowNo, viewModelRowNoJavaLangObjectNullViewModelRowNoToStringDot);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSchoolAreaCn, viewModelSchoolAreaCn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSchoolName, viewModelSchoolName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills the studio news detail screen from a plain KtJsonStudioNews: the title goes to a TextView
 * and the context string to the WebView. No observable is registered, so updates happen only when
 * setViewModel or invalidateAll raises a bit in mDirtyFlags. executeBindings then takes and clears
 * those bits under the lock and pushes both strings to the views. Changing fields on the same
 * model object later does not refresh the screen until one of those two calls runs again.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import net.brileria.app.brileria.BR;

public class ActivityStudioNewsDetailBindingImpl extends ActivityStudioNewsDetailBinding  {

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
     * Bit 0 marks a new model and bit 1 a full rebind. The constructor's invalidateAll replaces
     * the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityStudioNewsDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root, 1 the title and 2 the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityStudioNewsDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this layout reads no observables.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        this.webViewStudioNewsDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is inside mask 0x3, so a full rebind reads the model exactly as a new
                // model does.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.studio.news.Service.KtJsonStudioNews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.brileria.app.brileria.studio.news.Service.KtJsonStudioNews viewModel) {
        // Stored before the bit is raised, so the pass this triggers reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable is registered, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags raised while this pass runs stay in mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        net.brileria.app.brileria.studio.news.Service.KtJsonStudioNews viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelContext = null;

        // 0x3 covers both bits, so a new model and a full rebind take the same path. With
        // viewModel null, both strings stay null and null is passed to both views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.context
                    viewModelContext = viewModel.getContext();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, viewModelTitle);
            // The web view is fed the model's context string, not its title.
            net.brileria.app.brileria.helper.CustomDataBindingAdapter.webViewData(this.webViewStudioNewsDetail, viewModelContext);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

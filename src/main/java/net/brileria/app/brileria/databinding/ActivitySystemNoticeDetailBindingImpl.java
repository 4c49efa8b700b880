/*
 * Fills a title text, a subtitle text and a web view from a system notice object passed as the
 * viewModel variable. setViewModel marks bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock, and either bit makes it read all three values again.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import net.brileria.app.brileria.BR;

/**
 * Concrete binding that shows a system notice's title, its subtitle and its content in a web view.
 * No observable fields are watched.
 */
public class ActivitySystemNoticeDetailBindingImpl extends ActivitySystemNoticeDetailBinding  {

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
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any pass
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Four slots: the root layout at 0 and the three bound views at 1 to 3, all found by binding
     * tags because no id map is given.
     */
    public ActivitySystemNoticeDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * After the tags are cleared, setRootTag stores this binding on the root view so it can be
     * found again from that view.
     */
    private ActivitySystemNoticeDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSubTitle.setTag(null);
        this.txtTitle.setTag(null);
        this.webViewSystemNoticeDetail.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false. A value of another type would fail the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.systemNotice.Service.KtJsonSystemNotice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.brileria.app.brileria.systemNotice.Service.KtJsonSystemNotice viewModel) {
        // The value is kept even when null, and the next pass then sends null to all three views.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.brileria.app.brileria.systemNotice.Service.KtJsonSystemNotice viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelViceTitle = null;
        java.lang.String viewModelContent = null;

        // Example: after setViewModel the flags are 0x1. Because 0x1 & 0x3 is nonzero, the title,
        // subtitle and content are read again; a null model leaves all three null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.viceTitle
                    viewModelViceTitle = viewModel.getViceTitle();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, viewModelTitle);
            TextViewBindingAdapter.setText(this.txtSubTitle, viewModelViceTitle);
            // The content string goes to the web view through the module's own adapter rather than
            // a platform setter.
            net.brileria.app.brileria.helper.CustomDataBindingAdapter.webViewData(this.webViewSystemNoticeDetail, viewModelContent);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

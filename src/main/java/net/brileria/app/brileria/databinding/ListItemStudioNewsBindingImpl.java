/*
 * Fills one studio news row from its bound item and routes row clicks to a listener. Setters store
 * a value, set a bit in mDirtyFlags and call requestRebind; executeBindings later takes and clears
 * those bits under the same lock and writes only the views whose inputs changed. Bit 0x4, set by
 * invalidateAll in the constructor, forces the first pass to attach the row click callback and
 * fill both texts. Clicks arrive through mCallback1 into _internalCallbackOnClick, which reads the
 * current listener and item at click time.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.brileria.app.brileria.BR;
import net.brileria.app.brileria.R;

public class ListItemStudioNewsBindingImpl extends ListItemStudioNewsBinding implements net.brileria.app.brileria.generated.callback.OnClickListener.Listener {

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

    public ListItemStudioNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views into an array: index 0 is the root layout, 1 the
        // title and 2 the modified time, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemStudioNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags these views carried from the layout once they are held in fields;
        // setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.txtModifiedTime.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.brileria.app.brileria.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The initial pass sets the click listener and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is refused with false.
        if (BR.itemClickListener == variableId) {
            setItemClickListener((net.brileria.app.brileria.studio.news.ListStudioNewsActivity.ViewModel.OnItemClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.studio.news.Service.KtJsonStudioNews) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable net.brileria.app.brileria.studio.news.ListStudioNewsActivity.ViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings: the listener is read at click time, so no
            // view needs redrawing when it changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable net.brileria.app.brileria.studio.news.Service.KtJsonStudioNews ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read title and modified time; it does not re-attach
            // the click callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is no field change to
        // react to.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter running during this pass sets bits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.brileria.app.brileria.studio.news.ListStudioNewsActivity.ViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        net.brileria.app.brileria.studio.news.Service.KtJsonStudioNews viewModel = mViewModel;
        java.lang.String textViewTextAndroidStringDateFormatViewModelModifiedTime = null;
        java.lang.String viewModelTitle = null;
        java.lang.Object viewModelModifiedTime = null;

        // Mask 0x6 matches a new item (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item both reads are skipped, so the title is set to null and dateFormat
            // is still formatted, with a null argument.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.modifiedTime
                viewModelModifiedTime = viewModel.getModifiedTime();
            }


            // read @string/dateFormat(viewModel.modifiedTime)
            textViewTextAndroidStringDateFormatViewModelModifiedTime = txtModifiedTime.getResources().getString(R.string.dateFormat, viewModelModifiedTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full refresh attaches the click callback; the same callback object serves
            // every later click.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtModifiedTime, textViewTextAndroidStringDateFormatViewModelModifiedTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitle);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        net.brileria.app.brileria.studio.news.ListStudioNewsActivity.ViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // viewModel
        net.brileria.app.brileria.studio.news.Service.KtJsonStudioNews viewModel = mViewModel;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // With no listener set, a click does nothing.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // The listener receives only the bound item, which may be null, not the clicked view.
            itemClickListener.onItemClick(viewModel);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

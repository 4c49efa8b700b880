/*
 * Binds one home-list row: a ConstraintLayout root holding an icon, a title, a category and a
 * creation-date text. Callers pass a KtJsonHomeListItem and an OnItemClickListener through
 * setViewModel and setItemClickListener, or through setVariable. Each setter sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits to decide
 * which views to refresh. A tap on the root goes through mCallback7 to _internalCallbackOnClick,
 * which hands the current item to the listener, and txtTitleandroidTextAttrChanged writes edits to
 * the title view back into the item.
 */
package net.brileria.app.brileria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.brileria.app.brileria.BR;
import net.brileria.app.brileria.R;

public class ListItemHomeBindingImpl extends ListItemHomeBinding implements net.brileria.app.brileria.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no id map, so every
     * bound view is located through its binding tag.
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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ListItemHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 5 views: index 0 is the root
        // and indices 1 to 4 are the tagged children handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to react to. The array order differs from the field order:
        // bindings[1] is the icon, [2] the title, [3] the category and [4] the date.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to find these views. setRootTag
        // then attaches this binding to the root so a later bind on the same view can find it.
        this.imgIco.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCategoryCn.setTag(null);
        this.txtCreatedAt.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new net.brileria.app.brileria.generated.callback.OnClickListener(this, 1);
        // Runs after the listener and the field initializers so the first pass sees them. It
        // replaces the all-ones starting value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass: it matches the 0x6 test for the item-driven
                // views and the 0x4 test for the listener and text watcher. Overwriting earlier
                // bits therefore loses nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits set after the last pass began, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable is not part of this
        // layout.
        if (BR.itemClickListener == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for this
            // id.
            setItemClickListener((net.brileria.app.brileria.HomeFragment.ViewModel.OnItemClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.home.Service.KtJsonHomeListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view depends on the listener, so executeBindings never tests bit 0x1 on its own.
     * _internalCallbackOnClick reads mItemClickListener at tap time, which means a new listener
     * takes effect on the next tap without any view refresh.
     */
    public void setItemClickListener(@Nullable net.brileria.app.brileria.HomeFragment.ViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls in a row share one pass.
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    /**
     * Example: a new item leaves 0x2 in the flags. In executeBindings, (0x2 & 0x6) is non-zero, so
     * the four content views refresh. (0x2 & 0x4) is zero, so the click listener and the text
     * watcher are not reattached.
     */
    public void setViewModel(@Nullable net.brileria.app.brileria.home.Service.KtJsonHomeListItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observable fields registered, changes made inside the item do
        // not refresh the row. Calling setViewModel or invalidateAll again is required.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setter that runs during this pass
        // sets bits in the fresh field and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.brileria.app.brileria.HomeFragment.ViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        net.brileria.app.brileria.home.Service.KtJsonHomeListItem viewModel = mViewModel;

        java.util.Date viewModelCreatedAt = null;
        java.lang.String viewModelTitle = null;
        java.lang.String txtCreatedAtJavaLangStringTxtCreatedAtResourcesGetStringRStringDateFormatViewModelCreatedAt = null;
        android.graphics.drawable.Drawable viewModelIco = null;
        android.content.res.Resources txtCreatedAtResources = null;
        java.lang.String viewModelCategoryCn = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item the four locals stay null, so the views receive null values
                // instead of keeping the previous row's content.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.ico
                    viewModelIco = viewModel.getIco();
                    // read viewModel.createdAt
                    viewModelCreatedAt = viewModel.getCreatedAt();
                    // read viewModel.categoryCn
                    viewModelCategoryCn = viewModel.getCategoryCn();
                }


                // read txtCreatedAt.getResources()
                txtCreatedAtResources = txtCreatedAt.getResources();
                // read txtCreatedAt.getResources().getString(R.string.dateFormat, viewModel.createdAt)
                txtCreatedAtJavaLangStringTxtCreatedAtResourcesGetStringRStringDateFormatViewModelCreatedAt = txtCreatedAtResources.getString(R.string.dateFormat, viewModelCreatedAt);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            net.brileria.app.brileria.helper.ImageBindingAdapterKt.setImageViewResource(this.imgIco, viewModelIco);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCategoryCn, viewModelCategoryCn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCreatedAt, txtCreatedAtJavaLangStringTxtCreatedAtResourcesGetStringRStringDateFormatViewModelCreatedAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, because the listener object never changes; which
            // item and listener a tap uses is decided when the tap happens.
            this.mboundView0.setOnClickListener(mCallback7);
            // The three plain callbacks are null and only the inverse listener is supplied, so
            // every text change ends in txtTitleandroidTextAttrChanged writing the title back.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
    }
    /**
     * sourceId is not checked because mCallback7, id 1, is the only callback routed here. A null
     * listener makes the tap do nothing, while a null item is still passed to the listener
     * unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // itemClickListener
        net.brileria.app.brileria.HomeFragment.ViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // viewModel
        net.brileria.app.brileria.home.Service.KtJsonHomeListItem viewModel = mViewModel;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onItemClick(viewModel);
        }
    }
    /**
     * Reads the title view's current text and stores it in the current item; with no item set, the
     * edit is dropped. The field is initialized before the constructor body runs, so it exists
     * before executeBindings first registers it.
     */
    private android.databinding.InverseBindingListener txtTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            java.lang.String txtTitleJavaLangStringViewModelTitle = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtTitle);
            // viewModel
            net.brileria.app.brileria.home.Service.KtJsonHomeListItem viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title = txtTitleJavaLangStringViewModelTitle



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setTitle(txtTitleJavaLangStringViewModelTitle);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemClickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

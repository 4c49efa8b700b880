/*
 * Concrete binding for the studio row. It sends imgPath to CustomDataBindingAdapter.imageUrl for
 * the thumbnail, studioName to txtTitle and introduction to txtSubTitle. It routes a click on the
 * row to the item click listener and writes edits of txtTitle back into the view model's
 * studioName. Setters mark bits in mDirtyFlags (0x1 listener, 0x2 view model, 0x4 full refresh)
 * and request a rebind, and executeBindings consumes those bits under the object lock. The click
 * and text-change handlers read mItemClickListener and mViewModel when they fire, not at bind
 * time.
 */
package net.brileria.app.brileria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import net.brileria.app.brileria.BR;

public class ListItemStudioBindingImpl extends ListItemStudioBinding implements net.brileria.app.brileria.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because there are no included layouts and no extra id views, so mapBindings
     * returns only the tagged views.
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
    private final android.view.View.OnClickListener mCallback4;

    public ListItemStudioBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: slot 0 is the root, 1 is imgThumbnail, 2 is txtTitle and 3 is
        // txtSubTitle, as the casts in the private constructor read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemStudioBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the mapping tags once the views are found; setRootTag links the root back to this
        // binding.
        this.imgThumbnail.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSubTitle.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new net.brileria.app.brileria.generated.callback.OnClickListener(this, 1);
        // The field initializers, including txtTitleandroidTextAttrChanged, have already run, so
        // invalidateAll overwrites the all-ones start value with 0x4 and the listener is ready for
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the 0x4 pass matches every branch in
                // executeBindings and makes the other bits redundant.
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
     * Dispatches on the BR id and returns false for unknown ids. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemClickListener == variableId) {
            setItemClickListener((net.brileria.app.brileria.studio.StudioListFragment.ViewModel.OnItemClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.studio.Service.KtJsonStudio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable net.brileria.app.brileria.studio.StudioListFragment.ViewModel.OnItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // This bit drives no view work, because the listener is read only inside the click
            // callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.brileria.app.brileria.studio.Service.KtJsonStudio ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Nothing is observed (local field count 0), so changes inside the view model do not rebind
     * unless setViewModel is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bits are snapshotted and zeroed under the lock, so setters running meanwhile schedule a
     * new pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.brileria.app.brileria.studio.StudioListFragment.ViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        net.brileria.app.brileria.studio.Service.KtJsonStudio viewModel = mViewModel;
        java.lang.String viewModelIntroduction = null;
        java.lang.String viewModelStudioName = null;
        java.lang.String viewModelImgPath = null;

        // The mask 0x6 matches a new view model or a full refresh. With no view model, all three
        // reads stay null and null is passed on to the views.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.introduction
                    viewModelIntroduction = viewModel.getIntroduction();
                    // read viewModel.studioName
                    viewModelStudioName = viewModel.getStudioName();
                    // read viewModel.imgPath
                    viewModelImgPath = viewModel.getImgPath();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // imgPath reaches imageUrl unchanged, including null.
            net.brileria.app.brileria.helper.CustomDataBindingAdapter.imageUrl(this.imgThumbnail, viewModelImgPath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTitle, viewModelIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelStudioName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener and the text watcher are installed only on the full-refresh pass,
            // and later view model changes leave them in place.
            this.mboundView0.setOnClickListener(mCallback4);
            // Only the inverse listener is attached; the three null handlers mean no other text
            // callbacks run. On the first pass, setText on txtTitle above runs before this watcher
            // exists.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtTitleandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        net.brileria.app.brileria.studio.StudioListFragment.ViewModel.OnItemClickListener itemClickListener = mItemClickListener;
        // viewModel
        net.brileria.app.brileria.studio.Service.KtJsonStudio viewModel = mViewModel;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // sourceId is not checked because id 1 is the only callback. A null listener means the
        // click is ignored; the view model is passed on even when it is null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onItemClick(viewModel);
        }
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener txtTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the text of txtTitle changes after the watcher is attached. It reads the
        // current text as a String and stores it as studioName, and does nothing when no view
        // model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.studioName
            //         is viewModel.setStudioName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(txtTitle);
            // localize variables for thread safety
            // viewModel
            net.brileria.app.brileria.studio.Service.KtJsonStudio viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Writes directly into the view model. This binding does not observe the view
                // model, so the write does not schedule a rebind from here.
                viewModel.setStudioName(((java.lang.String) (callbackArg_0)));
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
    //end
}

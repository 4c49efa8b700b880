/*
 * Binds one sign-in list row from a KtJsonSignInMaster and routes its two button clicks to a
 * SignInListFragment listener. The setters mark bits in mDirtyFlags (0x1 for the listener, 0x2 for
 * the model) and request a rebind, while invalidateAll sets 0x4. executeBindings snapshots and
 * clears the bits and sets the fixed icon labels and click listeners only on 0x4. On 0x2 or 0x4 it
 * recomputes the title, the start and end times and the visibility of the manage button and the
 * signed-in marker. Clicks arrive in _internalCallbackOnClick keyed by source id, which reads the
 * listener and the model at that moment.
 */
package net.brileria.app.brileria.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.brileria.app.brileria.BR;
import net.brileria.app.brileria.R;

public class ListItemSignInBindingImpl extends ListItemSignInBinding implements net.brileria.app.brileria.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. The id map lists the two views that carry no binding tag, so
     * mapBindings stores textView5 at index 7 and textView7 at index 8.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.brileria.app.brileria.R.id.textView5, 7);
        sViewsWithIds.put(net.brileria.app.brileria.R.id.textView7, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ListItemSignInBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: 0 is the LinearLayout root, 1 to 6 are the tagged views, and 7
        // and 8 are the id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemSignInBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the array: btnManage is [4], btnView [1],
        // txtBeginAt [3], txtEndAt [5], txtSignedIn [6] and txtTitle [2].
        super(bindingComponent, root, 0
            , (net.brileria.app.brileria.helper.IconfontButton) bindings[4]
            , (net.brileria.app.brileria.helper.IconfontButton) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (net.brileria.app.brileria.helper.IconfontTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // textView5 and textView7 are left out here because they were located by id and have no
        // binding tag to clear.
        this.btnManage.setTag(null);
        this.btnView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtBeginAt.setTag(null);
        this.txtEndAt.setTag(null);
        this.txtSignedIn.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new net.brileria.app.brileria.generated.callback.OnClickListener(this, 2);
        mCallback5 = new net.brileria.app.brileria.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x4 so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both the 0x4 test and the 0x6 test in executeBindings, so
                // overwriting pending bits still triggers a full refresh.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than listener or viewModel returns false.
        if (BR.listener == variableId) {
            setListener((net.brileria.app.brileria.signIn.SignInListFragment.ViewModel.Listener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.brileria.app.brileria.signIn.Service.KtJsonSignInMaster) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 matches neither test in executeBindings, so a new listener redraws nothing. That is
     * enough, because clicks read mListener when they happen.
     */
    public void setListener(@Nullable net.brileria.app.brileria.signIn.SignInListFragment.ViewModel.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in the 0x6 mask, so a new model refreshes the title, the times and both
     * visibilities but leaves the fixed labels and click listeners untouched.
     */
    public void setViewModel(@Nullable net.brileria.app.brileria.signIn.Service.KtJsonSignInMaster ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so changes inside the model do not
        // refresh the row until setViewModel or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.util.Date viewModelBeginAt = null;
        java.lang.Boolean boxCanManage = null;
        java.util.Map<java.lang.String, java.lang.Boolean> viewModelCustomBooleanFields = null;
        java.lang.String txtTitleJavaLangStringViewModelSubjectsViewModelTitle = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubjects = null;
        int txtSignedInVisibility = 0;
        boolean viewModelSignedInSafeUnbox = false;
        java.lang.Boolean viewModelSignedIn = null;
        java.util.Date viewModelEndAt = null;
        int btnManageVisibility = 0;
        boolean boxCanManageSafeUnbox = false;
        java.lang.String txtTitleJavaLangStringLeftBracketViewModelSubjectsRightBracketViewModelTitle = null;


        // Taking and clearing the flags under one lock keeps any bits a setter sets during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.brileria.app.brileria.signIn.SignInListFragment.ViewModel.Listener listener = mListener;
        net.brileria.app.brileria.signIn.Service.KtJsonSignInMaster viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves every local null. Both Booleans then unbox to false, which
                // hides the manage button and the signed-in marker.
                if (viewModel != null) {
                    // read viewModel.customBooleanFields
                    viewModelCustomBooleanFields = viewModel.getCustomBooleanFields();
                    // read viewModel.beginAt
                    viewModelBeginAt = viewModel.getBeginAt();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subjects
                    viewModelSubjects = viewModel.getSubjects();
                    // read viewModel.endAt
                    viewModelEndAt = viewModel.getEndAt();
                    // read viewModel.signedIn
                    viewModelSignedIn = viewModel.getSignedIn();
                }


            // A missing map, or a missing "canPersonInCharge" key, leaves boxCanManage null, and
            // safeUnbox turns null into false.
            if (viewModelCustomBooleanFields != null) {
                // read viewModel.customBooleanFields.get("canPersonInCharge")
                boxCanManage = viewModelCustomBooleanFields.get("canPersonInCharge");
            }
            // read "[" + viewModel.subjects
            txtTitleJavaLangStringLeftBracketViewModelSubjectsRightBracketViewModelTitle = "[" + viewModelSubjects;
            // read safeUnbox(viewModel.signedIn)
            viewModelSignedInSafeUnbox = safeUnbox(viewModelSignedIn);
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSignedInSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read safeUnbox(viewModel.customBooleanFields.get("canPersonInCharge"))
            boxCanManageSafeUnbox = safeUnbox(boxCanManage);
            // read safeUnbox(viewModel.signedIn) ? View.VISIBLE : View.GONE
            txtSignedInVisibility = ((viewModelSignedInSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if ((dirtyFlags & 0x6L) != 0) {
                if(boxCanManageSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read safeUnbox(viewModel.customBooleanFields.get("canPersonInCharge")) ? View.VISIBLE : View.GONE
            btnManageVisibility = ((boxCanManageSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read "[" + viewModel.subjects + "] " + viewModel.title
                txtTitleJavaLangStringViewModelSubjectsViewModelTitle = ((txtTitleJavaLangStringLeftBracketViewModelSubjectsRightBracketViewModelTitle) + ("] ")) + (viewModelTitle);
        }
        // Runs only on full invalidation. The labels come from icon string resources followed by a
        // fixed text suffix, and the click listeners never change, so a new model or listener does
        // not need them refreshed.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnManage, btnManage.getResources().getString(R.string.ic_sign_in_manage) + " 管理");
            this.btnManage.setOnClickListener(mCallback6);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnView, btnView.getResources().getString(R.string.ic_sign_in_view) + " 查看");
            this.btnView.setOnClickListener(mCallback5);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSignedIn, txtSignedIn.getResources().getString(R.string.ic_signed_in));
        }
        // Example: with canPersonInCharge true and signedIn false, btnManage becomes VISIBLE and
        // txtSignedIn GONE. GONE also removes the view from the layout, unlike INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnManage.setVisibility(btnManageVisibility);
            net.brileria.app.brileria.helper.CustomDataBindingAdapter.dateTimeFormat(this.txtBeginAt, viewModelBeginAt);
            net.brileria.app.brileria.helper.CustomDataBindingAdapter.timeFormat(this.txtEndAt, viewModelEndAt);
            this.txtSignedIn.setVisibility(txtSignedInVisibility);
            // Example: subjects "Math" and title "Quiz" give "[Math] Quiz". A null model gives
            // "[null] null", because Java string concatenation writes null as "null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, txtTitleJavaLangStringViewModelSubjectsViewModelTitle);
        }
    }
    /**
     * Reads mListener and mViewModel at click time, so the listener receives the row's current
     * model even if the model changed after the callbacks were attached. With no listener the
     * click does nothing, and a null model is passed through unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // listener
                net.brileria.app.brileria.signIn.SignInListFragment.ViewModel.Listener listener = mListener;
                // viewModelReactive
                net.brileria.app.brileria.signIn.Service.KtJsonSignInMaster viewModelReactive = mViewModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Source 1 is the view button, wired through mCallback5.
                    listener.onBtnViewClick(viewModelReactive);
                }
                break;
            }
            case 2: {
                // viewModelReactive
                net.brileria.app.brileria.signIn.Service.KtJsonSignInMaster viewModelReactive = mViewModel;
                // listener
                net.brileria.app.brileria.signIn.SignInListFragment.ViewModel.Listener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Source 2 is the manage button, wired through mCallback6. The listener method
                    // is named OnBtnManageClick with a capital O.
                    listener.OnBtnManageClick(viewModelReactive);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

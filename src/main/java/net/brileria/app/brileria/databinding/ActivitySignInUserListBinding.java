/*
 * Abstract binding for the sign-in user list layout. It holds three recycler views, a tab layout,
 * an IconfontTextView and the activity's view model. A concrete subclass supplies the views
 * through the constructor and implements setViewModel. The static inflate and bind methods create
 * an instance for R.layout.activity_sign_in_user_list, using DataBindingUtil's default component
 * when none is passed.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.brileria.app.brileria.R;
import net.brileria.app.brileria.helper.IconfontTextView;
import net.brileria.app.brileria.signIn.SignInUserListActivity;

public abstract class ActivitySignInUserListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewMasterAttachments;
    @NonNull
    public final RecyclerView recyclerViewNotSignedInSchool;
    @NonNull
    public final RecyclerView recyclerViewSignInUser;
    @NonNull
    public final TabLayout tabLayoutStatistics;
    @NonNull
    public final IconfontTextView txtMasterAttachmentsEmpty;
    /**
     * Only the subclass writes this field; getViewModel returns it as it is, null included.
     */
    @Bindable
    protected SignInUserListActivity.ViewModel mViewModel;

    /**
     * The views are stored as final fields, so they stay the same for the life of the binding.
     * _localFieldCount is handed to the base class unchanged.
     */
    protected ActivitySignInUserListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerViewMasterAttachments, RecyclerView recyclerViewNotSignedInSchool
            , RecyclerView recyclerViewSignInUser, TabLayout tabLayoutStatistics
            , IconfontTextView txtMasterAttachmentsEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewMasterAttachments = recyclerViewMasterAttachments;
        this.recyclerViewNotSignedInSchool = recyclerViewNotSignedInSchool;
        this.recyclerViewSignInUser = recyclerViewSignInUser;
        this.tabLayoutStatistics = tabLayoutStatistics;
        this.txtMasterAttachmentsEmpty = txtMasterAttachmentsEmpty;
    }

    public abstract void setViewModel(@Nullable SignInUserListActivity.ViewModel viewModel);

    @Nullable
    public SignInUserListActivity.ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated view is added to that parent. A
     * null root is allowed and means there is no parent.
     */
    @NonNull
    public static ActivitySignInUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySignInUserListBinding>inflate(inflater, R.layout.activity_sign_in_user_list,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Shorthand for inflating without a parent, using the default component.
     */
    @Nullable
    public static ActivitySignInUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySignInUserListBinding>inflate(inflater, R.layout.activity_sign_in_user_list,
                null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ActivitySignInUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the view to the base class with this layout id; the returned binding is cast to this
     * type.
     */
    @NonNull
    public static ActivitySignInUserListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySignInUserListBinding) bind(bindingComponent, view, R.layout.activity_sign_in_user_list);
    }
}

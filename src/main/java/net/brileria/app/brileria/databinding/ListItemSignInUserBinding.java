/*
 * Binding base for a user row that shows a row number, a real name, a school and an area in four
 * text views, all taken from one KtJsonSignInSub value. The static inflate and bind methods
 * resolve the list_item_sign_in_user layout through DataBindingUtil. setViewModel, implemented by
 * the subclass, supplies the data.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Abstract because the subclass implements setViewModel; the factories cast DataBindingUtil's
 * result to this type.
 */
public abstract class ListItemSignInUserBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView txtArea;
    @NonNull
    public final android.widget.TextView txtRealname;
    @NonNull
    public final android.widget.TextView txtRowNo;
    @NonNull
    public final android.widget.TextView txtSchool;
    /**
     * Written only through the subclass setter; getViewModel returns it as it is, which may be
     * null.
     */
    @Bindable
    protected net.brileria.app.brileria.signIn.Service.KtJsonSignInSub mViewModel;

    /**
     * The arguments come in the order txtArea, txtRealname, txtRowNo, txtSchool, and the subclass
     * fills them from binding slots 3, 2, 1 and 4 in that order; any change here must keep the two
     * in step.
     */
    protected ListItemSignInUserBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView txtArea, android.widget.TextView txtRealname, android.widget.TextView txtRowNo, android.widget.TextView txtSchool
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtArea = txtArea;
        this.txtRealname = txtRealname;
        this.txtRowNo = txtRowNo;
        this.txtSchool = txtSchool;
    }
    public abstract void setViewModel(@Nullable net.brileria.app.brileria.signIn.Service.KtJsonSignInSub viewModel);
    @Nullable
    public net.brileria.app.brileria.signIn.Service.KtJsonSignInSub getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ListItemSignInUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemSignInUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemSignInUserBinding>inflate(inflater, net.brileria.app.brileria.R.layout.list_item_sign_in_user, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ListItemSignInUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned root is detached and the caller must add it to a
     * container.
     */
    @NonNull
    public static ListItemSignInUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemSignInUserBinding>inflate(inflater, net.brileria.app.brileria.R.layout.list_item_sign_in_user, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemSignInUserBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated view; the cast assumes the view was built from
     * list_item_sign_in_user.
     */
    @NonNull
    public static ListItemSignInUserBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemSignInUserBinding)bind(bindingComponent, view, net.brileria.app.brileria.R.layout.list_item_sign_in_user);
    }
}

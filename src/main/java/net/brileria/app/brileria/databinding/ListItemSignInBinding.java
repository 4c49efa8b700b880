/*
 * Declares the handles for the list_item_sign_in row: two icon-font buttons, an icon-font
 * signed-in marker and five text views. It also declares two bindable variables, the
 * KtJsonSignInMaster row model and the SignInListFragment listener. Static inflate and bind
 * overloads tie this type to that layout id, and each one fills in
 * DataBindingUtil.getDefaultComponent() when no component is given. Subclasses supply the setters
 * that store the variables and refresh the views.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.brileria.app.brileria.signIn.Service;
import net.brileria.app.brileria.signIn.SignInListFragment;

public abstract class ListItemSignInBinding extends ViewDataBinding {
    /**
     * btnManage, btnView and txtSignedIn use the app's IconfontButton and IconfontTextView types.
     * The subclass builds their text from icon string resources.
     */
    @NonNull
    public final net.brileria.app.brileria.helper.IconfontButton btnManage;
    @NonNull
    public final net.brileria.app.brileria.helper.IconfontButton btnView;
    /**
     * The subclass finds textView5 and textView7 by id rather than by binding tag, and the binding
     * sets no values on them.
     */
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView txtBeginAt;
    @NonNull
    public final android.widget.TextView txtEndAt;
    @NonNull
    public final net.brileria.app.brileria.helper.IconfontTextView txtSignedIn;
    @NonNull
    public final android.widget.TextView txtTitle;
    /**
     * Both variables start null. The subclass reads them when binding and again when a button is
     * clicked.
     */
    @Bindable
    protected Service.KtJsonSignInMaster mViewModel;
    @Bindable
    protected SignInListFragment.ViewModel.Listener mListener;
    /**
     * The subclass passes views from its bindings array in exactly this parameter order, so
     * changing the order here means changing the call there.
     */
    protected ListItemSignInBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , net.brileria.app.brileria.helper.IconfontButton btnManage
        , net.brileria.app.brileria.helper.IconfontButton btnView
        , android.widget.TextView textView5
        , android.widget.TextView textView7
        , android.widget.TextView txtBeginAt
        , android.widget.TextView txtEndAt
        , net.brileria.app.brileria.helper.IconfontTextView txtSignedIn
        , android.widget.TextView txtTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnManage = btnManage;
        this.btnView = btnView;
        this.textView5 = textView5;
        this.textView7 = textView7;
        this.txtBeginAt = txtBeginAt;
        this.txtEndAt = txtEndAt;
        this.txtSignedIn = txtSignedIn;
        this.txtTitle = txtTitle;
    }
    public abstract void setViewModel(@Nullable Service.KtJsonSignInMaster ViewModel);
    @Nullable
    public Service.KtJsonSignInMaster getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable SignInListFragment.ViewModel.Listener Listener);
    @Nullable
    public SignInListFragment.ViewModel.Listener getListener() {
        return mListener;
    }
    @NonNull
    public static ListItemSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated row is added to root; otherwise root only
        // supplies layout parameters.
        return DataBindingUtil.<ListItemSignInBinding>inflate(inflater, net.brileria.app.brileria.R.layout.list_item_sign_in, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ListItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used, so the root of the returned binding is not attached anywhere.
        return DataBindingUtil.<ListItemSignInBinding>inflate(inflater, net.brileria.app.brileria.R.layout.list_item_sign_in, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemSignInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view having been inflated from list_item_sign_in.
        return (ListItemSignInBinding)bind(bindingComponent, view, net.brileria.app.brileria.R.layout.list_item_sign_in);
    }
}

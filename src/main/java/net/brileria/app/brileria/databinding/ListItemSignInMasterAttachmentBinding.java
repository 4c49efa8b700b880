/*
 * Binding base for one attachment row in a list. It holds the row's two text views, the attachment
 * shown in the row and the listener that receives the row's clicks. Callers get an instance from
 * the static inflate or bind methods, which all resolve the list_item_sign_in_master_attachment
 * layout through DataBindingUtil. They then pass data in with setViewModel and setListener. The
 * subclass implements those setters and turns the stored values into view updates.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Abstract because a subclass implements the two setters; the static factories return whatever
 * instance DataBindingUtil builds for the layout, cast to this type.
 */
public abstract class ListItemSignInMasterAttachmentBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final net.brileria.app.brileria.helper.IconfontTextView txtDownload;
    @NonNull
    public final android.widget.TextView txtFilename;
    /**
     * Both bindable fields are written only by the subclass setters, and the getters return the
     * last value set, which may be null.
     */
    @Bindable
    protected net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment mViewModel;
    @Bindable
    protected net.brileria.app.brileria.signIn.SignInUserListActivity.ViewModel.Listener mListener;

    /**
     * The view references arrive already resolved from the layout and stay fixed for the life of
     * the binding; _localFieldCount goes to the base class unchanged.
     */
    protected ListItemSignInMasterAttachmentBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , net.brileria.app.brileria.helper.IconfontTextView txtDownload, android.widget.TextView txtFilename
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtDownload = txtDownload;
        this.txtFilename = txtFilename;
    }
    public abstract void setViewModel(@Nullable net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment viewModel);
    @Nullable
    public net.brileria.app.brileria.signIn.Service.KtJsonSignInMasterAttachment getViewModel() {
        return mViewModel;
    }
    public abstract void setListener(@Nullable net.brileria.app.brileria.signIn.SignInUserListActivity.ViewModel.Listener listener);
    @Nullable
    public net.brileria.app.brileria.signIn.SignInUserListActivity.ViewModel.Listener getListener() {
        return mListener;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
     * parameters and the caller must add the view itself.
     */
    @NonNull
    public static ListItemSignInMasterAttachmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemSignInMasterAttachmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemSignInMasterAttachmentBinding>inflate(inflater, net.brileria.app.brileria.R.layout.list_item_sign_in_master_attachment, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ListItemSignInMasterAttachmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root view is detached and
     * has no parent layout parameters.
     */
    @NonNull
    public static ListItemSignInMasterAttachmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemSignInMasterAttachmentBinding>inflate(inflater, net.brileria.app.brileria.R.layout.list_item_sign_in_master_attachment, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemSignInMasterAttachmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated instead of inflating a new one; the cast assumes the
     * view really comes from list_item_sign_in_master_attachment.
     */
    @NonNull
    public static ListItemSignInMasterAttachmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemSignInMasterAttachmentBinding)bind(bindingComponent, view, net.brileria.app.brileria.R.layout.list_item_sign_in_master_attachment);
    }
}

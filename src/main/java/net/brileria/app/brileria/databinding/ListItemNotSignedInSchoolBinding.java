/*
 * Declares the view handles and the viewModel slot for the list_item_not_signed_in_school layout.
 * It also offers factory methods that either inflate that layout or attach to a view that is
 * already inflated. Every inflate overload ends in DataBindingUtil.inflate and each bind overload
 * in ViewDataBinding.bind with the same layout id. The overloads without a DataBindingComponent
 * substitute DataBindingUtil.getDefaultComponent().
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

public abstract class ListItemNotSignedInSchoolBinding extends ViewDataBinding {
    @Bindable
    protected Service.KtJsonNotSignedInSchool mViewModel;
    @NonNull
    public final android.widget.TextView txtRowNo;
    @NonNull
    public final android.widget.TextView txtSchoolAreaCn;
    @NonNull
    public final android.widget.TextView txtSchoolName;
    /**
     * The subclass locates the three views and passes them in. _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected ListItemNotSignedInSchoolBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView txtRowNo
        , android.widget.TextView txtSchoolAreaCn
        , android.widget.TextView txtSchoolName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtRowNo = txtRowNo;
        this.txtSchoolAreaCn = txtSchoolAreaCn;
        this.txtSchoolName = txtSchoolName;
    }
    public abstract void setViewModel(@Nullable Service.KtJsonNotSignedInSchool ViewModel);
    @Nullable
    public Service.KtJsonNotSignedInSchool getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ListItemNotSignedInSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new row is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNotSignedInSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemNotSignedInSchoolBinding>inflate(inflater, net.brileria.app.brileria.R.layout.list_item_not_signed_in_school, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ListItemNotSignedInSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNotSignedInSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return DataBindingUtil.<ListItemNotSignedInSchoolBinding>inflate(inflater, net.brileria.app.brileria.R.layout.list_item_not_signed_in_school, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemNotSignedInSchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNotSignedInSchoolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on view having been inflated from list_item_not_signed_in_school.
        return (ListItemNotSignedInSchoolBinding)bind(bindingComponent, view, net.brileria.app.brileria.R.layout.list_item_not_signed_in_school);
    }
}

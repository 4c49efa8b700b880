/*
 * Declares the binding for a manageable teaching-research row: a selection check box, an icon, a
 * created-by text, a title, and two bindable variables (the item and a manage listener).
 * Subclasses must implement the setters for both variables. Every static inflate and bind overload
 * goes through DataBindingUtil with layout list_item_teaching_research_manage, and uses the
 * default binding component when none is given.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import net.brileria.app.brileria.R;
import net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment;

/**
 * bind casts its result to this type, which ListItemTeachingResearchManageBindingImpl extends.
 * Callers hold this abstract type.
 */
public abstract class ListItemTeachingResearchManageBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected TeachingResearchManageFragment.ViewModel.Listener mListener;
    @Bindable
    protected net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch mViewModel;
    // views
    @NonNull
    public final CheckBox chkSelected;
    @NonNull
    public final ImageView imgIco;
    @NonNull
    public final TextView txtCreatedBy;
    @NonNull
    public final TextView txtTitle;

    /**
     * Receives views the subclass has already found. localFieldCount tells the base class how many
     * observable fields it watches.
     */
    protected ListItemTeachingResearchManageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.CheckBox chkSelected
        , android.widget.ImageView imgIco
        , android.widget.TextView txtCreatedBy
        , android.widget.TextView txtTitle
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.chkSelected = chkSelected;
        this.imgIco = imgIco;
        this.txtCreatedBy = txtCreatedBy;
        this.txtTitle = txtTitle;
    }
    // getters and abstract setters
    public abstract void setViewModel(@Nullable net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch ViewModel);
      @Nullable public net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch getViewModel() { return mViewModel; }
    public abstract void setListener(@Nullable TeachingResearchManageFragment.ViewModel.Listener Listener);
      @Nullable public TeachingResearchManageFragment.ViewModel.Listener getListener() { return mListener; }

    // static creators
    @Nullable public static ListItemTeachingResearchManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ListItemTeachingResearchManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemTeachingResearchManageBinding>inflate(inflater, R.layout.list_item_teaching_research_manage, null, false, bindingComponent);
    }

    /**
     * With a parent and attachToRoot false, the parent supplies layout params but the view is not
     * added to it.
     */
    @NonNull public static ListItemTeachingResearchManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ListItemTeachingResearchManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemTeachingResearchManageBinding>inflate(inflater, net.brileria.app.brileria.R.layout.list_item_teaching_research_manage, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull public static ListItemTeachingResearchManageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ListItemTeachingResearchManageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ListItemTeachingResearchManageBinding) bind(bindingComponent, view, R.layout.list_item_teaching_research_manage);
    }
}

/*
 * Declares the teaching research detail layout's three bound views and the activity's view model,
 * with static factories for that layout. Each inflate overload without a component passes
 * DataBindingUtil's default one and ends in DataBindingUtil.inflate. bind works on an existing
 * root view of the layout through the base class. The concrete subclass fills the views and stores
 * the model.
 */
package net.brileria.app.brileria.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import net.brileria.app.brileria.R;
import net.brileria.app.brileria.teachingResearch.TeachingResearchDetailActivity;

/**
 * Binding for R.layout.activity_teaching_research_detail: the record's title, its content in a web
 * view and the list of its attachments, all read from the activity's view model.
 */
public abstract class ActivityTeachingResearchDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewTeachingResearchAccessory;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView webViewTeachingResearchDetail;

  /**
   * Only the subclass's setViewModel writes this field, so readers get null until it has run.
   */
  @Bindable
  protected TeachingResearchDetailActivity.ViewModel mViewModel;

  /**
   * The subclass passes the views in this parameter order: attachment list, title, web view.
   */
  protected ActivityTeachingResearchDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewTeachingResearchAccessory, TextView txtTitle,
      WebView webViewTeachingResearchDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewTeachingResearchAccessory = recyclerViewTeachingResearchAccessory;
    this.txtTitle = txtTitle;
    this.webViewTeachingResearchDetail = webViewTeachingResearchDetail;
  }

  public abstract void setViewModel(@Nullable TeachingResearchDetailActivity.ViewModel viewModel);

  @Nullable
  public TeachingResearchDetailActivity.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTeachingResearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument form below. Each names
   * R.layout.activity_teaching_research_detail, and that layout id is what DataBindingUtil hands
   * to the mapper.
   */
  @NonNull
  public static ActivityTeachingResearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityTeachingResearchDetailBinding>inflate(inflater, R.layout.activity_teaching_research_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere.
   */
  @Nullable
  public static ActivityTeachingResearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeachingResearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityTeachingResearchDetailBinding>inflate(inflater, R.layout.activity_teaching_research_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityTeachingResearchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be this layout's root; the result is cast to this binding type.
   */
  @NonNull
  public static ActivityTeachingResearchDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityTeachingResearchDetailBinding)bind(bindingComponent, view, R.layout.activity_teaching_research_detail);
  }
}

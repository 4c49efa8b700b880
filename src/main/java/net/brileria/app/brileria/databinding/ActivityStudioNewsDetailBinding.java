/*
 * Declares the binding for layout activity_studio_news_detail. It exposes the title TextView and
 * the detail WebView and keeps the bound KtJsonStudioNews in mViewModel. Every static inflate and
 * bind overload resolves to that layout. Subclasses implement setViewModel so that a new model
 * reaches the views.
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
import android.webkit.WebView;
import android.widget.TextView;

import net.brileria.app.brileria.R;
import net.brileria.app.brileria.studio.news.Service;

public abstract class ActivityStudioNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView webViewStudioNewsDetail;

  /**
   * Written by the subclass's setViewModel and returned unchanged by getViewModel. It stays null
   * until a model is set.
   */
  @Bindable
  protected Service.KtJsonStudioNews mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register listeners on. It
   * is handed straight to ViewDataBinding.
   */
  protected ActivityStudioNewsDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView txtTitle, WebView webViewStudioNewsDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.webViewStudioNewsDetail = webViewStudioNewsDetail;
  }

  public abstract void setViewModel(@Nullable Service.KtJsonStudioNews viewModel);

  @Nullable
  public Service.KtJsonStudioNews getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a DataBindingComponent fall back to DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityStudioNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStudioNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityStudioNewsDetailBinding>inflate(inflater, R.layout.activity_studio_news_detail, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivityStudioNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static ActivityStudioNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityStudioNewsDetailBinding>inflate(inflater, R.layout.activity_studio_news_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityStudioNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view that is already inflated. The cast expects that view to come from
   * activity_studio_news_detail.
   */
  @NonNull
  public static ActivityStudioNewsDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityStudioNewsDetailBinding)bind(bindingComponent, view, R.layout.activity_studio_news_detail);
  }
}

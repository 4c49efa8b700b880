/*
 * Declares the binding for layout activity_system_notice_detail. It exposes a subtitle TextView, a
 * title TextView and a WebView, and keeps the bound KtJsonSystemNotice in mViewModel. The static
 * inflate and bind overloads all resolve to that layout and use DataBindingUtil's default
 * component when none is given. setViewModel is left to the subclass, which pushes the model to
 * the views.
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
import net.brileria.app.brileria.systemNotice.Service;

public abstract class ActivitySystemNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView webViewSystemNoticeDetail;

  /**
   * Null until setViewModel runs. getViewModel returns it as is.
   */
  @Bindable
  protected Service.KtJsonSystemNotice mViewModel;

  /**
   * Views arrive in the order txtSubTitle, txtTitle, webViewSystemNoticeDetail. Both TextViews
   * share a type, so passing them in the wrong order would still compile but show each text in the
   * other's place.
   */
  protected ActivitySystemNoticeDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView txtSubTitle, TextView txtTitle,
      WebView webViewSystemNoticeDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.webViewSystemNoticeDetail = webViewSystemNoticeDetail;
  }

  public abstract void setViewModel(@Nullable Service.KtJsonSystemNotice viewModel);

  @Nullable
  public Service.KtJsonSystemNotice getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySystemNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySystemNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivitySystemNoticeDetailBinding>inflate(inflater, R.layout.activity_system_notice_detail, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static ActivitySystemNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySystemNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is used, so the caller attaches the returned root view.
    return DataBindingUtil.<ActivitySystemNoticeDetailBinding>inflate(inflater, R.layout.activity_system_notice_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySystemNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySystemNoticeDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding found for the view. The view must come from activity_system_notice_detail.
    return (ActivitySystemNoticeDetailBinding)bind(bindingComponent, view, R.layout.activity_system_notice_detail);
  }
}

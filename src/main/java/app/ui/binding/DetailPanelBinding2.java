/*
 * Binds a detail panel: a header, main and media section, a list, a loading animation, an action
 * button and several text views, each looked up by ID and kept as a typed field. Callers either
 * inflate R.layout.detail_panel through one of the two inflate overloads or pass an existing root
 * to bind. All fourteen children are required; bind returns only when each one is found and
 * otherwise throws, naming the first missing ID. The root must be a ConstraintLayout, because bind
 * casts it for getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import res.R;

public final class DetailPanelBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * This field is filled from R.id.main_shimmer_profile, not from an ID matching its own name, so
   * edits to the layout must keep that ID on the intended image view.
   */
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout panelHeader;

  @NonNull
  public final ConstraintLayout panelMain;

  @NonNull
  public final ConstraintLayout panelMedia;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This field is typed as the platform TextView, unlike the other text fields, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView tvEmailForgetTitle;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView vdTvRate;

  @NonNull
  public final AppCompatTextView vdTvTitle;

  @NonNull
  public final AppCompatTextView vdTvTitle2;

  @NonNull
  public final AppCompatTextView vdTvTitle3;

  private DetailPanelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView iconView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ConstraintLayout panelHeader,
      @NonNull ConstraintLayout panelMain, @NonNull ConstraintLayout panelMedia,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleText,
      @NonNull TextView tvEmailForgetTitle, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView vdTvRate, @NonNull AppCompatTextView vdTvTitle,
      @NonNull AppCompatTextView vdTvTitle2, @NonNull AppCompatTextView vdTvTitle3) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.loadingAnimation = loadingAnimation;
    this.panelHeader = panelHeader;
    this.panelMain = panelMain;
    this.panelMedia = panelMedia;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.tvEmailForgetTitle = tvEmailForgetTitle;
    this.valueText = valueText;
    this.vdTvRate = vdTvRate;
    this.vdTvTitle = vdTvTitle;
    this.vdTvTitle2 = vdTvTitle2;
    this.vdTvTitle3 = vdTvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. Without a container the inflater
    // ignores the root's own layout_ attributes, so its size comes from whatever it is later added
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, attachToRoot is false and attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // With fourteen required children, a layout lacking several of them reports only the
      // earliest in this sequence; for example, missing both panel_media and panel_title gives an
      // error naming panel_media.
      id = R.id.panel_action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.main_shimmer_profile;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.panel_loading;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.panel_header;
      ConstraintLayout panelHeader = ViewBindings.findChildViewById(rootView, id);
      if (panelHeader == null) {
        break missingId;
      }

      id = R.id.panel_main;
      ConstraintLayout panelMain = ViewBindings.findChildViewById(rootView, id);
      if (panelMain == null) {
        break missingId;
      }

      id = R.id.panel_media;
      ConstraintLayout panelMedia = ViewBindings.findChildViewById(rootView, id);
      if (panelMedia == null) {
        break missingId;
      }

      id = R.id.panel_list;
      // Only the RecyclerView instance is captured; bind sets no adapter or layout manager on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.panel_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_email_forget_title;
      TextView tvEmailForgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailForgetTitle == null) {
        break missingId;
      }

      id = R.id.panel_value;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.vd_tv_rate;
      AppCompatTextView vdTvRate = ViewBindings.findChildViewById(rootView, id);
      if (vdTvRate == null) {
        break missingId;
      }

      id = R.id.vd_tv_title;
      AppCompatTextView vdTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vdTvTitle == null) {
        break missingId;
      }

      id = R.id.vd_tv_title2;
      AppCompatTextView vdTvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (vdTvTitle2 == null) {
        break missingId;
      }

      id = R.id.vd_tv_title3;
      AppCompatTextView vdTvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (vdTvTitle3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Five of them are AppCompatTextView, so swapping
      // titleText, valueText or the vdTv fields would compile and attach each field to the wrong
      // view.
      return new DetailPanelBinding2((ConstraintLayout) rootView, actionButton, iconView,
          loadingAnimation, panelHeader, panelMain, panelMedia, recyclerView, titleText,
          tvEmailForgetTitle, valueText, vdTvRate, vdTvTitle, vdTvTitle2, vdTvTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so id holds exactly the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

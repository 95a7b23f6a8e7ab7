/*
 * Binds a detail screen rooted in a ConstraintLayout that holds three Flow helpers, two images, a
 * tag LinearLayoutCompat, a SlantLayout, a RecyclerView, three divider views and eight text
 * labels. inflate builds the tree, and bind walks nineteen id lookups in a fixed order, also
 * casting the root into contentLayout. A single constructor call then assigns every field. The
 * first id that yields no view ends the walk and is named in the thrown NullPointerException, so
 * no partly filled binding can exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrador.evacustomer.common.view.diagonallayout.SlantLayout;

import res.LayoutIds;
import app.res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlantDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow firstFlow;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final Flow secondFlow;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final Flow thirdFlow;

  @NonNull
  public final View topDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlantLayout slantLayout;

  @NonNull
  public final AppCompatTextView seventhLabel;

  @NonNull
  public final AppCompatTextView eighthLabel;

  @NonNull
  public final AppCompatTextView fifthLabel;

  @NonNull
  public final AppCompatTextView sixthLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView fourthLabel;

  /**
   * The call in bind depends purely on position across these 21 parameters: eight are
   * AppCompatTextView, three are plain View dividers, three are Flows and two are images.
   * Reordering here without matching the call would still compile but would put views in the wrong
   * fields.
   */
  private SlantDetailBinding(@NonNull ConstraintLayout root, @NonNull View topDivider,
      @NonNull AppCompatImageView firstImage, @NonNull Flow firstFlow, @NonNull Flow secondFlow,
      @NonNull AppCompatImageView secondImage, @NonNull LinearLayoutCompat tagLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull Flow thirdFlow,
      @NonNull SlantLayout slantLayout, @NonNull RecyclerView recyclerView,
      @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView fourthLabel,
      @NonNull AppCompatTextView fifthLabel, @NonNull AppCompatTextView sixthLabel,
      @NonNull AppCompatTextView seventhLabel, @NonNull AppCompatTextView eighthLabel) {
    this.root = root;
    this.topDivider = topDivider;
    this.firstImage = firstImage;
    this.firstFlow = firstFlow;
    this.secondFlow = secondFlow;
    this.secondImage = secondImage;
    this.tagLayout = tagLayout;
    this.contentLayout = contentLayout;
    this.thirdFlow = thirdFlow;
    this.slantLayout = slantLayout;
    this.recyclerView = recyclerView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SlantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent, and bind then
    // casts that root. A true attachToParent must come with a non-null parent.
    View root = inflater.inflate(LayoutIds.slantDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlantDetailBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource name.
    int id;
    missingId: {
      // topDivider is checked first, so it is the id named when several children are missing.
      // LottieListBinding2 uses the same ResourceIds constant for its firstDivider field.
      id = ResourceIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.firstImage;
      AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.firstFlow;
      // Flow is a ConstraintLayout helper, but it is still a View with an id. It is therefore
      // found by the same child search as the visible widgets.
      Flow firstFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (firstFlow == null) {
        break missingId;
      }

      id = ResourceIds.secondFlow;
      Flow secondFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (secondFlow == null) {
        break missingId;
      }

      id = ResourceIds.secondImage;
      AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.tagLayout;
      // The cast requires a LinearLayoutCompat. A view of another type under this id throws
      // ClassCastException rather than being reported as missing.
      LinearLayoutCompat tagLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The root is cast here, between the tag layout and third flow checks, because
      // findChildViewById looks only beneath rootView. A root of the wrong type therefore fails
      // only after the first six children have been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.thirdFlow;
      Flow thirdFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (thirdFlow == null) {
        break missingId;
      }

      id = ResourceIds.slantLayout;
      // The cast requires the view under this id to be a SlantLayout.
      SlantLayout slantLayout = (SlantLayout) ViewBindings.findChildViewById(rootView, id);
      if (slantLayout == null) {
        break missingId;
      }

      id = ResourceIds.slantRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.firstDivider;
      // The two further dividers are plain Views, so only their presence is checked, with no cast
      // that could fail.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ResourceIds.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstLabel;
      // The eight labels are all AppCompatTextView and are checked in numeric order. Only their
      // ids tell them apart, so each lookup must stay paired with its own variable.
      AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailSecondLabel;
      AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailThirdLabel;
      AppCompatTextView thirdLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailFourthLabel;
      AppCompatTextView fourthLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailFifthLabel;
      AppCompatTextView fifthLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailSixthLabel;
      AppCompatTextView sixthLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailSeventhLabel;
      AppCompatTextView seventhLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = ResourceIds.detailEighthLabel;
      AppCompatTextView eighthLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthLabel == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field declaration order.
      // The root is passed separately from contentLayout, though both refer to the same view.
      return new SlantDetailBinding((ConstraintLayout) rootView, topDivider, firstImage, firstFlow,
          secondFlow, secondImage, tagLayout, contentLayout, thirdFlow, slantLayout, recyclerView,
          firstDivider, secondDivider, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel,
          sixthLabel, seventhLabel, eighthLabel);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    // For an id with no resource entry it would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

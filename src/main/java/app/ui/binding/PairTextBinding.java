/*
 * Gives typed access to the pair_text layout: two text views under a LinearLayoutCompat root.
 * inflate creates the tree from StringIds.pair_text and always ends in bind. bind looks up
 * first_text, then second_text. It builds the binding only if both exist, and otherwise names the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.res.ResourceIds;
import app.res.StringIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PairTextBinding implements ViewBinding {
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  private PairTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PairTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; attaching is a separate step that needs
    // a non-null parent.
    View root = inflater.inflate(StringIds.pair_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If first_text is missing, second_text is never looked up and the error names first_text.
    missingId: {
      id = ResourceIds.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new PairTextBinding((LinearLayoutCompat) rootView, firstText, secondText);
    }
    // id still holds the ID of the failed lookup, because each assignment precedes its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

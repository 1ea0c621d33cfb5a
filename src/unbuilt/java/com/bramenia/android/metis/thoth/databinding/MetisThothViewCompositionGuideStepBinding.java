/*
 * Wraps the inflated guide-step layout, whose ConstraintLayout root holds one ImageView and two
 * MetisTextViews for the title and description. The inflate methods build the view from the layout
 * resource, optionally add it to a parent, and pass it to bind. bind looks up each child by ID and
 * either builds the binding or throws, naming the first ID it could not find.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.android.metis.thoth.R;
import com.bramenia.android.metis.ui.attribute.compat.MetisTextView;

public final class MetisThothViewCompositionGuideStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideStep;

  @NonNull
  public final MetisTextView tvGuideStepDescription;

  @NonNull
  public final MetisTextView tvGuideStepTitle;

  private MetisThothViewCompositionGuideStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideStep, @NonNull MetisTextView tvGuideStepDescription,
      @NonNull MetisTextView tvGuideStepTitle) {
    this.rootView = rootView;
    this.ivGuideStep = ivGuideStep;
    this.tvGuideStepDescription = tvGuideStepDescription;
    this.tvGuideStepTitle = tvGuideStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetisThothViewCompositionGuideStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from the parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetisThothViewCompositionGuideStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is passed only so matching layout params are made.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.metis_thoth_view_composition_guide_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetisThothViewCompositionGuideStepBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so the message after the block names the view that was
    // not found.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw.
    missingId: {
      id = R.id.ivGuideStep;
      ImageView ivGuideStep = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideStep == null) {
        break missingId;
      }

      id = R.id.tvGuideStepDescription;
      MetisTextView tvGuideStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideStepDescription == null) {
        break missingId;
      }

      id = R.id.tvGuideStepTitle;
      MetisTextView tvGuideStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideStepTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new MetisThothViewCompositionGuideStepBinding((ConstraintLayout) rootView,
          ivGuideStep, tvGuideStepDescription, tvGuideStepTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

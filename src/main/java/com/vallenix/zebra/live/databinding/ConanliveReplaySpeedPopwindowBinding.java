/*
 * Binds conanlive_replay_speed_popwindow: a FrameLayout root with one RecyclerView found by ID.
 * With a single child there is no labeled block; bind checks the one lookup directly and throws a
 * NullPointerException naming the ID when it is absent. The inflate methods inflate detached and
 * add the root to the parent only when asked.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.R;

public final class ConanliveReplaySpeedPopwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView liveSpeedsView;

  private ConanliveReplaySpeedPopwindowBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView liveSpeedsView) {
    this.rootView = rootView;
    this.liveSpeedsView = liveSpeedsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveReplaySpeedPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveReplaySpeedPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply the root's layout params before the
    // optional addView.
    View root = inflater.inflate(R.layout.conanlive_replay_speed_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveReplaySpeedPopwindowBinding bind(@NonNull View rootView) {
    int id = R.id.liveSpeedsView;
    RecyclerView liveSpeedsView = ViewBindings.findChildViewById(rootView, id);
    if (liveSpeedsView == null) {
      // getResourceName gives the full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws a ClassCastException.
    return new ConanliveReplaySpeedPopwindowBinding((FrameLayout) rootView, liveSpeedsView);
  }
}

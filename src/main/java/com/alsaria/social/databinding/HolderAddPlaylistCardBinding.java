/*
 * Binds the add-playlist card layout to its single ID'd child, the create-playlist TextView, under
 * a LinearLayout root. inflate builds R.layout.holder_add_playlist_card and passes the root to
 * bind. bind returns a binding only if that TextView is found, and otherwise throws naming its ID.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderAddPlaylistCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreatePlaylist;

  /**
   * Private, so an instance always holds the TextView bind found.
   */
  private HolderAddPlaylistCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreatePlaylist) {
    this.rootView = rootView;
    this.tvCreatePlaylist = tvCreatePlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAddPlaylistCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAddPlaylistCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens in the next step, on
    // request.
    View root = inflater.inflate(R.layout.holder_add_playlist_card, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAddPlaylistCardBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold R.id.tvCreatePlaylist when the error path runs.
    missingId: {
      id = R.id.tvCreatePlaylist;
      TextView tvCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlaylist == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
      return new HolderAddPlaylistCardBinding((LinearLayout) rootView, tvCreatePlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

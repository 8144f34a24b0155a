/*
 * Binds holder_news_video: a LinearLayout root with a thumbnail ImageView and a title TextView.
 * inflate creates the view tree and hands it to bind. bind resolves the children in a fixed order
 * and either returns a binding holding all of them or throws, naming the first id not found.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderNewsVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  private HolderNewsVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_news_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNewsVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // llRoot is rootView itself under a second name, so llRoot and getRoot() return the same
      // object and it needs no lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      // id is reassigned before each lookup so that, if tvTitle is missing, the message names
      // tvTitle rather than ivThumbnail.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderNewsVideoBinding((LinearLayout) rootView, ivThumbnail, llRoot, tvTitle);
    }
    // This is reached only through a break. getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the post list item layout. Either inflate overload builds
 * the layout and passes the root to bind. bind looks up each required child by id, stops at the
 * first absent one, and otherwise hands every reference to the private constructor. The root
 * LinearLayout is kept twice, as rootView and llRoot.
 */
package com.alsaria.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderPostListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flTags;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAuthorNameAndTime;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static HolderPostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPostListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately. A
    // true attachToParent with a null parent fails at addView.
    View view = inflater.inflate(R.layout.holder_post_list_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private HolderPostListItemBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flTags,
      @NonNull ImageView ivThumbnail, @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAuthorNameAndTime, @NonNull TextView tvCategory,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTags = flTags;
    this.ivThumbnail = ivThumbnail;
    this.ivUserAvatar = ivUserAvatar;
    this.llRoot = llRoot;
    this.tvAuthorNameAndTime = tvAuthorNameAndTime;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HolderPostListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the single error path below. id always holds the id just tried,
    // so the message names the first missing view in this order.
    missingId: {
      id = R.id.flTags;
      FlexboxLayout flTags = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.flTags);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivThumbnail);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivUserAvatar);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // No lookup is done here, so no id is set or checked; only the cast can fail.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAuthorNameAndTime;
      TextView tvAuthorNameAndTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAuthorNameAndTime);
      if (tvAuthorNameAndTime == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCategory);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderPostListItemBinding((LinearLayout) rootView, flTags, ivThumbnail,
          ivUserAvatar, llRoot, tvAuthorNameAndTime, tvCategory, tvContent, tvTitle);
    }
    // Example: if only tvCategory is absent, the earlier lookups pass and id is left at
    // R.id.tvCategory. The message then ends with that resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

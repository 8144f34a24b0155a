/*
 * Wraps one inflated photo-item tree whose root is a NestedScrollView and keeps direct references
 * to nine of its child views, so callers don't look them up again. Callers either use inflate,
 * which builds the tree and then hands it to bind, or call bind on a tree they already hold. bind
 * looks up each child by id in a fixed order and builds an instance only when every one is found;
 * otherwise it throws. All fields are final and set once in the private constructor, so an
 * instance refers to exactly one fully resolved tree.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView;
import com.obtefen.desla.mvvm.view.profile.DatingPhotoView;
import com.obtefen.gale.R;

public final class FragmentMySelreDexPhotoItemBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to NestedScrollView; getRoot returns it under that
   * type so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DatingMandatoryPhotoView datingMandatoryPhotoView;

  @NonNull
  public final DatingPhotoView datingPhotoView;

  @NonNull
  public final LinearLayout llCardFrame;

  @NonNull
  public final LinearLayout llMyCardFrame;

  @NonNull
  public final LinearLayout llMyPhotos;

  @NonNull
  public final LinearLayout llRealPhotoHint;

  @NonNull
  public final RecyclerView rvCardFrame;

  @NonNull
  public final TextView tvInfoCompletionDescription;

  @NonNull
  public final TextView tvInfoCompletionTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked as non-null.
   */
  private FragmentMySelreDexPhotoItemBinding(@NonNull NestedScrollView rootView,
      @NonNull DatingMandatoryPhotoView datingMandatoryPhotoView,
      @NonNull DatingPhotoView datingPhotoView, @NonNull LinearLayout llCardFrame,
      @NonNull LinearLayout llMyCardFrame, @NonNull LinearLayout llMyPhotos,
      @NonNull LinearLayout llRealPhotoHint, @NonNull RecyclerView rvCardFrame,
      @NonNull TextView tvInfoCompletionDescription, @NonNull TextView tvInfoCompletionTitle) {
    this.rootView = rootView;
    this.datingMandatoryPhotoView = datingMandatoryPhotoView;
    this.datingPhotoView = datingPhotoView;
    this.llCardFrame = llCardFrame;
    this.llMyCardFrame = llMyCardFrame;
    this.llMyPhotos = llMyPhotos;
    this.llRealPhotoHint = llRealPhotoHint;
    this.rvCardFrame = rvCardFrame;
    this.tvInfoCompletionDescription = tvInfoCompletionDescription;
    this.tvInfoCompletionTitle = tvInfoCompletionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySelreDexPhotoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySelreDexPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but passing false lets the inflater build layout params suited to parent's
    // type without attaching; attaching is done by hand below. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_dating_profile_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same root that was added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMySelreDexPhotoItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, break leaves it set to that id
    // for the error message below.
    int id;
    // Each break leaves this labelled block and skips the return, so only a fully resolved tree
    // reaches the constructor. Lookups run in field order, so the first missing id is the only one
    // reported.
    missingId: {
      id = R.id.datingMandatoryPhotoView;
      DatingMandatoryPhotoView datingMandatoryPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (datingMandatoryPhotoView == null) {
        break missingId;
      }

      id = R.id.datingPhotoView;
      DatingPhotoView datingPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (datingPhotoView == null) {
        break missingId;
      }

      id = R.id.llCardFrame;
      LinearLayout llCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (llCardFrame == null) {
        break missingId;
      }

      id = R.id.llMyCardFrame;
      LinearLayout llMyCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (llMyCardFrame == null) {
        break missingId;
      }

      id = R.id.llMyPhotos;
      LinearLayout llMyPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llMyPhotos == null) {
        break missingId;
      }

      id = R.id.llRealPhotoHint;
      LinearLayout llRealPhotoHint = ViewBindings.findChildViewById(rootView, id);
      if (llRealPhotoHint == null) {
        break missingId;
      }

      id = R.id.rvCardFrame;
      RecyclerView rvCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (rvCardFrame == null) {
        break missingId;
      }

      id = R.id.tvInfoCompletionDescription;
      TextView tvInfoCompletionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCompletionDescription == null) {
        break missingId;
      }

      id = R.id.tvInfoCompletionTitle;
      TextView tvInfoCompletionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCompletionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when every
      // child was found.
      return new FragmentMySelreDexPhotoItemBinding((NestedScrollView) rootView,
          datingMandatoryPhotoView, datingPhotoView, llCardFrame, llMyCardFrame, llMyPhotos,
          llRealPhotoHint, rvCardFrame, tvInfoCompletionDescription, tvInfoCompletionTitle);
    }
    // getResourceName gives the full package:type/entry name. For example, a tree that lacks
    // datingPhotoView passes the first check, stops at the second, and reports that id's entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a LinearLayout root holding three LinearLayouts (llMediTalk,
 * llMediTalkBadge, llMediTalkComingSoon) and two TextViews (tvMediTalkBadge,
 * tvMediTalkDescription). inflate builds the view tree and calls bind. bind finds each of the five
 * children under the root, in field order, and either passes them to the private constructor or
 * throws a NullPointerException naming the first missing ID. The fields are final, so a binding
 * always refers to the views it was built from.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDatingDrawerMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMediTalk;

  @NonNull
  public final LinearLayout llMediTalkBadge;

  @NonNull
  public final LinearLayout llMediTalkComingSoon;

  @NonNull
  public final TextView tvMediTalkBadge;

  @NonNull
  public final TextView tvMediTalkDescription;

  @NonNull
  public static ViewDatingDrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatingDrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only lends layout params. Attaching is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dating_drawer_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root and the five children in declaration order, and only bind calls it.
   */
  private ViewDatingDrawerMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMediTalk, @NonNull LinearLayout llMediTalkBadge, @NonNull LinearLayout llMediTalkComingSoon, @NonNull TextView tvMediTalkBadge, @NonNull TextView tvMediTalkDescription) {
    this.rootView = rootView;
    this.llMediTalk = llMediTalk;
    this.llMediTalkBadge = llMediTalkBadge;
    this.llMediTalkComingSoon = llMediTalkComingSoon;
    this.tvMediTalkBadge = tvMediTalkBadge;
    this.tvMediTalkDescription = tvMediTalkDescription;
  }

  @NonNull
  public static ViewDatingDrawerMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so at any break it holds the ID of the view just
      // missed.
      id = R.id.llMediTalk;
      LinearLayout llMediTalk = ViewBindings.findChildViewById(rootView, id);
      if (llMediTalk == null) {
        break missingId;
      }

      id = R.id.llMediTalkBadge;
      LinearLayout llMediTalkBadge = ViewBindings.findChildViewById(rootView, id);
      if (llMediTalkBadge == null) {
        break missingId;
      }

      // Third lookup: if the layout lacks llMediTalkComingSoon, the block breaks here with id left
      // on it, and tvMediTalkBadge and tvMediTalkDescription are never looked up.
      id = R.id.llMediTalkComingSoon;
      LinearLayout llMediTalkComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (llMediTalkComingSoon == null) {
        break missingId;
      }

      id = R.id.tvMediTalkBadge;
      TextView tvMediTalkBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMediTalkBadge == null) {
        break missingId;
      }

      id = R.id.tvMediTalkDescription;
      TextView tvMediTalkDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMediTalkDescription == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root is cast to LinearLayout
      // without a check.
      return new ViewDatingDrawerMenuItemBinding((LinearLayout) rootView, llMediTalk, llMediTalkBadge, llMediTalkComingSoon, tvMediTalkBadge, tvMediTalkDescription);
    }
    // Converts the int ID to its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

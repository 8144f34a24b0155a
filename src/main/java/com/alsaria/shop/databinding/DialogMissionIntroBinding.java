/*
 * Binds the dialog_mission_intro layout to a holder with one required text view beside its
 * LinearLayout root. inflate builds the tree and hands it to bind, which either finds the text
 * view beneath the root or throws naming the missing ID.
 */
package com.alsaria.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMissionIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMissionTitleAndSubtitle;

  @NonNull
  public static DialogMissionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMissionIntroBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; when attachToParent is true, addView appends
    // root as parent's last child before the lookup runs.
    View root = inflater.inflate(R.layout.dialog_mission_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogMissionIntroBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMissionTitleAndSubtitle) {
    this.rootView = rootView;
    this.tvMissionTitleAndSubtitle = tvMissionTitleAndSubtitle;
  }

  @NonNull
  public static DialogMissionIntroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tvMissionTitleAndSubtitle;
      TextView tvMissionTitleAndSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionTitleAndSubtitle == null) {
        break missingId;
      }

      // Reached only when the text view was found, so the stored field is never null.
      return new DialogMissionIntroBinding((LinearLayout) rootView, tvMissionTitleAndSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a root lacking the child, the message is the fixed prefix followed by the full resource
    // name of tvMissionTitleAndSubtitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

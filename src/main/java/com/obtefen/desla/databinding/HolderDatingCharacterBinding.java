/*
 * Binds the holder_dating_character layout, a LinearLayout root holding a company ImageView and
 * three TextViews, to final typed fields. The inflate overloads create the view tree and pass it
 * to bind. bind finds the four children by ID and gives them to the private constructor, or throws
 * a NullPointerException naming the first missing one.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderDatingCharacterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompanyImage;

  @NonNull
  public final TextView tvCharacterEmailDomain;

  @NonNull
  public final TextView tvCharacterName;

  @NonNull
  public final TextView tvCharacterType;

  /**
   * Uses a null parent and false, so the root is returned detached, without container layout
   * params.
   */
  @NonNull
  public static HolderDatingCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed only for layout params, since false keeps the inflated root as the return
   * value. Attaching then happens by hand, and a true flag needs a non-null parent.
   */
  @NonNull
  public static HolderDatingCharacterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_dating_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private HolderDatingCharacterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCompanyImage, @NonNull TextView tvCharacterEmailDomain, @NonNull TextView tvCharacterName, @NonNull TextView tvCharacterType) {
    this.rootView = rootView;
    this.ivCompanyImage = ivCompanyImage;
    this.tvCharacterEmailDomain = tvCharacterEmailDomain;
    this.tvCharacterName = tvCharacterName;
    this.tvCharacterType = tvCharacterType;
  }

  /**
   * Lookups run in constructor order, and the first null breaks out of the block with id still set
   * to that view's ID. For example, if tvCharacterName is missing, the first two resolve,
   * tvCharacterType is never searched, and the message names tvCharacterName.
   */
  @NonNull
  public static HolderDatingCharacterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCompanyImage;
      ImageView ivCompanyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyImage == null) {
        break missingId;
      }

      id = R.id.tvCharacterEmailDomain;
      TextView tvCharacterEmailDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterEmailDomain == null) {
        break missingId;
      }

      id = R.id.tvCharacterName;
      TextView tvCharacterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterName == null) {
        break missingId;
      }

      id = R.id.tvCharacterType;
      TextView tvCharacterType = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterType == null) {
        break missingId;
      }

      // rootView is cast, not looked up, because findChildViewById searches only its children. It
      // must be a LinearLayout or this throws ClassCastException.
      return new HolderDatingCharacterBinding((LinearLayout) rootView, ivCompanyImage, tvCharacterEmailDomain, tvCharacterName, tvCharacterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

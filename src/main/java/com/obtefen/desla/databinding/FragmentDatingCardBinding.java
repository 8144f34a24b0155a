/*
 * Binds the fragment_dating_card layout, a LinearLayout root holding a CardStackView from the
 * cardstackview library. inflate builds the tree and passes its root to bind, which returns a
 * binding only when the card stack view is found.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.gale.R;
import com.yuyakaido.android.cardstackview.CardStackView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDatingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  private FragmentDatingCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardStackView cardStackView) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dating_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardStackView;
      // findChildViewById searches below rootView, not rootView itself, so the root's own ID never
      // matches.
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      return new FragmentDatingCardBinding((LinearLayout) rootView, cardStackView);
    }
    // Reached only by the break above; getResourceName turns the stored ID into its
    // package:type/name form, ending in id/cardStackView here, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

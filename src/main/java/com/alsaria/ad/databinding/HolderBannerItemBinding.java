/*
 * Gives typed access to the views of the holder_banner_item layout. inflate builds the tree from
 * that layout resource, attaches it to a parent only on request, and passes it to bind, which
 * finds the image child by ID and wraps it with the root; bind can also wrap a tree inflated
 * elsewhere.
 */
package com.alsaria.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llRoot;

  private HolderBannerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still lets parent shape the layout params, and
    // the view is added by hand only if asked; asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.holder_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root layout itself serves as llRoot
      LinearLayout llRoot = (LinearLayout) rootView;

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new HolderBannerItemBinding((LinearLayout) rootView, ivImage, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

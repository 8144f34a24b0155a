/*
 * Binds a question-title item whose root is a CardView holding one required TextView. inflate
 * builds the tree and passes it to bind, which takes the root itself as llRoot, looks up only the
 * title view, and throws if that view is absent.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtefen.gale.R;

public final class HolderChatQuestionTitleItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView llRoot;

  @NonNull
  public final TextView tvQuestionTitle;

  private HolderChatQuestionTitleItemBinding(@NonNull CardView rootView, @NonNull CardView llRoot,
      @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatQuestionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatQuestionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but attaches by hand; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.holder_chat_question_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatQuestionTitleItemBinding bind(@NonNull View rootView) {
    // The root is cast instead of searched for, before the labelled block, so a root that is not a
    // CardView fails here with ClassCastException before any child lookup. rootView and llRoot end
    // up as the same object.
    CardView llRoot = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new HolderChatQuestionTitleItemBinding((CardView) rootView, llRoot, tvQuestionTitle);
    }
    // Reached only through break when tvQuestionTitle is missing, so id always names that view
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

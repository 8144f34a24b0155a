/*
 * Maps the fragment_my_selre_dex_info_item layout, rooted in a NestedScrollView, onto 34 typed
 * child references: one FlexboxLayout, two ImageViews, sixteen LinearLayouts and fifteen
 * TextViews. An instance comes from inflate, which builds the tree and hands it to bind, or from
 * bind on a tree the caller already has. bind checks the 34 IDs one at a time. It either passes
 * all of them to the private constructor or throws a NullPointerException naming the first one it
 * could not find, so no partly bound instance is ever created.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.core.widget.NestedScrollView;
import com.google.android.flexbox.FlexboxLayout;
import com.obtefen.gale.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMySelreDexInfoItemBinding implements ViewBinding {
  /**
   * The scroll container is the root itself. bind casts the passed view rather than searching, so
   * any tree bound here must have a NestedScrollView at its root.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The view with this ID must be a FlexboxLayout or a subclass; otherwise the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView ivCharacterCheck;

  @NonNull
  public final ImageView ivCharacterImage;

  /**
   * The sixteen LinearLayout fields start here and run alphabetically through llUserSelfTags.
   * Their order matches both the constructor parameters and the lookups in bind.
   */
  @NonNull
  public final LinearLayout llBloodType;

  @NonNull
  public final LinearLayout llCharacter;

  @NonNull
  public final LinearLayout llCharacterList;

  @NonNull
  public final LinearLayout llDrinking;

  @NonNull
  public final LinearLayout llEatingHabit;

  @NonNull
  public final LinearLayout llFitness;

  @NonNull
  public final LinearLayout llIntroHint;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final LinearLayout llOffDay;

  @NonNull
  public final LinearLayout llPersonalInfo;

  @NonNull
  public final LinearLayout llPet;

  @NonNull
  public final LinearLayout llSearchRelationship;

  @NonNull
  public final LinearLayout llSmoking;

  @NonNull
  public final LinearLayout llUserIntro;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final LinearLayout llUserSelfTags;

  /**
   * The fifteen TextView fields begin here, also in alphabetical order, ending with tvSmoking.
   */
  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBloodType;

  @NonNull
  public final TextView tvCharacterName;

  @NonNull
  public final TextView tvCharacterType;

  @NonNull
  public final TextView tvDrinking;

  @NonNull
  public final TextView tvEatingHabit;

  @NonNull
  public final TextView tvFitness;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffDay;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPet;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvSmoking;

  /**
   * Passes a null parent and false, so the root comes back detached with no container layout
   * params, and the caller adds it where needed.
   */
  @NonNull
  public static FragmentMySelreDexInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent adds the root as the parent's last child before binding, and needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentMySelreDexInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root instead of the parent, which bind must
    // receive. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_my_selre_dex_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only bind reaches this constructor, and only after every lookup has succeeded. It stores its
   * 35 arguments unchanged.
   */
  private FragmentMySelreDexInfoItemBinding(@NonNull NestedScrollView rootView, @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView ivCharacterCheck, @NonNull ImageView ivCharacterImage, @NonNull LinearLayout llBloodType, @NonNull LinearLayout llCharacter, @NonNull LinearLayout llCharacterList, @NonNull LinearLayout llDrinking, @NonNull LinearLayout llEatingHabit, @NonNull LinearLayout llFitness, @NonNull LinearLayout llIntroHint, @NonNull LinearLayout llJob, @NonNull LinearLayout llOffDay, @NonNull LinearLayout llPersonalInfo, @NonNull LinearLayout llPet, @NonNull LinearLayout llSearchRelationship, @NonNull LinearLayout llSmoking, @NonNull LinearLayout llUserIntro, @NonNull LinearLayout llUserName, @NonNull LinearLayout llUserSelfTags, @NonNull TextView tvBirthday, @NonNull TextView tvBloodType, @NonNull TextView tvCharacterName, @NonNull TextView tvCharacterType, @NonNull TextView tvDrinking, @NonNull TextView tvEatingHabit, @NonNull TextView tvFitness, @NonNull TextView tvGender, @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvOffDay, @NonNull TextView tvPercentage, @NonNull TextView tvPet, @NonNull TextView tvRelationship, @NonNull TextView tvSmoking) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.ivCharacterCheck = ivCharacterCheck;
    this.ivCharacterImage = ivCharacterImage;
    this.llBloodType = llBloodType;
    this.llCharacter = llCharacter;
    this.llCharacterList = llCharacterList;
    this.llDrinking = llDrinking;
    this.llEatingHabit = llEatingHabit;
    this.llFitness = llFitness;
    this.llIntroHint = llIntroHint;
    this.llJob = llJob;
    this.llOffDay = llOffDay;
    this.llPersonalInfo = llPersonalInfo;
    this.llPet = llPet;
    this.llSearchRelationship = llSearchRelationship;
    this.llSmoking = llSmoking;
    this.llUserIntro = llUserIntro;
    this.llUserName = llUserName;
    this.llUserSelfTags = llUserSelfTags;
    this.tvBirthday = tvBirthday;
    this.tvBloodType = tvBloodType;
    this.tvCharacterName = tvCharacterName;
    this.tvCharacterType = tvCharacterType;
    this.tvDrinking = tvDrinking;
    this.tvEatingHabit = tvEatingHabit;
    this.tvFitness = tvFitness;
    this.tvGender = tvGender;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvOffDay = tvOffDay;
    this.tvPercentage = tvPercentage;
    this.tvPet = tvPet;
    this.tvRelationship = tvRelationship;
    this.tvSmoking = tvSmoking;
  }

  /**
   * The labeled block missingId acts as the single failure exit: each step writes the next ID into
   * id before searching, and any null lookup breaks out with id still naming that view. For
   * example, if llPet is missing, the thirteen lookups before it succeed, the break skips the
   * remaining twenty, and the message ends with llPet's resource name.
   */
  @NonNull
  public static FragmentMySelreDexInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flexboxLayout;
      // findChildViewById searches below rootView, not rootView itself, so every one of these IDs
      // must sit on a descendant of the root.
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ivCharacterCheck;
      ImageView ivCharacterCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCharacterCheck == null) {
        break missingId;
      }

      id = R.id.ivCharacterImage;
      ImageView ivCharacterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCharacterImage == null) {
        break missingId;
      }

      id = R.id.llBloodType;
      LinearLayout llBloodType = ViewBindings.findChildViewById(rootView, id);
      if (llBloodType == null) {
        break missingId;
      }

      id = R.id.llCharacter;
      LinearLayout llCharacter = ViewBindings.findChildViewById(rootView, id);
      if (llCharacter == null) {
        break missingId;
      }

      id = R.id.llCharacterList;
      LinearLayout llCharacterList = ViewBindings.findChildViewById(rootView, id);
      if (llCharacterList == null) {
        break missingId;
      }

      id = R.id.llDrinking;
      LinearLayout llDrinking = ViewBindings.findChildViewById(rootView, id);
      if (llDrinking == null) {
        break missingId;
      }

      id = R.id.llEatingHabit;
      LinearLayout llEatingHabit = ViewBindings.findChildViewById(rootView, id);
      if (llEatingHabit == null) {
        break missingId;
      }

      id = R.id.llFitness;
      LinearLayout llFitness = ViewBindings.findChildViewById(rootView, id);
      if (llFitness == null) {
        break missingId;
      }

      id = R.id.llIntroHint;
      LinearLayout llIntroHint = ViewBindings.findChildViewById(rootView, id);
      if (llIntroHint == null) {
        break missingId;
      }

      id = R.id.llJob;
      LinearLayout llJob = ViewBindings.findChildViewById(rootView, id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.llOffDay;
      LinearLayout llOffDay = ViewBindings.findChildViewById(rootView, id);
      if (llOffDay == null) {
        break missingId;
      }

      id = R.id.llPersonalInfo;
      LinearLayout llPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalInfo == null) {
        break missingId;
      }

      id = R.id.llPet;
      LinearLayout llPet = ViewBindings.findChildViewById(rootView, id);
      if (llPet == null) {
        break missingId;
      }

      id = R.id.llSearchRelationship;
      LinearLayout llSearchRelationship = ViewBindings.findChildViewById(rootView, id);
      if (llSearchRelationship == null) {
        break missingId;
      }

      id = R.id.llSmoking;
      LinearLayout llSmoking = ViewBindings.findChildViewById(rootView, id);
      if (llSmoking == null) {
        break missingId;
      }

      id = R.id.llUserIntro;
      LinearLayout llUserIntro = ViewBindings.findChildViewById(rootView, id);
      if (llUserIntro == null) {
        break missingId;
      }

      id = R.id.llUserName;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.llUserSelfTags;
      LinearLayout llUserSelfTags = ViewBindings.findChildViewById(rootView, id);
      if (llUserSelfTags == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvBloodType;
      TextView tvBloodType = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodType == null) {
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

      id = R.id.tvDrinking;
      TextView tvDrinking = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinking == null) {
        break missingId;
      }

      id = R.id.tvEatingHabit;
      TextView tvEatingHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvEatingHabit == null) {
        break missingId;
      }

      id = R.id.tvFitness;
      TextView tvFitness = ViewBindings.findChildViewById(rootView, id);
      if (tvFitness == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOffDay;
      TextView tvOffDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOffDay == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPet;
      TextView tvPet = ViewBindings.findChildViewById(rootView, id);
      if (tvPet == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      id = R.id.tvSmoking;
      TextView tvSmoking = ViewBindings.findChildViewById(rootView, id);
      if (tvSmoking == null) {
        break missingId;
      }

      // The root cast happens only here, after all 34 lookups. A root of another type throws
      // ClassCastException even though every child was found.
      return new FragmentMySelreDexInfoItemBinding((NestedScrollView) rootView, flexboxLayout, ivCharacterCheck, ivCharacterImage, llBloodType, llCharacter, llCharacterList, llDrinking, llEatingHabit, llFitness, llIntroHint, llJob, llOffDay, llPersonalInfo, llPet, llSearchRelationship, llSmoking, llUserIntro, llUserName, llUserSelfTags, tvBirthday, tvBloodType, tvCharacterName, tvCharacterType, tvDrinking, tvEatingHabit, tvFitness, tvGender, tvIntro, tvName, tvOffDay, tvPercentage, tvPet, tvRelationship, tvSmoking);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

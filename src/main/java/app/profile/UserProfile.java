/*
 * Read-only view of a user's profile: identity, gender, VIP state, distance, action data, photos,
 * tags, and lifestyle attributes such as drinking, smoking, pets and workouts. Only userId, name,
 * gender and action are marked not null; the other object getters carry no such mark.
 */
package app.profile;

import com.torletia.base.mvvm.model.data.rate.Company;
import com.alsaria.auth.model.data.desla.DatingActionData;

import java.util.List;

import app.dating.info.BloodType;
import app.dating.info.DayOff;
import app.dating.info.DrinkingHabit;
import app.dating.info.EatingHabit;
import app.dating.info.FitnessLevel;
import app.dating.info.PetOwnership;
import app.dating.info.RelationshipGoal;
import app.dating.info.SmokingHabit;
import app.enums.JobTitle;
import app.model.Gender;

import org.jetbrains.annotations.NotNull;

public interface UserProfile {

  @NotNull
  public String getUserId();

  @NotNull
  public String getName();

  @NotNull
  public Gender getGender();

  /**
   * Returns a boxed Boolean, so the value can be null and must be checked before unboxing;
   * getDistance is the same.
   */
  public Boolean isVip();

  public Long getDistance();

  @NotNull
  public DatingActionData getAction();

  public String getMainPhoto();

  public String getIntro();

  /**
   * Returns a primitive long, so unlike the boxed getters it always returns a number.
   */
  public long getBirthday();

  public long getLoginedAt();

  public JobTitle getJob();

  public RelationshipGoal getFindRelation();

  public Company getCharacter();

  public String getCardFrame();

  public List<String> getMedias();

  public BloodType getBloodType();

  public List<String> getSelfTags();

  public String getWorkPhoto();

  public DrinkingHabit getDrink();

  public SmokingHabit getSmoke();

  public PetOwnership getPet();

  public FitnessLevel getWorkout();

  public DayOff getHoliday();

  public String getDailyPhoto();

  public EatingHabit getFoodie();

  public String getHobbyPhoto();

  public List<String> getIdealTags();

}

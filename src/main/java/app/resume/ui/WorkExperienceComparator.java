/*
 * Orders WorkExperience entries by start date, reversing ComparatorUtils.compare because the
 * second argument is passed first; elements of other types fail the cast.
 */
package app.resume.ui;

import com.alsaria.auth.model.data.hiring.WorkExperience;

import java.util.Comparator;

import aw.ComparatorUtils;

public final class WorkExperienceComparator<T>
    implements Comparator<T> {

  @Override
  public final int compare(T o1, T o2) {
    WorkExperience d1 = (WorkExperience) o1;
    WorkExperience d2 = (WorkExperience) o2;
    return ComparatorUtils.compare(d2.getStartDate(), d1.getStartDate());
  }
}

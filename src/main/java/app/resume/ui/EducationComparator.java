/*
 * Orders Education entries by admission date, reversing ComparatorUtils.compare by passing the
 * second argument first; elements of other types fail the cast.
 */
package app.resume.ui;

import com.alsaria.auth.model.data.hiring.Education;

import java.util.Comparator;

import aw.ComparatorUtils;

public final class EducationComparator<T>
    implements Comparator<T> {
  @Override
  public final int compare(T o1, T o2) {
    Education d1 = (Education) o1;
    Education d2 = (Education) o2;
    return ComparatorUtils.compare(d2.getAdmissionDate(), d1.getAdmissionDate());
  }
}

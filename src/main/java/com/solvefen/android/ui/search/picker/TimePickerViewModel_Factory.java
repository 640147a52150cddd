/*
 * Supplies TimePickerViewModel instances to Dagger. The view model's constructor takes no
 * dependencies, so get() just calls newInstance and returns a new view model on every call.
 */
package com.solvefen.android.ui.search.picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimePickerViewModel_Factory implements Factory<TimePickerViewModel> {
  @Override
  public TimePickerViewModel get() {
    return newInstance();
  }

  public static TimePickerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimePickerViewModel newInstance() {
    return new TimePickerViewModel();
  }

  // The holder class defers creating the shared factory until create() first runs, and JVM class
  // initialisation yields exactly one instance.
  private static final class InstanceHolder {
    private static final TimePickerViewModel_Factory INSTANCE = new TimePickerViewModel_Factory();
  }
}

/*
 * Wraps a DaysListItemDTO and resolves its nullable fields once, in the constructor, into plain
 * values. A missing id or duration becomes 0, a missing execution type becomes the first
 * ExecutionType constant, and missing trainings become an empty list. resolveActivityType reads
 * the DTO's trainings, so dto must be assigned before it runs.
 */
package app.activity.model;

import app.activity.types.ActivityType;
import app.activity.types.ExecutionType;
import app.progress.remote.DaysListItemDTO;
import app.progress.remote.TrainingDTO;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ActivityModel {
  private final DaysListItemDTO dto;

  private final int id;
  private final ActivityType activityType;
  private final int duration;
  private final ExecutionType executionType;
  private final List<TrainingDTO> trainings;

  public ActivityModel(DaysListItemDTO dto) {
    this.dto = dto;

    final Integer dtoId = this.dto.getId();
    this.id = dtoId != null ? dtoId.intValue() : 0;
    this.activityType = resolveActivityType(this.dto.getActivityType());
    final Integer dtoDuration = this.dto.getDuration();
    this.duration = dtoDuration != null ? dtoDuration.intValue() : 0;
    final ExecutionType[] executionTypes = ExecutionType.values();
    final Integer dtoExecutionType = this.dto.getExecutionType();
    // The DTO integer is used as an ordinal into ExecutionType.values(). For example, 1 gives
    // APPROACHES and null gives CIRCLES, while a value outside 0..3 throws
    // ArrayIndexOutOfBoundsException.
    this.executionType = executionTypes[dtoExecutionType != null ? dtoExecutionType.intValue() : 0];

    final List<TrainingDTO> dtoTrainings = this.dto.getTrainings();
    // A null list is replaced by an empty one, so getTrainings never returns null.
    this.trainings = dtoTrainings == null ? CollectionsKt.emptyList()  : dtoTrainings;
  }


  private final ActivityType resolveActivityType(Integer activityType) {
    // Type 0 only counts as a training day when the day actually has trainings
    final boolean isTraining;
    if (activityType != null && activityType.intValue() == 0) {
      final Collection<TrainingDTO> dtoTrainings = this.dto.getTrainings();
      isTraining = dtoTrainings != null && !dtoTrainings.isEmpty();
    } else {
      isTraining = false;
    }

    // Codes 1, 2 and 3 map to REST, STRETCHING and SICK. Null, any other number, and 0 with null
    // or empty trainings all fall through to NONE.
    return isTraining
      ? ActivityType.TRAINING
      : (activityType != null && activityType.intValue() == 1)
      ? ActivityType.REST
      : (activityType != null && activityType.intValue() == 2)
      ? ActivityType.STRETCHING
      : (activityType != null && activityType.intValue() == 3)
      ? ActivityType.SICK
      : ActivityType.NONE;
  }

  public final ActivityType getActivityType() {
    return this.activityType;
  }

  public final ExecutionType getExecutionType() {
    return this.executionType;
  }

  public final int getId() {
    return this.id;
  }

  public final List<TrainingDTO> getTrainings() {
    return this.trainings;
  }
}

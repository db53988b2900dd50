package app.util;

import static org.junit.Assert.assertEquals;

import app.activity.types.Day;
import app.activity.types.ExecutionType;
import app.activity.types.ExerciseType;
import app.activity.types.Training;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class WorkoutGeneratorTest {

    private static Day day(int number, ExecutionType type) {
        return new Day(number, number, false, 0, 0, app.activity.types.ActivityType.NONE, type,
                new ArrayList<Training>(), false);
    }

    @Test
    public void circlesGrowOnDays22And43AndTurboDaysHaveTheirOwnPlan() {
        assertEquals(4, WorkoutGenerator.getTotalReps(day(21, ExecutionType.CIRCLES)));
        assertEquals(5, WorkoutGenerator.getTotalReps(day(22, ExecutionType.CIRCLES)));
        assertEquals(6, WorkoutGenerator.getTotalReps(day(43, ExecutionType.CIRCLES)));
        assertEquals(40, WorkoutGenerator.getTotalReps(day(92, ExecutionType.TURBO)));

        List<Training> plain = WorkoutGenerator.createExerciseList(day(30, ExecutionType.CIRCLES));
        assertEquals(4, plain.size());
        assertEquals(ExerciseType.LUNGES, plain.get(3).getTrainingType());

        List<Training> turbo = WorkoutGenerator.createExerciseList(day(93, ExecutionType.TURBO));
        assertEquals(5, turbo.size());
        assertEquals(10, turbo.get(4).getCount());
        assertEquals(3, WorkoutGenerator.createExerciseList(day(94, ExecutionType.TURBO)).size());
    }
}

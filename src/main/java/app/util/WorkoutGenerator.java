/*
 * Builds Day shells and per-day Training lists from fixed tables keyed on a Day's day number and
 * execution type. createExerciseList assembles up to five items from the helper methods. Each
 * helper fills one slot, passed as the third Training argument (0 to 4), and branches on fixed day
 * numbers, mostly 92 to 98 under TURBO. getTotalReps derives a count the same way. Every method is
 * static and keeps no state, so results depend only on the Day passed in.
 */
package app.util;

import app.activity.types.ActivityType;
import app.activity.types.Day;
import app.activity.types.ExecutionType;
import app.activity.types.ExerciseType;
import app.activity.types.Training;

import java.util.ArrayList;
import java.util.List;

public final class WorkoutGenerator {

    /**
     * Ignores origin and returns a Day with its first two arguments both set to dayNumber,
     * ActivityType.NONE, ExecutionType.CIRCLES and a new empty Training list.
     */
    public static final Day createEmptyWorkout(final Day origin, final int dayNumber) {
        return new Day(dayNumber, dayNumber, false, 0, 0,
                ActivityType.NONE, ExecutionType.CIRCLES, new ArrayList<Training>(), false);
    }

    /**
     * Being private, this is reached only from createExerciseList, for TURBO days 93, 95 and 97.
     * There it fills slot 4 with 10 PULL_UPS, 3 SQUATS or 5 PUSH_UPS.
     */
    private static final Training createExercise(final Day origin) {
        switch (origin.getDayNumber()) {
            case 93:
                return new Training(10, origin.getDayNumber(), 4, ExerciseType.PULL_UPS, null, 0);
            case 95:
                return new Training(3, origin.getDayNumber(), 4, ExerciseType.SQUATS, null, 0);
            case 97:
                return new Training(5, origin.getDayNumber(), 4, ExerciseType.PUSH_UPS, null, 0);
            default:
                return new Training(1, origin.getDayNumber(), 0, ExerciseType.PULL_UPS, null, 0);
        }
    }

    /**
     * Returns a fresh three-item list with the given counts as first Training arguments: PULL_UPS
     * in slot 0, PUSH_UPS in slot 1 and SQUATS in slot 2.
     */
    public static final List<Training> createWorkoutExercises(final Day origin,
                                                              final int firstRepCount,
                                                              final int secondRepCount,
                                                              final int thirdRepCount) {
        final ArrayList<Training> exercises = new ArrayList<>();
        exercises.add(new Training(firstRepCount, origin.getDayNumber(), 0, ExerciseType.PULL_UPS, null, 0));
        exercises.add(new Training(secondRepCount, origin.getDayNumber(), 1, ExerciseType.PUSH_UPS, null, 0));
        exercises.add(new Training(thirdRepCount, origin.getDayNumber(), 2, ExerciseType.SQUATS, null, 0));
        return exercises;
    }

    /**
     * Slot 0: under TURBO, days 92 to 98 each have their own item; other TURBO days and every
     * non-TURBO day get 1 PULL_UPS.
     */
    private static final Training createLevel1Exercise(final Day origin) {
        if (ExecutionType.TURBO == origin.getExecutionType()) {
            switch (origin.getDayNumber()) {
                case 92:
                    return new Training(4, origin.getDayNumber(), 0, ExerciseType.PUSH_UPS, null, 0);
                case 93:
                    return new Training(3, origin.getDayNumber(), 0, ExerciseType.PULL_UPS, null, 0);
                case 94:
                    return new Training(5, origin.getDayNumber(), 0, ExerciseType.PUSH_UPS, null, 0);
                case 95:
                    return new Training(3, origin.getDayNumber(), 0, ExerciseType.SQUATS, null, 0);
                case 96:
                    return new Training(5, origin.getDayNumber(), 0, ExerciseType.PUSH_UPS, null, 0);
                case 97:
                    return new Training(5, origin.getDayNumber(), 0, ExerciseType.PUSH_UPS, null, 0);
                case 98:
                    return new Training(10, origin.getDayNumber(), 0, ExerciseType.PULL_UPS, null, 0);
                default:
                    return new Training(1, origin.getDayNumber(), 0, ExerciseType.PULL_UPS, null, 0);
            }
        } else {
            return new Training(1, origin.getDayNumber(), 0, ExerciseType.PULL_UPS, null, 0);
        }
    }

    /**
     * Slot 3 is chosen by day number alone, whatever the execution type. Days 1 to 28 give 2
     * SQUATS, and 93, 95 and 97 have their own items. Anything else, such as day 29 or 92, gives 2
     * LUNGES.
     */
    private static final Training createLevel4Exercise(final Day origin) {
        if (1 <= origin.getDayNumber() && 28 >= origin.getDayNumber()) {
            return new Training(2, origin.getDayNumber(), 3, ExerciseType.SQUATS, null, 0);
        } else if (origin.getDayNumber() == 93) {
            return new Training(3, origin.getDayNumber(), 3, ExerciseType.PULL_UPS, null, 0);
        } else if (origin.getDayNumber() == 95) {
            return new Training(2, origin.getDayNumber(), 3, ExerciseType.SQUATS, null, 0);
        } else if (origin.getDayNumber() == 97) {
            return new Training(5, origin.getDayNumber(), 3, ExerciseType.PUSH_UPS, null, 0);
        } else {
            return new Training(2, origin.getDayNumber(), 3, ExerciseType.LUNGES, null, 0);
        }
    }

    /**
     * Slot 1: TURBO days 92 to 98 have their own items; other TURBO days and all non-TURBO days
     * get 2 SQUATS.
     */
    private static final Training createLevel2Exercise(final Day origin) {
        if (ExecutionType.TURBO == origin.getExecutionType()) {
            switch (origin.getDayNumber()) {
                case 92:
                    return new Training(2, origin.getDayNumber(), 1, ExerciseType.LUNGES, null, 0);
                case 93:
                    return new Training(3, origin.getDayNumber(), 1, ExerciseType.PULL_UPS, null, 0);
                case 94:
                    return new Training(5, origin.getDayNumber(), 1, ExerciseType.SQUATS, null, 0);
                case 95:
                    return new Training(2, origin.getDayNumber(), 1, ExerciseType.SQUATS, null, 0);
                case 96:
                    return new Training(10, origin.getDayNumber(), 1, ExerciseType.SQUATS, null, 0);
                case 97:
                    return new Training(5, origin.getDayNumber(), 1, ExerciseType.PUSH_UPS, null, 0);
                case 98:
                    return new Training(20, origin.getDayNumber(), 1, ExerciseType.PUSH_UPS, null, 0);
                default:
                    return new Training(2, origin.getDayNumber(), 1, ExerciseType.SQUATS, null, 0);
            }
        } else {
            return new Training(2, origin.getDayNumber(), 1, ExerciseType.SQUATS, null, 0);
        }
    }

    /**
     * Slot 2 follows the same pattern as slots 0 and 1, with 2 PUSH_UPS as the shared fallback.
     */
    private static final Training createLevel3Exercise(final Day origin) {
        if (ExecutionType.TURBO == origin.getExecutionType()) {
            switch (origin.getDayNumber()) {
                case 92:
                    return new Training(1, origin.getDayNumber(), 2, ExerciseType.PULL_UPS, null, 0);
                case 93:
                    return new Training(2, origin.getDayNumber(), 2, ExerciseType.PULL_UPS, null, 0);
                case 94:
                    return new Training(5, origin.getDayNumber(), 2, ExerciseType.PULL_UPS, null, 0);
                case 95:
                    return new Training(1, origin.getDayNumber(), 2, ExerciseType.SQUATS, null, 0);
                case 96:
                    return new Training(2, origin.getDayNumber(), 2, ExerciseType.PULL_UPS, null, 0);
                case 97:
                    return new Training(5, origin.getDayNumber(), 2, ExerciseType.PUSH_UPS, null, 0);
                case 98:
                    return new Training(30, origin.getDayNumber(), 2, ExerciseType.SQUATS, null, 0);
                default:
                    return new Training(2, origin.getDayNumber(), 2, ExerciseType.PUSH_UPS, null, 0);
            }
        } else {
            return new Training(2, origin.getDayNumber(), 2, ExerciseType.PUSH_UPS, null, 0);
        }
    }

    /**
     * Day 92 yields 40, days 93, 95 and 98 yield 1, and every other day, including 94, 96 and 97,
     * yields 5.
     */
    private static final int getRepMultiplier(final Day origin) {
        switch (origin.getDayNumber()) {
            case 92:
                return 40;
            case 98:
            case 93:
            case 95:
                return 1;
            default:
                return 5;
        }
    }

    /**
     * TURBO days take the fixed per-day value from getRepMultiplier, so the day-22 and day-43
     * increments below never apply to them.
     */
    public static final int getTotalReps(final Day origin) {
        switch (origin.getExecutionType()) {
            case TURBO:
                return getRepMultiplier(origin);
            default:
                // One extra round is added on days 22 and 43
                int count = 4;
                int index = 1;
                // The do-while walks index from 1 up to the day number and runs at least once, so
                // day 0 or a negative day returns 4. Day 21 gives 4, day 22 gives 5, and day 43 or
                // later gives 6.
                do {
                    if (index == 22 || index == 43) {
                        count++;
                    }
                    index++;
                } while (index <= origin.getDayNumber());
                return count;
        }
    }

    /**
     * Non-TURBO days get slots 0 to 3. TURBO days get slots 0 to 2, except days 93, 95 and 97,
     * which also get slots 3 and 4. Example, TURBO day 93: 3, 3, 2, 3 and 10 PULL_UPS in slots 0
     * to 4. Non-TURBO day 10: 1 PULL_UPS, 2 SQUATS, 2 PUSH_UPS, 2 SQUATS.
     */
    public static final List<Training> createExerciseList(final Day origin) {
        final boolean isWarmup = origin.getDayNumber() == 93
                || origin.getDayNumber() == 95
                || origin.getDayNumber() == 97;
        final ArrayList<Training> exercises = new ArrayList<>();
        exercises.add(createLevel1Exercise(origin));
        exercises.add(createLevel2Exercise(origin));
        exercises.add(createLevel3Exercise(origin));
        // Slot 3 is left out only for TURBO days other than 93, 95 and 97.
        if (ExecutionType.TURBO != origin.getExecutionType() || isWarmup) {
            exercises.add(createLevel4Exercise(origin));
        }
        // Slot 4 needs both TURBO and one of those days, so whenever it is added, slot 3 precedes
        // it.
        if (ExecutionType.TURBO == origin.getExecutionType() && isWarmup) {
            exercises.add(createExercise(origin));
        }
        return exercises;
    }

}

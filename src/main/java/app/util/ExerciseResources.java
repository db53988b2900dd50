/*
 * Maps a Training to the drawable and string resource ids for its icon and title. Both public
 * methods turn the exercise type's ordinal into a case number through ExerciseTypeSwitchMaps and
 * switch on it, throwing NoWhenBranchMatchedException for a type whose slot in the map is 0.
 * Titles for pull-ups, push-ups, squats and lunges go through helpers that, only in TURBO
 * execution, pick day-specific strings between days 92 and 98, in two cases further chosen by the
 * training's sort order. All other cases fall back to the exercise's general string.
 */
package app.util;

import com.lorberia.workout100days.R;

import app.activity.types.ExecutionType;
import app.activity.types.Training;

import kotlin.NoWhenBranchMatchedException;

public final class ExerciseResources {
    /**
     * Reached only for TURBO day 93 pull-ups. Sort orders 0 to 4 each pick their own string, and
     * any other value reuses the case-0 string.
     */
    private static final int turboPullUpsStringRes(int sortOrder) {
        int res;
        switch (sortOrder) {
            case 0:
                res = R.string.pullUps930;
                break;
            case 1:
                res = R.string.pullUps931;
                break;
            case 2:
                res = R.string.pullUps932;
                break;
            case 3:
                res = R.string.pullUps933;
                break;
            case 4:
                res = R.string.pullUps934;
                break;
            default:
                res = R.string.pullUps930;
        }

        return res;
    }

    private static final int lungesStringRes(int dayNumber, ExecutionType executionType) {
        int res;
        // Only TURBO day 92 has its own lunges title; every other day and mode uses the general
        // one.
        if (ExecutionType.TURBO == executionType && dayNumber == 92) {
            res = R.string.lunges92;
        } else {
            res = R.string.lunges;
        }

        return res;
    }

    private static final int pullUpsStringRes(int dayNumber, ExecutionType executionType, int sortOrder) {
        int res = R.string.pullUps;
        // Modes other than TURBO skip the switch and keep the general pull-ups string.
        if (ExecutionType.TURBO == executionType) {
            switch (dayNumber) {
                case 92:
                    res = R.string.pullUps92;
                    break;
                case 93:
                    res = turboPullUpsStringRes(sortOrder);
                    break;
                case 94:
                    res = R.string.pullUps94;
                    break;
                case 95:
                    res = R.string.pullUps96;
                    break;
                case 96:
                    res = R.string.pullUps95;
                    break;
                case 97:
                    res = R.string.pullUps97;
                    break;
                case 98:
                    res = R.string.pullUps98;
                    break;
                // Days outside 92 to 98 keep the default set before the switch.
                default:
                    break;
            }
        }

        return res;
    }

    public static final int exerciseIconRes(Training training) {
        int res;
        // The map turns the ordinal into a case number, e.g. LUNGES gives 1 and so
        // R.drawable.lunges. These case numbers only mean anything when paired with
        // $EnumSwitchMapping$0.
        switch (ExerciseTypeSwitchMaps.$EnumSwitchMapping$0[training.getTrainingType().ordinal()]) {
            case 5:
                res = R.drawable.pullups;
                break;
            case 6:
                res = R.drawable.australlian_pull_ups;
                break;
            case 1:
                res = R.drawable.lunges;
                break;
            case 2:
                res = R.drawable.pushups;
                break;
            case 3:
                res = R.drawable.knees_push_ups;
                break;
            case 4:
                res = R.drawable.squats;
                break;
            case 7:
                res = R.drawable.ic_unknown_24dp;
                break;
            default:
                // Reached only for a constant with no entry in the map, whose slot stays 0.
                throw new NoWhenBranchMatchedException();
        }

        return res;
    }

    public static final int exerciseTitleRes(Training training, ExecutionType executionType) {
        int res;
        // Uses the second map, whose numbering differs from the icon map: here PULL_UPS is 1,
        // while in $EnumSwitchMapping$0 it is 5.
        switch (ExerciseTypeSwitchMaps.$EnumSwitchMapping$1[training.getTrainingType().ordinal()]) {
            case 1:
                res = pullUpsStringRes(training.getDayNumber(), executionType, training.getSortOrder());
                break;
            case 2:
                res = R.string.australianPullUps;
                break;
            case 6:
                res = lungesStringRes(training.getDayNumber(), executionType);
                break;
            case 3:
                res = pushUpsStringRes(training.getDayNumber(), executionType, training.getSortOrder());
                break;
            case 4:
                res = R.string.kneesPushUps;
                break;
            case 5:
                res = squatsStringRes(training.getDayNumber(), executionType);
                break;
            case 7:
                // USER exercises get the editor title instead of an exercise name.
                res = R.string.exercise_editor;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return res;
    }

    /**
     * Reached only for TURBO day 97 push-ups. Sort orders 0 and 4 share one string, 1 and 3 share
     * another, 2 has its own, and any other value falls back to the general push-ups string.
     */
    private static final int turboPushUpsStringRes(int sortOrder) {
        int res;
        switch (sortOrder) {
            case 0:
            case 4:
                res = R.string.pushUps970;
                break;
            case 1:
                res = R.string.pushUps971;
                break;
            case 2:
                res = R.string.pushUps972;
                break;
            case 3:
                res = R.string.pushUps971;
                break;
            default:
                res = R.string.pushUps;
        }

        return res;
    }

    private static final int squatsStringRes(int dayNumber, ExecutionType executionType) {
        int res = R.string.squats;
        // Squat titles change only in TURBO mode, for days 94 to 98; every other day keeps
        // R.string.squats.
        if (ExecutionType.TURBO == executionType) {
            switch (dayNumber) {
                case 94:
                    res = R.string.squats94;
                    break;
                case 95:
                    res = R.string.squatsChewedMole;
                    break;
                case 96:
                    res = R.string.squats95;
                    break;
                case 97:
                    res = R.string.squats97;
                    break;
                case 98:
                    res = R.string.squats98;
                    break;
                default:
                    break;
            }
        }

        return res;
    }

    private static final int pushUpsStringRes(int dayNumber, ExecutionType executionType, int sortOrder) {
        int res = R.string.pushUps;
        // In TURBO mode, day 97 also depends on sortOrder, and day 93 has no entry here, so it
        // keeps the general string.
        if (ExecutionType.TURBO == executionType) {
            switch (dayNumber) {
                case 92:
                    res = R.string.pushUps92;
                    break;
                case 94:
                    res = R.string.pushUps94;
                    break;
                case 95:
                    res = R.string.pushUps96;
                    break;
                case 96:
                    res = R.string.pushUps95;
                    break;
                case 97:
                    res = turboPushUpsStringRes(sortOrder);
                    break;
                case 98:
                    res = R.string.pushUps98;
                    break;
                default:
                    break;
            }
        }

        return res;
    }
}

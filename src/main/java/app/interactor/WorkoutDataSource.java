/*
 * Declares storage operations for days and progress records: single and batch updates or uploads,
 * deletion by id, listing and counting. Completable is used where only success matters, Single for
 * one value such as the day count or the day list, and Observable where records come back after an
 * upload or a change.
 */
package app.interactor;

import app.activity.model.ActivityModel;
import app.activity.model.NonNullProgress;
import app.activity.types.Day;
import app.progress.model.Progress;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface WorkoutDataSource {

    Observable<Void> deleteRun(int runId);

    Completable deleteDay(long dayId);

    Completable updateDay(Day day);

    Completable updateDays(List<Day> days);

    Observable<NonNullProgress> uploadRecord(Progress data);

    Single<List<ActivityModel>> listDays();

    Completable deleteProgress(int progressId);

    Completable uploadRecords(List<Progress> records);

    Observable<NonNullProgress> modifyRecord(Progress record);

    Single<Long> countDays();

    Observable<List<NonNullProgress>> listProgress();
}

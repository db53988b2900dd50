package app.interactor;

import app.activity.model.ActivityModel;
import app.activity.model.NonNullProgress;
import app.activity.types.Day;
import app.progress.model.Progress;
import f.c.n;
import f.c.u;

import java.util.List;

public interface WorkoutDataSource {

    n<Void> deleteRun(int runId);

    f.c.b_2 deleteDay(long dayId);

    f.c.b_2 updateDay(Day day);

    f.c.b_2 updateDays(List<Day> days);

    n<NonNullProgress> uploadRecord(Progress data);

    u<List<ActivityModel>> listDays();

    f.c.b_2 deleteProgress(int progressId);

    f.c.b_2 uploadRecords(List<Progress> records);

    n<NonNullProgress> modifyRecord(Progress record);

    u<Long> countDays();

    n<List<NonNullProgress>> listProgress();
}

/*
 * Declares saving a Progress item and reading back either all of them or one by id, each read
 * returned as a Single.
 */
package app.data.dao.result;

import app.progress.model.Progress;

import io.reactivex.Single;

import java.util.List;

public interface ResultDao {

    void saveResult(Progress item);

    public Single<List<Progress>> getAll();

    public Single<Progress> getById(int id);

}

/*
 * Implements ResultDao by delegating to an injected DatabaseHelper. saveResult calls saveProgress,
 * while getAll and getById return the helper's getAllFolders and getFolderById Singles unchanged,
 * so those two helper methods are where Progress reads come from.
 */
package app.data.dao.result;

import app.db.DatabaseHelper;
import app.progress.model.Progress;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class ResultDaoImpl implements ResultDao {

    private final DatabaseHelper databaseHelper;

    @Inject
    public ResultDaoImpl(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    @Override
    public void saveResult(final Progress item) {
        databaseHelper.saveProgress(item);
    }

    @Override
    public Single<List<Progress>> getAll() {
        return databaseHelper.getAllFolders();
    }

    @Override
    public Single<Progress> getById(final int id) {
        return databaseHelper.getFolderById(id);
    }

}

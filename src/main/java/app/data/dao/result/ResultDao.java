package app.data.dao.result;

import app.progress.model.Progress;

import f.c.u;

import java.util.List;

/**
 * Storage access for Progress items: save, list all, find by id
 */
public interface ResultDao {

    void saveResult(Progress item);

    public u<List<Progress>> getAll();

    public u<Progress> getById(int id);

}

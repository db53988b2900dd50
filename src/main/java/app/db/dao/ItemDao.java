package app.db.dao;

import app.activity.types.Day;

import f.c.u;

import java.util.List;

public interface ItemDao {

    u<Integer> getItemCount();

    u<Day> getItemById(int id);

    void saveItem(Day Day);

    void deleteItem(Day Day);

    u<List<Day>> get();

    /**
     * This id is a folder id; ItemDaoImpl forwards it to getItemsByFolderId.
     */
    u<List<Day>> get(int id);
}

/*
 * Stores a workout plan in one SQLite database through SQLiteOpenHelper and exposes it through
 * DatabaseHelper. Read methods wrap a query on writableDatabase in an RxJava Single. Each one
 * hands the cursor to a parse helper that turns rows into model objects, then emits onSuccess, or
 * onError when there are no rows or an exception occurs. Write methods run at once on the calling
 * thread, each inside a transaction, and build their rows with ContentValues. Days own their
 * trainings through the shared day-number column, not through the day id. Each training points to
 * an exercise row by id, and regions keep their city lists as Gson JSON text. onCreate builds the
 * schema and onUpgrade picks a migration path by old version; both seed the user table with three
 * placeholder rows that later updates target by id.
 */
package app.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.model.City
import app.model.Region
import app.dto.geo.CountryDTO
import content.model.EventRecord
import app.activity.types.ActivityType
import app.activity.types.Day
import app.activity.types.ExecutionType
import app.activity.types.ExerciseType
import app.activity.types.Training
import app.exercise.model.Exercise
import app.progress.model.Progress
import io.reactivex.Completable
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import javax.inject.Inject

/**
 * Gson is used only to turn a region's city list into JSON text and back. Passing DATABASE_NAME
 * and DATABASE_VERSION to the helper means the first access to writableDatabase creates the file
 * through onCreate, or upgrades it through onUpgrade when the stored version is lower.
 */
class WorkoutDatabase @Inject constructor(context: Context, private val gson: Gson) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION), DatabaseHelper {
    /**
     * Reads from the cursor's current row onward with a do-while, so the caller must already have
     * moved it to a valid row with moveToFirst. The cursor is not closed here; both callers wrap
     * it in use. Each row becomes a Region built from a CountryDTO whose id is the integer column
     * turned into a string, for example 3 becomes "3".
     */
    private fun parseCountries(cursor: Cursor): MutableList<Region> {
        val output = mutableListOf<Region>()
        val idColumnIndex = cursor.getColumnIndex(FIELD_ID)
        val nameColumnIndex = cursor.getColumnIndex(FIELD_NAME)
        val citiesColumnIndex = cursor.getColumnIndex(FIELD_CITIES)
        do {
            val id = cursor.getInt(idColumnIndex)
            val name = cursor.getString(nameColumnIndex)
            val citiesString = cursor.getString(citiesColumnIndex)
            // Blank city text gives an empty list. Any other text is parsed as a JSON array of
            // City through CityListTypeToken, which keeps the element type that a plain List class
            // would lose.
            val cities = if (citiesString.isNotBlank()) {
                gson.fromJson<List<City>>(citiesString, CityListTypeToken().type)
            } else emptyList()
            output.add(Region(CountryDTO(id.toString(), name, cities)))
        } while (cursor.moveToNext())
        return output
    }

    // Resets the autoincrement counters of all tables
    private fun resetSequences(database: SQLiteDatabase) {
        // Clearing a table's sequence entry only restarts numbering once the table is empty.
        // clearDatabase deletes every row first, so the rows it then inserts get ids starting
        // again at 1.
        database.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '$TABLE_DAY'")
        database.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '$TABLE_TRAINING'")
        database.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '$TABLE_USER'")
        database.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '$TABLE_EXERCISE'")
        database.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '$TABLE_COUNTRIES'")
        database.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '$TABLE_EVENTS'")
    }

    /**
     * Overwrites the counts, weight and synced flag of the single user row whose id matches. If no
     * row has that id, update reports 0 and nothing is inserted, so callers rely on the
     * placeholder rows made by insertDefaultUsers. The photo columns are left untouched.
     */
    private fun updateUserRow(
        database: SQLiteDatabase,
        id: Int,
        weight: Float,
        pullUps: Int,
        pushUps: Int,
        squats: Int,
        synced: Boolean
    ) {
        val cv = ContentValues().apply {
            put(FIELD_WEIGHT, weight)
            put(FIELD_PULL_UPS, pullUps)
            put(FIELD_PUSH_UPS, pushUps)
            put(FIELD_SQUATS, squats)
            put(FIELD_SYNCED, synced)
        }
        database.beginTransaction()
        try {
            val recordId = database.update(TABLE_USER, cv, "$FIELD_ID = ?", arrayOf(id.toString()))
            database.setTransactionSuccessful()
            Log.w(LOG_TAG, "update in table user: updated count = $recordId")
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Always appends a new event row; nothing in the events table is unique apart from the
     * autoincrement id. A null type is stored as SQL NULL. insert reports -1 on failure instead of
     * throwing, and that value only reaches the log.
     */
    private fun insertEventRow(database: SQLiteDatabase, day: Int, type: String?) {
        val cv = ContentValues().apply {
            put(FIELD_DAY, day)
            put(FIELD_TYPE, type)
        }
        database.beginTransaction()
        try {
            val id = database.insert(TABLE_EVENTS, null, cv)
            database.setTransactionSuccessful()
            Log.w(LOG_TAG, "insert in table events: id = $id")
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Updates icon, name and description of the exercise with this id; an unknown id changes no
     * rows. Null arguments are written as NULL, clearing the stored value rather than keeping it.
     */
    private fun updateExerciseRow(
        database: SQLiteDatabase,
        id: Int,
        icon: String?,
        name: String?,
        description: String?
    ) {
        val cv = ContentValues().apply {
            put(FIELD_ICON, icon)
            put(FIELD_NAME, name)
            put(FIELD_DESCRIPTION, description)
        }
        database.beginTransaction()
        try {
            val recordId = database.update(TABLE_EXERCISE, cv, "$FIELD_ID = ?", arrayOf(id.toString()))
            database.setTransactionSuccessful()
            Log.w(LOG_TAG, "update in table exercise: updated count = $recordId")
        } finally {
            database.endTransaction()
        }
    }

    /**
     * No id is put, so SQLite assigns the next autoincrement id; on an empty table the rows become
     * 1, 2, 3. The database is passed in rather than read from writableDatabase, so this works on
     * the instance that onCreate and clearDatabase already hold. Null measurements are stored as
     * NULL.
     */
    private fun insertUserRow(
        database: SQLiteDatabase,
        weight: Float?,
        pullUps: Int?,
        pushUps: Int?,
        squats: Int?,
        synced: Boolean
    ) {
        val cv = ContentValues().apply {
            put(FIELD_WEIGHT, weight)
            put(FIELD_PULL_UPS, pullUps)
            put(FIELD_PUSH_UPS, pushUps)
            put(FIELD_SQUATS, squats)
            put(FIELD_SYNCED, synced)
        }
        database.beginTransaction()
        try {
            val id = database.insertWithOnConflict(TABLE_USER, null, cv, SQLiteDatabase.CONFLICT_REPLACE)
            database.setTransactionSuccessful()
            Log.w(LOG_TAG, "insert in table user: id = $id")
        } finally {
            database.endTransaction()
        }
    }

    private fun insertExerciseRow(database: SQLiteDatabase, icon: String?, name: String?, description: String?) {
        val cv = ContentValues().apply {
            put(FIELD_ICON, icon)
            put(FIELD_NAME, name)
            put(FIELD_DESCRIPTION, description)
        }
        database.beginTransaction()
        try {
            val id = database.insert(TABLE_EXERCISE, null, cv)
            database.setTransactionSuccessful()
            Log.w(LOG_TAG, "insert in table exercise: id = $id")
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Reads every user row. parseUserProgress closes the cursor on the success path, and an empty
     * table becomes an onError. Exceptions are not caught here: they reach getAllFolders, which
     * decides whether to rebuild the table and call this again.
     */
    private fun emitUserProgress(emitter: SingleEmitter<List<Progress>>) {
        val userCursor = writableDatabase.query(TABLE_USER, null, null, null, null, null, null)
        if (userCursor.moveToFirst()) {
            emitter.onSuccess(parseUserProgress(userCursor))
        } else {
            Log.e(LOG_TAG, "no rows in table '$TABLE_USER'")
            emitter.onError(Throwable("no rows in table '$TABLE_USER'"))
        }
    }

    /**
     * Turns each day row into a Day with its trainings, starting from the cursor's current row, so
     * callers must call moveToFirst first. For every day a second query fetches its trainings, and
     * all of this runs inside one transaction on writableDatabase. Any exception is printed and
     * stops the loop, and the days built before it are still returned. The passed-in cursor is
     * always closed here, so callers must not touch it afterwards.
     */
    private fun parseDays(cursor: Cursor): MutableList<Day> {
        val output = mutableListOf<Day>()
        val db = writableDatabase
        db.beginTransaction()
        try {
            val idColumnIndex = cursor.getColumnIndex(FIELD_ID)
            val dayNumberColumnIndex = cursor.getColumnIndex(FIELD_DAY_NUMBER)
            val cyclesColumnIndex = cursor.getColumnIndex(FIELD_PLANNED_CIRCLES)
            val doneColumnIndex = cursor.getColumnIndex(FIELD_ACTUAL_CIRCLES)
            val passedColumnIndex = cursor.getColumnIndex(FIELD_PASSED)
            val typeColumnIndex = cursor.getColumnIndex(FIELD_ACTIVITY_TYPE)
            val executionTypeColumnIndex = cursor.getColumnIndex(FIELD_EXECUTION_TYPE)
            val syncedColumnIndex = cursor.getColumnIndex(FIELD_SYNCED)
            do {
                val id = cursor.getInt(idColumnIndex)
                val dayNumber = cursor.getInt(dayNumberColumnIndex)
                val totalCount = cursor.getInt(cyclesColumnIndex)
                val current = cursor.getInt(doneColumnIndex)
                // The passed flag is stored as an integer: 1 means true and any other value,
                // including 0, means false. The synced flag below follows the same rule.
                val passed = cursor.getInt(passedColumnIndex) == 1
                // A NULL activity type falls back to ActivityType.NONE. A string that matches no
                // enum constant makes valueOf throw, which ends the loop through the catch below.
                val typeValue = cursor.getString(typeColumnIndex) ?: ActivityType.NONE.name
                val type = ActivityType.valueOf(typeValue)
                // A NULL execution type falls back to ExecutionType.CIRCLES, mirroring the
                // activity-type default above.
                val executionTypeValue = cursor.getString(executionTypeColumnIndex)?: ExecutionType.CIRCLES.name
                val executionType = ExecutionType.valueOf(executionTypeValue)
                val synced = cursor.getInt(syncedColumnIndex) == 1
                Log.w(
                    LOG_TAG,
                    "${"READ| table '${TABLE_DAY}': id=$id, dayNumber='${dayNumber}, $FIELD_PLANNED_CIRCLES='$totalCount', $FIELD_PASSED='$passed', $FIELD_ACTIVITY_TYPE='$type, " +
                            "$FIELD_EXECUTION_TYPE='${executionType}', $FIELD_SYNCED = $synced"}"
                )
                // actualCircles is forced to 0 for a day that is not passed, whatever the column
                // holds. For example, a stored actual count of 5 with passed 0 yields 0; with
                // passed 1 it yields 5.
                val day = Day(
                    id = id, dayNumber = dayNumber, passed = passed, actualCircles = if(passed) current else 0, plannedCircles = totalCount,
                    activityType = type, executionType = executionType, synced = synced
                )
                // Trainings are matched on the day number, not on the day's id, and come back
                // ordered by the sort-order column. Every day row that shares a number therefore
                // gets the same training list.
                val trainingsCursor = db.query(
                    TABLE_TRAINING,
                    null,
                    "$FIELD_DAY_NUMBER = ?",
                    arrayOf(day.dayNumber.toString()),
                    null,
                    null,
                    FIELD_SORT_ORDER
                )
                // Clearing first makes the list hold exactly the rows just read from the training
                // table.
                day.trainings.clear()
                day.trainings.addAll(parseTrainings(trainingsCursor))
                output.add(day)
            } while (cursor.moveToNext())
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
        }
        db.endTransaction()
        return output
    }

    /**
     * Rebuilds the user table in the current schema by copying into a temporary table, dropping
     * the original and renaming the copy. It opens no transaction of its own; every caller wraps
     * it in one. create table fails if the temporary table already exists, and the caller's catch
     * then rolls back the whole step.
     */
    private fun rebuildUserTable(database: SQLiteDatabase) {
        database.execSQL(
            "create table $TEMP_TABLE_USER " +
                    "($FIELD_ID integer primary key autoincrement, " +
                    "$FIELD_PHOTO_FRONT text, " +
                    "$FIELD_PHOTO_BACK text, " +
                    "$FIELD_PHOTO_SIDE text, " +
                    "$FIELD_PULL_UPS integer, " +
                    "$FIELD_PUSH_UPS integer, " +
                    "$FIELD_SQUATS integer, " +
                    "$FIELD_WEIGHT integer, " +
                    "$FIELD_SYNCED integer" +
                    ");"
        )
        // Ids are copied so that lookups by Progress.number still find the same rows. Every copied
        // row gets synced 0, which marks it as not yet synced; photo columns are left NULL.
        database.execSQL(
            "insert into $TEMP_TABLE_USER ($FIELD_ID, $FIELD_PULL_UPS, $FIELD_PUSH_UPS, $FIELD_SQUATS, $FIELD_WEIGHT, $FIELD_SYNCED) " +
                    "select $FIELD_ID, $FIELD_PULL_UPS, $FIELD_PUSH_UPS, $FIELD_SQUATS, $FIELD_WEIGHT, 0 from $TABLE_USER;"
        )
        // The old table is dropped only after its data has been copied, and the rename comes last,
        // so a failure before this point leaves the original table in place.
        database.execSQL("drop table if exists $TABLE_USER;")
        database.execSQL("alter table $TEMP_TABLE_USER rename to $TABLE_USER;")
    }

    /**
     * Missing measurements become -1, the same value the placeholder rows hold. The row is picked
     * by progress.number, which parseUserProgress fills with the row id; for example a Progress
     * read from row 2 updates row 2.
     */
    private fun updateProgress(progress: Progress) {
        val db = writableDatabase
        updateUserRow(
            database = db,
            id = progress.number,
            weight = progress.weight ?: -1f,
            pullUps = progress.pullUps ?: -1,
            pushUps = progress.pushUps ?: -1,
            squats = progress.squats ?: -1,
            synced = progress.synced
        )
    }

    /**
     * This method opens no transaction of its own. saveItem, insertItem and saveItems call it
     * inside theirs, so deletes and inserts commit together.
     */
    private fun saveTrainings(list: List<Training>) {
        // One ContentValues is reused for every training and cleared at the start of each pass, so
        // no column carries over from the previous training.
        val cv = ContentValues()
        if (list.isNotEmpty()) {
            // Every existing training of the first element's day is deleted. This assumes all
            // trainings in the list share one day number; insertItem and saveItems stamp them so
            // before calling.
            val dayNumber = list[0].dayNumber
            Log.w(
                "db_logs",
                "deleted training: dayNumber = $dayNumber, delete count = ${writableDatabase.delete(
                    TABLE_TRAINING,
                    "$FIELD_DAY_NUMBER = ?",
                    arrayOf("$dayNumber")
                )}"
            )
        }
        list.forEach {
            cv.clear()
            // A positive id is written so the row keeps its id; 0 or less leaves the column out,
            // and autoincrement assigns a new one. With CONFLICT_REPLACE, a kept id that is still
            // present replaces that row instead of failing.
            if (it.id > 0) {
                cv.put(FIELD_ID, it.id)
            }
            cv.put(FIELD_DAY_NUMBER, it.dayNumber)
            cv.put(FIELD_TRAINING_COUNT, it.count)
            cv.put(FIELD_TRAINING_TYPE, it.trainingType.name)
            // A training without an exercise gets 0, which parseTrainings treats as "no exercise"
            // because it only looks up ids above 0.
            cv.put(FIELD_USER_EXERCISE, it.userExercise?.id ?: 0)
            cv.put(FIELD_SORT_ORDER, it.sortOrder)
            writableDatabase.insertWithOnConflict(
                TABLE_TRAINING,
                null,
                cv,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }
    }

    /**
     * Like the other do-while parsers, it starts at the cursor's current row and leaves closing to
     * the caller. A NULL type column is passed on to EventRecord as is.
     */
    private fun parseEvents(cursor: Cursor): MutableList<EventRecord> {
        val output = mutableListOf<EventRecord>()
        val idColumnIndex = cursor.getColumnIndex(FIELD_ID)
        val dayColumnIndex = cursor.getColumnIndex(FIELD_DAY)
        val typeColumnIndex = cursor.getColumnIndex(FIELD_TYPE)
        do {
            val id = cursor.getInt(idColumnIndex)
            val day = cursor.getInt(dayColumnIndex)
            val type = cursor.getString(typeColumnIndex)
            output.add(EventRecord(id, day, type))
        } while (cursor.moveToNext())
        return output
    }

    /**
     * Converts a day table that still has the cycle_count column into planned and actual circle
     * columns. The old count becomes the planned count, and also the actual count, but only for
     * passed days. For example, cycle_count 4 with passed 1 gives planned 4 and actual 4, while
     * passed 0 gives planned 4 and actual 0. The synced column is not created here;
     * rebuildDayTable adds it afterwards on the same path.
     */
    private fun migrateDayTable(database: SQLiteDatabase) {
        database.execSQL(
            "create table $TEMP_TABLE_DAY " +
                    "($FIELD_ID integer primary key autoincrement, " +
                    "$FIELD_DAY_NUMBER integer, " +
                    "$FIELD_PASSED integer, " +
                    "$FIELD_ACTIVITY_TYPE text, " +
                    "$FIELD_EXECUTION_TYPE text, " +
                    "$FIELD_PLANNED_CIRCLES integer, " +
                    "$FIELD_ACTUAL_CIRCLES integer" +
                    ");"
        )
        database.execSQL(
            "insert into $TEMP_TABLE_DAY($FIELD_ID, $FIELD_DAY_NUMBER, $FIELD_PASSED, $FIELD_ACTIVITY_TYPE, $FIELD_EXECUTION_TYPE, $FIELD_PLANNED_CIRCLES, $FIELD_ACTUAL_CIRCLES) " +
                    "select $FIELD_ID, $FIELD_DAY_NUMBER, $FIELD_PASSED, $FIELD_ACTIVITY_TYPE, $FIELD_EXECUTION_TYPE, $FIELD_CYCLE_COUNT, " +
                    "case when $FIELD_PASSED == 1 then $FIELD_CYCLE_COUNT else 0 end from $TABLE_DAY;"
        )
        // Dropping and renaming frees the temporary name again, which rebuildDayTable needs
        // because it creates a table under the same name later in upgradeFrom4To9.
        database.execSQL("drop table if exists $TABLE_DAY;")
        database.execSQL("alter table $TEMP_TABLE_DAY rename to $TABLE_DAY;")
    }

    /**
     * Reads exercises from the current row onward, so the caller must position the cursor first
     * and close it afterwards. A NULL description is checked with isNull and kept as null.
     */
    private fun parseExercises(cursor: Cursor): MutableList<Exercise> {
        val output = mutableListOf<Exercise>()
        val idColumnIndex = cursor.getColumnIndex(FIELD_ID)
        val iconColumnIndex = cursor.getColumnIndex(FIELD_ICON)
        val nameColumnIndex = cursor.getColumnIndex(FIELD_NAME)
        val descriptionColumnIndex = cursor.getColumnIndex(FIELD_DESCRIPTION)
        do {
            val id = cursor.getInt(idColumnIndex)
            val icon = cursor.getString(iconColumnIndex)
            val name = cursor.getString(nameColumnIndex)
            val description = if (cursor.isNull(descriptionColumnIndex)) null else
                cursor.getString(descriptionColumnIndex)
            output.add(Exercise(id, icon, name, description))
        } while (cursor.moveToNext())
        return output
    }

    /**
     * Shared by onCreate and the upgrade paths from versions 4 and 5, so new and upgraded installs
     * end up with the same exercise table.
     */
    private fun createExerciseTable(database: SQLiteDatabase) {
        database.execSQL("create table $TABLE_EXERCISE ($FIELD_ID integer primary key autoincrement, $FIELD_ICON text, $FIELD_NAME text, $FIELD_DESCRIPTION text);")
    }

    /**
     * Unlike the country, event and exercise parsers, this one closes the cursor itself. number is
     * set equal to the row id, which is how updateProgress later finds the row again. The -1
     * placeholders come back as -1, not as null.
     */
    private fun parseUserProgress(cursor: Cursor): MutableList<Progress> {
        val output = mutableListOf<Progress>()
        val idColumnIndex = cursor.getColumnIndex(FIELD_ID)
        val pullUpsColumnIndex = cursor.getColumnIndex(FIELD_PULL_UPS)
        val pushUpsColumnIndex = cursor.getColumnIndex(FIELD_PUSH_UPS)
        val squatsColumnIndex = cursor.getColumnIndex(FIELD_SQUATS)
        val weightColumnIndex = cursor.getColumnIndex(FIELD_WEIGHT)
        val syncedColumnIndex = cursor.getColumnIndex(FIELD_SYNCED)
        do {
            val id = cursor.getInt(idColumnIndex)
            val pullUps = cursor.getInt(pullUpsColumnIndex)
            val pushUps = cursor.getInt(pushUpsColumnIndex)
            val squats = cursor.getInt(squatsColumnIndex)
            // Weight is read as a float even though the column is declared integer. Under SQLite's
            // integer affinity a value such as 72.5 cannot be stored as an integer without loss,
            // so it stays REAL and reads back unchanged.
            val weight = cursor.getFloat(weightColumnIndex)
            val synced = cursor.getInt(syncedColumnIndex) == 1
            output.add(
                Progress(
                    id = id,
                    number = id,
                    weight = weight,
                    pullUps = pullUps,
                    pushUps = pushUps,
                    squats = squats,
                    synced = synced
                )
            )
        } while (cursor.moveToNext())
        cursor.close()
        return output
    }

    /**
     * Adds the exercise link column to an existing training table; rows that already exist get
     * NULL in the new column. Fresh installs get this column directly from createAllTables.
     */
    private fun addUserExerciseColumn(database: SQLiteDatabase) {
        database.execSQL("alter table $TABLE_TRAINING ADD $FIELD_USER_EXERCISE integer;")
    }

    /**
     * Unlike the other parsers, this one calls moveToFirst itself, so an empty cursor gives an
     * empty list; it also closes the cursor. For each training that links to an exercise, it runs
     * a further query on the exercise table.
     */
    private fun parseTrainings(cursor: Cursor): List<Training> {
        val output = mutableListOf<Training>()
        val idColumnIndex = cursor.getColumnIndex(FIELD_ID)
        val typeColumnIndex = cursor.getColumnIndex(FIELD_TRAINING_TYPE)
        val exerciseIdColumnIndex = cursor.getColumnIndex(FIELD_USER_EXERCISE)
        val countColumnIndex = cursor.getColumnIndex(FIELD_TRAINING_COUNT)
        val dayColumnIndex = cursor.getColumnIndex(FIELD_DAY_NUMBER)
        val sortColumnIndex = cursor.getColumnIndex(FIELD_SORT_ORDER)
        Log.w(LOG_TAG, "--- read table Training ---")
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getInt(idColumnIndex)
                val count = cursor.getInt(countColumnIndex)
                val dayNumber = cursor.getInt(dayColumnIndex)
                val sortOrder = cursor.getInt(sortColumnIndex)
                // A NULL training type falls back to ExerciseType.PULL_UPS before valueOf. An
                // unknown string makes valueOf throw, and that exception leaves this method.
                val trainingTypeAsStr = cursor.getString(typeColumnIndex) ?: ExerciseType.PULL_UPS.name
                val exerciseId = cursor.getInt(exerciseIdColumnIndex)
                val training = Training(
                    id = id, count = count,
                    dayNumber = dayNumber, sortOrder = sortOrder, trainingType = ExerciseType.valueOf(trainingTypeAsStr)
                )
                // A failed lookup is printed and the training is still added, just without an
                // exercise. An id that matches no row also leaves userExercise unset.
                if (exerciseId > 0) {
                    try {
                        val exerciseCursor = writableDatabase.query(
                            TABLE_EXERCISE,
                            null,
                            "$FIELD_ID = ?",
                            arrayOf(exerciseId.toString()),
                            null,
                            null,
                            null
                        )
                        exerciseCursor.use { userExerciseCursor ->
                            if (userExerciseCursor.moveToFirst()) {
                                val parsedExercises = parseExercises(userExerciseCursor)
                                training.userExercise = parsedExercises.firstOrNull()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                output.add(training)
                Log.w(
                    LOG_TAG,
                    "id = $id: $training"
                )
            } while (cursor.moveToNext())
        }
        cursor.close()
        return output
    }

    /**
     * Removes every training of the day and opens no transaction of its own, so inside saveItem,
     * saveItems or insertItem it commits or rolls back with the day row. The delete runs while the
     * log message is being built, and the log shows the number of rows removed.
     */
    private fun deleteTrainings(dayNumber: Int) {
        Log.w(
            "db_logs",
            "deleted training: dayNumber = $dayNumber, delete count = ${writableDatabase.delete(
                TABLE_TRAINING,
                "$FIELD_DAY_NUMBER = ?",
                arrayOf("$dayNumber")
            )}"
        )
    }

    /**
     * Shared by onCreate and the upgrade paths from versions 4 through 7.
     */
    private fun createEventsTable(database: SQLiteDatabase) {
        database.execSQL("create table $TABLE_EVENTS ($FIELD_ID integer primary key autoincrement, $FIELD_DAY integer, $FIELD_TYPE text);")
    }

    /**
     * Shared by onCreate and the upgrade paths from versions 4 through 8. The statement text is
     * the companion constant, so the table is named the same way in every path.
     */
    private fun createCountriesTable(database: SQLiteDatabase) {
        database.execSQL(CREATE_TABLE_COUNTRIES)
    }

    /**
     * Brings a day table that already has planned and actual circle columns up to the current
     * layout by adding synced. Ids and every other column are copied unchanged, and each copied
     * row gets synced 0.
     */
    private fun rebuildDayTable(database: SQLiteDatabase) {
        database.execSQL(
            "create table $TEMP_TABLE_DAY " +
                    "($FIELD_ID integer primary key autoincrement, " +
                    "$FIELD_DAY_NUMBER integer, " +
                    "$FIELD_PASSED integer, " +
                    "$FIELD_ACTIVITY_TYPE text, " +
                    "$FIELD_EXECUTION_TYPE text, " +
                    "$FIELD_PLANNED_CIRCLES integer, " +
                    "$FIELD_ACTUAL_CIRCLES integer, " +
                    "$FIELD_SYNCED integer" +
                    ");"
        )
        database.execSQL(
            "insert into $TEMP_TABLE_DAY ($FIELD_ID, $FIELD_DAY_NUMBER, $FIELD_PASSED, $FIELD_ACTIVITY_TYPE, $FIELD_EXECUTION_TYPE, $FIELD_PLANNED_CIRCLES, $FIELD_ACTUAL_CIRCLES, $FIELD_SYNCED) " +
                    "select $FIELD_ID, $FIELD_DAY_NUMBER, $FIELD_PASSED, $FIELD_ACTIVITY_TYPE, $FIELD_EXECUTION_TYPE, $FIELD_PLANNED_CIRCLES, $FIELD_ACTUAL_CIRCLES, 0 from $TABLE_DAY;"
        )
        database.execSQL("drop table if exists $TABLE_DAY;")
        database.execSQL("alter table $TEMP_TABLE_DAY rename to $TABLE_DAY;")
    }

    /**
     * Builds the current schema for a new database. The user, day and training tables are written
     * inline, and the other tables come from the helpers the upgrade paths also use. The training
     * table already has the exercise link column here, which addUserExerciseColumn adds only on
     * older databases. Seeding the user rows last means they land in a table that already exists.
     */
    private fun createAllTables(database: SQLiteDatabase) {
        database.execSQL(
            "create table $TABLE_USER " +
                    "($FIELD_ID integer primary key autoincrement, " +
                    "$FIELD_PHOTO_FRONT text, " +
                    "$FIELD_PHOTO_BACK text, " +
                    "$FIELD_PHOTO_SIDE text, " +
                    "$FIELD_PULL_UPS integer, " +
                    "$FIELD_PUSH_UPS integer, " +
                    "$FIELD_SQUATS integer, " +
                    "$FIELD_WEIGHT integer, " +
                    "$FIELD_SYNCED integer" +
                    ");"
        )
        database.execSQL(
            "create table $TABLE_DAY " +
                    "($FIELD_ID integer primary key autoincrement, " +
                    "$FIELD_DAY_NUMBER integer, " +
                    "$FIELD_PASSED integer, " +
                    "$FIELD_ACTIVITY_TYPE text, " +
                    "$FIELD_EXECUTION_TYPE text, " +
                    "$FIELD_PLANNED_CIRCLES integer, " +
                    "$FIELD_ACTUAL_CIRCLES integer, " +
                    "$FIELD_SYNCED integer" +
                    ");"
        )
        database.execSQL(
            "create table $TABLE_TRAINING " +
                    "($FIELD_ID integer primary key autoincrement, " +
                    "$FIELD_TRAINING_TYPE text, " +
                    "$FIELD_USER_EXERCISE integer, " +
                    "$FIELD_TRAINING_COUNT integer, " +
                    "$FIELD_SORT_ORDER integer, " +
                    "$FIELD_DAY_NUMBER integer" +
                    ");"
        )
        createExerciseTable(database)
        createEventsTable(database)
        createCountriesTable(database)
        insertDefaultUsers(database)
    }

    /**
     * Inserts three identical placeholder rows with every measurement at -1 and synced set to
     * true. On an empty table with a reset sequence they get ids 1, 2 and 3. Those are the only
     * rows that updateProgress and getFolderById can reach, because neither of them inserts.
     */
    private fun insertDefaultUsers(database: SQLiteDatabase) {
        insertUserRow(
            database = database,
            weight = -1f,
            pullUps = -1,
            pushUps = -1,
            squats = -1,
            synced = true
        )
        insertUserRow(
            database = database,
            weight = -1f,
            pullUps = -1,
            pushUps = -1,
            squats = -1,
            synced = true
        )
        insertUserRow(
            database = database,
            weight = -1f,
            pullUps = -1,
            pushUps = -1,
            squats = -1,
            synced = true
        )
    }

    /**
     * Rebuilds only the user table, in its own transaction. Errors are printed rather than thrown,
     * and because setTransactionSuccessful is then skipped, the rebuild rolls back. onUpgrade uses
     * it for versions 10 to 12, and saveProgress and getAllFolders use it when a first attempt
     * throws.
     */
    private fun migrateUserTable(database: SQLiteDatabase) {
        Log.w(LOG_TAG, "--- database: onUpgrade From9To10 ---")
        database.beginTransaction()
        try {
            rebuildUserTable(database)
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Longest path: the day table still has cycle_count, so migrateDayTable must run before
     * rebuildDayTable, which expects the planned and actual circle columns. Every later step also
     * appears in the shorter paths below, in the same order. Any failure rolls back the whole path
     * and is only printed.
     */
    private fun upgradeFrom4To9(database: SQLiteDatabase) {
        Log.w(LOG_TAG, "--- database: onUpgrade From4To9 ---")
        database.beginTransaction()
        try {
            migrateDayTable(database)
            createExerciseTable(database)
            addUserExerciseColumn(database)
            createEventsTable(database)
            createCountriesTable(database)
            rebuildDayTable(database)
            rebuildUserTable(database)
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Same as the version 4 path without the cycle_count conversion: this path takes the day table
     * to already have planned and actual circle columns.
     */
    private fun upgradeFrom5To9(database: SQLiteDatabase) {
        Log.w(LOG_TAG, "--- database: onUpgrade From5To9 ---")
        database.beginTransaction()
        try {
            createExerciseTable(database)
            addUserExerciseColumn(database)
            createEventsTable(database)
            createCountriesTable(database)
            rebuildDayTable(database)
            rebuildUserTable(database)
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Starts at the exercise link column, so this path takes the exercise table to exist already;
     * creating it again would fail.
     */
    private fun upgradeFrom6To9(database: SQLiteDatabase) {
        Log.w(LOG_TAG, "--- database: onUpgrade From6To9 ---")
        database.beginTransaction()
        try {
            addUserExerciseColumn(database)
            createEventsTable(database)
            createCountriesTable(database)
            rebuildDayTable(database)
            rebuildUserTable(database)
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Takes the training table to already have the exercise link column, so it begins with the
     * events table.
     */
    private fun upgradeFrom7To9(database: SQLiteDatabase) {
        Log.w(LOG_TAG, "--- database: onUpgrade From7To9 ---")
        database.beginTransaction()
        try {
            createEventsTable(database)
            createCountriesTable(database)
            rebuildDayTable(database)
            rebuildUserTable(database)
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Takes the events table to exist already and only adds the countries table before the two
     * rebuilds.
     */
    private fun upgradeFrom8To9(database: SQLiteDatabase) {
        Log.w(LOG_TAG, "--- database: onUpgrade From8To9 ---")
        database.beginTransaction()
        try {
            createCountriesTable(database)
            rebuildDayTable(database)
            rebuildUserTable(database)
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Only rebuilds the day and user tables, which adds the synced column to both and resets it to
     * 0 on every row.
     */
    private fun upgradeFrom9To10(database: SQLiteDatabase) {
        Log.w(LOG_TAG, "--- database: onUpgrade From9To10 ---")
        database.beginTransaction()
        try {
            rebuildDayTable(database)
            rebuildUserTable(database)
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Looks up one region by id. use closes the cursor on every path. No row, or a parse that
     * yields nothing, becomes the "no rows" error, and any exception is wrapped as the cause of a
     * new Throwable.
     */
    override fun loadSnapshotById(id: Int): Single<Region> =
        Single.create(SingleOnSubscribe<Region> { emitter: SingleEmitter<Region> ->
            val error = { Throwable("no rows in table '$TABLE_COUNTRIES'") }
            try {
                val cursor = writableDatabase.query(
                    TABLE_COUNTRIES,
                    null,
                    "$FIELD_ID = ?",
                    arrayOf("$id"),
                    null,
                    null,
                    null
                )
                cursor.use {
                    if (cursor.moveToFirst()) {
                        val parsedCountries = parseCountries(cursor)
                        parsedCountries.firstOrNull()?.also {
                            emitter.onSuccess(it)
                        } ?: emitter.onError(error())
                    } else {
                        Log.e(LOG_TAG, "no rows in table '$TABLE_COUNTRIES'")
                        emitter.onError(error())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(Throwable("Unable to get countries list", e))
            }
        })

    /**
     * Events are matched on both day and type. saveEvent never replaces rows, so several can match,
     * and the first one is returned.
     */
    override fun loadNoteByKey(day: Int, type: String): Single<EventRecord> = Single.create(SingleOnSubscribe<EventRecord> { emitter: SingleEmitter<EventRecord> ->
        val error = { Throwable("no rows in table '$TABLE_EVENTS'") }
        // Day and type are bound as separate query arguments; the type string is compared exactly.
        try {
            val cursor = writableDatabase.query(
                TABLE_EVENTS,
                null,
                "$FIELD_DAY = ? AND $FIELD_TYPE = ?",
                arrayOf("$day", type),
                null,
                null,
                null
            )
            cursor.use {
                if (cursor.moveToFirst()) {
                    val parsedEvents = parseEvents(cursor)
                    parsedEvents.firstOrNull()?.also {
                        emitter.onSuccess(it)
                    } ?: emitter.onError(error())
                } else {
                    emitter.onError(error())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onError(Throwable("Unable to get event", e))
        }
    })

    /**
     * Delegates to insertEventRow, so every call adds a new row even when the same day and type
     * pair is already stored.
     */
    override fun saveEvent(item: EventRecord) {
        val db = writableDatabase
        insertEventRow(db, item.day, item.type)
    }

    /**
     * Changes an existing exercise by its id and never inserts; insertCard is the method for new
     * exercises.
     */
    override fun saveCard(card: Exercise) {
        val db = writableDatabase
        updateExerciseRow(db, card.id, card.icon, card.name, card.description)
    }

    override fun saveProgress(progress: Progress) {
        try {
            updateProgress(progress)
        } catch (e: Exception) {
            // The user table may still have the old schema: rebuild it and retry
            val db = writableDatabase
            // Only retries when the open database already reports the current version. Otherwise
            // the exception is swallowed and nothing is saved. An exception from the retry is not
            // caught and reaches the caller.
            if(db.version == DATABASE_VERSION) {
                migrateUserTable(writableDatabase)
                updateProgress(progress)
            }
        }
    }

    /**
     * Writes the day's fields onto the row or rows with the same day number, then replaces its
     * trainings, all in one transaction. update only changes rows that already exist, so an
     * unknown day number writes no day row. Any exception is logged and the transaction rolls back
     * without rethrowing.
     */
    override fun saveItem(day: Day) {
        val cv = ContentValues()
        val db = writableDatabase
        try {
            db.beginTransaction()
            cv.put(FIELD_DAY_NUMBER, day.dayNumber)
            cv.put(FIELD_ACTIVITY_TYPE, day.activityType.name)
            cv.put(FIELD_EXECUTION_TYPE, day.executionType.name)
            cv.put(FIELD_PLANNED_CIRCLES, day.plannedCircles)
            cv.put(FIELD_ACTUAL_CIRCLES, day.actualCircles)
            cv.put(FIELD_PASSED, day.passed)
            cv.put(FIELD_SYNCED, day.synced)
            // Rows are matched on day number rather than id, so every row sharing that number
            // receives these values.
            writableDatabase.updateWithOnConflict(
                TABLE_DAY,
                cv,
                "$FIELD_DAY_NUMBER = ?",
                arrayOf("${day.dayNumber}"),
                SQLiteDatabase.CONFLICT_REPLACE
            )
            // An empty list goes through deleteTrainings because saveTrainings takes the day
            // number from the list's first element and could not tell which day to clear.
            if (day.trainings.isEmpty()) {
                deleteTrainings(day.dayNumber)
            } else {
                saveTrainings(day.trainings)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Log.e("db_logs", "error while updating day in db; data: $day", e)
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The id is written explicitly, so CONFLICT_REPLACE overwrites any region already stored under
     * it. Cities go in as Gson JSON, which parseCountries reads back. There is no catch: the
     * transaction rolls back in finally and the exception reaches the caller.
     */
    override fun saveRegion(region: Region) {
        val db = writableDatabase
        val cv = ContentValues().apply {
            put(FIELD_ID, region.id)
            put(FIELD_NAME, region.name)
            put(FIELD_CITIES, gson.toJson(region.cities))
        }
        db.beginTransaction()
        try {
            val countryId = db.insertWithOnConflict(
                TABLE_COUNTRIES,
                null,
                cv, SQLiteDatabase.CONFLICT_REPLACE
            )
            db.setTransactionSuccessful()
            Log.w(LOG_TAG, "insert in table $TABLE_COUNTRIES: id = $countryId")
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Inserts every day and its trainings in one transaction, so a failure anywhere rolls back the
     * whole batch; it is logged and not rethrown. Each day becomes a new row, and day numbers are
     * not unique in the schema, so saving the same number twice leaves two rows.
     */
    override fun saveItems(days: List<Day>) {
        val db = writableDatabase
        try {
            db.beginTransaction()
            days.forEach {
                val cv = ContentValues().apply {
                    put(FIELD_DAY_NUMBER, it.dayNumber)
                    put(FIELD_ACTIVITY_TYPE, it.activityType.name)
                    put(FIELD_EXECUTION_TYPE, it.executionType.name)
                    put(FIELD_PLANNED_CIRCLES, it.plannedCircles)
                    put(FIELD_ACTUAL_CIRCLES, it.actualCircles)
                    put(FIELD_PASSED, it.passed)
                    put(FIELD_SYNCED, it.synced)
                }
                writableDatabase.insert(TABLE_DAY, null, cv)
                // Trainings are stamped with their day's number first, because saveTrainings
                // deletes by the first element's number and writes the column from each training.
                it.trainings.forEach { training ->
                    training.dayNumber = it.dayNumber
                }
                if (it.trainings.isEmpty()) {
                    deleteTrainings(it.dayNumber)
                } else {
                    saveTrainings(it.trainings)
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Log.e("db_logs", "error while inserting day in db; data: $days")
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns the first day row with this number, trainings included. parseDays closes the cursor.
     * If parseDays fails on the first row it returns an empty list, and firstOrNull turns that
     * into the "no rows" error.
     */
    override fun getItemById(dayNumber: Int): Single<Day> = Single.create(SingleOnSubscribe<Day> { emitter: SingleEmitter<Day> ->
        val error = { Throwable("no rows in table '$TABLE_DAY'") }
        try {
            val cursor = writableDatabase.query(
                TABLE_DAY,
                null,
                "$FIELD_DAY_NUMBER = ?",
                arrayOf("$dayNumber"),
                null,
                null,
                null
            )
            if (cursor.moveToFirst()) {
                val parsedDays = parseDays(cursor)
                parsedDays.firstOrNull()?.also {
                    emitter.onSuccess(it)
                } ?: emitter.onError(error())
            } else {
                Log.e(LOG_TAG, "no rows in table '$TABLE_DAY'")
                emitter.onError(error())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onError(Throwable("error while reading single day with number $dayNumber", e))
        }
    })

    /**
     * The card's id is not written, so the new row gets the next autoincrement id no matter what
     * the card holds.
     */
    override fun insertCard(card: Exercise) {
        val db = writableDatabase
        insertExerciseRow(db, card.icon, card.name, card.description)
    }

    /**
     * Single-day form of saveItems: a new day row is inserted, its trainings are stamped with its
     * number and saved, and everything shares one transaction. Errors are logged and rolled back,
     * not rethrown.
     */
    override fun insertItem(day: Day) {
        val cv = ContentValues()
        val db = writableDatabase
        try {
            db.beginTransaction()
            cv.put(FIELD_DAY_NUMBER, day.dayNumber)
            cv.put(FIELD_ACTIVITY_TYPE, day.activityType.name)
            cv.put(FIELD_EXECUTION_TYPE, day.executionType.name)
            cv.put(FIELD_PLANNED_CIRCLES, day.plannedCircles)
            cv.put(FIELD_ACTUAL_CIRCLES, day.actualCircles)
            cv.put(FIELD_PASSED, day.passed)
            cv.put(FIELD_SYNCED, day.synced)
            writableDatabase.insert(TABLE_DAY, null, cv)
            day.trainings.forEach { training ->
                training.dayNumber = day.dayNumber
            }
            if (day.trainings.isEmpty()) {
                deleteTrainings(day.dayNumber)
            } else {
                saveTrainings(day.trainings)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Log.e("db_logs", "error while inserting day in db; data: $day")
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns every day whose number is at most toNumber, trainings included; for example toNumber
     * 7 yields days 1 through 7 and any lower numbers. No ORDER BY is given, so the order is
     * whatever SQLite returns. No matching day is reported through onError, not as an empty list.
     */
    override fun getItemsByFolderId(toNumber: Int): Single<List<Day>> =
        Single.create(SingleOnSubscribe<List<Day>> { emitter: SingleEmitter<List<Day>> ->
            try {
                val cursor = writableDatabase.query(
                    TABLE_DAY,
                    null,
                    "$FIELD_DAY_NUMBER <= ?",
                    arrayOf("$toNumber"),
                    null,
                    null,
                    null
                )
                if (cursor.moveToFirst()) {
                    val parsedDays = parseDays(cursor)
                    emitter.onSuccess(parsedDays)
                } else {
                    Log.e(LOG_TAG, "no rows in table '$TABLE_DAY'")
                    emitter.onError(Throwable("no rows in table '$TABLE_DAY'"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(Throwable("error while reading all days to number $toNumber", e))
            }
        })

    /**
     * Looks up one exercise by id, closing the cursor through use. An empty result becomes the "no
     * rows" error.
     */
    override fun getCardById(id: Int): Single<Exercise> = Single.create(SingleOnSubscribe<Exercise> { emitter: SingleEmitter<Exercise> ->
        val error = { Throwable("no rows in table '$TABLE_EXERCISE'") }
        try {
            val cursor = writableDatabase.query(
                TABLE_EXERCISE,
                null,
                "$FIELD_ID = ?",
                arrayOf("$id"),
                null,
                null,
                null
            )
            cursor.use {
                if (cursor.moveToFirst()) {
                    val parsedExercises = parseExercises(cursor)
                    parsedExercises.firstOrNull()?.also {
                        emitter.onSuccess(it)
                    } ?: emitter.onError(error())
                } else {
                    Log.e(LOG_TAG, "no rows in table '$TABLE_EXERCISE'")
                    emitter.onError(error())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onError(Throwable("Unable to get full progress list", e))
        }
    })

    /**
     * The number is matched against the user row id, the same key updateProgress writes to.
     * parseUserProgress closes the cursor on success.
     */
    override fun getFolderById(number: Int): Single<Progress> = Single.create(SingleOnSubscribe<Progress> { emitter: SingleEmitter<Progress> ->
        val error = { Throwable("no rows in table '$TABLE_USER'") }
        try {
            val cursor = writableDatabase.query(
                TABLE_USER,
                null,
                "$FIELD_ID = ?",
                arrayOf("$number"),
                null,
                null,
                null
            )
            if (cursor.moveToFirst()) {
                val parsedUserProgress = parseUserProgress(cursor)
                parsedUserProgress.firstOrNull()?.also {
                    emitter.onSuccess(it)
                } ?: emitter.onError(error())
            } else {
                Log.e(LOG_TAG, "no rows in table '$TABLE_USER'")
                emitter.onError(error())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onError(Throwable("Unable to get full progress list", e))
        }
    })

    /**
     * Runs only for a new database file and receives the database being created, which
     * createAllTables and the seeding use directly.
     */
    override fun onCreate(sqLiteDatabase: SQLiteDatabase) {
        Log.w(LOG_TAG, "--- database: onCreate ---")
        createAllTables(sqLiteDatabase)
    }

    /**
     * Only acts when the target is the current version. An old version with no branch here, such
     * as 3, leaves the schema unchanged. Each branch runs one complete path to the current schema
     * rather than chaining steps: for example, version 6 runs only upgradeFrom6To9, which already
     * includes the day and user rebuilds.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if(oldVersion >= newVersion) return
        if (newVersion == DATABASE_VERSION) {
            when (oldVersion) {
                4 -> {
                    upgradeFrom4To9(db)
                }
                5 -> {
                    upgradeFrom5To9(db)
                }
                6 -> {
                    upgradeFrom6To9(db)
                }
                7 -> {
                    upgradeFrom7To9(db)
                }
                8 -> {
                    upgradeFrom8To9(db)
                }
                9 -> {
                    upgradeFrom9To10(db)
                }
                10, 11, 12 -> {
                    migrateUserTable(db)
                }
            }
        }
    }

    override fun getAllFolders(): Single<List<Progress>> = Single.create(SingleOnSubscribe<List<Progress>> { emitter: SingleEmitter<List<Progress>> ->
        try {
            emitUserProgress(emitter)
        } catch (e: Exception) {
            // The user table may still have the old schema: rebuild it and retry
            val db = writableDatabase
            // On the retry, a second exception escapes the lambda; Single.create passes exceptions
            // thrown from its subscribe function to onError, so the subscriber still gets an
            // error.
            if(db.version == DATABASE_VERSION) {
                migrateUserTable(writableDatabase)
                emitUserProgress(emitter)
            } else {
                e.printStackTrace()
                emitter.onError(Throwable("Unable to get full progress list", e))
            }

        }
    })

    /**
     * Empties all six tables, resets their id sequences and inserts the three placeholder users
     * again, so they return as ids 1, 2 and 3. All of this shares one transaction; a failure rolls
     * it all back and is reported through onError.
     */
    override fun clearDatabase(): Completable = Completable.create(CompletableOnSubscribe { emitter ->
        val db = writableDatabase
        db.beginTransaction()
        try {
            writableDatabase.execSQL(SQL_DELETE_TABLE_DAYS)
            writableDatabase.execSQL(SQL_DELETE_TABLE_TRAINING)
            writableDatabase.execSQL(SQL_DELETE_TABLE_PROGRESS)
            writableDatabase.execSQL(SQL_DELETE_TABLE_EXERCISE)
            writableDatabase.execSQL(SQL_DELETE_TABLE_COUNTRIES)
            writableDatabase.execSQL(SQL_DELETE_TABLE_EVENTS)
            resetSequences(db)
            insertDefaultUsers(db)
            db.setTransactionSuccessful()
            emitter.onComplete()
        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onError(Throwable("Error while executing clear all", e))
        }
        db.endTransaction()
    })

    /**
     * Returns every stored region, closing the cursor through use. An empty table is reported as
     * an error rather than as an empty list.
     */
    override fun getAllSnapshots(): Single<List<Region>> =
        Single.create(SingleOnSubscribe<List<Region>> { emitter: SingleEmitter<List<Region>> ->
            val error = { Throwable("no rows in table '$TABLE_COUNTRIES'") }
            try {
                val cursor = writableDatabase.query(
                    TABLE_COUNTRIES,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                cursor.use {
                    if (cursor.moveToFirst()) {
                        val parsedCountries = parseCountries(cursor)
                        if (parsedCountries.isNotEmpty()) {
                            emitter.onSuccess(parsedCountries)
                        } else {
                            emitter.onError(error())
                        }
                    } else {
                        Log.e(LOG_TAG, "no rows in table '$TABLE_COUNTRIES'")
                        emitter.onError(error())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(Throwable("Unable to get countries list", e))
            }
        })

    /**
     * Clears only days and trainings and restarts their id sequences, so the next inserted day
     * gets id 1. Users, exercises, events and regions are kept. Errors are printed and the
     * transaction rolls back.
     */
    override fun resetDatabase() {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.execSQL(SQL_DELETE_TABLE_DAYS)
            db.execSQL(SQL_DELETE_TABLE_TRAINING)
            db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '$TABLE_DAY'")
            db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '$TABLE_TRAINING'")
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        db.endTransaction()
    }

    /**
     * Deletes every row of the countries table; the table itself stays, so saveRegion can keep
     * writing to it.
     */
    override fun dropTables() {
        val db = writableDatabase
        db.beginTransaction()
        try {
            writableDatabase.execSQL(SQL_DELETE_TABLE_COUNTRIES)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Unlike the day and user reads, an empty exercise table gives a successful empty list rather
     * than an error.
     */
    override fun getAllCards(): Single<List<Exercise>> =
        Single.create(SingleOnSubscribe<List<Exercise>> { emitter: SingleEmitter<List<Exercise>> ->
            try {
                val cursor = writableDatabase.query(
                    TABLE_EXERCISE,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                cursor.use { c ->
                    val exercises = if (c.moveToFirst()) {
                        parseExercises(c)
                    } else {
                        emptyList()
                    }
                    emitter.onSuccess(exercises)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(Throwable("Unable to get full exercise list", e))
            }
        })

    /**
     * Returns every day with its trainings, in the order SQLite returns them. An empty table is
     * reported as an error.
     */
    override fun getAllItems(): Single<List<Day>> = Single.create(SingleOnSubscribe<List<Day>> { emitter: SingleEmitter<List<Day>> ->
        try {
            val cursor = writableDatabase.query(
                TABLE_DAY,
                null,
                null,
                null,
                null,
                null,
                null
            )
            if (cursor.moveToFirst()) {
                val output = parseDays(cursor)
                emitter.onSuccess(output)
            } else {
                Log.e(LOG_TAG, "no rows in table '$TABLE_DAY'")
                emitter.onError(Throwable("no rows in table '$TABLE_DAY'"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onError(Throwable("error while reading all days", e))
        }
    })

    /**
     * COUNT(*) always yields exactly one row, so the result of moveToFirst is not checked, and an
     * empty table gives 0.
     */
    override fun countItems(): Single<Int> = Single.create(SingleOnSubscribe<Int> { emitter: SingleEmitter<Int> ->
        try {
            val cursor = writableDatabase.rawQuery("SELECT COUNT(*) FROM $TABLE_DAY", null)
            cursor.moveToFirst()
            val count = cursor.getInt(0)
            emitter.onSuccess(count)
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onError(Throwable("Error while getting entry count of table Days", e))
        }
    })

    /**
     * An anonymous-style subclass keeps the full List<City> type at runtime so Gson can build City
     * objects instead of generic maps.
     */
    private class CityListTypeToken : TypeToken<List<City>>()

    companion object {
        // Column that holds a region's cities as a JSON array string.
        private const val FIELD_CITIES = "cities"
        private const val TABLE_COUNTRIES = "Countries "
        private const val TABLE_DAY = "table_day"
        private const val TABLE_TRAINING = "table_training"
        private const val TABLE_USER = "table_user"
        private const val TABLE_EXERCISE = "table_exercise"
        private const val TABLE_EVENTS = "table_events"
        private const val TEMP_TABLE_DAY = "temp_table_day"
        private const val TEMP_TABLE_USER = "temp_table_user"
        // onUpgrade only migrates when the new version equals this value, and its branches cover
        // stored versions 4 through 12. Raising the value without adding a branch for the previous
        // version would leave upgraded databases unchanged.
        private const val DATABASE_VERSION = 13
        private const val DATABASE_NAME = "workoutDatabase"
        private const val LOG_TAG = "myLogs"

        private const val FIELD_ID = "id"
        private const val FIELD_NAME = "name"
        private const val FIELD_TYPE = "type"
        private const val FIELD_DESCRIPTION = "description"
        private const val FIELD_ICON = "icon"
        private const val FIELD_PASSED = "passed"
        private const val FIELD_ACTIVITY_TYPE = "activity_type"
        private const val FIELD_PULL_UPS = "pull_ups"
        private const val FIELD_PUSH_UPS = "push_ups"
        private const val FIELD_SQUATS = "squats"
        private const val FIELD_WEIGHT = "weight"
        private const val FIELD_PHOTO_FRONT = "photo_front"
        private const val FIELD_PHOTO_BACK = "photo_back"
        private const val FIELD_PHOTO_SIDE = "photo_side"
        private const val FIELD_ACTUAL_CIRCLES = "actual_circles"
        // Exists only in day tables from before the circle columns; migrateDayTable is its only
        // reader.
        private const val FIELD_CYCLE_COUNT = "cycle_count"
        private const val FIELD_PLANNED_CIRCLES = "planned_circles"
        private const val FIELD_DAY = "day"
        private const val FIELD_TRAINING_TYPE = "training_type"
        private const val FIELD_TRAINING_COUNT = "training_count"
        private const val FIELD_USER_EXERCISE = "user_exercise"
        // Links a training to its day; day-number matching is used throughout instead of the day
        // row's id.
        private const val FIELD_DAY_NUMBER = "dayNumber"
        private const val FIELD_EXECUTION_TYPE = "execution_type"
        private const val FIELD_SORT_ORDER = "sort_order"
        private const val FIELD_SYNCED = "synced"
        // Used as is by onCreate and by the upgrade paths from versions 4 through 8, so the
        // countries table gets the same definition everywhere.
        private const val CREATE_TABLE_COUNTRIES = "create table $TABLE_COUNTRIES" +
                " ($FIELD_ID integer primary key autoincrement, $FIELD_NAME text, $FIELD_CITIES text);"
        private const val SQL_DELETE_TABLE_COUNTRIES = "DELETE FROM $TABLE_COUNTRIES"
        private const val FIELD_COUNTRY_NAME = FIELD_NAME
        // These delete-all statements remove rows but keep tables and sequences; clearDatabase and
        // resetDatabase reset the sequences separately.
        private const val SQL_DELETE_TABLE_DAYS = "DELETE FROM $TABLE_DAY"
        private const val SQL_DELETE_TABLE_EVENTS = "DELETE FROM $TABLE_EVENTS"
        private const val SQL_DELETE_TABLE_TRAINING = "DELETE FROM $TABLE_TRAINING"
        private const val SQL_DELETE_TABLE_PROGRESS = "DELETE FROM $TABLE_USER"
        private const val SQL_DELETE_TABLE_EXERCISE = "DELETE FROM $TABLE_EXERCISE"
    }
}

/*
 * Empty abstract Room database type whose body declares no entities or DAO accessors.
 */
package com.lorberia.workout100days.storage.database.room

import androidx.room.RoomDatabase

abstract class Workout100DaysDatabase: RoomDatabase()

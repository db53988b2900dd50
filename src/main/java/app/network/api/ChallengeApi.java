package app.network.api;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.progress.remote.DateSyncDTO;
import app.progress.remote.DaysListItemDTO;
import app.progress.remote.ProgressSyncDTO;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

/**
 * Challenge endpoints, keyed by day number in the path. Add and update calls send a map whose keys
 * become form field names. Day list and run calls emit once as Single; the rest use Observable.
 * Progress entries and days are separate resources with parallel add, update and delete calls.
 */
@JvmSuppressWildcards
public interface ChallengeApi {
    /**
     * get a list of the progress entries of the user
     *
     * @return list of progress entries
     */
    @GET("100/progress")
    Observable<List<ProgressSyncDTO>> getProgress();

    /**
     * Add a progress entry
     */
    @FormUrlEncoded
    @POST("100/progress")
    Observable<ProgressSyncDTO> addProgress(@FieldMap Map<String, Object> fields);

    /**
     * Update the progress entry of a day
     */
    @FormUrlEncoded
    @POST("100/progress/{dayNumber}")
    Observable<ProgressSyncDTO> updateProgress(@Path("dayNumber") int dayNumber, @FieldMap Map<String, Object> fields);

    /**
     * Delete a progress entry
     *
     * @param dayNumber - the day that should be deleted
     */
    @DELETE("100/progress/{dayNumber}")
    Observable<Void> deleteProgress(@Path("dayNumber") int dayNumber);

    /**
     * gets a list of days for 100 Challenge
     *
     * @return day list
     */
    @GET("100/days")
    Single<List<DaysListItemDTO>> getDays();

    /**
     * Add a new day
     */
    @FormUrlEncoded
    @POST("100/days")
    Observable<DaysListItemDTO> addDay(@FieldMap Map<String, Object> fields);

    /**
     * Update a day
     */
    @FormUrlEncoded
    @POST("100/days/{dayNumber}")
    Observable<DaysListItemDTO> updateDay(@Path("dayNumber") int dayNumber, @FieldMap Map<String, Object> fields);

    /**
     * Delete a day
     */
    @DELETE("100/days/{dayNumber}")
    Observable<Void> deleteDay(@Path("dayNumber") int dayNumber);

    /**
     * gets the current run of the 100 days challenge
     */
    @GET("100/current_run")
    Single<DateSyncDTO> getCurrentRun();

    /**
     * Starts a 100 Days challenge
     */
    @FormUrlEncoded
    @POST("100/start")
    Single<DateSyncDTO> startRun(@Field("date") String date);
}
